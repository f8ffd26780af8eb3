/*
 * Holds one linked third-party account record; data class equality, hashing and copy cover all
 * sixteen fields.
 */
package com.torlevia.xingdongxiazi.dto

/**
 * json_data is typed Any, so readers must check or cast it before use.
 */
data class ThirdInfo(
    val access_token: String,
    val apptype: String,
    val avatar: String,
    val createtime: Int,
    val expires_in: Int,
    val expiretime: Int,
    val id: Int,
    val json_data: Any,
    val logintime: Int,
    val openid: String,
    val openname: String,
    val platform: String,
    val refresh_token: String,
    val unionid: String,
    val updatetime: Int,
    val user_id: Int
)
