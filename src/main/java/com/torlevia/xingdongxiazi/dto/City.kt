/*
 * Pairs an Int id with a name; the generated equals compares both.
 */
package com.torlevia.xingdongxiazi.dto

data class City(
    val id: Int,
    val name: String
)
