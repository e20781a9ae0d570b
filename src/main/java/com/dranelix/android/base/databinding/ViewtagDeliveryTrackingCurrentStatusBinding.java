/*
 * Binds a status block under a ConstraintLayout root: a Barrier, three text labels and a divider
 * view. inflate builds the tree and passes it to bind, which looks up the five children in order
 * and calls the private constructor only after all are found. Any missing child ends in a
 * NullPointerException carrying that child's resource name, so an instance never holds null
 * fields.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagDeliveryTrackingCurrentStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier deliveryTrackingBarrier;

  @NonNull
  public final TextView deliveryTrackingCurrentStatus;

  @NonNull
  public final TextView deliveryTrackingDeliveryDate;

  @NonNull
  public final TextView deliveryTrackingDeliveryDateTitle;

  /**
   * Typed as plain View, so any widget may carry this id and no cast is needed at lookup.
   */
  @NonNull
  public final View deliveryTrackingLineDivider;

  private ViewtagDeliveryTrackingCurrentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier deliveryTrackingBarrier,
      @NonNull TextView deliveryTrackingCurrentStatus,
      @NonNull TextView deliveryTrackingDeliveryDate,
      @NonNull TextView deliveryTrackingDeliveryDateTitle,
      @NonNull View deliveryTrackingLineDivider) {
    this.rootView = rootView;
    this.deliveryTrackingBarrier = deliveryTrackingBarrier;
    this.deliveryTrackingCurrentStatus = deliveryTrackingCurrentStatus;
    this.deliveryTrackingDeliveryDate = deliveryTrackingDeliveryDate;
    this.deliveryTrackingDeliveryDateTitle = deliveryTrackingDeliveryDateTitle;
    this.deliveryTrackingLineDivider = deliveryTrackingLineDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagDeliveryTrackingCurrentStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagDeliveryTrackingCurrentStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attaching happens below, and then only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.viewtag_delivery_tracking_current_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagDeliveryTrackingCurrentStatusBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks below decides what the error names. If both the barrier and the
    // divider are missing, only delivery_tracking_barrier is reported, because the first break
    // skips the rest.
    missingId: {
      id = R.id.delivery_tracking_barrier;
      // The Barrier is required like the visible children; a layout without it fails bind.
      Barrier deliveryTrackingBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTrackingBarrier == null) {
        break missingId;
      }

      id = R.id.delivery_tracking_current_status;
      TextView deliveryTrackingCurrentStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTrackingCurrentStatus == null) {
        break missingId;
      }

      id = R.id.delivery_tracking_delivery_date;
      TextView deliveryTrackingDeliveryDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTrackingDeliveryDate == null) {
        break missingId;
      }

      id = R.id.delivery_tracking_delivery_date_title;
      TextView deliveryTrackingDeliveryDateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTrackingDeliveryDateTitle == null) {
        break missingId;
      }

      id = R.id.delivery_tracking_line_divider;
      // No cast here, matching the View field type.
      View deliveryTrackingLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTrackingLineDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root cast assumes a
      // ConstraintLayout and otherwise throws ClassCastException.
      return new ViewtagDeliveryTrackingCurrentStatusBinding((ConstraintLayout) rootView,
          deliveryTrackingBarrier, deliveryTrackingCurrentStatus, deliveryTrackingDeliveryDate,
          deliveryTrackingDeliveryDateTitle, deliveryTrackingLineDivider);
    }
    // id still holds the failed lookup's id when control lands here, so getResourceName can turn
    // it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
