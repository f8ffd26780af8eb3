/*
 * Immutable data class whose equality, hashing and copy use every constructor property, including
 * its nested EvaluateData record.
 */
package com.torlevia.xingdongxiazi.dto

/**
 * coupon, spec_table_list and deletetime are typed Any, so readers must cast their contents, and
 * deletetime cannot hold null.
 */
data class DetailData(
    val cart_num: Int,
    val category_id: Int,
    val coupon: List<Any>,
    val createtime: Int,
    val deletetime: Any,
    val delivery_id: Int,
    val sales: String,
    val look: String,
    val area_content: String,
    val desc: String,
    val coin: Int,
    val evaluate_data: EvaluateData,
    val favorite: Int,
    val image: String,
    val images_text: List<String>,
    val market_price: String,
    val no_buy_yet: Int,
    val product_id: String,
    val sales_price: String,
    val server: String,
    val spec_table_list: List<Any>,
    val stock: Int,
    val switch: Int,
    val title: String,
    val updatetime: Int,
    val use_spec: Int,
    val weigh: Int
)
