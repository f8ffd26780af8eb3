// Stand-in for the short-drama SDK's ad event listener; the stand-in plays no SDK ads, so it reports none.
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXAdListener {
}
