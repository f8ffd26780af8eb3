/*
 * Holds a response whose data field is a single Boolean, alongside a code and a message.
 */
package com.torlevia.xingdongxiazi.dto

data class BaseMessage(
    val code: Int,
    val data: Boolean,
    val msg: String
)
