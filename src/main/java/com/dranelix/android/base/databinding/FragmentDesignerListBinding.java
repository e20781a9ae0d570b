/*
 * Gives typed, final access to the three views of the fragment_designer_list layout. Either
 * inflate overload builds the view tree from that layout and passes its root to bind. bind looks
 * up the app bar, the no-results text and the pinned-header recycler view in that order, and
 * builds the instance only when all three are found. The root must be a CoordinatorLayout, because
 * bind casts it.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.pinned.PinnedHeaderRecyclerView;

public final class FragmentDesignerListBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout designerSearchAppbar;

  public final TextView designersNoResults;

  /**
   * Like the other public views, this is never null once set: the private constructor is called
   * only from bind, after each lookup has been checked.
   */
  public final PinnedHeaderRecyclerView fragmentDesignerListRecycleView;

  private FragmentDesignerListBinding(CoordinatorLayout rootView,
      AppBarLayout designerSearchAppbar, TextView designersNoResults,
      PinnedHeaderRecyclerView fragmentDesignerListRecycleView) {
    this.rootView = rootView;
    this.designerSearchAppbar = designerSearchAppbar;
    this.designersNoResults = designersNoResults;
    this.fragmentDesignerListRecycleView = fragmentDesignerListRecycleView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentDesignerListBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  public static FragmentDesignerListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with false so the inflater can derive layout params from it yet still
    // return the inflated root; with true it would return the parent instead of this root.
    View root = inflater.inflate(R.layout.fragment_designer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDesignerListBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.designer_search_appbar;
      AppBarLayout designerSearchAppbar = rootView.findViewById(id);
      if (designerSearchAppbar == null) {
        break missingId;
      }

      id = R.id.designers_no_results;
      TextView designersNoResults = rootView.findViewById(id);
      if (designersNoResults == null) {
        break missingId;
      }

      id = R.id.fragment_designer_list_recycle_view;
      PinnedHeaderRecyclerView fragmentDesignerListRecycleView = rootView.findViewById(id);
      if (fragmentDesignerListRecycleView == null) {
        break missingId;
      }

      return new FragmentDesignerListBinding((CoordinatorLayout) rootView, designerSearchAppbar,
          designersNoResults, fragmentDesignerListRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
