/*
 * Immutable value linking an openid and openname to a user_id.
 */
package com.torlevia.xingdongxiazi.dto

data class WeixinUserinfo(
    val avatar: String,
    val id: Int,
    val openid: String,
    val openname: String,
    val platform: String,
    val user_id: Int
)
