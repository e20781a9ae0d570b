/*
 * Binds the filter dialog's two buttons, its facet list and its expanded container from an
 * inflated view onto the fragment's fields, and clears them again in unbind.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public class FabFilterDialogFragment_ViewBinding implements Unbinder {

  private FabFilterDialogFragment target;

  @UiThread
  public FabFilterDialogFragment_ViewBinding(FabFilterDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent from source or the view
    // is not of the requested class, so the layout must contain all four ids.
    target.filterButton = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_positive, "field 'filterButton'", Button.class);
    target.resetButton = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_neutral, "field 'resetButton'", Button.class);
    target.facetRecyclerView = Utils.findRequiredViewAsType(source, R.id.facet_recycler_view, "field 'facetRecyclerView'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.expanded_container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FabFilterDialogFragment target = this.target;
    // target is nulled before the fields so that a second unbind throws instead of clearing twice;
    // @CallSuper requires any overriding subclass to call this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterButton = null;
    target.resetButton = null;
    target.facetRecyclerView = null;
    target.container = null;
  }
}
