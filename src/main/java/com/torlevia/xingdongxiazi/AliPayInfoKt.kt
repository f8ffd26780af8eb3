@file:JvmName("AliPayInfoKt")

package com.torlevia.xingdongxiazi

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 使用Glide框架加载网络图片
 */
fun ImageView.loadImg(url: String, isFullUrl: Boolean = false) {
    // With isFullUrl false, url is prefixed with MyApplication.IPString. Pass true for a complete url.
    // Uses the application context, not the view's host.
    Glide.with(MyApplication.context)
        .load(if (!isFullUrl) MyApplication.IPString + url else url)
        .into(this)
}

fun ImageView.loadImgCrop(url: String, isFullUrl: Boolean = false) {

    // 创建一个 RequestOptions 对象用于定义加载和显示选项
    val options: RequestOptions = RequestOptions()
        .circleCrop()

    // Same url rule as loadImg, with the image clipped to a circle.
    Glide.with(MyApplication.context)
        .load(if (!isFullUrl) MyApplication.IPString + url else url)
        .apply(options).into(this)
}
