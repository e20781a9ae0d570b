/*
 * Inflates or wraps the viewtag_event_register_login_item layout and keeps typed references to its
 * views. Both inflate overloads end in bind. bind looks up the content child and passes it to
 * ViewtagEventRegisterLoginContentBinding.bind, then looks up eventContentWrapper, and reuses the
 * FrameLayout root as eventWrapper. If a required view is absent, bind throws a
 * NullPointerException naming its resource id, so a returned binding has every field set.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagEventRegisterLoginItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewtagEventRegisterLoginContentBinding content;

    @NonNull
    public final View eventContentWrapper;

    /**
     * This is the same object as rootView, because bind fills both from the one root cast to
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout eventWrapper;

    private ViewtagEventRegisterLoginItemBinding(@NonNull FrameLayout rootView,
            @NonNull ViewtagEventRegisterLoginContentBinding content,
            @NonNull View eventContentWrapper, @NonNull FrameLayout eventWrapper) {
        this.rootView = rootView;
        this.content = content;
        this.eventContentWrapper = eventContentWrapper;
        this.eventWrapper = eventWrapper;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewtagEventRegisterLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached, and the layout_ attributes on the layout's root are
        // not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewtagEventRegisterLoginItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the new root rather than parent, while parent
        // still supplies layout params. Attaching happens below and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.viewtag_event_register_login_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewtagEventRegisterLoginItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates from here, before eventContentWrapper
            // is checked.
            ViewtagEventRegisterLoginContentBinding binding_content = ViewtagEventRegisterLoginContentBinding.bind(content);

            id = R.id.eventContentWrapper;
            View eventContentWrapper = ViewBindings.findChildViewById(rootView, id);
            if (eventContentWrapper == null) {
                break missingId;
            }

            // findChildViewById searches only beneath rootView, so the wrapper is taken by casting
            // the root itself. A root that is not a FrameLayout throws ClassCastException rather
            // than the missing-view error.
            FrameLayout eventWrapper = (FrameLayout) rootView;

            return new ViewtagEventRegisterLoginItemBinding((FrameLayout) rootView, binding_content,
                    eventContentWrapper, eventWrapper);
        }
        // id still holds the last id tried, so the message names the first required view found
        // missing, in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
