/*
 * Exposes the views of a measurement input: a title, a Material text input layout and edit text,
 * and a toggle group with two unit buttons. bind looks up all six children beneath a
 * ConstraintLayout root in a fixed order and throws, naming the first one absent. The inflate
 * overloads create the layout and delegate to bind, and getRoot returns the root bind received.
 */
package com.obrario.fitanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obrario.fitanalytics.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FitaViewFitMeasurementInputBinding implements ViewBinding {
    /**
     * Found by its own id, independently of measurementInputLayout, so bind does not check where
     * this edit text sits in the tree.
     */
    public final TextInputEditText measurementInputEditText;
    public final TextInputLayout measurementInputLayout;
    public final TextView measurementTitle;
    /**
     * The two unit buttons are held in their own fields; bind finds each by id below the root, not
     * through this group.
     */
    public final MaterialButtonToggleGroup measurementToggle;
    public final MaterialButton primaryMeasurementUnitBtn;
    public final MaterialButton secondaryMeasurementUnitBtn;
    private final ConstraintLayout rootView;

    private FitaViewFitMeasurementInputBinding(ConstraintLayout constraintLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextView textView, MaterialButtonToggleGroup materialButtonToggleGroup, MaterialButton materialButton, MaterialButton materialButton2) {
        rootView = constraintLayout;
        measurementInputEditText = textInputEditText;
        measurementInputLayout = textInputLayout;
        measurementTitle = textView;
        measurementToggle = materialButtonToggleGroup;
        primaryMeasurementUnitBtn = materialButton;
        secondaryMeasurementUnitBtn = materialButton2;
    }

    /**
     * Order: edit text, input layout, title, toggle group, primary button, secondary button. Since
     * id holds the current lookup, if only the secondary button is missing the message names
     * secondary_measurement_unit_btn.
     */
    public static FitaViewFitMeasurementInputBinding bind(View view) {
        int id = R.id.measurement_input_edit_text;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        if (textInputEditText != null) {
            id = R.id.measurement_input_layout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (textInputLayout != null) {
                id = R.id.measurement_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.measurement_toggle;
                    // The cast comes before the null check, so a view with this id of another
                    // class throws ClassCastException instead of the missing-view error.
                    MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(view, id);
                    if (materialButtonToggleGroup != null) {
                        id = R.id.primary_measurement_unit_btn;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                        if (materialButton != null) {
                            id = R.id.secondary_measurement_unit_btn;
                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, id);
                            if (materialButton2 != null) {
                                // The root is cast to ConstraintLayout only here, after every
                                // child has resolved.
                                return new FitaViewFitMeasurementInputBinding((ConstraintLayout) view, textInputEditText, textInputLayout, textView, materialButtonToggleGroup, materialButton, materialButton2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FitaViewFitMeasurementInputBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes false to inflate so the layout root, not viewGroup, is returned; it is added to
     * viewGroup afterwards only when attachToParent is true, which needs viewGroup to be non-null.
     */
    public static FitaViewFitMeasurementInputBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fita__view_fit_measurement_input, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // e1.ViewBinding
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
