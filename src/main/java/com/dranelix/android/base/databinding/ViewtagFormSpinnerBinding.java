/*
 * Wraps the viewtag_form_spinner layout: a ConstraintLayout root holding a FormSpinner with an
 * error TextView and a placeholder View, plus a second FormEditText and a Material
 * TextInputLayout. bind looks up form_other_edit_text, form_other_edit_text_wrapper, form_spinner,
 * form_spinner_error and form_spinner_placeholder in that order. It throws a NullPointerException
 * naming the first one absent. Unlike the other layouts here, none of the public fields is the
 * root itself.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.FormEditText;
import com.dranelix.android.base.ui.view.FormSpinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagFormSpinnerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FormEditText formOtherEditText;

    /**
     * This is typed as the Material library's TextInputLayout, so any TextInputLayout or subclass
     * with this id passes the cast.
     */
    @NonNull
    public final TextInputLayout formOtherEditTextWrapper;

    @NonNull
    public final FormSpinner formSpinner;

    @NonNull
    public final TextView formSpinnerError;

    /**
     * This is typed only as View, so any view class with this id is accepted without a cast.
     */
    @NonNull
    public final View formSpinnerPlaceholder;

    private ViewtagFormSpinnerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FormEditText formOtherEditText,
            @NonNull TextInputLayout formOtherEditTextWrapper, @NonNull FormSpinner formSpinner,
            @NonNull TextView formSpinnerError, @NonNull View formSpinnerPlaceholder) {
        this.rootView = rootView;
        this.formOtherEditText = formOtherEditText;
        this.formOtherEditTextWrapper = formOtherEditTextWrapper;
        this.formSpinner = formSpinner;
        this.formSpinnerError = formSpinnerError;
        this.formSpinnerPlaceholder = formSpinnerPlaceholder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewtagFormSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root's layout_ attributes unapplied and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewtagFormSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the new root, not parent. A true
        // attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.viewtag_form_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewtagFormSpinnerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set for the error below.
        int id;
        missingId: {
            // The lookup order decides which id is reported. If both edit text views are absent,
            // only form_other_edit_text is named.
            id = R.id.form_other_edit_text;
            FormEditText formOtherEditText = (FormEditText) ViewBindings.findChildViewById(rootView, id);
            if (formOtherEditText == null) {
                break missingId;
            }

            id = R.id.form_other_edit_text_wrapper;
            TextInputLayout formOtherEditTextWrapper = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (formOtherEditTextWrapper == null) {
                break missingId;
            }

            id = R.id.form_spinner;
            // FormSpinner is a project class, so the layout must declare this id on that class or
            // a subclass, or the cast fails.
            FormSpinner formSpinner = (FormSpinner) ViewBindings.findChildViewById(rootView, id);
            if (formSpinner == null) {
                break missingId;
            }

            id = R.id.form_spinner_error;
            TextView formSpinnerError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (formSpinnerError == null) {
                break missingId;
            }

            id = R.id.form_spinner_placeholder;
            View formSpinnerPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (formSpinnerPlaceholder == null) {
                break missingId;
            }

            // The root is cast only here. It has no public field of its own and is reachable
            // through getRoot.
            return new ViewtagFormSpinnerBinding((ConstraintLayout) rootView, formOtherEditText,
                    formOtherEditTextWrapper, formSpinner, formSpinnerError, formSpinnerPlaceholder);
        }
        // id still holds the id whose lookup returned null, since each check breaks before the
        // next assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
