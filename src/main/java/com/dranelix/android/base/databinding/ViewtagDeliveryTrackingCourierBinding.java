/*
 * Binds a layout whose only required child is one text label under a FrameLayout root. inflate
 * creates the view and calls bind, which returns an instance only when that label is present.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagDeliveryTrackingCourierBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView trackingUrl;

  private ViewtagDeliveryTrackingCourierBinding(@NonNull FrameLayout rootView,
      @NonNull TextView trackingUrl) {
    this.rootView = rootView;
    this.trackingUrl = trackingUrl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagDeliveryTrackingCourierBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagDeliveryTrackingCourierBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching happens below only when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.viewtag_delivery_tracking_courier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagDeliveryTrackingCourierBinding bind(@NonNull View rootView) {
    // With one child there is no labeled block: a failed lookup throws right here, and the message
    // names the tracking_url resource.
    int id = R.id.tracking_url;
    TextView trackingUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (trackingUrl == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new ViewtagDeliveryTrackingCourierBinding((FrameLayout) rootView, trackingUrl);
  }
}
