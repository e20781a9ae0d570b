/*
 * Wraps the viewtag_porter_placeholder layout, which needs no child lookups. The LinearLayout root
 * is both the root and the only exposed view. inflate produces that root, and bind checks it for
 * null and casts it.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dranelix.android.apps.R;

import unnamed.gba;
import androidx.viewbinding.ViewBinding;

public final class ViewtagPorterPlaceholderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout porterPlaceholderWrapper;
    private ViewtagPorterPlaceholderBinding(LinearLayout rootView,
            LinearLayout porterPlaceholderWrapper) {
        this.rootView = rootView;
        this.porterPlaceholderWrapper = porterPlaceholderWrapper;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewtagPorterPlaceholderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, so parent only supplies layout parameters. With attachToParent true, the
     * root is added explicitly and parent must be non-null.
     */
    public static ViewtagPorterPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewtag_porter_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewtagPorterPlaceholderBinding bind(View rootView) {
        // A null root is passed to gba.f as the text "rootView" and yields null instead of a
        // binding.
        if (rootView == null) {
            gba.f("rootView");
            return null;
        }
        // The wrapper and the root are one object; a root that is not a LinearLayout throws
        // ClassCastException here.
        LinearLayout porterPlaceholderWrapper = (LinearLayout) rootView;

        return new ViewtagPorterPlaceholderBinding((LinearLayout) rootView, porterPlaceholderWrapper);
    }
}
