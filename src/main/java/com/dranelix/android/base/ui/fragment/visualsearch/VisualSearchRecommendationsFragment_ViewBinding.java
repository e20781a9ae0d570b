/*
 * Binds three views of VisualSearchRecommendationsFragment from a root view and later releases
 * them. The constructor looks up the toolbar, header title and recycler view by id and assigns
 * them straight into the target's fields; unbind() clears those fields and the stored target, and
 * may be called only once.
 */
package com.dranelix.android.base.ui.fragment.visualsearch;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

public final class VisualSearchRecommendationsFragment_ViewBinding implements Unbinder {
  private VisualSearchRecommendationsFragment target;

  public VisualSearchRecommendationsFragment_ViewBinding(
      VisualSearchRecommendationsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.visual_search_recommendations_toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.visual_search_recommendations_header_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.visual_search_recommendations_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VisualSearchRecommendationsFragment target = this.target;
    // A second unbind() ends here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.recyclerView = null;
  }
}
