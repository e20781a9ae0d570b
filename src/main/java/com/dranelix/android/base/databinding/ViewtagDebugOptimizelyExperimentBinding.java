/*
 * Binds a debug row for one experiment: a LinearLayout holding a TextView for the experiment's
 * name and a Spinner of its variants. bind finds both children by ID in that order and returns the
 * binding only when both exist. If either is missing, the exception names the first missing ID.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.viewtag_debug_optimizely_experiment: an experiment's name and the spinner of its variants.
 */
public final class ViewtagDebugOptimizelyExperimentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optimizelyExperiment;

  /**
   * The binding sets no adapter or listener on this Spinner; callers must fill and observe it.
   */
  @NonNull
  public final Spinner optimizelyVariantSpinner;

  private ViewtagDebugOptimizelyExperimentBinding(@NonNull LinearLayout rootView, @NonNull TextView optimizelyExperiment, @NonNull Spinner optimizelyVariantSpinner) {
    this.rootView = rootView;
    this.optimizelyExperiment = optimizelyExperiment;
    this.optimizelyVariantSpinner = optimizelyVariantSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagDebugOptimizelyExperimentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not built from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagDebugOptimizelyExperimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_debug_optimizely_experiment, parent, false);
    // The inflater never attaches here; this call does, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagDebugOptimizelyExperimentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that breaking out keeps the failing ID. If the name
    // TextView is missing, id is R.id.optimizely_experiment, and the spinner is never searched.
    missingId: {
      id = R.id.optimizely_experiment;
      TextView optimizelyExperiment = ViewBindings.findChildViewById(rootView, id);
      if (optimizelyExperiment == null) {
        break missingId;
      }

      id = R.id.optimizely_variant_spinner;
      Spinner optimizelyVariantSpinner = ViewBindings.findChildViewById(rootView, id);
      if (optimizelyVariantSpinner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after both lookups succeed, so a wrong root type throws a
      // ClassCastException.
      return new ViewtagDebugOptimizelyExperimentBinding((LinearLayout) rootView, optimizelyExperiment, optimizelyVariantSpinner);
    }
    // id names the view that was not found, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
