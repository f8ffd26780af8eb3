/*
 * Carries two Int flags and two user-info fields typed Any, so callers must check or cast those
 * fields before use.
 */
package com.torlevia.xingdongxiazi.dto

data class BingAlipay(
    val alipay_userinfo: Any,
    val bind_alipay_open: Int,
    val bind_weixin_open: Int,
    val weixin_userinfo: Any
)
