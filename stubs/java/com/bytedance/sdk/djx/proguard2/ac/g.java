// Stand-in for the reader's page-layout step: the reader runs each step over every page it lays out
// (the host's proguard2.l.a locker step extends this).
package com.bytedance.sdk.djx.proguard2.ac;

import com.bytedance.sdk.djx.proguard2.z.p;

public abstract class g {
    public abstract void a(p args);
}
