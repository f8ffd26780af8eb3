/*
 * Wraps one ChongxinshengchengData payload with an Int code, a message and a time string.
 */
package com.torlevia.xingdongxiazi.dto

data class Chongxinshengcheng(
    val code: Int,
    val `data`: ChongxinshengchengData,
    val msg: String,
    val time: String
)
