/*
 * Pairs a numeric id with a name, and equality compares both.
 */
package com.torlevia.xingdongxiazi.dto

data class Province(
    val id: Int,
    val name: String
)
