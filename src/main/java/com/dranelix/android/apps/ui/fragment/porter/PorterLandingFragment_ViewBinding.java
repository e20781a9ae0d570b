/*
 * Binds the landing fragment's list, progress bar, error view and floating action button from the
 * inflated layout and routes button clicks to onFabClick; unbind reverses every step and may run
 * only once.
 */
package com.dranelix.android.apps.ui.fragment.porter;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public final class PorterLandingFragment_ViewBinding implements Unbinder {
  private PorterLandingFragment target;

  /**
   * Holds the button view itself so unbind can still detach its click listener after the target's
   * fab field has been nulled.
   */
  private View view2131362589;

  @UiThread
  public PorterLandingFragment_ViewBinding(final PorterLandingFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.editorial_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressbar = Utils.findRequiredView(source, R.id.editorial_initial_progress_bar, "field 'progressbar'");
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
    // Throws if the id is absent from the layout; the message names both the field and the click
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.porter_fab, "field 'fab' and method 'onFabClick'");
    target.fab = Utils.castView(view, R.id.porter_fab, "field 'fab'", FloatingActionButton.class);
    view2131362589 = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onFabClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
  }

  @Override
  public void unbind() {
    PorterLandingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressbar = null;
    target.errorView = null;
    target.fab = null;

    view2131362589.setOnClickListener(null);
    view2131362589 = null;
  }
}
