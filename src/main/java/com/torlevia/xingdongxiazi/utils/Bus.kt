/*
 * Singleton event bus built on a copy-on-write listener list and a handler bound to the main
 * looper.
 */
package com.torlevia.xingdongxiazi.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * App-wide event bus. Events may be sent from any thread; listeners always receive them on the
 * main thread. A listener is removed by passing the same function value that was added.
 */
class Bus private constructor() {
    /**
     * Copy-on-write lets a listener add or remove listeners during a dispatch without a
     * ConcurrentModificationException. The running dispatch keeps iterating its old snapshot.
     */
    private val listeners = CopyOnWriteArrayList<(BusEvent) -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun addListener(listener: (BusEvent) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (BusEvent) -> Unit) {
        // Removal matches by equals, so a new lambda with the same body removes nothing.
        listeners.remove(listener)
    }

    fun sendEvent(event: BusEvent) {
        // Each event is one posted message, so the listeners present when the message runs, not
        // when sendEvent was called, are the ones that receive it.
        mainHandler.post { listeners.forEach { it(event) } }
    }

    companion object {
        private val INSTANCE = Bus()

        @JvmStatic
        fun getInstance(): Bus = INSTANCE
    }
}
