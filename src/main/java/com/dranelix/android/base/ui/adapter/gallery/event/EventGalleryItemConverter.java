/*
 * Turns a list of events into gallery items, one image item per event in list order, and supplies
 * no fallback images.
 */
package com.dranelix.android.base.ui.adapter.gallery.event;

import com.dranelix.android.base.ui.adapter.gallery.base.legacy.BaseGalleryOldItem;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.GalleryItemOldConverter;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.ImageGalleryOldItem;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.event.pojo.Event;

import java.util.ArrayList;
import java.util.List;

public class EventGalleryItemConverter implements GalleryItemOldConverter<List<Event>> {

    private final Channel channel;
    private final boolean isTablet;

    public EventGalleryItemConverter(Channel channel, boolean isTablet) {
        this.channel = channel;
        this.isTablet = isTablet;
    }

    @Override
    public List<BaseGalleryOldItem> getFallbackImagesFromEventMap(boolean isInErrorState, Boolean isLandscapeAd) {
        // Returns a new empty list whatever the arguments, so callers get no fallback items, even
        // in an error state.
        return new ArrayList<>();
    }

    @Override
    public List<BaseGalleryOldItem> from(List<Event> eventList) {
        // Sized to the input, since each event yields exactly one item; an empty input gives an
        // empty list.
        final ArrayList<BaseGalleryOldItem> galleryItems = new ArrayList<>(eventList.size());

        for (Event event : eventList) {
            // The link is built from the event's list path; image path, name and type go to the
            // item as they are.
            final String linkUrl = StringUtils.createPromoSpotLink(event.getListPath());
            galleryItems.add(new ImageGalleryOldItem(event.getImagePath(), linkUrl, event.getEventName(), event.getType()));
        }

        return galleryItems;
    }
}
