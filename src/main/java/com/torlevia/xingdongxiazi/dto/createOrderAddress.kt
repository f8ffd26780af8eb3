/*
 * Immutable data class for one address: name, mobile and street text, plus nested province, city
 * and area objects, each also given as a numeric id.
 */
package com.torlevia.xingdongxiazi.dto

data class createOrderAddress(
        val address: String,
        val area: createOrderAddressArea,
        val area_id: Int,
        val city: createOrderAddressCity,
        val city_id: Int,
        val createtime: Int,
        val id: Int,
        val is_default: Int,
        val mobile: String,
        val name: String,
        val province: createOrderAddressProvince,
        val province_id: Int,
        val updatetime: Int,
        val user_id: Int
)
