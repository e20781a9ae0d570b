/*
 * Wraps a layout whose root is a single TextView, with no child lookups. The inflate overloads
 * build the view and hand it to bind, which casts the root and stores it, and getRoot gives the
 * same TextView back.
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
 * View binding for R.layout.view_confirmation_message: the confirmation that an item went to the bag.
 */
public final class ViewConfirmationMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewConfirmationMessageBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfirmationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfirmationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for it. The view is added
    // by hand below, and only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_confirmation_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfirmationMessageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewConfirmationMessageBinding((TextView) rootView);
  }
}
