/*
 * Immutable holder of a SearchAliInfoAlipayUserinfo, two Int bind flags and an untyped
 * weixin_userinfo.
 */
package com.torlevia.xingdongxiazi

data class SearchAliInfoData(
    val alipay_userinfo: SearchAliInfoAlipayUserinfo,
    val bind_alipay_open: Int,
    val bind_weixin_open: Int,
    val weixin_userinfo: Any
)
