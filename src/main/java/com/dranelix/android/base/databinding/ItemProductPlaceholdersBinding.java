/*
 * Binds a layout that has no child views looked up by ID, so the binding holds only its
 * LinearLayout root. Both inflate overloads end in bind, which performs no lookups and cannot
 * report a missing view.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.item_product_placeholders: the placeholder rows shown while a product's details load.
 */
public final class ItemProductPlaceholdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProductPlaceholdersBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPlaceholdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPlaceholdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the placeholder root itself; it is added to the parent
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_placeholders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPlaceholdersBinding bind(@NonNull View rootView) {
    // The only check here is the cast: a root that is not a LinearLayout throws
    // ClassCastException.
    return new ItemProductPlaceholdersBinding((LinearLayout) rootView);
  }
}
