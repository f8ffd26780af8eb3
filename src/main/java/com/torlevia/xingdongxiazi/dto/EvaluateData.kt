/*
 * Immutable pair of integers, avg and count, nested inside DetailData.
 */
package com.torlevia.xingdongxiazi.dto

data class EvaluateData(
    val avg: Int,
    val count: Int
)
