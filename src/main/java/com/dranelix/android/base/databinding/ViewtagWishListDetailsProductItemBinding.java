/*
 * Binds the viewtag_wish_list_details_product_item layout. Most fields are plain views, but two
 * hold bindings for included layouts, a considered badge and a price block. bind finds each
 * included layout's root view by its include id and passes it to that layout's own bind. The
 * product container field is the root itself rather than a looked-up child. As in the other
 * bindings, lookups run in a fixed order and the first missing id stops construction with a named
 * error.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ProductImageView;

public final class ViewtagWishListDetailsProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout descriptionContainer;

  /**
   * Holds the binding object for the included badge layout, not the view. Its views are reached
   * through this binding's own fields.
   */
  @NonNull
  public final ViewConsideredBadgeBinding wishListDetailsConsideredBadge;

  @NonNull
  public final TextView wishlistProductBadgeTextview;

  @NonNull
  public final TextView wishlistProductColorTextview;

  /**
   * Refers to the same object as rootView. bind takes it from the root because findChildViewById
   * searches only below the root, so an id lookup would not find the root's own id.
   */
  @NonNull
  public final ConstraintLayout wishlistProductContainer;

  @NonNull
  public final TextView wishlistProductDescriptionTextview;

  @NonNull
  public final ProductImageView wishlistProductImage;

  /**
   * Binding for the included price layout, built in bind from the view found under
   * wishlistProductPriceInclude.
   */
  @NonNull
  public final ViewProductPriceBinding wishlistProductPriceInclude;

  @NonNull
  public final TextView wishlistProductSizeTextview;

  private ViewtagWishListDetailsProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout descriptionContainer,
      @NonNull ViewConsideredBadgeBinding wishListDetailsConsideredBadge,
      @NonNull TextView wishlistProductBadgeTextview,
      @NonNull TextView wishlistProductColorTextview,
      @NonNull ConstraintLayout wishlistProductContainer,
      @NonNull TextView wishlistProductDescriptionTextview,
      @NonNull ProductImageView wishlistProductImage,
      @NonNull ViewProductPriceBinding wishlistProductPriceInclude,
      @NonNull TextView wishlistProductSizeTextview) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.wishListDetailsConsideredBadge = wishListDetailsConsideredBadge;
    this.wishlistProductBadgeTextview = wishlistProductBadgeTextview;
    this.wishlistProductColorTextview = wishlistProductColorTextview;
    this.wishlistProductContainer = wishlistProductContainer;
    this.wishlistProductDescriptionTextview = wishlistProductDescriptionTextview;
    this.wishlistProductImage = wishlistProductImage;
    this.wishlistProductPriceInclude = wishlistProductPriceInclude;
    this.wishlistProductSizeTextview = wishlistProductSizeTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagWishListDetailsProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagWishListDetailsProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewtag_wish_list_details_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagWishListDetailsProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionContainer;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.wish_list_details_considered_badge;
      // The include id locates the included layout's root, which is typed as plain View here and
      // then wrapped by ViewConsideredBadgeBinding.bind.
      View wishListDetailsConsideredBadge = ViewBindings.findChildViewById(rootView, id);
      if (wishListDetailsConsideredBadge == null) {
        break missingId;
      }
      ViewConsideredBadgeBinding binding__wish_list_details_considered_badge = ViewConsideredBadgeBinding.bind(wishListDetailsConsideredBadge);

      id = R.id.wishlistProductBadgeTextview;
      TextView wishlistProductBadgeTextview = ViewBindings.findChildViewById(rootView, id);
      if (wishlistProductBadgeTextview == null) {
        break missingId;
      }

      id = R.id.wishlistProductColorTextview;
      TextView wishlistProductColorTextview = ViewBindings.findChildViewById(rootView, id);
      if (wishlistProductColorTextview == null) {
        break missingId;
      }

      // The product container is the layout's root view itself.
      ConstraintLayout wishlistProductContainer = (ConstraintLayout) rootView;

      id = R.id.wishlistProductDescriptionTextview;
      TextView wishlistProductDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (wishlistProductDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.wishlistProductImage;
      ProductImageView wishlistProductImage = ViewBindings.findChildViewById(rootView, id);
      if (wishlistProductImage == null) {
        break missingId;
      }

      id = R.id.wishlistProductPriceInclude;
      View wishlistProductPriceInclude = ViewBindings.findChildViewById(rootView, id);
      if (wishlistProductPriceInclude == null) {
        break missingId;
      }
      // The nested bind runs before the size view is checked. A missing size view therefore still
      // throws after the price binding was already built.
      ViewProductPriceBinding binding__wishlist_product_price_include = ViewProductPriceBinding.bind(wishlistProductPriceInclude);

      id = R.id.wishlistProductSizeTextview;
      TextView wishlistProductSizeTextview = ViewBindings.findChildViewById(rootView, id);
      if (wishlistProductSizeTextview == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as wishlistProductContainer, so
      // getRoot and the container field return the same ConstraintLayout.
      return new ViewtagWishListDetailsProductItemBinding((ConstraintLayout) rootView,
          descriptionContainer, binding__wish_list_details_considered_badge,
          wishlistProductBadgeTextview, wishlistProductColorTextview, wishlistProductContainer,
          wishlistProductDescriptionTextview, wishlistProductImage,
          binding__wishlist_product_price_include, wishlistProductSizeTextview);
    }
    // The id that failed, including an include id such as wishlistProductPriceInclude, is turned
    // into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
