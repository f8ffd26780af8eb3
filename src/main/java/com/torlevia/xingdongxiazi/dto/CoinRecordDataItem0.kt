/*
 * Immutable coin record value with Int before, after and number fields; implementing Serializable
 * lets instances go through Java object serialization.
 */
package com.torlevia.xingdongxiazi.dto

import java.io.Serializable

data class CoinRecordDataItem0(
    val after: Int,
    val before: Int,
    val create_at: String,
    val id: Int,
    val number: Int,
    val remark: String,
    val sid: Int,
    val type: Int,
    val type_id: String,
    val type_name: String,
    val user_id: Int
): Serializable
