/*
 * Binds the SKU selector layout, whose root is a LinearLayout, to seven typed child references.
 * inflate builds the tree from R.layout.fragment_sku_selector and passes it to bind. bind checks
 * each child id in order and either constructs the binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ProductImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSkuSelectorBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout only after all seven children are found, so a root of
   * another class surfaces as a ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView skuSelectorHeaderTitle;

  @NonNull
  public final ConstraintLayout skuSelectorProduct;

  @NonNull
  public final TextView skuSelectorProductDescription;

  @NonNull
  public final TextView skuSelectorProductDesigner;

  @NonNull
  public final ProductImageView skuSelectorProductImage;

  @NonNull
  public final RecyclerView skuSelectorSizeRecyclerView;

  @NonNull
  public final Toolbar skuSelectorToolbar;

  /**
   * Only stores references. It is reached only after bind has confirmed that every view exists,
   * which keeps the NonNull fields non-null.
   */
  private FragmentSkuSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView skuSelectorHeaderTitle, @NonNull ConstraintLayout skuSelectorProduct,
      @NonNull TextView skuSelectorProductDescription,
      @NonNull TextView skuSelectorProductDesigner,
      @NonNull ProductImageView skuSelectorProductImage,
      @NonNull RecyclerView skuSelectorSizeRecyclerView, @NonNull Toolbar skuSelectorToolbar) {
    this.rootView = rootView;
    this.skuSelectorHeaderTitle = skuSelectorHeaderTitle;
    this.skuSelectorProduct = skuSelectorProduct;
    this.skuSelectorProductDescription = skuSelectorProductDescription;
    this.skuSelectorProductDesigner = skuSelectorProductDesigner;
    this.skuSelectorProductImage = skuSelectorProductImage;
    this.skuSelectorSizeRecyclerView = skuSelectorSizeRecyclerView;
    this.skuSelectorToolbar = skuSelectorToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkuSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentSkuSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the inflated root, while a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_sku_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkuSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to the same throw, with id holding the last id attempted. For
    // example, if the header title and product are found but the description is not, the message
    // names R.id.sku_selector_product_description.
    missingId:
    {
      id = R.id.sku_selector_header_title;
      TextView skuSelectorHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuSelectorHeaderTitle == null) {
        break missingId;
      }

      id = R.id.sku_selector_product;
      ConstraintLayout skuSelectorProduct = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (skuSelectorProduct == null) {
        break missingId;
      }

      id = R.id.sku_selector_product_description;
      TextView skuSelectorProductDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuSelectorProductDescription == null) {
        break missingId;
      }

      id = R.id.sku_selector_product_designer;
      TextView skuSelectorProductDesigner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skuSelectorProductDesigner == null) {
        break missingId;
      }

      id = R.id.sku_selector_product_image;
      // Requires a ProductImageView with this id. A view of another class throws
      // ClassCastException before the null check runs.
      ProductImageView skuSelectorProductImage = (ProductImageView) ViewBindings.findChildViewById(rootView, id);
      if (skuSelectorProductImage == null) {
        break missingId;
      }

      id = R.id.sku_selector_size_recycler_view;
      RecyclerView skuSelectorSizeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (skuSelectorSizeRecyclerView == null) {
        break missingId;
      }

      id = R.id.sku_selector_toolbar;
      Toolbar skuSelectorToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (skuSelectorToolbar == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeed.
      return new FragmentSkuSelectorBinding((LinearLayout) rootView, skuSelectorHeaderTitle,
          skuSelectorProduct, skuSelectorProductDescription, skuSelectorProductDesigner,
          skuSelectorProductImage, skuSelectorSizeRecyclerView, skuSelectorToolbar);
    }
    // Translates the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
