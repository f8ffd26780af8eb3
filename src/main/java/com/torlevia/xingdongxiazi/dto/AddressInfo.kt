/*
 * Holds an entry's id, label, value and pid as plain fields.
 */
package com.torlevia.xingdongxiazi.dto

data class AddressInfo(
    val id: Int,
    val label: String,
    val pid: Int,
    val value: String
)
