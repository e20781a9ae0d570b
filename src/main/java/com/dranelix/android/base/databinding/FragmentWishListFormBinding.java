/*
 * Binds the wish list form layout to typed fields: a form text field and its input layout, a
 * visibility checkbox, and two nested bindings for the error and loading areas. Either inflate
 * overload creates the layout and passes its root to bind. bind looks up each child in order and
 * stops at the first one missing. For the error and loading views, it passes the found view to the
 * matching binding's own bind and stores that result instead of the raw view. It then casts the
 * root to ConstraintLayout.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.FormEditText;

public final class FragmentWishListFormBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FormEditText nameText;

    public final TextInputLayout nameTextLayout;

    /**
     * Holds the object returned by ViewErrorBinding.bind, not the raw view, so its children are
     * reached through this field.
     */
    public final ViewErrorBinding viewError;

    public final ViewLoadingBinding viewLoading;

    public final CheckBox visibleCheck;

    private FragmentWishListFormBinding(ConstraintLayout rootView, FormEditText nameText,
                                        TextInputLayout nameTextLayout, ViewErrorBinding viewError,
                                        ViewLoadingBinding viewLoading, CheckBox visibleCheck) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.nameTextLayout = nameTextLayout;
        this.viewError = viewError;
        this.viewLoading = viewLoading;
        this.visibleCheck = visibleCheck;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentWishListFormBinding inflate(LayoutInflater inflater) {
        // With no parent, the root has no container layout params until the caller places it.
        return inflate(inflater, null, false);
    }

    public static FragmentWishListFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // Attachment is never delegated to the inflater, and is done below only on request. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_wish_list_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWishListFormBinding bind(View rootView) {
        // When a required view is missing, id holds its resource id for the error message.
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view. For
        // example, if name_text exists but name_text_layout does not, id ends as
        // R.id.name_text_layout.
        missingId: {
            id = R.id.name_text;
            FormEditText nameText = (FormEditText) rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.name_text_layout;
            TextInputLayout nameTextLayout = (TextInputLayout) rootView.findViewById(id);
            if (nameTextLayout == null) {
                break missingId;
            }

            id = R.id.view_error;
            View viewError = rootView.findViewById(id);
            if (viewError == null) {
                break missingId;
            }
            // Runs only after the view is confirmed non-null, so the nested bind never receives
            // null. Any exception it throws propagates out of this method unchanged.
            ViewErrorBinding binding_viewError = ViewErrorBinding.bind(viewError);

            id = R.id.view_loading;
            View viewLoading = rootView.findViewById(id);
            if (viewLoading == null) {
                break missingId;
            }
            // Same pattern as the error view: the nested binding is created from the found view
            // before the lookup continues.
            ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

            id = R.id.visible_check;
            CheckBox visibleCheck = (CheckBox) rootView.findViewById(id);
            if (visibleCheck == null) {
                break missingId;
            }

            // The root cast comes last, so a wrong root type fails with ClassCastException only
            // after every child is found.
            return new FragmentWishListFormBinding((ConstraintLayout) rootView, nameText,
                    nameTextLayout, binding_viewError, binding_viewLoading, visibleCheck);
        }
        // Converts the numeric id into a readable resource name, and throws rather than returning
        // a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
