/*
 * Binds the views of the activity_drawer layout to typed fields, so callers reach them without
 * repeated lookups. inflate builds the layout, attaches it if asked, then hands it to bind. bind
 * looks up each required child by id and fails fast on the first one that is absent. The root must
 * be a DrawerLayout, which serves both as the binding's root and as the navigation drawer layout
 * field, while a second DrawerLayout for the bag is found inside it. Once built, the binding keeps
 * fixed references and never queries the hierarchy again.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ActivityDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout activityBaseActionBarContainer;

  @NonNull
  public final FrameLayout activityBaseActionBarDrawerBag;

  @NonNull
  public final DrawerLayout activityBaseActionBarDrawerLayoutBag;

  /**
   * Same object as the root view: bind assigns the cast root here instead of searching for it by
   * id.
   */
  @NonNull
  public final DrawerLayout activityBaseActionBarDrawerLayoutNavigation;

  @NonNull
  public final FrameLayout activityBaseActionBarDrawerNavigation;

  private ActivityDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout activityBaseActionBarContainer,
      @NonNull FrameLayout activityBaseActionBarDrawerBag,
      @NonNull DrawerLayout activityBaseActionBarDrawerLayoutBag,
      @NonNull DrawerLayout activityBaseActionBarDrawerLayoutNavigation,
      @NonNull FrameLayout activityBaseActionBarDrawerNavigation) {
    this.rootView = rootView;
    this.activityBaseActionBarContainer = activityBaseActionBarContainer;
    this.activityBaseActionBarDrawerBag = activityBaseActionBarDrawerBag;
    this.activityBaseActionBarDrawerLayoutBag = activityBaseActionBarDrawerLayoutBag;
    this.activityBaseActionBarDrawerLayoutNavigation = activityBaseActionBarDrawerLayoutNavigation;
    this.activityBaseActionBarDrawerNavigation = activityBaseActionBarDrawerNavigation;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, so bind
    // receives the view it expects; a given parent still supplies layout params, and attaching is
    // done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.activity_base_action_bar_container;
      FrameLayout activityBaseActionBarContainer = rootView.findViewById(id);
      if (activityBaseActionBarContainer == null) {
        break missingId;
      }

      id = R.id.activity_base_action_bar_drawer_bag;
      FrameLayout activityBaseActionBarDrawerBag = rootView.findViewById(id);
      if (activityBaseActionBarDrawerBag == null) {
        break missingId;
      }

      id = R.id.activity_base_action_bar_drawer_layout_bag;
      DrawerLayout activityBaseActionBarDrawerLayoutBag = rootView.findViewById(id);
      if (activityBaseActionBarDrawerLayoutBag == null) {
        break missingId;
      }

      // No lookup here: the root itself plays this role, so a root that is not a DrawerLayout
      // fails this cast with a ClassCastException.
      DrawerLayout activityBaseActionBarDrawerLayoutNavigation = (DrawerLayout) rootView;

      id = R.id.activity_base_action_bar_drawer_navigation;
      FrameLayout activityBaseActionBarDrawerNavigation = rootView.findViewById(id);
      if (activityBaseActionBarDrawerNavigation == null) {
        break missingId;
      }

      return new ActivityDrawerBinding((DrawerLayout) rootView, activityBaseActionBarContainer,
          activityBaseActionBarDrawerBag, activityBaseActionBarDrawerLayoutBag,
          activityBaseActionBarDrawerLayoutNavigation, activityBaseActionBarDrawerNavigation);
    }
    // Reached only through a break, with id still holding the lookup that returned null;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
