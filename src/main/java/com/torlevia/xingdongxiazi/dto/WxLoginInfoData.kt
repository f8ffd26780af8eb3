/*
 * Login result with two integer binding flags, openid, third_id and nested third_info.
 */
package com.torlevia.xingdongxiazi.dto

data class WxLoginInfoData(
    val bind_mobile: Int,
    val binding: Int,
    val openid: String,
    val third_id: String,
    val third_info: WxLoginInfoDataThirdInfo
)
