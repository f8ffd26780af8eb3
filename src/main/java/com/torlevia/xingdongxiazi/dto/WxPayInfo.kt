package com.torlevia.xingdongxiazi.dto

/**
 * The data of the weixinpay reply: the signed fields a WeChat PayReq needs, all as text.
 */
data class WxPayInfo(
    val partnerid: String,
    val prepayid: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)
