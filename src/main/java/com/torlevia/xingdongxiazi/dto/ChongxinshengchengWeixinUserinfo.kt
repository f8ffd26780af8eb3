/*
 * Holds eight user fields; expiretime_text and logintime_text stay plain strings, so nothing here
 * parses them as dates.
 */
package com.torlevia.xingdongxiazi.dto

data class ChongxinshengchengWeixinUserinfo(
    val avatar: String,
    val expiretime_text: String,
    val id: Int,
    val logintime_text: String,
    val openid: String,
    val openname: String,
    val platform: String,
    val user_id: Int
)
