/*
 * Adds top spacing in search suggestion lists before each item that starts a new group. For every
 * child, getItemOffsets looks up the item's data in the adapter type that the legacy-API flag
 * selects. It sets the top offset when that item's group position is zero, except for the first
 * item.
 */
package com.dranelix.android.base.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.adapter.search.SearchSuggestionAdapter;
import com.dranelix.android.base.ui.adapter.search.legacy.SearchAutoSuggestOldAdapter;
import com.dranelix.android.base.utils.LegacyApiUtils;
import com.dranelix.api.client.search.pojo.AutoSuggest;
import com.obrario.sdk.search.model.Suggestion;

public class SearchItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SearchItemSpacingDecoration(Context context) {
        // getDimension returns pixels as a float, and the cast truncates it, so 16.5 becomes 16.
        spacing = (int) context.getResources().getDimension(R.dimen.standard_single_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Despite its name, this holds the current child's adapter position; it is NO_POSITION
        // (-1) for a view with no valid position, and the >= 0 checks below skip that case.
        int lastItemPosition = parent.getChildAdapterPosition(view);
        if (LegacyApiUtils.useLegacyApi()) {
            if ((parent.getAdapter() instanceof SearchAutoSuggestOldAdapter) && lastItemPosition >= 0) {
                AutoSuggest suggest = ((SearchAutoSuggestOldAdapter<?, ?>) parent.getAdapter()).getPojo(lastItemPosition);
                // Position 0 is excluded so the first item in the list gets no gap above it; a
                // null item or a null position also leaves outRect unchanged.
                if (parent.getChildAdapterPosition(view) != 0
                        && suggest != null
                        && suggest.getPosition() != null
                        && suggest.getPosition() == 0) {
                    outRect.top = spacing;
                }
            }
        } else {
            if ((parent.getAdapter() instanceof SearchSuggestionAdapter) && lastItemPosition >= 0) {
                Suggestion suggest = ((SearchSuggestionAdapter<?, ?>) parent.getAdapter()).getPojo(lastItemPosition);
                if (parent.getChildAdapterPosition(view) != 0
                        && suggest != null
                        && suggest.getGroupPosition() != null
                        && suggest.getGroupPosition() == 0) {
                    outRect.top = spacing;
                }
            }
        }
    }
}
