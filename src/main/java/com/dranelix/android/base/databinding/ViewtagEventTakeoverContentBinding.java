/*
 * Wraps the viewtag_event_takeover_content layout: a ConstraintLayout root, also exposed as
 * eventRootView, holding an EventMediaView and two TextViews. bind checks eventMedia,
 * eventPreTitle and eventTitle in that order and throws a NullPointerException naming the first
 * one absent. ViewtagEventTakeoverItemBinding.bind calls this bind on its content child, so the
 * same checks apply when this layout is nested there.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.EventMediaView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventTakeoverContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EventMediaView eventMedia;

    @NonNull
    public final TextView eventPreTitle;

    /**
     * This is the same object as rootView. It names the root for callers and adds no separate
     * view.
     */
    @NonNull
    public final ConstraintLayout eventRootView;

    @NonNull
    public final TextView eventTitle;

    private ViewtagEventTakeoverContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull EventMediaView eventMedia, @NonNull TextView eventPreTitle,
            @NonNull ConstraintLayout eventRootView, @NonNull TextView eventTitle) {
        this.rootView = rootView;
        this.eventMedia = eventMedia;
        this.eventPreTitle = eventPreTitle;
        this.eventRootView = eventRootView;
        this.eventTitle = eventTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewtagEventTakeoverContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewtagEventTakeoverContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. With attachToParent true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.viewtag_event_takeover_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewtagEventTakeoverContentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.eventMedia;
            // The cast assumes the layout declares this id on an EventMediaView. A view of another
            // type throws ClassCastException instead of the missing-view error.
            EventMediaView eventMedia = (EventMediaView) ViewBindings.findChildViewById(rootView, id);
            if (eventMedia == null) {
                break missingId;
            }

            id = R.id.eventPreTitle;
            TextView eventPreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (eventPreTitle == null) {
                break missingId;
            }

            // The root is taken by cast between the lookups. It cannot fail a null check, so id
            // keeps R.id.eventPreTitle until the next assignment.
            ConstraintLayout eventRootView = (ConstraintLayout) rootView;

            id = R.id.eventTitle;
            TextView eventTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (eventTitle == null) {
                break missingId;
            }

            return new ViewtagEventTakeoverContentBinding((ConstraintLayout) rootView, eventMedia,
                    eventPreTitle, eventRootView, eventTitle);
        }
        // For example, if eventMedia exists but eventPreTitle is absent, id here is
        // R.id.eventPreTitle and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
