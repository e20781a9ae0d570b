/*
 * Binds the view_updated_cart layout, a FrameLayout root holding one RecyclerView, to a typed
 * field. The inflate overloads inflate the layout and pass the root to bind. bind finds the
 * RecyclerView by id and throws if it is absent, so cartPreviewRecyclerView is never null.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewUpdatedCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cartPreviewRecyclerView;

  private ViewUpdatedCartBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cartPreviewRecyclerView) {
    this.rootView = rootView;
    this.cartPreviewRecyclerView = cartPreviewRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdatedCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdatedCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; attachment happens below, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_updated_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdatedCartBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cartPreviewRecyclerView;
      RecyclerView cartPreviewRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cartPreviewRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ViewUpdatedCartBinding((FrameLayout) rootView, cartPreviewRecyclerView);
    }
    // Only one id can reach this point, so the message always names the RecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
