/*
 * Pins the type arguments of GalleryObservableOldAdapter to a List<Event> payload, an EventsFlow
 * and an EventGalleryItemConverter, and adds no behaviour of its own.
 */
package com.dranelix.android.apps.ui.adapter.gallery.event;

import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.adapter.gallery.base.legacy.GalleryObservableOldAdapter;
import com.dranelix.android.apps.ui.flow.event.legacy.EventsFlow;
import com.dranelix.android.base.ui.fragment.gallery.GalleryFragment;
import com.dranelix.android.apps.ui.presenter.gallery.GalleryPresenter;
import com.dranelix.api.client.event.pojo.Event;

import java.util.List;

public class EventGalleryObservableAdapter extends GalleryObservableOldAdapter<List<Event>, EventsFlow, EventGalleryItemConverter> {

    /**
     * Hands every collaborator to the superclass unchanged and in the same order, so all loading,
     * conversion and binding come from GalleryObservableOldAdapter.
     */
    public EventGalleryObservableAdapter(BaseActionBarActivity activity,
                                         EventGalleryItemConverter converter,
                                         EventsFlow eventsFlow,
                                         GalleryFragment fragment,
                                         GalleryPresenter presenter) {
        super(activity, converter, eventsFlow, fragment, presenter);
    }
}
