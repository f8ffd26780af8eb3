// Stand-in for the content SDKs' list widgets (drama home, drama draw feed, novel book city): a scrolling
// list of rows built in code; a tapped row can open a child page (pushed over the list, back pops it).
package com.bytedance.sdk.djx.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.IDJXWidget;

import java.util.List;

public class ListWidget extends Fragment implements IDJXWidget {
    public interface Rows {
        List<String> texts();

        void onClick(ListWidget list, int position);
    }

    private final int containerId = View.generateViewId();
    private Rows rows;
    private String headerText;
    private View.OnClickListener headerClick;
    private ScrollView scroll;

    public ListWidget() {
    }

    public ListWidget(Rows rows) {
        this.rows = rows;
    }

    /** A button above the list; a null listener makes it the back action. */
    public ListWidget header(String text, View.OnClickListener click) {
        headerText = text;
        headerClick = click;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        FrameLayout root = new FrameLayout(c);
        root.setId(containerId);
        LinearLayout column = new LinearLayout(c);
        column.setOrientation(LinearLayout.VERTICAL);
        if (headerText != null) {
            Button b = new Button(c);
            b.setText(headerText);
            b.setOnClickListener(headerClick != null ? headerClick
                    : v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
            column.addView(b);
        }
        scroll = new ScrollView(c);
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        List<String> texts = rows.texts();
        for (int i = 0; i < texts.size(); i++) {
            final int position = i;
            TextView row = new TextView(c);
            row.setText(texts.get(i));
            row.setTextColor(Color.parseColor("#222222"));
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(v -> rows.onClick(this, position));
            list.addView(row);
        }
        scroll.addView(list);
        column.addView(scroll);
        root.addView(column);
        return root;
    }

    /** Opens page over the list; it is popped by its own back action. */
    public void push(Fragment page) {
        getChildFragmentManager().beginTransaction().add(containerId, page).addToBackStack(null).commit();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /** Nothing to release: the list holds no player or connection. */
    @Override
    public void destroy() {
    }

    @Override
    public void scrollToTop() {
        if (scroll != null) {
            scroll.smoothScrollTo(0, 0);
        }
    }
}
