/*
 * Connects DesignerNewFragment's three view fields to the views with matching ids under a given
 * root, then clears them again on unbind. The constructor fills the fields at once, and
 * findRequiredView fails if an id is missing. unbind nulls the fields and drops the fragment
 * reference, so a second call throws.
 */
package com.dranelix.android.apps.ui.fragment.designer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.pinned.PinnedHeaderRecyclerView;

public class DesignerNewFragment_ViewBinding implements Unbinder {
  private DesignerNewFragment target;

  @UiThread
  public DesignerNewFragment_ViewBinding(DesignerNewFragment target, View source) {
    // The target is kept so that unbind can null the same fields later.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_designer_list_recycle_view, "field 'recyclerView'", PinnedHeaderRecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.view_loading, "field 'loadingView'");
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignerNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingView = null;
    target.errorView = null;
  }
}
