/*
 * Listing entry whose product_id and sales_price are strings and whose sales count is an Int.
 */
package com.torlevia.xingdongxiazi.dto

data class ShoppingItem(
    val image: String,
    val product_id: String,
    val sales: Int,
    val sales_price: String,
    val title: String
)
