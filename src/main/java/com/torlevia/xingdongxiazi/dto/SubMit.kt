/*
 * Immutable value holding two required, non-null string identifiers.
 */
package com.torlevia.xingdongxiazi.dto

data class SubMit(
    val order_id: String,
    val out_trade_no: String
)
