/*
 * Looks up the help list's RecyclerView by id, stores it in HelpFragment.recyclerView and clears
 * it in unbind. A second unbind throws, because the first one sets target to null.
 */
package com.dranelix.android.base.ui.fragment.help;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

/**
 * Binds the views of a HelpFragment, and clears them in unbind.
 */
public final class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  public HelpFragment_ViewBinding(HelpFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.help_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
