/*
 * Wraps one inflated layout whose LinearLayout root holds a RecyclerView, so callers reach that
 * list through a typed field instead of a lookup. Both inflate overloads end in bind, which finds
 * the list, casts the root and builds the holder through the private constructor. bind alone
 * serves a view that was already inflated.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.viewtag_designer_summary_products: the row of a designer's products.
 */
public final class ViewtagDesignerSummaryProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView summaryProductsRecyclerView;

  private ViewtagDesignerSummaryProductsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView summaryProductsRecyclerView) {
    this.rootView = rootView;
    this.summaryProductsRecyclerView = summaryProductsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagDesignerSummaryProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagDesignerSummaryProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; it is not attached
    // here. When attachToParent is true, addView attaches it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.viewtag_designer_summary_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagDesignerSummaryProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.summary_products_recycler_view;
      RecyclerView summaryProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (summaryProductsRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewtagDesignerSummaryProductsBinding((LinearLayout) rootView, summaryProductsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
