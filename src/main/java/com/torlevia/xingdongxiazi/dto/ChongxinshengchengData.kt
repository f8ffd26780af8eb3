/*
 * Same four fields as CheckBing, but alipay_userinfo is untyped here and weixin_userinfo is typed.
 */
package com.torlevia.xingdongxiazi.dto

data class ChongxinshengchengData(
    val alipay_userinfo: Any,
    val bind_alipay_open: Int,
    val bind_weixin_open: Int,
    val weixin_userinfo: ChongxinshengchengWeixinUserinfo
)
