// Stand-in for the short-drama SDK's unlock confirmation (Kotlin: the host uses named/default arguments).
package com.bytedance.sdk.djx.model

/** lockSet = episodes to unlock from the locked one on; cancel = the user declined. */
class DJXDramaUnlockInfo(
    val dramaId: Long,
    val lockSet: Int,
    val method: DJXDramaUnlockMethod,
    val flag: Boolean,
    val extra: Any? = null,
    val cancel: Boolean = false,
    val unlockType: DJXUnlockModeType = DJXUnlockModeType.UNLOCKTYPE_DEFAULT,
) {
    override fun toString() =
        "DJXDramaUnlockInfo(dramaId=$dramaId, lockSet=$lockSet, method=$method, cancel=$cancel, unlockType=$unlockType)"
}
