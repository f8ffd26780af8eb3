/*
 * Groups an order's delivery contact as three non-null strings.
 */
package com.torlevia.xingdongxiazi.dto

data class OrderDetailDelivery(
    val address: String,
    val mobile: String,
    val username: String
)
