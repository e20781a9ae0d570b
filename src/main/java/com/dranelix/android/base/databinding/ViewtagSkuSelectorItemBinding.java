/*
 * Binds a size-choice row. bind finds the recommended label and then the size text below a
 * LinearLayout root and wraps them in a binding; inflate inflates the layout first and passes its
 * root to bind. A missing child ends bind with a NullPointerException that names it.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.viewtag_sku_selector_item: a size and its recommended label.
 */
public final class ViewtagSkuSelectorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound whenever the layout contains it; this class does not set its text or visibility.
   */
  @NonNull
  public final TextView skuSelectorItemRecommended;

  @NonNull
  public final TextView skuSelectorItemSize;

  private ViewtagSkuSelectorItemBinding(@NonNull LinearLayout rootView, @NonNull TextView skuSelectorItemRecommended, @NonNull TextView skuSelectorItemSize) {
    this.rootView = rootView;
    this.skuSelectorItemRecommended = skuSelectorItemRecommended;
    this.skuSelectorItemSize = skuSelectorItemSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagSkuSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root, so a container that
    // adds it later uses its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagSkuSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_sku_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagSkuSelectorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are absent, only this id appears in the message, because the search stops at
      // the first null.
      id = R.id.sku_selector_item_recommended;
      TextView skuSelectorItemRecommended = ViewBindings.findChildViewById(rootView, id);
      if (skuSelectorItemRecommended == null) {
        break missingId;
      }

      id = R.id.sku_selector_item_size;
      TextView skuSelectorItemSize = ViewBindings.findChildViewById(rootView, id);
      if (skuSelectorItemSize == null) {
        break missingId;
      }

      return new ViewtagSkuSelectorItemBinding((LinearLayout) rootView, skuSelectorItemRecommended, skuSelectorItemSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
