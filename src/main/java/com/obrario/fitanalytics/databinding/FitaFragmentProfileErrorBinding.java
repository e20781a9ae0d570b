/*
 * Binds the fita__fragment_profile_error layout, whose ConstraintLayout root must contain an
 * ErrorView with ID error_view. inflate() builds the tree from the layout and passes its root to
 * bind(). bind() finds the ErrorView and wraps it with the root in a new binding, or throws when
 * the view is absent.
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
import com.obrario.fitanalytics.internal.ui.view.custom.ErrorView;

public final class FitaFragmentProfileErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  private FitaFragmentProfileErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitaFragmentProfileErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitaFragmentProfileErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added only when asked, so the one-argument overload
    // can pass a null parent.
    View root = inflater.inflate(R.layout.fita__fragment_profile_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitaFragmentProfileErrorBinding bind(@NonNull View rootView) {
    int id = R.id.error_view;
    ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
    // There is only one required view, so the check is done inline. A missing ErrorView ends in a
    // NullPointerException whose message carries error_view's resource name.
    if (errorView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new FitaFragmentProfileErrorBinding((ConstraintLayout) rootView, errorView);
  }
}
