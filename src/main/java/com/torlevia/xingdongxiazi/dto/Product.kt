/*
 * Same fields as OrderDetailProduct plus a refund flag, and equality compares every property.
 */
package com.torlevia.xingdongxiazi.dto

data class Product(
    val evaluate: Boolean,
    val id : String,
    val image : String,
    val number : Int,
    val order_product_id: Int,
    val price: String,
    val refund: Boolean,
    val spec: String,
    val title: String
)
