/*
 * Drives the top-level help screen. It creates a HelpAdapter for the fragment, wires it into the
 * RecyclerView, starts loading help data and turns the load results into the fragment's loaded or
 * error state. Tapping a main category opens its contents page when it has no subcategories, or
 * otherwise a HelpCategoryFragment that lists them. The presenter listens to the adapter's data
 * callbacks, and onDestroy releases both the click helper and the adapter reference.
 */
package com.dranelix.android.apps.ui.presenter.help;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.ui.activity.base.BaseActivity;
import com.dranelix.android.apps.ui.adapter.help.HelpAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.help.HelpCategoryFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpMainFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpPageFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.view.RecyclerLinearLayoutManager;
import com.dranelix.android.apps.utils.ObservableDataLoadingListener;
import com.dranelix.android.base.utils.RecyclerItemClick;
import com.dranelix.api.client.help.pojo.Help;
import com.dranelix.api.client.help.pojo.HelpMainCategory;

import java.util.ArrayList;

import javax.inject.Inject;

public class HelpMainPresenter extends BasePresenter<HelpMainFragment> implements ObservableDataLoadingListener<Help> {

    private final HelpAdapter.Factory adapterFactory;
    /**
     * Created in prepareRecyclerView and cleared in onDestroy, so it is null before the first
     * prepare call.
     */
    private HelpAdapter<HelpMainFragment, HelpMainPresenter> helpAdapter;
    private RecyclerView recyclerView;

    HelpMainPresenter(HelpMainFragment view,
                      Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                      ConnectivityStateFlow connectivityStateFlow,
                      HelpAdapter.Factory adapterFactory) {
        super(view, connectivityStateFlow);
        this.adapterFactory = adapterFactory;
    }

    public void prepareRecyclerView(RecyclerView recyclerView) {
        // The adapter is built with both the fragment and this presenter. This presenter is
        // registered as the adapter's loading listener before loadData runs, so load results land
        // in onDataLoaded or onDataLoadingApiError.
        helpAdapter = adapterFactory.create(fragment, this);
        helpAdapter.setDataLoadingListener(this);
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new RecyclerLinearLayoutManager(fragment.getActivity()));
        recyclerView.setAdapter(helpAdapter);
        RecyclerItemClick.add(recyclerView).setOnItemClickListener((recyclerView1, position, view) -> {
            HelpMainCategory item = helpAdapter.getPojo(position);

            // An empty category list means the main category is a single page, shown from its own
            // contents. Otherwise a copy of its categories goes to a category list screen.
            if (item.getCategories().isEmpty()) {
                ((BaseActivity) fragment.getActivity()).fragmentTransaction(HelpPageFragment.newInstance(item.getMainCategoryTitle(), item.getContents()), item.getMainCategoryTitle(), true, true);
            } else {
                ((BaseActivity) fragment.getActivity()).fragmentTransaction(HelpCategoryFragment.newInstanceByCategories(new ArrayList<>(item.getCategories()), item.getMainCategoryTitle()), item.getMainCategoryTitle(), true, true);
            }
        });
        // Loading starts last, after the layout manager, adapter, listener and click handler are
        // all in place.
        helpAdapter.loadData();
    }

    public void onDestroy() {
        if (recyclerView != null) {
            RecyclerItemClick.remove(recyclerView);
            recyclerView = null;
        }
        if (helpAdapter != null) {
            helpAdapter = null;
        }
    }

    @Override
    public void onDataLoading() {
    }

    @Override
    public void onDataLoaded(Help collection) {

        // A null result and a result with no main categories both count as failure, and the
        // fragment shows its error state for either. For example, a Help whose getMainCategories()
        // returns an empty list never reaches fragment.onDataLoaded.
        if (collection == null || collection.getMainCategories().isEmpty()) {
            fragment.onDataLoadError();
        } else {
            fragment.onDataLoaded();
        }
    }

    @Override
    public void onDataLoadingApiError(Throwable apiError) {
        // API errors lead to the same error state as empty data.
        fragment.onDataLoadError();
    }

    public static class Factory extends BasePresenter.Factory<HelpMainFragment, HelpMainPresenter> {
        private final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

        private final HelpAdapter.Factory adapterFactory;

        @Inject
        public Factory(final Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       final ConnectivityStateFlow connectivityStateFlow,
                       final HelpAdapter.Factory adapterFactory) {
            super(connectivityStateFlow);
            this.uncaughtExceptionHandler = uncaughtExceptionHandler;
            this.adapterFactory = adapterFactory;
        }

        @Override
        public HelpMainPresenter create(HelpMainFragment fragment) {
            return new HelpMainPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow, adapterFactory);
        }
    }

}
