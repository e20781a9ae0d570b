/*
 * Binds the view_visual_search_onboarding_menu_item layout, whose root is itself a single
 * TextView. The inflate overloads inflate it and call bind. bind does no child lookup and instead
 * casts the root, so the root and the one field refer to the same view.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;

public final class ViewVisualSearchOnboardingMenuItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView visualSearchOnboardingMenuItem;

  private ViewVisualSearchOnboardingMenuItemBinding(@NonNull TextView rootView,
      @NonNull TextView visualSearchOnboardingMenuItem) {
    this.rootView = rootView;
    this.visualSearchOnboardingMenuItem = visualSearchOnboardingMenuItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVisualSearchOnboardingMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVisualSearchOnboardingMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_visual_search_onboarding_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVisualSearchOnboardingMenuItemBinding bind(@NonNull View rootView) {
    // bind searches no children, so this explicit null check is its only guard before the cast. A
    // root that is not a TextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView visualSearchOnboardingMenuItem = (TextView) rootView;
    return new ViewVisualSearchOnboardingMenuItemBinding((TextView) rootView,
        visualSearchOnboardingMenuItem);
  }
}
