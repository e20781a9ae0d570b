/*
 * Binds the size selector that shows a text spinner with an indicator image, a select size label
 * and an included size help section. bind finds the label, then the help root and wraps it in its
 * own binding, then the spinner text and indicator. It throws a NullPointerException named after
 * the first missing id. The label and help section use the same ids as in the recycler-based size
 * layout, so both bindings expose them under the same field names.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductDetailsSizeSpinnerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView selectSizeLabel;

    @NonNull
    public final ViewProductDetailsSizeHelpBinding sizeHelp;

    /**
     * Typed as a TextView, so the spinner is whatever text view carries this id; this binding adds
     * no selection behaviour.
     */
    @NonNull
    public final TextView sizeSpinner;

    @NonNull
    public final ImageView sizeSpinnerIndicator;

    private ItemProductDetailsSizeSpinnerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView selectSizeLabel, @NonNull ViewProductDetailsSizeHelpBinding sizeHelp,
            @NonNull TextView sizeSpinner, @NonNull ImageView sizeSpinnerIndicator) {
        this.rootView = rootView;
        this.selectSizeLabel = selectSizeLabel;
        this.sizeHelp = sizeHelp;
        this.sizeSpinner = sizeSpinner;
        this.sizeSpinnerIndicator = sizeSpinnerIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductDetailsSizeSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Example: inflate(inflater, list, true) inflates against list, adds the root to list, and
     * returns a binding whose getRoot is that added view.
     */
    @NonNull
    public static ItemProductDetailsSizeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_details_size_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductDetailsSizeSpinnerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.select_size_label;
            TextView selectSizeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectSizeLabel == null) {
                break missingId;
            }

            id = R.id.size_help;
            // No cast is applied here; the view is passed as is to
            // ViewProductDetailsSizeHelpBinding.bind.
            View sizeHelp = ViewBindings.findChildViewById(rootView, id);
            if (sizeHelp == null) {
                break missingId;
            }
            // Binding the help section happens between lookups, so a failure inside it stops bind
            // before the spinner and indicator are looked up.
            ViewProductDetailsSizeHelpBinding binding_sizeHelp = ViewProductDetailsSizeHelpBinding.bind(sizeHelp);

            id = R.id.size_spinner;
            TextView sizeSpinner = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sizeSpinner == null) {
                break missingId;
            }

            id = R.id.size_spinner_indicator;
            ImageView sizeSpinnerIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sizeSpinnerIndicator == null) {
                break missingId;
            }

            // Reached only after all four children are resolved; the root is cast last.
            return new ItemProductDetailsSizeSpinnerBinding((ConstraintLayout) rootView,
                    selectSizeLabel, binding_sizeHelp, sizeSpinner, sizeSpinnerIndicator);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
