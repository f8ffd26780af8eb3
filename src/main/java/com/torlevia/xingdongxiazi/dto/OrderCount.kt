/*
 * Holds five non-null order counts, one per state such as refund or unpaid.
 */
package com.torlevia.xingdongxiazi.dto

data class OrderCount(
    val refund: Int,
    val uncomment: Int,
    val undelivered: Int,
    val unpaid: Int,
    val unreceived: Int
)
