/*
 * Binds an ExpandedDrawerFragment's back bar image, bar text and list to the views in source, and
 * makes a click on the bar call onBackButtonClick. unbind nulls those three fields and removes the
 * click listener, and it may run only once per binding.
 */
package com.dranelix.android.apps.ui.fragment.drawer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public class ExpandedDrawerFragment_ViewBinding implements Unbinder {
  private ExpandedDrawerFragment target;

  private View expandedDrawerBarView;

  @UiThread
  public ExpandedDrawerFragment_ViewBinding(final ExpandedDrawerFragment target, View source) {
    this.target = target;

    View view;
    target.expandedDrawerBackImageView = Utils.findRequiredViewAsType(source, R.id.drawer_expanded_bar_image, "field 'expandedDrawerBackImageView'", ImageView.class);
    target.expandedDrawerBackTextView = Utils.findRequiredViewAsType(source, R.id.drawer_expanded_bar_text_view, "field 'expandedDrawerBackTextView'", TextView.class);
    target.expandedDrawerListView = Utils.findRequiredViewAsType(source, R.id.drawer_expanded_list_view, "field 'expandedDrawerListView'", ListView.class);
    // The bar itself has no field on the fragment. It is fetched only to carry the debounced click
    // listener, and expandedDrawerBarView keeps it so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.drawer_expanded_bar, "method 'onBackButtonClick'");
    expandedDrawerBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandedDrawerFragment target = this.target;
    // A repeated unbind throws here, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandedDrawerBackImageView = null;
    target.expandedDrawerBackTextView = null;
    target.expandedDrawerListView = null;

    expandedDrawerBarView.setOnClickListener(null);
    expandedDrawerBarView = null;
  }
}
