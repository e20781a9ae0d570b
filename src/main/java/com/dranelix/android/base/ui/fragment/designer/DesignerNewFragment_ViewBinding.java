/*
 * Binds six views of a DesignerNewFragment by their layout ids from a source view and clears those
 * fields again on unbind. The binding object keeps the fragment only until unbind, which nulls
 * every field and then refuses a second call.
 */
package com.dranelix.android.base.ui.fragment.designer;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.pinned.PinnedHeaderRecyclerView;

public final class DesignerNewFragment_ViewBinding implements Unbinder {
  private DesignerNewFragment target;

  public DesignerNewFragment_ViewBinding(DesignerNewFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the source view or the view has the
    // wrong type; the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_designer_list_recycle_view, "field 'recyclerView'", PinnedHeaderRecyclerView.class);
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchView'", EditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.designer_search_appbar, "field 'searchBar'", AppBarLayout.class);
    target.noResultsView = Utils.findRequiredView(source, R.id.designers_no_results, "field 'noResultsView'");
    target.searchCloseIcon = Utils.findRequiredView(source, R.id.search_close_icon, "field 'searchCloseIcon'");
  }

  @Override
  public void unbind() {
    DesignerNewFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.errorView = null;
    target.searchView = null;
    target.searchBar = null;
    target.noResultsView = null;
    target.searchCloseIcon = null;
  }
}
