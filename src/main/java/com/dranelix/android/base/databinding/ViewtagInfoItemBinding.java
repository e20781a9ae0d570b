/*
 * Wraps the viewtag_info_item layout, a LinearLayout root containing one required TextView,
 * infoTextView. Both inflate overloads delegate to bind. bind looks up info_text_view beneath the
 * root and throws a NullPointerException naming that id when it is absent.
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

public final class ViewtagInfoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView infoTextView;

    private ViewtagInfoItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView infoTextView) {
        this.rootView = rootView;
        this.infoTextView = infoTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewtagInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewtagInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the new root instead of parent because attachToRoot is false. addView
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.viewtag_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewtagInfoItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.info_text_view;
            TextView infoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoTextView == null) {
                break missingId;
            }

            // The root is cast only after the text view is found. A root of another type throws
            // ClassCastException here.
            return new ViewtagInfoItemBinding((LinearLayout) rootView, infoTextView);
        }
        // id can only be R.id.info_text_view here, since it is the sole lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
