/*
 * Binds ProductDetailsFabFragment's views with Butter Knife. After the base binder runs, it finds
 * the size spinner and wires the add-to-bag and add-to-wish-list views to the fragment's click
 * methods, and unbind drops the spinner reference.
 */
package com.dranelix.android.apps.ui.fragment.product_details;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.fragment.base.BaseFabFragment$$ViewBinder;

public class ProductDetailsFabFragment$$ViewBinder<T extends ProductDetailsFabFragment> extends BaseFabFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, naming the quoted field, if the id is absent from source, and
    // castView casts the view to Spinner.
    view = finder.findRequiredView(source, R.id.fab_product_details_sizes, "field 'skusSpinner'");
    target.skusSpinner = finder.castView(view, R.id.fab_product_details_sizes, "field 'skusSpinner'");
    view = finder.findRequiredView(source, R.id.product_details_add_to_bag, "method 'onFabBagClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFabBagClick();
        }
      });
    view = finder.findRequiredView(source, R.id.product_details_add_to_wish_list, "method 'onFabWishListClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFabWishListClick();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field is cleared; the click listeners stay on the views.
    target.skusSpinner = null;
  }
}
