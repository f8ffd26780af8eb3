package com.torlevia.xingdongxiazi.dto

/**
 * The wechatLogin payload is the same record as WxLoginInfo's: binding, token, openid and
 * third_id are what the WeChat callback reads.
 */
typealias WxLoginInfoXzkData = Data
