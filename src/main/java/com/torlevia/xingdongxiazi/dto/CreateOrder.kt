/*
 * Groups an order's address, coupon, delivery and product lists into one immutable value; coupon
 * elements are untyped.
 */
package com.torlevia.xingdongxiazi.dto

data class CreateOrder(
    val address: createOrderAddress,
    val coupon: List<Any>,
    val delivery: List<Delivery>,
    val product: List<CreateOrderProduct>
)
