/*
 * Binds the activity_bottom_navigation layout. inflate creates the view tree and hands it to bind,
 * which looks up the three required children by id. If one of them is absent, bind throws a
 * NullPointerException that names the first missing id.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.BottomNavigationDividerView;

/**
 * View binding for R.layout.activity_bottom_navigation: the shell's toolbar frame, the container of its tabs and screens, and the bottom navigation with its divider.
 */
public final class ActivityBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activityBaseActionBarContainer;

  @NonNull
  public final BottomNavigationDividerView navigationWrapper;

  @NonNull
  public final FrameLayout toolbarView;

  private ActivityBottomNavigationBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout activityBaseActionBarContainer, @NonNull BottomNavigationDividerView navigationWrapper, @NonNull FrameLayout toolbarView) {
    this.rootView = rootView;
    this.activityBaseActionBarContainer = activityBaseActionBarContainer;
    this.navigationWrapper = navigationWrapper;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root. It is attached
    // afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. Breaking out of this labelled block therefore leaves
    // id naming the view that was not found.
    missingId: {
      id = R.id.activity_base_action_bar_container;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has the id.
      FrameLayout activityBaseActionBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityBaseActionBarContainer == null) {
        break missingId;
      }

      id = R.id.navigation_wrapper;
      BottomNavigationDividerView navigationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (navigationWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      FrameLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root cast needs a LinearLayout.
      return new ActivityBottomNavigationBinding((LinearLayout) rootView, activityBaseActionBarContainer, navigationWrapper, toolbarView);
    }
    // getResourceName gives the id in package:type/entry form, such as
    // com.dranelix.android.base:id/toolbar_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
