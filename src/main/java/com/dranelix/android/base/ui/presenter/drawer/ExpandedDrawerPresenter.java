/*
 * Presents the expanded drawer fragment, and its only job is to fill a ListView with an adapter
 * made by ExpandedDrawerAdapter.Factory. The adapter gets the hosting activity, the fragment, this
 * presenter, and the caller's position and title. The nested Factory keeps the injected adapter
 * factory, so one presenter can be made per fragment.
 */
package com.dranelix.android.base.ui.presenter.drawer;

import javax.inject.Inject;

import android.widget.ListView;

import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.drawer.ExpandedDrawerAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.drawer.ExpandedDrawerFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;

public class ExpandedDrawerPresenter extends BasePresenter<ExpandedDrawerFragment> {

    private final ExpandedDrawerAdapter.Factory expandedDrawerAdapterFactory;

    public ExpandedDrawerPresenter(ExpandedDrawerFragment fragment, ConnectivityStateFlow connectivityStateFlow, ExpandedDrawerAdapter.Factory expandedDrawerAdapterFactory) {
        super(fragment, connectivityStateFlow);
        this.expandedDrawerAdapterFactory = expandedDrawerAdapterFactory;
    }

    /**
     * Each call builds a new adapter and replaces the list's current adapter, so the position and
     * title passed last are the ones shown.
     */
    public void prepareListView(ListView listView, int position, String title) {
        // The fragment's host must be a BaseActionBarActivity, because any other host makes this
        // cast throw ClassCastException.
        BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();
        listView.setAdapter(expandedDrawerAdapterFactory.create(activity, fragment, this, position, title));
    }

    public static class Factory extends BasePresenter.Factory<ExpandedDrawerFragment, ExpandedDrawerPresenter> {

        private final ExpandedDrawerAdapter.Factory expandedDrawerAdapterFactory;

        @Inject
        public Factory(ConnectivityStateFlow connectivityStateFlow, ExpandedDrawerAdapter.Factory expandedDrawerAdapterFactory) {
            super(connectivityStateFlow);
            this.expandedDrawerAdapterFactory = expandedDrawerAdapterFactory;
        }

        @Override
        public ExpandedDrawerPresenter create(ExpandedDrawerFragment fragment) {
            return new ExpandedDrawerPresenter(fragment, connectivityStateFlow, expandedDrawerAdapterFactory);
        }
    }
}
