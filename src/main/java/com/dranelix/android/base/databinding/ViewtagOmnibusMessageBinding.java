/*
 * Binds a LinearLayout-rooted layout that carries one message TextView. bind checks for that text
 * view by ID and fails with its resource name if it is absent. The inflate overloads build the
 * layout and then call bind.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagOmnibusMessageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView bagOmnibusMessageText;

    private ViewtagOmnibusMessageBinding(LinearLayout rootView, TextView bagOmnibusMessageText) {
        this.rootView = rootView;
        this.bagOmnibusMessageText = bagOmnibusMessageText;
    }

    public static ViewtagOmnibusMessageBinding bind(View view) {
        // With a single lookup, id only ever holds bag_omnibus_message_text, so the exception on
        // failure always names that view.
        int id = R.id.bag_omnibus_message_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // The root cast happens after the lookup, so a root that is not a LinearLayout throws
            // ClassCastException only once the child has been found.
            return new ViewtagOmnibusMessageBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewtagOmnibusMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewtagOmnibusMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.viewtag_omnibus_message, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
