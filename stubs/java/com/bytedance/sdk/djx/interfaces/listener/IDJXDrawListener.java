// Stand-in for the short-drama SDK's draw-feed listener; the stand-in's feed reports no events to it.
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXDrawListener {
}
