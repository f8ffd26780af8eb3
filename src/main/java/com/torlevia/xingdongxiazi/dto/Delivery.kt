/*
 * Immutable data class of eight fields: four Int values and four Strings, including both fees.
 */
package com.torlevia.xingdongxiazi.dto

data class Delivery(
    val additional: Int,
    val additional_fee: String,
    val first: Int,
    val first_fee: String,
    val id: Int,
    val min: Int,
    val name: String,
    val type: String
)
