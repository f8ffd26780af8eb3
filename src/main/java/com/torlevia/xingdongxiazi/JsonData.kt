/*
 * Groups a code, body text, a message, and untyped subCode and subMsg values.
 */
package com.torlevia.xingdongxiazi

data class JsonData(
    val code: String,
    val httpBody: String,
    val msg: String,
    val subCode: Any,
    val subMsg: Any
)
