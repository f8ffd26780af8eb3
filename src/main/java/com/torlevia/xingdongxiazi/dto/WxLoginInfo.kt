/*
 * Envelope of numeric code, msg, time string and a Data payload.
 */
package com.torlevia.xingdongxiazi.dto

data class WxLoginInfo(
    val code: Int,
    val `data`: Data,
    val msg: String,
    val time: String
)
