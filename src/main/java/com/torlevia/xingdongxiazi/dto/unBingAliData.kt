/*
 * Flat, all non-null user-account fields, including a token alongside expires_in and expiretime
 * integers.
 */
package com.torlevia.xingdongxiazi.dto

data class unBingAliData(
    val avatar: String,
    val createtime: Int,
    val expires_in: Int,
    val expiretime: Int,
    val id: Int,
    val mobile: String,
    val nickname: String,
    val score: Int,
    val token: String,
    val user_id: Int,
    val username: String
)
