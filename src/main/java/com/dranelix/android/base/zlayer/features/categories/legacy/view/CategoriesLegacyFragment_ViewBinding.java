/*
 * On construction, this finds the recycler view and error view under the given root and writes
 * them into the fragment's fields. unbind nulls those fields again, and it may run only once per
 * binding.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

/**
 * Binds the views of a CategoriesLegacyFragment, and clears them in unbind.
 */
public final class CategoriesLegacyFragment_ViewBinding implements Unbinder {
  private CategoriesLegacyFragment target;

  public CategoriesLegacyFragment_ViewBinding(CategoriesLegacyFragment target, View source) {
    this.target = target;

    // This throws if the id is absent or the view has another type. The quoted field name only
    // labels that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_cards_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
  }

  @Override
  public void unbind() {
    CategoriesLegacyFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.errorView = null;
  }
}
