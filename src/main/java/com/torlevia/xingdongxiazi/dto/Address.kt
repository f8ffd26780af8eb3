/*
 * Holds one address record: nested area, city and province objects with their numeric ids, plus
 * name, mobile and is_default.
 */
package com.torlevia.xingdongxiazi.dto

data class Address(
    val address: String,
    val area: Area,
    val area_id: Int,
    val city: City,
    val city_id: Int,
    val createtime: Int,
    val id: Int,
    val is_default: Int,
    val mobile: String,
    val name: String,
    val province: Province,
    val province_id: Int,
    val updatetime: Int,
    val user_id: Int
)
