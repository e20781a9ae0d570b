/*
 * Builds list rows of Event objects, each drawn with EventViewTag, for any fragment and presenter
 * pair. The constructor is package-private, so callers get adapters through the nested Factory.
 * The Factory holds an injected EventsFlow and passes it, with the activity, fragment and
 * presenter, to the base observable adapter. Data loading starts inside the constructor.
 */
package com.dranelix.android.apps.ui.adapter.event.legacy;

import androidx.fragment.app.Fragment;

import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.base.BaseObservableAdapter;
import com.dranelix.android.base.ui.flow.event.legacy.EventsFlow;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.viewtag.event.legacy.EventViewTag;
import com.dranelix.api.client.event.pojo.Event;

import java.util.List;

import javax.inject.Inject;

public class EventAdapter<OF extends Fragment, P extends BasePresenter<OF>> extends BaseObservableAdapter<Event, List<Event>, OF, P, EventsFlow> {

    EventAdapter(BaseActionBarActivity activity, EventsFlow eventsFlow, OF fragment, P presenter) {
        super(activity, EventViewTag.class, eventsFlow, fragment, presenter);
        // Loading begins as soon as construction finishes, so every adapter returned by
        // Factory.create starts loading without a separate call.
        loadData();
    }

    @Override
    public boolean isEnabled(int position) {
        // A row is clickable only when an Event exists at that position and its no-on-click flag
        // is false; a null pojo counts as disabled.
        return getPojo(position) != null && !getPojo(position).isNoOnClick();
    }

    @Override
    protected List<Event> getPojoListFromParent(List<Event> parentPojo) {
        // The parent pojo is already the event list, so it is passed through unchanged.
        return parentPojo;
    }

    public static class Factory {
        private final EventsFlow eventsFlow;

        @Inject
        public Factory(EventsFlow eventsFlow) {
            this.eventsFlow = eventsFlow;
        }

        public <OF extends Fragment, P extends BasePresenter<OF>> EventAdapter<OF, P> create(BaseActionBarActivity activity, OF fragment, P presenter) {
            return new EventAdapter<>(activity, eventsFlow, fragment, presenter);
        }
    }

}
