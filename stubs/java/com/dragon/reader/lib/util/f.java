// Stand-in for the reader library's dimension helper.
package com.dragon.reader.lib.util;

import android.content.Context;

public final class f {
    private f() {
    }

    /** dp to px. */
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
