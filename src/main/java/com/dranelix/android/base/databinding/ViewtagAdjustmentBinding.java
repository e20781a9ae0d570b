/*
 * Gives typed access to the viewtag_adjustment layout: a ConstraintLayout root containing one
 * TextView looked up under the adjustment ID. inflate creates the tree and delegates to bind,
 * which either returns a binding holding both views or throws naming the missing ID.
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

public final class ViewtagAdjustmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adjustment;

  private ViewtagAdjustmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adjustment
      ) {
    this.rootView = rootView;
    this.adjustment = adjustment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagAdjustmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.adjustment;
      TextView adjustment = ViewBindings.findChildViewById(rootView, id);
      if (adjustment == null) {
        break missingId;
      }

      // Reached only when the TextView was found; the root is cast to ConstraintLayout here.
      return new ViewtagAdjustmentBinding((ConstraintLayout) rootView, adjustment);
    }
    // Only reached via the break above, so id holds the adjustment ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
