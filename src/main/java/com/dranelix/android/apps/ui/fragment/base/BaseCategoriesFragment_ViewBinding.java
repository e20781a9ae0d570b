/*
 * Fills the fragment's three view fields from the inflated source view by resource ID. The Butter
 * Knife helpers throw if a required view is absent, and the recycler view is also checked to be a
 * RecyclerView. unbind clears those fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.dranelix.android.apps.ui.fragment.base;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public class BaseCategoriesFragment_ViewBinding<T extends BaseCategoriesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseCategoriesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_cards_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.fragment_cards_list_progress_bar, "field 'progressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.errorView = null;
    target.recyclerView = null;
    target.progressBar = null;

    this.target = null;
  }
}
