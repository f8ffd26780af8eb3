/*
 * Wraps a numeric code, a SearchAliInfoData payload, message text and a time string.
 */
package com.torlevia.xingdongxiazi

data class SearchAliInfo(
    val code: Int,
    val `data`: SearchAliInfoData,
    val msg: String,
    val time: String
)
