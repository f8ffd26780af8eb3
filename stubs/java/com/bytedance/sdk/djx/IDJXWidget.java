// Stand-in for a short-drama SDK widget: a fragment the host places in its own container.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    void destroy();

    void scrollToTop();
}
