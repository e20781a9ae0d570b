/*
 * Binds the view_product_share layout, a LinearLayout root that contains one included view with id
 * view_product_details_share. bind keeps the root twice, as rootView and as detailsShareWrapper.
 * It turns the included view into a ViewProductDetailsShareBinding through that class's bind, so
 * that view's children are reached through viewProductDetailsShare.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewProductShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailsShareWrapper;

  @NonNull
  public final ViewProductDetailsShareBinding viewProductDetailsShare;

  private ViewProductShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailsShareWrapper,
      @NonNull ViewProductDetailsShareBinding viewProductDetailsShare) {
    this.rootView = rootView;
    this.detailsShareWrapper = detailsShareWrapper;
    this.viewProductDetailsShare = viewProductDetailsShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root for bind. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_product_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductShareBinding bind(@NonNull View rootView) {
    // The root layout doubles as the share wrapper
    LinearLayout detailsShareWrapper = (LinearLayout) rootView;

    // The cast above runs first, so a root that is not a LinearLayout fails with
    // ClassCastException before this id is looked up.
    int id = R.id.view_product_details_share;
    View viewProductDetailsShare = ViewBindings.findChildViewById(rootView, id);
    if (viewProductDetailsShare == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The nested binding is built only after the view is found, so it never receives null here.
    ViewProductDetailsShareBinding binding_viewProductDetailsShare = ViewProductDetailsShareBinding.bind(viewProductDetailsShare);

    return new ViewProductShareBinding((LinearLayout) rootView, detailsShareWrapper,
        binding_viewProductDetailsShare);
  }
}
