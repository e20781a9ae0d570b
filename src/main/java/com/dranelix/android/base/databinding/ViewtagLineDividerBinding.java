/*
 * Binds a layout made of one FrameLayout with no child views to look up, so the binding holds only
 * that root.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;

public final class ViewtagLineDividerBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ViewtagLineDividerBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * A null view throws NullPointerException naming rootView. A non-null view that is not a
     * FrameLayout fails the cast with ClassCastException.
     */
    public static ViewtagLineDividerBinding bind(View view) {
        if (view != null) {
            return new ViewtagLineDividerBinding((FrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is never
     * attached.
     */
    public static ViewtagLineDividerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ViewtagLineDividerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.viewtag_line_divider, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
