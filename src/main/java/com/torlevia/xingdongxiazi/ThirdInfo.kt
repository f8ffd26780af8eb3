/*
 * Immutable record of access and refresh tokens, openid, unionid, platform, a nested JsonData and
 * Int time fields, with expiretime and logintime also given as text strings.
 */
package com.torlevia.xingdongxiazi

data class ThirdInfo(
    val access_token: String,
    val avatar: String,
    val createtime: Int,
    val expires_in: Int,
    val expiretime: Int,
    val expiretime_text: String,
    val id: String,
    val json_data: JsonData,
    val logintime: Int,
    val logintime_text: String,
    val openid: String,
    val openname: String,
    val platform: String,
    val refresh_token: String,
    val unionid: String,
    val updatetime: Int
)
