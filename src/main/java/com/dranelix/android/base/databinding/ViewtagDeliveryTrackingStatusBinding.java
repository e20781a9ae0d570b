/*
 * Binds a status row under a ConstraintLayout root. The row holds an accordion icon, a status
 * label, a plain wrapper view, a dot image inside a FrameLayout wrapper, top and bottom line
 * views, and a RecyclerView for nested entries. inflate creates the row and delegates to bind,
 * which checks all eight children in a fixed order. Only when each is found does bind call the
 * private constructor, so every field of an instance is non-null.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagDeliveryTrackingStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accordionIcon;

  @NonNull
  public final TextView orderStatus;

  /**
   * Plain View type, like the two line fields below: these ids need no particular widget class and
   * are not cast.
   */
  @NonNull
  public final View orderStatusWrapper;

  @NonNull
  public final View statusBottomLine;

  @NonNull
  public final ImageView statusDot;

  @NonNull
  public final FrameLayout statusDotWrapper;

  @NonNull
  public final View statusTopLine;

  /**
   * Left without an adapter or layout manager; a RecyclerView shows no items until the caller sets
   * both.
   */
  @NonNull
  public final RecyclerView subStatusesRecyclerView;

  private ViewtagDeliveryTrackingStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accordionIcon, @NonNull TextView orderStatus,
      @NonNull View orderStatusWrapper, @NonNull View statusBottomLine,
      @NonNull ImageView statusDot, @NonNull FrameLayout statusDotWrapper,
      @NonNull View statusTopLine, @NonNull RecyclerView subStatusesRecyclerView) {
    this.rootView = rootView;
    this.accordionIcon = accordionIcon;
    this.orderStatus = orderStatus;
    this.orderStatusWrapper = orderStatusWrapper;
    this.statusBottomLine = statusBottomLine;
    this.statusDot = statusDot;
    this.statusDotWrapper = statusDotWrapper;
    this.statusTopLine = statusTopLine;
    this.subStatusesRecyclerView = subStatusesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagDeliveryTrackingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagDeliveryTrackingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only lends layout parameters. The branch below adds the root
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_delivery_tracking_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagDeliveryTrackingStatusBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves the id of the first missing child. For
    // example, with status_dot absent, status_dot is reported and the last three ids are never
    // searched.
    missingId: {
      id = R.id.accordion_icon;
      ImageView accordionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (accordionIcon == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_status_wrapper;
      View orderStatusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusWrapper == null) {
        break missingId;
      }

      id = R.id.status_bottom_line;
      View statusBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (statusBottomLine == null) {
        break missingId;
      }

      id = R.id.status_dot;
      ImageView statusDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusDot == null) {
        break missingId;
      }

      id = R.id.status_dot_wrapper;
      // A wrong widget type under this id throws ClassCastException, not the missing-view
      // exception.
      FrameLayout statusDotWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusDotWrapper == null) {
        break missingId;
      }

      id = R.id.status_top_line;
      View statusTopLine = ViewBindings.findChildViewById(rootView, id);
      if (statusTopLine == null) {
        break missingId;
      }

      id = R.id.sub_statuses_recycler_view;
      // Last check; only after it does bind construct the object, casting the root to
      // ConstraintLayout.
      RecyclerView subStatusesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (subStatusesRecyclerView == null) {
        break missingId;
      }

      return new ViewtagDeliveryTrackingStatusBinding((ConstraintLayout) rootView, accordionIcon,
          orderStatus, orderStatusWrapper, statusBottomLine, statusDot, statusDotWrapper,
          statusTopLine, subStatusesRecyclerView);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
