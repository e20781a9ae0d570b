/*
 * Holds the item-comparison callback and the view-type codes for the events carousel content
 * adapter. A list differ uses the callback to decide which ContentItem entries were added, removed
 * or changed.
 */
package com.dranelix.android.apps.ui.adapter.event;

import androidx.recyclerview.widget.DiffUtil;

import com.obrario.sdk.coremedia.model.ContentItem;

public final class EventsCarouselContentAdapterKt {
    /**
     * View-type codes: positive values select a holder kind, 0 the empty holder, and negative
     * values the carousel item views.
     */
    private final static int GENERIC_TEASER_VIEW_HOLDER = 1;
    private final static int GENERIC_TARGET_VIEW_HOLDER = 2;
    private final static int PROMOTION_VIEW_HOLDER = 3;
    private final static int TAKEOVER_VIEW_HOLDER = 4;
    private final static int EMPTY_VIEW_HOLDER = 0;
    private final static int PROMOTION_CAROUSEL_ITEM_VIEW = -1;
    private final static int TAKEOVER_CAROUSEL_ITEM_VIEW = -2;

    /**
     * Both checks use ContentItem.equals. An item that differs in any compared field therefore
     * never counts as the same item with changed content; it is treated as one removal plus one
     * insertion.
     */
    static final DiffUtil.ItemCallback<ContentItem> diffUtil = new DiffUtil.ItemCallback<ContentItem>() {
        @Override
        public boolean areItemsTheSame(ContentItem oldItem, ContentItem newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(ContentItem oldItem, ContentItem newItem) {
            return oldItem.equals(newItem);
        }
    };
}
