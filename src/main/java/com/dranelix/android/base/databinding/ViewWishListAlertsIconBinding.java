/*
 * Wraps the view_wish_list_alerts_icon layout in an object holding its root ConstraintLayout and
 * its two ImageView children. Both inflate overloads inflate that layout and hand the root to
 * bind, which looks up each child by id. bind can also be called directly on a view inflated
 * elsewhere. Every path ends with all fields set or an exception.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewWishListAlertsIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertUnread;

  @NonNull
  public final ImageView alerts;

  private ViewWishListAlertsIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertUnread, @NonNull ImageView alerts) {
    this.rootView = rootView;
    this.alertUnread = alertUnread;
    this.alerts = alerts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWishListAlertsIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWishListAlertsIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attaching is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_wish_list_alerts_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWishListAlertsIconBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.alert_unread;
      ImageView alertUnread = ViewBindings.findChildViewById(rootView, id);
      if (alertUnread == null) {
        break missingId;
      }

      id = R.id.alerts;
      ImageView alerts = ViewBindings.findChildViewById(rootView, id);
      if (alerts == null) {
        break missingId;
      }

      return new ViewWishListAlertsIconBinding((ConstraintLayout) rootView, alertUnread, alerts);
    }
    // Reached only through a break, so id still holds the id that failed. If both children are
    // missing, alert_unread is the one named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
