// Stand-in for the short-drama SDK's drama-detail configuration (free episodes, unlock listener, display options).
package com.bytedance.sdk.djx.model;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public class DJXDramaDetailConfig {
    /** The host's own report page, opened with the drama id. */
    public interface IDJXCustomReport {
        void onEnterCustomReport(Context context, long dramaId);
    }

    public final DJXDramaUnlockAdMode adMode;
    /** Episodes 1..freeSet play without unlocking. */
    public final int freeSet;
    public final IDJXDramaUnlockListener unlockListener;
    public IDJXDramaListener listener;
    public IDJXAdListener adListener;
    public IDJXDramaAdCustomProvider adCustomProvider;
    public IDJXCustomReport customReport;
    /** After the last episode, "next" moves on to the next drama of the catalog. */
    public boolean infiniteScroll;
    /**
     * DramaDetailWidget here draws no like button, more menu, reward dialog or cellular toast, so
     * hideLikeButton, hideRewardDialog, hideMore and hideCellularToast change nothing on screen,
     * while the SDK's player hides those parts when they are set.
     */
    public boolean hideLikeButton, hideFavorButton, hideRewardDialog, hideBack, hideTopInfo, hideBottomInfo,
            hideMore, hideCellularToast;
    public View.OnClickListener backListener;
    /**
     * These are only stored: DramaDetailWidget here lays out no tips and applies no offsets,
     * unlike the SDK's player, which positions its tips and content by these pixel values.
     */
    public int scriptTipsTopMargin = -1, icpTipsBottomMargin = -1, topOffset = -1, bottomOffset = -1;

    private DJXDramaDetailConfig(DJXDramaUnlockAdMode adMode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        this.adMode = adMode;
        this.freeSet = freeSet;
        this.unlockListener = unlockListener;
    }

    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode adMode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig(adMode, freeSet, unlockListener);
    }

    public DJXDramaDetailConfig listener(IDJXDramaListener l) {
        listener = l;
        return this;
    }

    public DJXDramaDetailConfig adListener(IDJXAdListener l) {
        adListener = l;
        return this;
    }

    public DJXDramaDetailConfig adCustomProvider(IDJXDramaAdCustomProvider p) {
        adCustomProvider = p;
        return this;
    }

    public DJXDramaDetailConfig setCustomReport(IDJXCustomReport r) {
        customReport = r;
        return this;
    }

    public DJXDramaDetailConfig infiniteScrollEnabled(boolean b) {
        infiniteScroll = b;
        return this;
    }

    public DJXDramaDetailConfig hideLikeButton(boolean b) {
        hideLikeButton = b;
        return this;
    }

    public DJXDramaDetailConfig hideFavorButton(boolean b) {
        hideFavorButton = b;
        return this;
    }

    public DJXDramaDetailConfig hideRewardDialog(boolean b) {
        hideRewardDialog = b;
        return this;
    }

    /** listener (nullable) replaces the default back action. */
    public DJXDramaDetailConfig hideBack(boolean b, View.OnClickListener listener) {
        hideBack = b;
        backListener = listener;
        return this;
    }

    public DJXDramaDetailConfig hideTopInfo(boolean b) {
        hideTopInfo = b;
        return this;
    }

    public DJXDramaDetailConfig hideBottomInfo(boolean b) {
        hideBottomInfo = b;
        return this;
    }

    public DJXDramaDetailConfig hideMore(boolean b) {
        hideMore = b;
        return this;
    }

    public DJXDramaDetailConfig hideCellularToast(boolean b) {
        hideCellularToast = b;
        return this;
    }

    public DJXDramaDetailConfig setScriptTipsTopMargin(int px) {
        scriptTipsTopMargin = px;
        return this;
    }

    public DJXDramaDetailConfig setIcpTipsBottomMargin(int px) {
        icpTipsBottomMargin = px;
        return this;
    }

    public DJXDramaDetailConfig setTopOffset(int px) {
        topOffset = px;
        return this;
    }

    public DJXDramaDetailConfig setBottomOffset(int px) {
        bottomOffset = px;
        return this;
    }
}
