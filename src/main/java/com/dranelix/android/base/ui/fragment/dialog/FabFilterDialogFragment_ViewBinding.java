/*
 * Fills the filter dialog's facet list, filter and reset buttons, expanded container and title
 * from the inflated layout on construction, and sets those five fields back to null on unbind.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

/**
 * Binds the views of a FabFilterDialogFragment, and clears them in unbind.
 */
public final class FabFilterDialogFragment_ViewBinding implements Unbinder {
  private FabFilterDialogFragment target;

  public FabFilterDialogFragment_ViewBinding(FabFilterDialogFragment target, View source) {
    this.target = target;

    target.facetRecyclerView = Utils.findRequiredViewAsType(source, R.id.facet_recycler_view, "field 'facetRecyclerView'", RecyclerView.class);
    // The filter and reset buttons use the shared dialog button ids, positive and neutral, so the
    // layout has to include that button row.
    target.filterButton = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_positive, "field 'filterButton'", Button.class);
    target.resetButton = Utils.findRequiredViewAsType(source, R.id.view_dialog_buttons_neutral, "field 'resetButton'", Button.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.expanded_container, "field 'container'", LinearLayout.class);
    // The title is bound as a plain View, with no type check.
    target.fabTitle = Utils.findRequiredView(source, R.id.fab_dialog_title, "field 'fabTitle'");
  }

  @Override
  public void unbind() {
    FabFilterDialogFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facetRecyclerView = null;
    target.filterButton = null;
    target.resetButton = null;
    target.container = null;
    target.fabTitle = null;
  }
}
