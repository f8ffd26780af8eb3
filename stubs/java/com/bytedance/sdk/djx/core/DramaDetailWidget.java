// Stand-in for the short-drama SDK's drama-detail player: shows the drama and its current episode with
// previous/next/unlock/favourite buttons. Episodes past the free ones and the unlocked ones run the host's
// unlock flow (IDJXDramaUnlockListener); played episodes go into the watch history.
package com.bytedance.sdk.djx.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.IDJXCustomView;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener.UnlockErrorStatus;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXUnlockModeType;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DramaDetailWidget extends Fragment implements IDJXWidget {
    private static final String TAG = "DJXDramaDetail";

    private DJXDramaDetailConfig config;
    private DJXDrama drama;
    private TextView titleView, infoView;
    private Button unlockButton, favorButton;
    private FrameLayout card;
    private IDJXCustomView adCard;
    /** The last unlock asked for a continuous session, so the next one is offered as a continuation. */
    private boolean continuity;

    public DramaDetailWidget() {
    }

    /** Starts at drama.index. */
    public DramaDetailWidget(DJXDramaDetailConfig config, DJXDrama drama) {
        this.config = config;
        this.drama = drama;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        root.setClickable(true);
        if (!config.hideBack) {
            root.addView(button(c, "返回", this::back));
        }
        titleView = text(c, 18);
        titleView.setVisibility(config.hideTopInfo ? View.GONE : View.VISIBLE);
        infoView = text(c, 14);
        infoView.setVisibility(config.hideBottomInfo ? View.GONE : View.VISIBLE);
        card = new FrameLayout(c);
        root.addView(titleView);
        root.addView(infoView);
        root.addView(card, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(c);
        bar.addView(button(c, "上一集", v -> {
            if (drama.index > 1) {
                show(drama.index - 1);
            }
        }));
        bar.addView(button(c, "下一集", v -> next()));
        unlockButton = button(c, "解锁", v -> startUnlock());
        bar.addView(unlockButton);
        favorButton = button(c, "追剧", v -> {
            DramaCore.get().setFavorite(drama, !DramaCore.get().isFavorite(drama.id));
            render();
        });
        favorButton.setVisibility(config.hideFavorButton ? View.GONE : View.VISIBLE);
        bar.addView(favorButton);
        root.addView(bar);
        show(drama.index);
        return root;
    }

    private static TextView text(Context c, int sp) {
        TextView t = new TextView(c);
        t.setTextColor(Color.WHITE);
        t.setTextSize(sp);
        t.setPadding(24, 12, 24, 12);
        return t;
    }

    private static Button button(Context c, String label, View.OnClickListener click) {
        Button b = new Button(c);
        b.setText(label);
        b.setOnClickListener(click);
        return b;
    }

    private void back(View v) {
        if (config.backListener != null) {
            config.backListener.onClick(v);
        } else if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    private boolean isOpen(int episode) {
        return episode <= config.freeSet || DramaCore.get().isUnlocked(drama.id, episode);
    }

    /** Updates the texts and buttons; returns whether the current episode can play. */
    private boolean render() {
        boolean open = isOpen(drama.index);
        titleView.setText("《" + drama.title + "》");
        infoView.setText("第" + drama.index + "集 / 共" + drama.total + "集  " + (open ? "播放中" : "未解锁"));
        unlockButton.setVisibility(open ? View.GONE : View.VISIBLE);
        favorButton.setText(DramaCore.get().isFavorite(drama.id) ? "已追剧" : "追剧");
        return open;
    }

    /** Goes to episode: plays it (history, host card) or, when locked, starts the unlock flow. */
    private void show(int episode) {
        closeAdCard();
        drama.index = episode;
        card.removeAllViews();
        if (render()) {
            DramaCore.get().played(drama);
            if (config.listener != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("drama_id", drama.id);
                map.put("title", drama.title);
                map.put("index", drama.index);
                View v = config.listener.createCustomView(card, map);
                if (v != null) {
                    card.addView(v);
                }
            }
        } else {
            startUnlock();
        }
    }

    private void next() {
        int n = drama.index;
        if (adCard == null && adPositions().contains(n)) {
            showAdCard(n);
        } else if (n < drama.total) {
            show(n + 1);
        } else if (config.infiniteScroll) {
            drama = DramaCore.get().nextOf(drama.id);
            show(drama.index);
        }
    }

    private List<Integer> adPositions() {
        List<Integer> positions = config.adCustomProvider == null ? null : config.adCustomProvider.getDetailDrawAdPositions();
        return positions == null ? Collections.<Integer>emptyList() : positions;
    }

    /** The host's card after episode n; "next" or the card's notifyDelete moves on. */
    private void showAdCard(int n) {
        adCard = config.adCustomProvider.getDetailAdDrawView();
        adCard.notifyListener(this::next);
        adCard.createHolder(n, n);
        card.removeAllViews();
        View v = adCard.bindHolder(n, n);
        if (v != null) {
            card.addView(v);
        }
        adCard.selectHolder(n, n);
    }

    private void closeAdCard() {
        if (adCard != null) {
            adCard.onDestroy();
            adCard = null;
        }
    }

    private void startUnlock() {
        final DJXDrama d = drama;
        final int episode = d.index;
        final Map<String, Object> map = new HashMap<>();
        map.put("is_continuity_unlock", continuity);
        map.put("first_unlock_index", episode);
        final IDJXDramaUnlockListener listener = config.unlockListener;
        listener.unlockFlowStart(d, info -> {
            if (info.getCancel()) {
                listener.unlockFlowEnd(d, UnlockErrorStatus.USER_CANCEL, map);
                return;
            }
            continuity = info.getUnlockType() == DJXUnlockModeType.UNLOCKTYPE_CONTINUES;
            UnlockFlow flow = new UnlockFlow(d, episode, info.getLockSet(), map);
            if (config.adMode == DJXDramaUnlockAdMode.MODE_SPECIFIC) {
                listener.showCustomAd(d, flow);
            } else {
                // MODE_COMMON: the SDK's own rewarded ad; the stand-in's ad always completes.
                flow.onRewardVerify(new DJXRewardAdResult(true));
            }
        }, map);
    }

    /** One ad for one unlock: the first verified reward unlocks and sticks; later reports change nothing. */
    private final class UnlockFlow implements IDJXDramaUnlockListener.CustomAdCallback {
        private final DJXDrama d;
        private final int episode, count;
        private final Map<String, Object> map;
        private boolean unlocked, ended;

        UnlockFlow(DJXDrama d, int episode, int count, Map<String, Object> map) {
            this.d = d;
            this.episode = episode;
            this.count = count;
            this.map = map;
        }

        @Override
        public void onShow(String cpm) {
            Log.d(TAG, "custom ad shown, cpm=" + cpm);
        }

        @Override
        public void onRewardVerify(DJXRewardAdResult result) {
            if (!result.isVerify()) {
                end(UnlockErrorStatus.REWARD_NOT_VERIFIED);
            } else if (!unlocked) {
                unlocked = true;
                DramaCore.get().unlock(d, episode, count);
                end(null);
                if (drama == d && d.index == episode && getView() != null) {
                    show(episode);
                }
            }
        }

        @Override
        public void onError() {
            end(UnlockErrorStatus.AD_ERROR);
        }

        /** A failure after the end is dropped; a success after a failure is still reported. */
        private void end(UnlockErrorStatus status) {
            if (ended && status != null) {
                return;
            }
            ended = true;
            config.unlockListener.unlockFlowEnd(d, status, map);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void destroy() {
        closeAdCard();
    }

    /** A single drama's page has no list to scroll. */
    @Override
    public void scrollToTop() {
    }
}
