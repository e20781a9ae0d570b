/*
 * Wraps a given view as a RecyclerView holder with no binding logic; the view is shown as passed.
 */
package com.dranelix.android.apps.ui.viewtag.porter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PorterPlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 8;

    public PorterPlaceholderViewHolder(View view) {
        super(view);
    }
}
