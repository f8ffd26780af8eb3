// Stand-in for the novel reader's event reporting: a locker was put on a page.
package com.bytedance.sdk.nov.core.reader;

public final class e {
    private e() {
    }

    public static void b(int rewardMode, com.bytedance.sdk.djx.proguard2.t.b client) {
        com.bytedance.sdk.djx.proguard2.h.b.a.a("nov_reader_lock_show")
                .a("book_id", client.bookId)
                .a("reward_mode", rewardMode)
                .a();
    }
}
