/*
 * Holds a typed AlipayUserinfo, two Int flags, and an untyped weixin_userinfo value.
 */
package com.torlevia.xingdongxiazi.dto

data class CheckBing(
    val alipay_userinfo: AlipayUserinfo,
    val bind_alipay_open: Int,
    val bind_weixin_open: Int,
    val weixin_userinfo: Any
)
