/*
 * ButterKnife binding that fills the fragment's recycler, error and progress views from the
 * inflated layout and clears them again on unbind.
 */
package com.dranelix.android.apps.ui.fragment.help;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public class HelpCategoryFragment_ViewBinding implements Unbinder {
  private HelpCategoryFragment target;

  @UiThread
  public HelpCategoryFragment_ViewBinding(HelpCategoryFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails at bind time, with the
    // field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.help_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.progressBar = Utils.findRequiredView(source, R.id.help_initial_progress_bar, "field 'progressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCategoryFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.errorView = null;
    target.progressBar = null;
  }
}
