/*
 * Fills a CategoriesSaleOldFragment's list and error container, using the same ids as its BindView
 * annotations. unbind nulls both fields and throws if it is called a second time.
 */
package com.dranelix.android.base.ui.fragment.categories.legacy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

/**
 * Binds the views of a CategoriesSaleOldFragment, and clears them in unbind.
 */
public final class CategoriesSaleOldFragment_ViewBinding implements Unbinder {
  private CategoriesSaleOldFragment target;

  public CategoriesSaleOldFragment_ViewBinding(CategoriesSaleOldFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_cards_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // errorView is found with no type check, which matches its plain View field.
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
  }

  @Override
  public void unbind() {
    CategoriesSaleOldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.errorView = null;
  }
}
