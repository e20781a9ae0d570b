/*
 * Binds the five views shared by product-details screens onto the abstract fragment's fields, and
 * clears them on unbind. Every lookup is required, so any layout used with it must contain all
 * five ids.
 */
package com.dranelix.android.apps.ui.fragment.product_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public class AbstractProductDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound, and is set to null on unbind to detect repeated calls.
   */
  private AbstractProductDetailsFragment target;

  @UiThread
  public AbstractProductDetailsFragment_ViewBinding(AbstractProductDetailsFragment target,
      View source) {
    this.target = target;

    target.productDetailsName = Utils.findRequiredViewAsType(source, R.id.product_details_name, "field 'productDetailsName'", TextView.class);
    target.galleryPlaceholder = Utils.findRequiredViewAsType(source, R.id.details_gallery_view_placeholder, "field 'galleryPlaceholder'", ViewGroup.class);
    target.productDetailsEditorsNotesTitle = Utils.findRequiredViewAsType(source, R.id.product_details_editors_title, "field 'productDetailsEditorsNotesTitle'", TextView.class);
    target.productDetailsEditorsNotes = Utils.findRequiredViewAsType(source, R.id.product_details_editors_notes, "field 'productDetailsEditorsNotes'", TextView.class);
    // The price wrapper stays a plain View. Its children are reached later through
    // ProductDetailsPriceViewTag.
    target.productDetailsPriceWrapper = Utils.findRequiredView(source, R.id.product_details_price_wrapper, "field 'productDetailsPriceWrapper'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractProductDetailsFragment target = this.target;
    // Calling unbind twice throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, setDetailsPrice ignores later price updates.
    target.productDetailsName = null;
    target.galleryPlaceholder = null;
    target.productDetailsEditorsNotesTitle = null;
    target.productDetailsEditorsNotes = null;
    target.productDetailsPriceWrapper = null;
  }
}
