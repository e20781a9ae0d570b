package com.dranelix.android.apps.ui.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.common.extensions.BooleanExtensionsKt;

public final class DirectionalLinearSnapHelper extends LinearSnapHelper {
  public static final int $stable = 0;

  /**
   * Returns false when the last completely visible item is the first or the final one. With 10
   * items, position 0 or 9 gives false and position 4 gives true. If no item is fully visible, the
   * position is -1, which gives true unless the list is empty.
   */
  private final boolean isAbleToSnap(LinearLayoutManager linearLayoutManager) {
    int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
    if (lastCompletelyVisibleItemPosition == 0) {
      return false;
    } else {
      return lastCompletelyVisibleItemPosition != linearLayoutManager.getItemCount() - 1;
    }
  }

  /**
   * Finds the view to snap to, or none while the last completely visible item
   * is the first or the last item of the list.
   */
  @Override
  public View findSnapView(RecyclerView.LayoutManager layoutManager) {
    View view = super.findSnapView(layoutManager);
    LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager)layoutManager : null;
    // For a layout manager that is not linear, the check is skipped and null is passed to orTrue.
    return BooleanExtensionsKt.orTrue(linearLayoutManager != null ? this.isAbleToSnap(linearLayoutManager) : null) ? view : (View)null;
  }
}
