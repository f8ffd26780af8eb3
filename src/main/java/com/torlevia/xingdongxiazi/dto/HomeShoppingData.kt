/*
 * Holds one product card; sales_price is a string, while sales and coin are integers.
 */
package com.torlevia.xingdongxiazi.dto

data class HomeShoppingData(
    val image: String,
    val product_id: String,
    val sales: Int,
    val coin: Int,
    val sales_price: String,
    val title: String
)
