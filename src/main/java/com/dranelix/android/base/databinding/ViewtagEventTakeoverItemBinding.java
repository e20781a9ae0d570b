/*
 * Wraps the viewtag_event_takeover_item layout, a ConstraintLayout root also exposed as
 * eventWrapper. bind looks up the content child and turns it into a
 * ViewtagEventTakeoverContentBinding, then requires a FrameLayout eventContentWrapper and a plain
 * View eventDividerTop. The content's own bind runs first. A gap inside the content layout, such
 * as a missing eventTitle, therefore throws its NullPointerException from the nested call before
 * this method checks its remaining views.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventTakeoverItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a nested binding whose root is the content child view. Its fields reach the media
     * and title views inside that child.
     */
    @NonNull
    public final ViewtagEventTakeoverContentBinding content;

    @NonNull
    public final FrameLayout eventContentWrapper;

    @NonNull
    public final View eventDividerTop;

    @NonNull
    public final ConstraintLayout eventWrapper;

    private ViewtagEventTakeoverItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewtagEventTakeoverContentBinding content,
            @NonNull FrameLayout eventContentWrapper, @NonNull View eventDividerTop,
            @NonNull ConstraintLayout eventWrapper) {
        this.rootView = rootView;
        this.content = content;
        this.eventContentWrapper = eventContentWrapper;
        this.eventDividerTop = eventDividerTop;
        this.eventWrapper = eventWrapper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewtagEventTakeoverItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewtagEventTakeoverItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root is returned rather than parent. A true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.viewtag_event_takeover_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewtagEventTakeoverItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            // ViewtagEventTakeoverContentBinding.bind casts this child to ConstraintLayout, so the
            // view with id content must be one.
            ViewtagEventTakeoverContentBinding binding_content = ViewtagEventTakeoverContentBinding.bind(content);

            id = R.id.eventContentWrapper;
            FrameLayout eventContentWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (eventContentWrapper == null) {
                break missingId;
            }

            id = R.id.eventDividerTop;
            // This is typed only as View, so no cast is applied and any view class with this id
            // passes.
            View eventDividerTop = ViewBindings.findChildViewById(rootView, id);
            if (eventDividerTop == null) {
                break missingId;
            }

            // findChildViewById looks only beneath rootView, so the root is reached by cast
            // instead.
            ConstraintLayout eventWrapper = (ConstraintLayout) rootView;

            return new ViewtagEventTakeoverItemBinding((ConstraintLayout) rootView, binding_content,
                    eventContentWrapper, eventDividerTop, eventWrapper);
        }
        // getResourceName gives the full package:type/entry form. If only the divider is missing,
        // that form ends in id/eventDividerTop.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
