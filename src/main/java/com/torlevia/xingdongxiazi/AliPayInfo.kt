/*
 * Holds a response's code, data, message and time fields.
 */
package com.torlevia.xingdongxiazi

data class AliPayInfo(
    val code: Int,
    val `data`: Data,
    val msg: String,
    val time: String
)
