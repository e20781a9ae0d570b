/*
 * Binds the single-size layout, whose root is a FrameLayout holding one TextView. inflate creates
 * the view and calls bind; bind finds the text view below the root, casts the root and keeps both.
 * It throws when the text view is absent.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.viewtag_product_size: one size of a product.
 */
public final class ViewtagProductSizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView productSize;

  private ViewtagProductSizeBinding(@NonNull FrameLayout rootView, @NonNull TextView productSize) {
    this.rootView = rootView;
    this.productSize = productSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagProductSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagProductSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call, so the returned view is the layout root itself, not the
    // parent. Attaching, when asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.viewtag_product_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagProductSizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_size;
      TextView productSize = ViewBindings.findChildViewById(rootView, id);
      if (productSize == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout makes this cast throw.
      return new ViewtagProductSizeBinding((FrameLayout) rootView, productSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
