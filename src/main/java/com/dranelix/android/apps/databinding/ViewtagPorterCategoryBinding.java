/*
 * Binds the views of the viewtag_porter_category layout, whose LinearLayout root holds one
 * required title TextView. Both inflate overloads inflate that layout and end in bind. A caller
 * can also pass an already inflated root straight to bind. The resulting object keeps the root and
 * the title for later use.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranelix.android.apps.R;

import unnamed.gba;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagPorterCategoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView porterCategoryTitle;
    private ViewtagPorterCategoryBinding(LinearLayout rootView, TextView porterCategoryTitle) {
        this.rootView = rootView;
        this.porterCategoryTitle = porterCategoryTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewtagPorterCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached (third argument false), so parent only supplies layout
     * parameters. When attachToParent is true, the root is added by hand, so parent must then be
     * non-null.
     */
    public static ViewtagPorterCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewtag_porter_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewtagPorterCategoryBinding bind(View rootView) {
        // Look up each required child; on the first missing one, break out and report its ID.
        int id;
        missingId: {
            id = R.id.porter_category_title;
            TextView porterCategoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (porterCategoryTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ViewtagPorterCategoryBinding((LinearLayout) rootView, porterCategoryTitle);
        }
        // getResourceName turns the int ID back into text of the form package:type/entry, such as
        // one ending in id/porter_category_title. That text goes to gba.f and null is returned
        // instead of a binding.
        String missingId = rootView.getResources().getResourceName(id);
        gba.f("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
