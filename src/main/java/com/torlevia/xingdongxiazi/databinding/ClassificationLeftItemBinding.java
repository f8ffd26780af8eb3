/*
 * Binds the classification_left_item layout, whose root is itself the only bound view, a TextView,
 * so bind makes no id lookups and cannot report a missing child.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlevia.xingdongxiazi.R;

public final class ClassificationLeftItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final TextView textView;

    private ClassificationLeftItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassificationLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("UnusedAssignment")
    public static ClassificationLeftItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the TextView itself rather than the parent. attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.classification_left_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassificationLeftItemBinding bind(@NonNull View rootView) {
        // This check gives a NullPointerException named rootView before the cast. A non-null root
        // that is not a TextView fails with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the bound TextView.
        TextView textView = (TextView) rootView;

        return new ClassificationLeftItemBinding((TextView) rootView, textView);
    }
}
