/*
 * Binds the gallery adapter base to event lists, an EventsFlow and EventGalleryItemConverter. It
 * adds no behaviour of its own: the constructor hands all five arguments to
 * GalleryObservableOldAdapter unchanged, so any change in loading or item conversion belongs in
 * that base class or the converter.
 */
package com.dranelix.android.base.ui.adapter.gallery.event;

import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.GalleryObservableOldAdapter;
import com.dranelix.android.base.ui.flow.event.legacy.EventsFlow;
import com.dranelix.android.base.ui.fragment.gallery.GalleryFragment;
import com.dranelix.android.base.ui.presenter.gallery.GalleryPresenter;
import com.dranelix.api.client.event.pojo.Event;

import java.util.List;

public class EventGalleryObservableAdapter extends GalleryObservableOldAdapter<List<Event>, EventsFlow, EventGalleryItemConverter> {

    public EventGalleryObservableAdapter(BaseActionBarActivity activity, EventGalleryItemConverter itemConverter, EventsFlow flow, GalleryFragment fragment, GalleryPresenter presenter) {
        super(activity, itemConverter, flow, fragment, presenter);
    }
}
