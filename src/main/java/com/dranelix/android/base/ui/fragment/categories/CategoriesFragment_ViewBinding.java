/*
 * The constructor writes a CategoriesFragment's list, retry button, bottom error text and error
 * container from the source view. unbind nulls all four, forgets the target, and throws if it is
 * called again.
 */
package com.dranelix.android.base.ui.fragment.categories;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

/**
 * Binds the views of a CategoriesFragment, and clears them in unbind.
 */
public final class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_cards_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The retry button and bottom text use the same ids as ReservationsFragment's error views, so
    // the layout must contain views with those ids. If any is missing, the lookup throws.
    target.refreshButton = Utils.findRequiredViewAsType(source, R.id.view_error_button_bottom, "field 'refreshButton'", ActionButton.class);
    target.errorBottomTextView = Utils.findRequiredViewAsType(source, R.id.view_error_text_bottom, "field 'errorBottomTextView'", TextView.class);
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
  }

  @Override
  public void unbind() {
    CategoriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshButton = null;
    target.errorBottomTextView = null;
    target.errorView = null;
  }
}
