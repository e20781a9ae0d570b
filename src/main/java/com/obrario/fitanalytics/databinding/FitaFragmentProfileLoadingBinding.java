/*
 * Binds the fita__fragment_profile_loading layout, whose ConstraintLayout root must contain an
 * AnimatedImageView with ID animated_loading_view. inflate() builds the view tree from the layout
 * and hands its root to bind(). bind() finds that single view and pairs it with the root in a new
 * binding, or throws when the lookup returns null.
 */
package com.obrario.fitanalytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrario.fitanalytics.R;
import com.obrario.fitanalytics.internal.ui.view.custom.AnimatedImageView;

public final class FitaFragmentProfileLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimatedImageView animatedLoadingView;

  private FitaFragmentProfileLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedImageView animatedLoadingView) {
    this.rootView = rootView;
    this.animatedLoadingView = animatedLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitaFragmentProfileLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitaFragmentProfileLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout parameters; the explicit addView
    // below attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.fita__fragment_profile_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitaFragmentProfileLoadingBinding bind(@NonNull View rootView) {
    int id = R.id.animated_loading_view;
    AnimatedImageView animatedLoadingView = ViewBindings.findChildViewById(rootView, id);
    // A missing view is turned into a NullPointerException whose message names the resource,
    // looked up from the integer id.
    if (animatedLoadingView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new FitaFragmentProfileLoadingBinding((ConstraintLayout) rootView, animatedLoadingView);
  }
}
