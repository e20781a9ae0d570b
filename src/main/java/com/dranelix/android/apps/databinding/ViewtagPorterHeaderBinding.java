/*
 * Binds the viewtag_porter_header layout: a LinearLayout root holding a title and a subtitle
 * TextView, with the root also exposed as the header wrapper. bind checks the subtitle and then
 * the title. The inflate overloads produce a root and hand it to bind.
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

public final class ViewtagPorterHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView porterHeaderSubtitle;
    public final TextView porterHeaderTitle;
    /**
     * Same object as getRoot() returns, because bind casts rootView itself for this field.
     */
    public final LinearLayout porterHeaderWrapper;
    private ViewtagPorterHeaderBinding(LinearLayout rootView, TextView porterHeaderSubtitle,
            TextView porterHeaderTitle, LinearLayout porterHeaderWrapper) {
        this.rootView = rootView;
        this.porterHeaderSubtitle = porterHeaderSubtitle;
        this.porterHeaderTitle = porterHeaderTitle;
        this.porterHeaderWrapper = porterHeaderWrapper;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewtagPorterHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, so parent only supplies layout parameters. When attachToParent is true,
     * the root is added by hand, so parent must then be non-null.
     */
    public static ViewtagPorterHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewtag_porter_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewtagPorterHeaderBinding bind(View rootView) {
        // Look up each required child; on the first missing one, break out and report its ID.
        int id;
        missingId: {
            // The subtitle is checked before the title, so if both are missing only
            // porter_header_subtitle is reported.
            id = R.id.porter_header_subtitle;
            TextView porterHeaderSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (porterHeaderSubtitle == null) {
                break missingId;
            }
            id = R.id.porter_header_title;
            TextView porterHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (porterHeaderTitle == null) {
                break missingId;
            }

            // No lookup and no id update for the wrapper, so it is never reported missing. A root
            // that is not a LinearLayout throws ClassCastException here.
            LinearLayout porterHeaderWrapper = (LinearLayout) rootView;

            return new ViewtagPorterHeaderBinding((LinearLayout) rootView, porterHeaderSubtitle,
                    porterHeaderTitle, porterHeaderWrapper);
        }
        // Converts the last tried ID into its package:type/entry name for the message passed to
        // gba.f. Null is then returned instead of a binding.
        String missingId = rootView.getResources().getResourceName(id);
        gba.f("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
