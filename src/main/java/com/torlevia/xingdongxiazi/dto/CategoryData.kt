/*
 * Immutable category record; the generated equals compares all seven fields.
 */
package com.torlevia.xingdongxiazi.dto

data class CategoryData(
    val flag: String,
    val id: Int,
    val image: String,
    val name: String,
    val pid: Int,
    val type: String,
    val weigh: Int
)
