/*
 * Holds one home banner's image, background, linked product_id, position, status, weigh value and
 * timestamps.
 */
package com.torlevia.xingdongxiazi.dto

data class HomeBanner(
    val background: String,
    val createtime: Int,
    val id: Int,
    val image: String,
    val position: Int,
    val product_id: String,
    val status: Int,
    val updatetime: Int,
    val weigh: Int
)
