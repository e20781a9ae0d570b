/*
 * Lists events with rows drawn by EventViewTag, starting the EventsFlow load as soon as it is
 * constructed. Rows are clickable only when a pojo exists and is not flagged no-on-click. The
 * nested injectable Factory holds one EventsFlow and passes it to each adapter it builds.
 */
package com.dranelix.android.base.ui.adapter.event.legacy;

import javax.inject.Inject;

import androidx.fragment.app.Fragment;

import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.base.BaseObservableAdapter;
import com.dranelix.android.base.ui.flow.event.legacy.EventsFlow;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.viewtag.event.legacy.EventViewTag;
import com.dranelix.api.client.event.pojo.Event;

import java.util.List;

public class EventsOldAdapter<OF extends Fragment, P extends BasePresenter<OF>> extends BaseObservableAdapter<Event, List<Event>, OF, P, EventsFlow> {

    EventsOldAdapter(BaseActionBarActivity activity, EventsFlow flow, OF fragment, P presenter) {
        super(activity, EventViewTag.class, flow, fragment, presenter);
        loadData();
    }

    @Override
    public boolean isEnabled(int position) {
        // A missing pojo disables the row too, so the null check runs before isNoOnClick is read.
        return getPojo(position) != null && !getPojo(position).isNoOnClick();
    }

    @Override
    protected List<Event> getPojoListFromParent(List<Event> data) {
        // The flow's list is already the row data and is returned unchanged.
        return data;
    }

    public static class Factory {

        private final EventsFlow eventsFlow;

        @Inject
        public Factory(EventsFlow eventsFlow) {
            this.eventsFlow = eventsFlow;
        }

        public <OF extends Fragment, P extends BasePresenter<OF>> EventsOldAdapter<OF, P> create(BaseActionBarActivity activity, OF fragment, P presenter) {
            return new EventsOldAdapter<>(activity, eventsFlow, fragment, presenter);
        }
    }
}
