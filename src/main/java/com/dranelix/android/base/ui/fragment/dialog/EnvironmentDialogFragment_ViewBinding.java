/*
 * Binds an EnvironmentDialogFragment's recycler view and progress bar with ButterKnife when the
 * binding is constructed. Construction throws if either id is missing or the view has the wrong
 * type. unbind nulls both fields.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

public final class EnvironmentDialogFragment_ViewBinding implements Unbinder {
  private EnvironmentDialogFragment target;

  public EnvironmentDialogFragment_ViewBinding(EnvironmentDialogFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_environment_recyler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_environment_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EnvironmentDialogFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
  }
}
