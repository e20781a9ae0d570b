/*
 * Binds a layout whose root is a single TextView, exposing it both as the root and as
 * legacySkuSelectorTextView. bind does no id lookup; it only checks the given view for null and
 * casts it.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewSkuSelectorBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Refers to the same object as rootView, because bind passes the one cast view for both.
     */
    @NonNull
    public final TextView legacySkuSelectorTextView;

    private ViewSkuSelectorBinding(@NonNull TextView rootView,
            @NonNull TextView legacySkuSelectorTextView) {
        this.rootView = rootView;
        this.legacySkuSelectorTextView = legacySkuSelectorTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSkuSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSkuSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_sku_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSkuSelectorBinding bind(@NonNull View rootView) {
        // Explicit check despite the annotation. Casting null would succeed silently, so without
        // this a null argument would be stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the passed view is not a TextView; no child is searched.
        TextView textView = (TextView) rootView;

        return new ViewSkuSelectorBinding((TextView) rootView, textView);
    }
}
