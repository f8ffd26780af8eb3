/*
 * Holds one order's details as plain values: most times and prices as strings, flags and codes as
 * integers, plus a nested delivery contact and a product list.
 */
package com.torlevia.xingdongxiazi.dto

/**
 * All 31 properties are non-null; deletetime is typed Any, and updatetime is an Int unlike the
 * other time fields.
 */
data class OrderDetail(
    val commentedtime: String,
    val createtime: String,
    val deletetime: Any,
    val deliveredtime: String,
    val delivery: OrderDetailDelivery,
    val delivery_price: String,
    val discount_price: String,
    val express: String,
    val express_company: String,
    val express_number: String,
    val had_refund: Int,
    val have_commented: Int,
    val have_delivered: Int,
    val have_paid: Int,
    val have_received: Int,
    val ip: String,
    val order_price: String,
    val out_trade_no: String,
    val paidtime: String,
    val pay_type: Int,
    val pay_type_text: String,
    val products: List<OrderDetailProduct>,
    val receivedtime: String,
    val refund_status: Int,
    val refund_status_text: String,
    val remark: String,
    val coin: Int,
    val state: Int,
    val status: Int,
    val total_price: String,
    val updatetime: Int
)
