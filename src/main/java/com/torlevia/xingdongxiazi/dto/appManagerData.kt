package com.torlevia.xingdongxiazi.dto

/**
 * Reply of appManagementInfo: one partner app, in the same shape as the rows of AppDownloadDto.
 */
data class appManagerData(
    val code: Int,
    val `data`: appManagerDataData,
    val msg: String
)
