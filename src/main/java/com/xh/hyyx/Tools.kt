/*
 * Wraps a short toast and a Glide image load in one Kotlin object. Each extension only forwards to
 * its plain form, so the two forms always behave the same.
 */
package com.xh.hyyx

import android.content.Context
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide

/**
 * Toast and image helpers used by the shop screens. Each comes as a plain function and as an
 * extension; the extensions carry their own JVM names so the two forms don't clash.
 */
object Tools {
    fun toast(msg: String?, context: Context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * On the JVM both forms compile to toast(String, Context), so without a separate name the two
     * would clash.
     */
    @JvmName("toastExt")
    fun String?.toast(context: Context) {
        toast(this, context)
    }

    /**
     * Loads the url as given (a full address) into the image view.
     */
    fun loadImg(iv: ImageView, context: Context, url: String?) {
        // Glide.with(context) ties the load to that context's lifecycle. The url is passed to
        // Glide exactly as given, including null.
        Glide.with(context).load(url).into(iv)
    }

    /**
     * Both forms compile to loadImg(ImageView, Context, String), so this one needs its own JVM
     * name.
     */
    @JvmName("loadImgExt")
    fun ImageView.loadImg(context: Context, url: String?) {
        loadImg(this, context, url)
    }
}
