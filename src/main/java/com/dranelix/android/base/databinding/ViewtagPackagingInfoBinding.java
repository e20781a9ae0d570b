/*
 * Binding for a layout whose root is itself the single TextView, so bind does no child lookup: it
 * checks for null, casts, and uses that same view as both the root and packagingInfoTextView.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranelix.android.base.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ViewtagPackagingInfoBinding implements ViewBinding {
    /**
     * The same object as rootView; bind passes one TextView for both.
     */
    public final TextView packagingInfoTextView;
    private final TextView rootView;

    private ViewtagPackagingInfoBinding(TextView rootView, TextView packagingInfoTextView) {
        this.rootView = rootView;
        this.packagingInfoTextView = packagingInfoTextView;
    }

    public static ViewtagPackagingInfoBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // A root of any type other than TextView throws ClassCastException; a null view has
        // already failed the requireNonNull check above.
        TextView textView = (TextView) view;
        return new ViewtagPackagingInfoBinding(textView, textView);
    }

    public static ViewtagPackagingInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // h2.a_2
    public TextView getRoot() {
        return this.rootView;
    }

    public static ViewtagPackagingInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.viewtag_packaging_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
