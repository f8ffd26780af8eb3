/*
 * Holds a response with an integer code, a string payload, a message and a time.
 */
package com.torlevia.xingdongxiazi.dto

data class AlipayMessage(
    val code: Int,
    val data: String,
    val msg: String,
    val time: String
)
