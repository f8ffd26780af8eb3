/*
 * Holds a binding number, a third_id string and its ThirdInfo details.
 */
package com.torlevia.xingdongxiazi

data class Data(
    val binding: Int,
    val third_id: String,
    val third_info: ThirdInfo,
)
