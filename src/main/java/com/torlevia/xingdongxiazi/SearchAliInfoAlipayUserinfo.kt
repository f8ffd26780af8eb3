/*
 * Holds user record fields: ids, openid, openname, avatar, platform, and login and expiry time
 * text.
 */
package com.torlevia.xingdongxiazi

data class SearchAliInfoAlipayUserinfo(
    val avatar: String,
    val expiretime_text: String,
    val id: Int,
    val logintime_text: String,
    val openid: String,
    val openname: String,
    val platform: String,
    val user_id: Int
)
