package com.torlevia.xingdongxiazi.dto

/**
 * A partner app's details are the same record as a row of the app list.
 */
typealias appManagerDataData = AppDownloadDtoData
