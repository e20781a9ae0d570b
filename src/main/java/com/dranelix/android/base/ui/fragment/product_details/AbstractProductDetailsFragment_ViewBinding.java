/*
 * Ties five views from a fragment's layout to its fields and later releases them. The constructor
 * looks each one up in the given root view and assigns it to the target fragment; unbind nulls
 * those fields and drops the target, so it can run once per binding.
 */
package com.dranelix.android.base.ui.fragment.product_details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

/**
 * Binds the views of a AbstractProductDetailsFragment, and clears them in unbind.
 */
public class AbstractProductDetailsFragment_ViewBinding implements Unbinder {
  private AbstractProductDetailsFragment target;

  public AbstractProductDetailsFragment_ViewBinding(AbstractProductDetailsFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a TextView; the quoted text names
    // the field in that error.
    target.productDetailsName = Utils.findRequiredViewAsType(source, R.id.fragment_product_details_header, "field 'productDetailsName'", TextView.class);
    // Kept as a plain View, so only its presence is checked, not its type.
    target.productDetailsPriceWrapper = Utils.findRequiredView(source, R.id.fragment_product_details_price_wrapper, "field 'productDetailsPriceWrapper'");
    target.productDetailsEditorsNotesTitle = Utils.findRequiredViewAsType(source, R.id.fragment_product_details_editors_notes_title, "field 'productDetailsEditorsNotesTitle'", TextView.class);
    target.productDetailsEditorsNotes = Utils.findRequiredViewAsType(source, R.id.fragment_product_details_editors_notes, "field 'productDetailsEditorsNotes'", TextView.class);
    target.galleryPlaceholder = Utils.findRequiredViewAsType(source, R.id.fragment_product_details_gallery_container, "field 'galleryPlaceholder'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractProductDetailsFragment target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no reference to the unbound views.
    target.productDetailsName = null;
    target.productDetailsPriceWrapper = null;
    target.productDetailsEditorsNotesTitle = null;
    target.productDetailsEditorsNotes = null;
    target.galleryPlaceholder = null;
  }
}
