/*
 * Binds the eight view fields of a ProductCardView to child views by resource id, and clears them
 * again. bind finds each view in source through the finder and casts it to the field's type;
 * unbind sets every field back to null so the card no longer holds its views.
 */
package com.dranelix.android.apps.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.dranelix.android.apps.R;

public class ProductCardView$$ViewBinder<T extends com.dranelix.android.apps.ui.view.ProductCardView> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when no view with the id exists and uses the quoted field name in that
   * error; castView throws if the view is not of the field's declared type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_product_view, "field 'productCard'");
    target.productCard = finder.castView(view, R.id.card_product_view, "field 'productCard'");
    view = finder.findRequiredView(source, R.id.product_view_image, "field 'productImage'");
    target.productImage = finder.castView(view, R.id.product_view_image, "field 'productImage'");
    view = finder.findRequiredView(source, R.id.product_view_badge, "field 'productBadge'");
    target.productBadge = finder.castView(view, R.id.product_view_badge, "field 'productBadge'");
    view = finder.findRequiredView(source, R.id.product_view_designer, "field 'productDesigner'");
    target.productDesigner = finder.castView(view, R.id.product_view_designer, "field 'productDesigner'");
    view = finder.findRequiredView(source, R.id.product_view_name, "field 'productName'");
    target.productName = finder.castView(view, R.id.product_view_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.product_view_price, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.product_view_price, "field 'productPrice'");
    view = finder.findRequiredView(source, R.id.product_view_sale_price, "field 'productSalePrice'");
    target.productSalePrice = finder.castView(view, R.id.product_view_sale_price, "field 'productSalePrice'");
    view = finder.findRequiredView(source, R.id.product_view_sale_discount, "field 'productSaleDiscount'");
    target.productSaleDiscount = finder.castView(view, R.id.product_view_sale_discount, "field 'productSaleDiscount'");
  }

  /**
   * Only the references are cleared; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.productCard = null;
    target.productImage = null;
    target.productBadge = null;
    target.productDesigner = null;
    target.productName = null;
    target.productPrice = null;
    target.productSalePrice = null;
    target.productSaleDiscount = null;
  }
}
