/*
 * Same envelope shape as WxLoginInfo, but its payload is WxLoginInfoXzkData.
 */
package com.torlevia.xingdongxiazi.dto

data class WxLoginInfoXzk(
    val code: Int,
    val `data`: WxLoginInfoXzkData,
    val msg: String,
    val time: String
)
