/*
 * Holds one account record with avatar, numeric ids, openid, openname and platform.
 */
package com.torlevia.xingdongxiazi.dto

data class AlipayUserinfo(
    val avatar: String,
    val id: Int,
    val openid: String,
    val openname: String,
    val platform: String,
    val user_id: Int
)
