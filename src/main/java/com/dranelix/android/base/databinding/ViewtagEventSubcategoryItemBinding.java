/*
 * Wraps the viewtag_event_subcategory_item layout. Its FrameLayout root doubles as the event field
 * and holds a TextView, eventTitle. inflate builds the view tree and passes it to bind, which
 * casts the root and looks up the title. bind throws a NullPointerException naming the id when the
 * title is absent.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventSubcategoryItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the same object as rootView, since both come from the one cast in bind.
     */
    @NonNull
    public final FrameLayout event;

    @NonNull
    public final TextView eventTitle;

    private ViewtagEventSubcategoryItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout event, @NonNull TextView eventTitle) {
        this.rootView = rootView;
        this.event = event;
        this.eventTitle = eventTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewtagEventSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout_ attributes on the item's root are not applied as layout
        // params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewtagEventSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the new item view instead of parent. addView
        // below attaches it and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.viewtag_event_subcategory_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewtagEventSubcategoryItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            // The root is taken by cast rather than lookup, because the child lookup never matches
            // rootView itself. A root that is not a FrameLayout throws ClassCastException here
            // instead of the missing-view error.
            FrameLayout event = (FrameLayout) rootView;

            id = R.id.eventTitle;
            TextView eventTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (eventTitle == null) {
                break missingId;
            }

            return new ViewtagEventSubcategoryItemBinding((FrameLayout) rootView, event,
                    eventTitle);
        }
        // This is reached only through break, with id still set to R.id.eventTitle, the sole id
        // this method looks up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
