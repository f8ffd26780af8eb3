/*
 * Wraps a list of AppDownloadDtoData entries with a code, a message and a time; Java serialization
 * of it works only if each entry is Serializable too.
 */
package com.torlevia.xingdongxiazi.dto

import java.io.Serializable

data class AppDownloadDto(
    val code: Int,
    val data: List<AppDownloadDtoData>,
    val msg: String,
    val time: String
): Serializable
