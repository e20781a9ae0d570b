/*
 * Adds a top gap above a search suggestion row whose group marker is 0, unless that row is first
 * in the list. LegacyApiUtils picks which adapter and item type are read: AutoSuggest with
 * getPosition, or Suggestion with getGroupPosition. Any other adapter gets no offset.
 */
package com.dranelix.android.apps.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.adapter.search.SearchSuggestionAdapter;
import com.dranelix.android.apps.ui.adapter.search.legacy.SearchAutoSuggestOldAdapter;
import com.dranelix.android.apps.utils.LegacyApiUtils;
import com.dranelix.api.client.search.pojo.AutoSuggest;
import com.obrario.sdk.search.model.Suggestion;

public class SearchItemSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap height in pixels, read once; the cast drops the fraction that getDimension returns.
     */
    private int spacing;

    public SearchItemSpacingDecoration(@NonNull Context context) {
        this.spacing = (int) context.getResources().getDimension(R.dimen.standard_single_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This can be NO_POSITION (-1), hence the position >= 0 checks in both branches.
        int position = parent.getChildAdapterPosition(view);

        if (LegacyApiUtils.useLegacyApi()) {
            if (parent.getAdapter() instanceof SearchAutoSuggestOldAdapter && position >= 0) {
                AutoSuggest autoSuggest = (AutoSuggest) ((SearchAutoSuggestOldAdapter) parent.getAdapter()).getItem(position);
                // For example, row 5 with marker 0 gets the gap and row 0 never does, while a null
                // marker is rejected before it is unboxed for the == 0 comparison.
                if (parent.getChildAdapterPosition(view) != 0
                        && autoSuggest != null
                        && autoSuggest.getPosition() != null
                        && autoSuggest.getPosition() == 0) {
                    outRect.top = spacing;
                }
            }
        } else {
            if (parent.getAdapter() instanceof SearchSuggestionAdapter && position >= 0) {
                Suggestion autoSuggest = (Suggestion) ((SearchSuggestionAdapter) parent.getAdapter()).getItem(position);
                if (parent.getChildAdapterPosition(view) != 0
                        && autoSuggest != null
                        && autoSuggest.getGroupPosition() != null
                        && autoSuggest.getGroupPosition() == 0) {
                    outRect.top = spacing;
                }
            }
        }
    }
}
