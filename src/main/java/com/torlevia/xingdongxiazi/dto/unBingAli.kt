/*
 * Response envelope pairing a code, message and time string with one unBingAliData payload.
 */
package com.torlevia.xingdongxiazi.dto

data class unBingAli(
    val code: Int,
    val `data`: unBingAliData,
    val msg: String,
    val time: String
)
