/*
 * Connects the fita__dialog_measurement_picker layout to typed fields: two NumberPickers, a
 * Toolbar, two TextViews and the root ConstraintLayout. inflate() builds the tree from the layout
 * and calls bind(). bind() looks up each child by ID in a fixed order and builds the binding only
 * when all five are found. At the first missing view the lookups stop and bind() throws, naming
 * that view's resource.
 */
package com.obrario.fitanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrario.fitanalytics.R;

public final class FitaDialogMeasurementPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker pickerPrimary;

  @NonNull
  public final NumberPicker pickerSecondary;

  @NonNull
  public final Toolbar pickerTitle;

  @NonNull
  public final TextView pickerUnitPrimary;

  @NonNull
  public final TextView pickerUnitSecondary;

  private FitaDialogMeasurementPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker pickerPrimary, @NonNull NumberPicker pickerSecondary,
      @NonNull Toolbar pickerTitle, @NonNull TextView pickerUnitPrimary,
      @NonNull TextView pickerUnitSecondary) {
    this.rootView = rootView;
    this.pickerPrimary = pickerPrimary;
    this.pickerSecondary = pickerSecondary;
    this.pickerTitle = pickerTitle;
    this.pickerUnitPrimary = pickerUnitPrimary;
    this.pickerUnitSecondary = pickerUnitSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitaDialogMeasurementPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitaDialogMeasurementPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be created for the root; attaching
    // happens separately below and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fita__dialog_measurement_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitaDialogMeasurementPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block, and id still holds the ID that failed. For
    // example, if picker_title is absent, both pickers were already found, id equals
    // R.id.picker_title, and the two TextView lookups never run.
    missingId: {
      id = R.id.picker_primary;
      NumberPicker pickerPrimary = ViewBindings.findChildViewById(rootView, id);
      if (pickerPrimary == null) {
        break missingId;
      }

      id = R.id.picker_secondary;
      NumberPicker pickerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (pickerSecondary == null) {
        break missingId;
      }

      id = R.id.picker_title;
      Toolbar pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      id = R.id.picker_unit_primary;
      TextView pickerUnitPrimary = ViewBindings.findChildViewById(rootView, id);
      if (pickerUnitPrimary == null) {
        break missingId;
      }

      id = R.id.picker_unit_secondary;
      TextView pickerUnitSecondary = ViewBindings.findChildViewById(rootView, id);
      if (pickerUnitSecondary == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new FitaDialogMeasurementPickerBinding((ConstraintLayout) rootView, pickerPrimary,
          pickerSecondary, pickerTitle, pickerUnitPrimary, pickerUnitSecondary);
    }
    // getResourceName converts the integer id into its full resource name, which is appended to
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
