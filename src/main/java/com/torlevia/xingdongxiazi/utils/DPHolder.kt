/*
 * Calls back false at once, on the caller's thread; a null callback is ignored.
 */
package com.torlevia.xingdongxiazi.utils

/**
 * Short-video SDK holder. This build ships no short-video SDK, so a start always reports that
 * nothing was started.
 */
object DPHolder {

    fun start(callback: ((Boolean) -> Unit)?) {
        callback?.invoke(false)
    }
}
