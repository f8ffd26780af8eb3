/*
 * Immutable product line for an order, where prices are Double while id, score and spec stay as
 * strings.
 */
package com.torlevia.xingdongxiazi.dto

data class CreateOrderProduct(
    val id: String,
    val image: String,
    val market_price: Double,
    val number: Int,
    val sales: Int,
    val sales_price: Double,
    val score: String,
    val spec: String,
    val stock: Int,
    val title: String
)
