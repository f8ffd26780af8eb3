/*
 * Pairs a numeric id with a name; data-class equality compares both fields.
 */
package com.torlevia.xingdongxiazi.dto

data class Area(
    val id: Int,
    val name: String
)
