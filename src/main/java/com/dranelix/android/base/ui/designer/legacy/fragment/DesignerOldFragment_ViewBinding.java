/*
 * The constructor finds the pinned-header list by id in source and puts it in the fragment's
 * recyclerView field. unbind sets that field back to null, and it can run only once per binding.
 */
package com.dranelix.android.base.ui.designer.legacy.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.pinned.PinnedHeaderRecyclerView;

/**
 * Binds the views of a DesignerOldFragment, and clears them in unbind.
 */
public final class DesignerOldFragment_ViewBinding implements Unbinder {
  private DesignerOldFragment target;

  public DesignerOldFragment_ViewBinding(DesignerOldFragment target, View source) {
    this.target = target;

    // Binding fails when the view is absent, naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_designer_list_recycle_view, "field 'recyclerView'", PinnedHeaderRecyclerView.class);
  }

  @Override
  public void unbind() {
    DesignerOldFragment target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
