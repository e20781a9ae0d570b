/*
 * Binds the preferences layout, whose root is itself a ComposeView, so there are no children to
 * look up. inflate builds the tree from R.layout.fragment_preferences and hands it to bind. bind
 * only checks the root for null and casts it.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.dranelix.android.apps.R;

import unnamed.BindingErrors;
import androidx.viewbinding.ViewBinding;

public final class FragmentPreferencesBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final ComposeView composeView;

  private FragmentPreferencesBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferencesBinding bind(@NonNull View rootView) {
    // A null root is reported through BindingErrors before any cast is attempted.
    if (rootView == null) {
      BindingErrors.throwNullPointer("rootView");
      return null;
    }

    // The root is the ComposeView, so no child search is needed; the cast fails if the layout's
    // top element is of another type.
    ComposeView composeView = (ComposeView) rootView;

    return new FragmentPreferencesBinding((ComposeView) rootView, composeView);
  }
}
