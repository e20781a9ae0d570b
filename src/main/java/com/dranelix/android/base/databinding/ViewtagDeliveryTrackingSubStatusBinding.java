/*
 * Binds one sub-status row under a ConstraintLayout root: a divider view and three text labels for
 * a secondary status, a date and a location. inflate builds the row and hands it to bind, which
 * requires every child and creates the object only when all four lookups succeed.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagDeliveryTrackingSubStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the divider can be any widget and is not cast at lookup.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView secondaryStatus;

  @NonNull
  public final TextView statusDate;

  @NonNull
  public final TextView statusLocation;

  private ViewtagDeliveryTrackingSubStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineDivider, @NonNull TextView secondaryStatus,
      @NonNull TextView statusDate, @NonNull TextView statusLocation) {
    this.rootView = rootView;
    this.lineDivider = lineDivider;
    this.secondaryStatus = secondaryStatus;
    this.statusDate = statusDate;
    this.statusLocation = statusLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagDeliveryTrackingSubStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagDeliveryTrackingSubStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the branch below does, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.viewtag_delivery_tracking_sub_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagDeliveryTrackingSubStatusBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked divider first, then secondary_status, status_date and status_location.
    // The first one missing is the one the exception names, since its id is the last assigned
    // before the break.
    missingId: {
      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.secondary_status;
      TextView secondaryStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryStatus == null) {
        break missingId;
      }

      id = R.id.status_date;
      TextView statusDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusDate == null) {
        break missingId;
      }

      id = R.id.status_location;
      TextView statusLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusLocation == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewtagDeliveryTrackingSubStatusBinding((ConstraintLayout) rootView, lineDivider,
          secondaryStatus, statusDate, statusLocation);
    }
    // Reached only by a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
