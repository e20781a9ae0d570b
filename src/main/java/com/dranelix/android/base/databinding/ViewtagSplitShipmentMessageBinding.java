/*
 * Binds a layout that is a lone TextView, so the binding has no child fields and its root is the
 * text view itself. Unlike the layouts with children, bind performs no id lookups; it only checks
 * the view for null and casts it.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.viewtag_split_shipment_message: the message that the bag ships in more than one parcel.
 */
public final class ViewtagSplitShipmentMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewtagSplitShipmentMessageBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagSplitShipmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagSplitShipmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_split_shipment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagSplitShipmentMessageBinding bind(@NonNull View rootView) {
    // An explicit check, since the parameter annotation does not stop a Java caller from passing
    // null. The message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any view that is not a TextView throws ClassCastException here.
    return new ViewtagSplitShipmentMessageBinding((TextView) rootView);
  }
}
