/*
 * The constructor looks up each view by id in source and stores it in the fragment's fields.
 * unbind then sets those fields back to null and forgets the fragment, so one binding is unbound
 * at most once.
 */
package com.dranelix.android.base.ui.designer.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.pinned.PinnedHeaderRecyclerView;

/**
 * Binds the views of a DesignerFragment, and clears them in unbind.
 */
public final class DesignerFragment_ViewBinding implements Unbinder {
  private DesignerFragment target;

  public DesignerFragment_ViewBinding(DesignerFragment target, View source) {
    this.target = target;

    // A required view that is missing makes the binding fail and report the field's name, rather
    // than leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_designer_list_recycle_view, "field 'recyclerView'", PinnedHeaderRecyclerView.class);
    target.noResultsView = Utils.findRequiredView(source, R.id.designers_no_results, "field 'noResultsView'");
  }

  @Override
  public void unbind() {
    DesignerFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noResultsView = null;
  }
}
