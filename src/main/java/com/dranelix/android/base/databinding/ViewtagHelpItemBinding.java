/*
 * Wraps the viewtag_help_item layout, a LinearLayout root exposed as both rootView and helpItem,
 * with a TextView title. inflate builds the tree and hands it to bind. bind casts the root, looks
 * up help_item_title, and throws a NullPointerException naming that id when the title is absent.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagHelpItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root once and passes it for
     * both.
     */
    @NonNull
    public final LinearLayout helpItem;

    @NonNull
    public final TextView helpItemTitle;

    private ViewtagHelpItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout helpItem, @NonNull TextView helpItemTitle) {
        this.rootView = rootView;
        this.helpItem = helpItem;
        this.helpItemTitle = helpItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewtagHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached, and layout_ attributes on the item's root are not
        // resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewtagHelpItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the item view itself is returned. addView below requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.viewtag_help_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewtagHelpItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            // The root is cast before the lookup, so a non-LinearLayout root fails with
            // ClassCastException before the title is searched.
            LinearLayout helpItem = (LinearLayout) rootView;

            id = R.id.help_item_title;
            TextView helpItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (helpItemTitle == null) {
                break missingId;
            }

            return new ViewtagHelpItemBinding((LinearLayout) rootView, helpItem, helpItemTitle);
        }
        // This is reached only when help_item_title is absent, the single lookup in this method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
