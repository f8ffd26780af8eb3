/*
 * Holds a response with an integer code, msg, time and a nested Data object.
 */
package com.torlevia.xingdongxiazi.dto

data class AliPayInfo(
    val code: Int,
    val data: Data,
    val msg: String,
    val time: String
)
