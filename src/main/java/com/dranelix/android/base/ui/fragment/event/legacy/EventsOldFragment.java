/*
 * Shows a grid of events whose adapter and data are driven by an injected presenter, with an error
 * view shown when loading yields nothing or fails. onCreate injects the presenter factory and
 * calls init before any view exists, and onViewCreated styles the grid and hands it to the
 * presenter. The grid position is the shared state: onPause captures it from the presenter, saved
 * state carries it across recreation, and onDataLoaded pushes it back once data arrives.
 */
package com.dranelix.android.base.ui.fragment.event.legacy;

import javax.inject.Inject;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import butterknife.BindView;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.presenter.event.legacy.EventsOldPresenter;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.api.client.event.pojo.Event;

import java.util.List;

/**
 * Fragment to display events in a grid view
 */
public class EventsOldFragment extends BaseFragment<EventsOldFragment, EventsOldPresenter, EventsOldPresenter.Factory> {

    private static final String EVENT_POSITION = "EVENT_POSITION";
    @Inject
    EventsOldPresenter.Factory presenterFactory;

    @BindView(R.id.fragment_event_grid_view)
    public GridView eventsGridView;
    @BindView(R.id.view_error)
    public View errorView;

    /**
     * Last grid position taken from the presenter in onPause or restored from state; it starts at
     * 0.
     */
    private int position;

    public static EventsOldFragment newInstance() {
        return new EventsOldFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event;
    }

    @Override
    public boolean supportCollapsingToolbar() {
        return false;
    }

    @Override
    public String getTitle() {
        return null;
    }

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
        NapApplication.getComponent().inject(this);
        init();
    }

    @SuppressWarnings({"unused", "UnusedParameters" }) //View parameters from onViewCreated
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One dimension, truncated to whole pixels, serves as padding on all sides and as the
        // spacing. With one column the horizontal spacing is 0, since there is no neighbouring
        // column.
        final int padding = (int) getResources().getDimension(R.dimen.standard_double_margin);
        eventsGridView.setPadding(padding, padding, padding, padding);
        eventsGridView.setVerticalSpacing(padding);
        if (getResources().getInteger(R.integer.promo_list_columns) == 1) {
            eventsGridView.setHorizontalSpacing(0);
        } else {
            eventsGridView.setHorizontalSpacing(padding);
        }
        presenter.prepareGridView(eventsGridView);
    }

    public void onDataLoaded(List<Event> events) {
        // A null or empty list counts as no data and shows the error view; any non-empty list
        // hides it.
        boolean hasData = events != null && !events.isEmpty();
        if(errorView != null) {
            errorView.setVisibility(hasData ? View.GONE : View.VISIBLE);
        }
        // The kept position is pushed only when it differs from the presenter's current one, so an
        // unchanged position makes no call.
        if (presenter.getCurrentListPosition() != position) {
            presenter.setListPosition(position);
        }
        if (presenter != null) {
            presenter.trackGTMPage();
        }
    }

    /**
     * Any failure shows the error view; the error itself is not inspected.
     */
    public void onDataLoadingApiError(Throwable error) {
        if(errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // Refreshes when the stored flag is set, the grid has no adapter yet, or the adapter
            // is empty. The flag is cleared first, so later resumes skip the refresh unless it is
            // set again. The click listener is set on every resume, pairing with clearListeners in
            // onPause.
            if (presenter.refreshEventSetting.get() || eventsGridView.getAdapter() == null || eventsGridView.getAdapter().isEmpty()) {
                presenter.refreshEventSetting.save(false);
                presenter.refreshGridView();
            }
            presenter.setClickListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            ListAdapter listAdapter = eventsGridView.getAdapter();
            if (listAdapter != null) {
                // Only a non-empty adapter updates the position; with an empty adapter the
                // previous value is kept rather than replaced.
                position = listAdapter.getCount() > 0 ? presenter.getCurrentListPosition() : position;
            }
            presenter.clearListeners();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (presenter != null) {
            if (menuVisible) {
                presenter.trackGTMPage();
            }
        }
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        position = savedInstanceState.getInt(EVENT_POSITION);
    }

    @Override
    protected void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putInt(EVENT_POSITION, position);
    }

    @Override
    protected EventsOldPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public ViewType getViewType() {
        return ViewType.FEATURED;
    }

    public boolean shouldFireTrackPage() {
        boolean isFeatured = true;
        // A BaseFragment parent with a view type other than FEATURED suppresses tracking; no
        // parent, or another kind of parent, counts as featured. Visibility is required as well.
        if (getParentFragment() instanceof BaseFragment && ((BaseFragment) requireParentFragment()).getViewType() != ViewType.FEATURED) {
            isFeatured = false;
        }
        return isVisible() && isFeatured;
    }
}
