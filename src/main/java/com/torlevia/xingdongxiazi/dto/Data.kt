/*
 * Immutable value holding user account fields such as token, expiry values and score, plus a
 * nested ThirdInfo object; data-class equality compares every field, including the nested one.
 */
package com.torlevia.xingdongxiazi.dto

data class Data(
    val bind_mobile: String,
    val user_id: Int,
    val binding: Int,
    val username: String,
    val token: String,
    val expires_in: Int,
    val nickname: String,
    val expiretime: Int,
    val createtime: Int,
    val openid: String,
    val avatar: String,
    val score: Int,
    val id: Int,
    val third_id: Int,
    val third_info: ThirdInfo
)
