/*
 * Binds the fita__fragment_profile_measurements layout to typed fields: two FitMeasurementViews,
 * two FitPreferenceSliderViews, a separator View, an ActionButton, a NestedScrollView, a TextView
 * and the root ConstraintLayout. inflate() builds the view tree, optionally attaches it to a
 * parent, and calls bind(). bind() looks up the eight children by ID in a fixed order and builds
 * the binding only when every lookup succeeds. The first missing child ends the search, and bind()
 * throws with that child's resource name.
 */
package com.obrario.fitanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrario.fitanalytics.R;
import com.obrario.fitanalytics.internal.ui.features.profile.view.custom.FitMeasurementView;
import com.obrario.fitanalytics.internal.ui.features.profile.view.custom.FitPreferenceSliderView;
import com.obrario.fitanalytics.internal.ui.view.custom.ActionButton;

public final class FitaFragmentProfileMeasurementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FitMeasurementView heightMeasurementView;

  @NonNull
  public final FitPreferenceSliderView lowerFitView;

  /**
   * Held as a plain View, so any view type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View profileButtonSeparator;

  @NonNull
  public final ActionButton profileSaveButton;

  @NonNull
  public final NestedScrollView profileScrollView;

  @NonNull
  public final TextView profileTitle;

  @NonNull
  public final FitPreferenceSliderView upperFitView;

  @NonNull
  public final FitMeasurementView weightMeasurementView;

  private FitaFragmentProfileMeasurementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FitMeasurementView heightMeasurementView,
      @NonNull FitPreferenceSliderView lowerFitView, @NonNull View profileButtonSeparator,
      @NonNull ActionButton profileSaveButton, @NonNull NestedScrollView profileScrollView,
      @NonNull TextView profileTitle, @NonNull FitPreferenceSliderView upperFitView,
      @NonNull FitMeasurementView weightMeasurementView) {
    this.rootView = rootView;
    this.heightMeasurementView = heightMeasurementView;
    this.lowerFitView = lowerFitView;
    this.profileButtonSeparator = profileButtonSeparator;
    this.profileSaveButton = profileSaveButton;
    this.profileScrollView = profileScrollView;
    this.profileTitle = profileTitle;
    this.upperFitView = upperFitView;
    this.weightMeasurementView = weightMeasurementView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitaFragmentProfileMeasurementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitaFragmentProfileMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so a non-null parent only provides layout parameters; the
    // addView call below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.fita__fragment_profile_measurements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitaFragmentProfileMeasurementsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out on a null result leaves id naming the missing
    // view. For example, if the save button is absent, the height, lower fit and separator views
    // were found, id equals R.id.profile_save_button, and the remaining four lookups are skipped.
    missingId: {
      id = R.id.height_measurement_view;
      FitMeasurementView heightMeasurementView = ViewBindings.findChildViewById(rootView, id);
      if (heightMeasurementView == null) {
        break missingId;
      }

      id = R.id.lower_fit_view;
      FitPreferenceSliderView lowerFitView = ViewBindings.findChildViewById(rootView, id);
      if (lowerFitView == null) {
        break missingId;
      }

      id = R.id.profile_button_separator;
      View profileButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonSeparator == null) {
        break missingId;
      }

      id = R.id.profile_save_button;
      ActionButton profileSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (profileSaveButton == null) {
        break missingId;
      }

      id = R.id.profile_scroll_view;
      NestedScrollView profileScrollView = ViewBindings.findChildViewById(rootView, id);
      if (profileScrollView == null) {
        break missingId;
      }

      id = R.id.profile_title;
      TextView profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      id = R.id.upper_fit_view;
      FitPreferenceSliderView upperFitView = ViewBindings.findChildViewById(rootView, id);
      if (upperFitView == null) {
        break missingId;
      }

      id = R.id.weight_measurement_view;
      FitMeasurementView weightMeasurementView = ViewBindings.findChildViewById(rootView, id);
      if (weightMeasurementView == null) {
        break missingId;
      }

      // Reached only when all eight children were found. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new FitaFragmentProfileMeasurementsBinding((ConstraintLayout) rootView,
          heightMeasurementView, lowerFitView, profileButtonSeparator, profileSaveButton,
          profileScrollView, profileTitle, upperFitView, weightMeasurementView);
    }
    // The integer id is turned into its full resource name for the exception message, so the
    // failure names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
