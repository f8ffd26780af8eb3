/*
 * Title is required, while image is nullable and defaults to null when omitted.
 */
package com.torlevia.xingdongxiazi.dto

data class ShoppingInfo(
    val image: String? = null,
    val title: String
)
