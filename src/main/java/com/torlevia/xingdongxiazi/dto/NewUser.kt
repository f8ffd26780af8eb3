/*
 * Holds a user's image, name and message, plus a changeable status and optional feed ad.
 */
package com.torlevia.xingdongxiazi.dto

import com.bytedance.sdk.openadsdk.TTFeedAd

data class NewUser(
    val image: String,
    val name: String,
    val message: String = "",
    var status: Int,
    var ttFeedAd: TTFeedAd? = null
)
