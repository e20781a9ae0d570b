/*
 * Wraps the viewtag_form_edit_text layout: a ConstraintLayout root, also exposed as
 * formEditTextContainer, holding a FormEditText, a FormTextInputLayout, a placeholder View, a
 * FrameLayout info button and a MessageView. bind fetches form_edit_text,
 * form_edit_text_placeholder, form_edit_text_wrapper, info_button and info_message_view in that
 * order, casting each to its field type. It throws a NullPointerException naming the first absent
 * id. Both inflate overloads delegate to bind, so every entry point applies the same checks.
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
import com.dranelix.android.base.ui.view.FormEditText;
import com.dranelix.android.base.ui.view.FormTextInputLayout;
import com.dranelix.android.base.ui.view.MessageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagFormEditTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FormEditText formEditText;

    /**
     * This is the same object as rootView, since bind casts the root once for each.
     */
    @NonNull
    public final ConstraintLayout formEditTextContainer;

    /**
     * This is typed only as View, so bind applies no cast and any view class with this id passes.
     */
    @NonNull
    public final View formEditTextPlaceholder;

    @NonNull
    public final FormTextInputLayout formEditTextWrapper;

    @NonNull
    public final FrameLayout infoButton;

    @NonNull
    public final MessageView infoMessageView;

    private ViewtagFormEditTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull FormEditText formEditText,
            @NonNull ConstraintLayout formEditTextContainer,
            @NonNull View formEditTextPlaceholder,
            @NonNull FormTextInputLayout formEditTextWrapper, @NonNull FrameLayout infoButton,
            @NonNull MessageView infoMessageView) {
        this.rootView = rootView;
        this.formEditText = formEditText;
        this.formEditTextContainer = formEditTextContainer;
        this.formEditTextPlaceholder = formEditTextPlaceholder;
        this.formEditTextWrapper = formEditTextWrapper;
        this.infoButton = infoButton;
        this.infoMessageView = infoMessageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewtagFormEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the root are not resolved into layout
        // params, and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewtagFormEditTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not parent, is returned. addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.viewtag_form_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewtagFormEditTextBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.form_edit_text;
            FormEditText formEditText = (FormEditText) ViewBindings.findChildViewById(rootView, id);
            if (formEditText == null) {
                break missingId;
            }

            // The root cast sits between lookups and cannot fail the null check, so id keeps
            // R.id.form_edit_text until the next assignment.
            ConstraintLayout formEditTextContainer = (ConstraintLayout) rootView;

            id = R.id.form_edit_text_placeholder;
            View formEditTextPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (formEditTextPlaceholder == null) {
                break missingId;
            }

            id = R.id.form_edit_text_wrapper;
            // A view of another class with this id throws ClassCastException here, not the
            // missing-view error.
            FormTextInputLayout formEditTextWrapper = (FormTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (formEditTextWrapper == null) {
                break missingId;
            }

            id = R.id.info_button;
            // The info button is typed as a FrameLayout, so the layout must declare this id on a
            // FrameLayout or a subclass of it.
            FrameLayout infoButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.info_message_view;
            MessageView infoMessageView = (MessageView) ViewBindings.findChildViewById(rootView, id);
            if (infoMessageView == null) {
                break missingId;
            }

            return new ViewtagFormEditTextBinding((ConstraintLayout) rootView, formEditText,
                    formEditTextContainer, formEditTextPlaceholder, formEditTextWrapper, infoButton,
                    infoMessageView);
        }
        // For example, when every view but info_message_view exists, the four earlier checks pass,
        // id ends as R.id.info_message_view, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
