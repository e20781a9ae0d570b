/*
 * Binds four views of a PorterLandingFragment's layout to its fields with ButterKnife and clears
 * them again on unbind. The constructor looks up each view by ID under the given source view.
 * unbind nulls the same four fields and drops the binding's own reference to the fragment.
 */
package com.dranelix.android.base.ui.fragment.porter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranelix.android.base.R;

public final class PorterLandingFragment_ViewBinding implements Unbinder {
  private PorterLandingFragment target;

  public PorterLandingFragment_ViewBinding(PorterLandingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.editorial_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressbar = Utils.findRequiredView(source, R.id.editorial_initial_progress_bar, "field 'progressbar'");
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.fab = Utils.findRequiredViewAsType(source, R.id.porter_fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    PorterLandingFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressbar = null;
    target.errorView = null;
    target.fab = null;
  }
}
