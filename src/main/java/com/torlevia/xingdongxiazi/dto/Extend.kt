/*
 * Immutable pair of strings holding an express company and number.
 */
package com.torlevia.xingdongxiazi.dto

data class Extend(
    val express_company: String,
    val express_number: String
)
