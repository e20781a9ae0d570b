/*
 * Binds the environment dialog's recycler view and progress bar to fragment fields. unbind clears
 * them and can run only once.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public final class EnvironmentDialogFragment_ViewBinding implements Unbinder {
  private EnvironmentDialogFragment target;

  @UiThread
  public EnvironmentDialogFragment_ViewBinding(EnvironmentDialogFragment target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is absent or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_environment_recylerview, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_environment_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EnvironmentDialogFragment target = this.target;
    // A repeated unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
  }
}
