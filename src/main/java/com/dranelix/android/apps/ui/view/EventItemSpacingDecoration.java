/*
 * Sets item offsets for an events RecyclerView from the EventsAdapter view type of each item and
 * of the item after it, and from the side the adapter assigns to the item. The base gap is the
 * standard_single_margin dimension: inner spacing is that gap once and side spacing is six times
 * it. In a single-column list, items only get a bottom gap between consecutive full-width items.
 * In a multi-column list, items are padded by side, mirrored in right-to-left layouts.
 */
package com.dranelix.android.apps.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.adapter.event.EventsAdapter;

import java.util.List;

import unnamed.AttributeMerger;
import unnamed.CollectionsThrower;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EventItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * These lists decide how an item's view type is padded; type 33 appears in both full-width
     * lists.
     */
    private static final List<Integer> multiColumnFullWidthViewTypes = CollectionsThrower.asList(new Integer[]{2, 9, 11, 12, 10, 15, 16, 14, 17, 18, 13, 1, 19, 21, 23, 33, 34});
    private static final List<Integer> multiColumnWithMarginViewTypes = CollectionsThrower.asList(new Integer[]{5, 31, 6, 7, 8, 30, 29});
    private static final List<Integer> singleColumnFullWidthViewTypes = CollectionsThrower.asList(new Integer[]{22, 24, 20, 28, 27, 33});
    private final int columns;
    private final boolean hasBanner;
    private final int spacing;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final int getInnerSpacing(int i) {
            return i;
        }

        public final List<Integer> getMultiColumnFullWidthViewTypes() {
            return EventItemSpacingDecoration.multiColumnFullWidthViewTypes;
        }

        public final List<Integer> getMultiColumnWithMarginViewTypes() {
            return EventItemSpacingDecoration.multiColumnWithMarginViewTypes;
        }

        public final int getSideSpacing(int i) {
            return i * 6;
        }

        public final List<Integer> getSingleColumnFullWidthViewTypes() {
            return EventItemSpacingDecoration.singleColumnFullWidthViewTypes;
        }

        private Companion() {
        }
    }

    /**
     * columns picks the single-column or multi-column branch in getItemOffsets, and the spacing is
     * read once here in pixels.
     */
    public EventItemSpacingDecoration(Context context, int columns, boolean hasBanner) {
        super();
        this.columns = columns;
        this.hasBanner = hasBanner;
        this.spacing = context.getResources().getDimensionPixelSize(R.dimen.standard_single_margin);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int i;
        super.getItemOffsets(rect, view, recyclerView, state);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        EventsAdapter eventsAdapter = adapter instanceof EventsAdapter ? (EventsAdapter) adapter : null;
        // When the adapter is not an EventsAdapter, both view types are null, so no full-width
        // rule matches.
        Integer num = eventsAdapter != null ? Integer.valueOf(eventsAdapter.getItemViewType(childAdapterPosition)) : null;
        RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
        EventsAdapter eventsAdapter2 = adapter2 instanceof EventsAdapter ? (EventsAdapter) adapter2 : null;
        Integer num2 = eventsAdapter2 != null ? Integer.valueOf(eventsAdapter2.getItemViewType(childAdapterPosition + 1)) : null;
        if (this.columns == 1) {
            boolean hasBottomSpacing = false;
            // Type 2 never gets the gap, even though it is listed as full width. Any other item
            // gets a bottom gap only when it and the next item are both in a full-width list.
            if ((num == null || num.intValue() != 2) && ((AttributeMerger.contains(singleColumnFullWidthViewTypes, num) || AttributeMerger.contains(multiColumnFullWidthViewTypes, num)) && (AttributeMerger.contains(singleColumnFullWidthViewTypes, num2) || AttributeMerger.contains(multiColumnFullWidthViewTypes, num2)))) {
                hasBottomSpacing = true;
            }
            int innerSpacing = Companion.getInnerSpacing(this.spacing);
            rect.set(0, 0, 0, hasBottomSpacing ? innerSpacing : 0);
            return;
        }
        RecyclerView.Adapter adapter3 = recyclerView.getAdapter();
        EventsAdapter eventsAdapter3 = adapter3 instanceof EventsAdapter ? (EventsAdapter) adapter3 : null;
        EventsAdapter.EventsDecorationItemPosition sideForPosition = eventsAdapter3 != null ? eventsAdapter3.getSideForPosition(childAdapterPosition) : null;
        // When the adapter gives no side, the item is treated as START.
        if (sideForPosition == null) {
            sideForPosition = EventsAdapter.EventsDecorationItemPosition.START;
        }
        int sideSpacing = Companion.getSideSpacing(this.spacing);
        int innerSpacing2 = Companion.getInnerSpacing(this.spacing);
        boolean isSingleColumnFullWidth = AttributeMerger.contains(singleColumnFullWidthViewTypes, num);
        // With a base of 8 px, inner spacing is 8 and side spacing 48; single-column full-width
        // types raise these to 16 and 56.
        int innerSpacing3 = isSingleColumnFullWidth ? innerSpacing2 + innerSpacing2 : innerSpacing2;
        int sideSpacing2 = isSingleColumnFullWidth ? sideSpacing + innerSpacing2 : sideSpacing;
        // Layout direction 1 is right-to-left, which swaps the left and right offsets below.
        if (view.getResources().getConfiguration().getLayoutDirection() == 1) {
            i = 1;
        } else {
            i = 0;
        }
        switch (sideForPosition) {
            case START:
                // START puts the side gap on the leading edge and inner spacing on the other three
                // edges.
                rect.set(i != 0 ? innerSpacing3 : sideSpacing2, innerSpacing3, i != 0 ? sideSpacing2 : innerSpacing3, innerSpacing3);
                return;
            case END:
                // END mirrors START, putting the side gap on the trailing edge.
                rect.set(i != 0 ? sideSpacing2 : innerSpacing3, innerSpacing3, i != 0 ? innerSpacing3 : sideSpacing2, innerSpacing3);
                return;
            case MULTI_COLUMN_FULL_WIDTH:
                // Full-width items in a multi-column list get no horizontal padding, and the item
                // at position 0 gets no top gap.
                rect.set(0, childAdapterPosition == 0 ? 0 : innerSpacing2, 0, innerSpacing2);
                return;
            default:
                // Any other side uses plain side spacing on both edges, whatever the layout
                // direction.
                rect.set(sideSpacing, innerSpacing2, sideSpacing, innerSpacing2);
                return;
        }
    }
}
