/*
 * Holds a code, message, time and string payload as immutable values.
 */
package com.torlevia.xingdongxiazi.dto

data class PayInfo(
    val code: Int,
    val `data`: String,
    val msg: String,
    val time: String
)
