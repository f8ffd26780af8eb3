/*
 * Describes one downloadable app: logo, images, download URL, package name, title and
 * introduction.
 */
package com.torlevia.xingdongxiazi.dto

import java.io.Serializable

/**
 * Implements Serializable so it can be serialized inside AppDownloadDto's list.
 */
data class AppDownloadDtoData(
    val app_logo: String,
    val background_image: String,
    val details_image: String,
    val download_url: String,
    val id: Int,
    val introduction: String,
    val package_name: String,
    val title: String
):Serializable
