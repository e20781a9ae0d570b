/*
 * Looks up a PorterFilterFragment's filter list and cancel button by ID within the source view and
 * stores them in the fragment's fields. On unbind it nulls both fields and its own target
 * reference.
 */
package com.dranelix.android.base.ui.fragment.porter.webview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranelix.android.base.R;

public final class PorterFilterFragment_ViewBinding implements Unbinder {
  private PorterFilterFragment target;

  public PorterFilterFragment_ViewBinding(PorterFilterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type, and the
    // field description is used in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.filter_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.cancelFab = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'cancelFab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    PorterFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cancelFab = null;
  }
}
