/*
 * Holds one product line of an order detail as immutable values, with price kept as a string.
 */
package com.torlevia.xingdongxiazi.dto

data class OrderDetailProduct(
    val evaluate: Boolean,
    val id: String,
    val image: String,
    val number: Int,
    val order_product_id: Int,
    val price: String,
    val spec: String,
    val title: String
)
