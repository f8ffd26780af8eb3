/*
 * Pairs a section title with a mutable list of ShoppingInfo rows.
 */
package com.torlevia.xingdongxiazi.dto

data class NewShoppingData(
    val title: String,
    val rows: MutableList<ShoppingInfo>
)
