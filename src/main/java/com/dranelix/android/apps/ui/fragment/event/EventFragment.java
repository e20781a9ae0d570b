/*
 * Runs an events grid screen whose loading and click handling are delegated to an injected
 * EventPresenter, while the fragment reacts to lifecycle events and data callbacks. onCreate
 * injects the presenter factory before the base class init(). onViewCreated lays out the grid and
 * passes it to the presenter. onResume reloads the grid when needed and attaches the click
 * listener. onPause stores the scroll position, and onDataLoaded scrolls back to it once data
 * arrives. The position also survives recreation through the saved-state bundle.
 */
package com.dranelix.android.apps.ui.fragment.event;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.presenter.event.legacy.EventPresenter;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.api.client.event.pojo.Event;

import java.util.List;

import javax.inject.Inject;

public class EventFragment extends BaseFragment<EventFragment, EventPresenter, EventPresenter.Factory> {

    /**
     * Bundle key under which position is written in onSaveState and read back in onRestoreState.
     */
    private static final String EVENT_POSITION = "EVENT_POSITION";

    @Inject EventPresenter.Factory presenterFactory;

    @BindView(R.id.fragment_event_grid_view) public GridView eventsGridView;
    @BindView(R.id.view_error) public View errorView;

    /**
     * Grid scroll position: captured in onPause, persisted across recreation, and reapplied to the
     * presenter in onDataLoaded.
     */
    private int position;

    @Override
    protected EventPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event;
    }

    @Override
    public ViewType getViewType() {
        return ViewType.FEATURED;
    }

    @Override public String getTitle() {
        return null;
    }

    /**
     * Only a top-level fragment, with no parent, answers false; when nested the method returns
     * null instead of a definite value.
     */
    @Override
    public Boolean hideToolbarShadowByDefault() {
        if (getParentFragment() == null) {
            return false;
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before init(), so presenterFactory is already set when init() runs.
        NapApplication.getComponent().inject(this);
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With one column the grid gets no horizontal spacing or padding and only the extra
        // vertical spacing; with any other count, such as 2, the double margin is used for both
        // spacings and all four paddings.
        int columnsCount = getResources().getInteger(R.integer.promo_list_columns);
        if (columnsCount == 1) {
            eventsGridView.setHorizontalSpacing(0);
            eventsGridView.setVerticalSpacing((int) getResources().getDimension(R.dimen.event_spacing_vertical_extra));
            eventsGridView.setPadding(0, 0, 0, 0);
        } else {
            int margin = (int) getResources().getDimension(R.dimen.standard_double_margin);
            eventsGridView.setHorizontalSpacing(margin);
            eventsGridView.setVerticalSpacing(margin);
            eventsGridView.setPadding(margin, margin, margin, margin);
        }

        // Spacing and padding are fixed before the grid is handed to the presenter.
        presenter.prepareGridView(eventsGridView);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {

            // A reload happens when the shared flag asks for one or when the grid has no adapter
            // yet, as on the first resume; the flag is cleared first so one request causes one
            // reload.
            if (presenter.refreshEventSetting.get() || eventsGridView.getAdapter() == null) {
                presenter.refreshEventSetting.save(false);
                presenter.refreshGridView();
            }

            // Reattached on every resume because onPause clears the presenter's listeners.
            presenter.setClickListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            // The position is read before the listeners are cleared.
            position = presenter.getCurrentListPosition();
            presenter.clearListeners();
        }
    }

    /**
     * A null or empty list shows the error view. A saved position is then reapplied, e.g. a stored
     * 12 while the presenter reports 0 leads to setListPosition(12).
     */
    public void onDataLoaded(List<Event> eventList) {
        if (errorView != null) {
            errorView.setVisibility(eventList == null || eventList.isEmpty()
                                    ? View.VISIBLE
                                    : View.GONE);
        }
        if (presenter.getCurrentListPosition() != position) {
            presenter.setListPosition(position);
        }
    }

    /**
     * Any loading error shows the error view; the stored position is left unchanged.
     */
    public void onDataLoadingApiError(Throwable throwable) {
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putInt(EVENT_POSITION, position);
    }

    @Override
    protected void onRestoreState(Bundle savedState) {
        super.onRestoreState(savedState);
        // If the key is absent, getInt yields 0, the top of the list.
        position = savedState.getInt(EVENT_POSITION);
    }

    public static EventFragment newInstance() {
        return new EventFragment();
    }


}
