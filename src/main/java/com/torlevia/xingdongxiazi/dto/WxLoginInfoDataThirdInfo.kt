/*
 * Third-party account record holding access and refresh tokens, openid, unionid, openname and
 * avatar, with creation, login, update and expiry values kept as plain Int and json_data as raw
 * string.
 */
package com.torlevia.xingdongxiazi.dto

data class WxLoginInfoDataThirdInfo(
    val access_token: String,
    val avatar: String,
    val createtime: Int,
    val expires_in: Int,
    val expiretime: Int,
    val id: String,
    val json_data: String,
    val logintime: Int,
    val openid: String,
    val openname: String,
    val platform: String,
    val refresh_token: String,
    val unionid: String,
    val updatetime: Int
)
