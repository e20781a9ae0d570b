/*
 * Shows top-level categories, each paired with its product list, in a RecyclerView owned by the
 * fragment. prepareRecyclerView builds the adapter and calls loadData. loadData either replays the
 * cached topCategories or shows loading and subscribes the flow with an observer that sends
 * results to onDataLoaded and errors to onDataLoadingApiError. Across recreation, the list is
 * stored in StateManager and only its numeric id goes into the Bundle. A restored list is reused
 * only if onRestoreState runs before prepareRecyclerView.
 */
package com.dranelix.android.apps.ui.presenter.categories;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.adapter.categories.CategoriesNewAdapter;
import com.dranelix.android.apps.ui.flow.category.CategoriesTopLevelSummariesNewFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.categories.CategoriesNewFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.view.RecyclerLinearLayoutManager;
import com.dranelix.core.RxUtils;
import com.dranelix.android.apps.utils.StateManager;
import com.obrario.sdk.product.model.Category;
import com.obrario.sdk.product.model.ProductList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

import rx.Observer;

public class CategoriesNewPresenter extends BasePresenter<CategoriesNewFragment> {

    /**
     * Key under which the category list is stored inside a StateManager entry; STATE_ID is the
     * Bundle key that carries only the entry's numeric id, so the list itself never goes into the
     * Bundle.
     */
    private static final String CATEGORIES = "CATEGORIES";
    private static final String STATE_ID = "state_id";

    /**
     * Built once in the constructor and reused by every subscription made in loadData; it sends
     * each emitted list to onDataLoaded and any error to onDataLoadingApiError.
     */
    private final Observer<List<Pair<Category, ProductList>>> observer;

    @Nullable
    private CategoriesNewAdapter categoriesAdapter;

    @Nullable
    private RecyclerView recyclerView;

    private final CategoriesTopLevelSummariesNewFlow flow;

    /**
     * Cache of the first list received or restored; while it is non-null and non-empty, loadData
     * shows it instead of subscribing again.
     */
    private List<Pair<Category, ProductList>> topCategories;
    private final StateManager stateManager;
    /**
     * Zero means no StateManager entry has been assigned yet; onDestroy and clearState skip
     * clearing while it is zero.
     */
    private long stateId;

    protected CategoriesNewPresenter(CategoriesNewFragment fragment,
                                     Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                     ConnectivityStateFlow connectivityStateFlow,
                                     CategoriesTopLevelSummariesNewFlow.Factory categoriesTopLevelSummariesFlowFactory,
                                     StateManager stateManager) {

        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.flow = categoriesTopLevelSummariesFlowFactory.create();
        this.observer = RxUtils.getObserver(this::onDataLoaded, this::onDataLoadingApiError);
        this.stateManager = stateManager;
    }

    /**
     * Wires a new adapter and layout manager into the given list, then starts loading, so the
     * adapter exists before any data arrives; otherwise onDataLoaded would skip the adapter
     * update. The fragment's activity is cast to BaseShoppingActivity, so the fragment must be
     * attached to such an activity.
     */
    public void prepareRecyclerView(@NonNull RecyclerView recyclerView, boolean isSaleSelected) {
        this.recyclerView = recyclerView;
        BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
        categoriesAdapter = new CategoriesNewAdapter(activity, isSaleSelected);
        recyclerView.setLayoutManager(new RecyclerLinearLayoutManager(activity));
        recyclerView.setAdapter(categoriesAdapter);
        loadData();
    }

    /**
     * Example: after a restore that left three pairs in topCategories, the adapter is filled at
     * once with no loading indicator; with null or an empty list the fragment shows loading and
     * the flow is subscribed.
     */
    private void loadData() {
        if (topCategories != null && !topCategories.isEmpty()) {
            onDataLoaded(topCategories);
        }
        else {
            fragment.onLoading();
            // The subscription is kept in the base presenter's subscriptions, and the fragment is
            // passed to subscribe along with the shared observer.
            subscriptions.add(flow.subscribe(observer, fragment));
        }
    }

    @Override
    public void reloadOnReconnect() {
        super.reloadOnReconnect();
        // Runs after the base reconnect handling; if a non-empty list is already cached it is
        // redisplayed rather than fetched again.
        loadData();
    }

    public void onDestroy() {
        if (categoriesAdapter != null) {
            categoriesAdapter = null;
        }

        // The StateManager entry is kept when the activity is still present and not finishing, as
        // on a configuration change, so onRestoreState can find it again by id.
        if (stateManager != null && stateId != 0L) {
            // stored state is cleared once the activity is gone or finishing
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                stateManager.clear(stateId);
            }
        }
    }

    public void clearState() {
        if (stateManager != null && stateId != 0L) {
            stateManager.clear(stateId);
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);

        // The id is generated on the first save only and reused afterwards, so repeated saves
        // overwrite one entry.
        if (stateId == 0L) {
            stateId = stateManager.generateId();
        }
        // Reads the values from the adapter built in prepareRecyclerView and stores a new
        // ArrayList holding them.
        stateManager.save(stateId, CATEGORIES, new ArrayList<>(categoriesAdapter.getValues()));
        outState.putLong(STATE_ID, stateId);
    }

    @Override
    public void onRestoreState(Bundle outState) {
        super.onRestoreState(outState);

        // A Bundle without the id gets a freshly generated one, and the lookup below uses that id.
        if (outState.containsKey(STATE_ID)) {
            stateId = outState.getLong(STATE_ID);
        }
        else stateId = stateManager.generateId();

        // Only a non-null stored value replaces topCategories; the cast is unchecked and depends
        // on onSaveState having stored this element type under CATEGORIES.
        if (stateManager.get(stateId, CATEGORIES) != null) {
            topCategories = (List<Pair<Category, ProductList>>) stateManager.get(stateId, CATEGORIES);
        }

    }

    @SuppressWarnings("WeakerAccess")
    public void onDataLoaded(List<Pair<Category, ProductList>> categoriesSummaries) {
        // Only the first delivery is cached, even an empty one. Example: a first emission [A, B]
        // is cached; a later [C] is shown in the adapter, but a reload still replays [A, B].
        if (topCategories == null) {
            topCategories = categoriesSummaries;
        }
        // A null or empty list is reported to the fragment as a loading error, the same as an API
        // failure.
        if (categoriesSummaries == null || categoriesSummaries.isEmpty()) {
            fragment.onLoadingError();
        }
        else {
            if (categoriesAdapter != null) {
                categoriesAdapter.update(categoriesSummaries);
            }
            fragment.onLoaded(!categoriesSummaries.isEmpty());
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void onDataLoadingApiError(Throwable error) {
        fragment.onLoadingError();
    }

    /**
     * Holds the injected dependencies and builds one presenter per fragment from them.
     */
    public static class Factory extends BasePresenter.Factory<CategoriesNewFragment, CategoriesNewPresenter> {
        private CategoriesTopLevelSummariesNewFlow.Factory categoriesTopLevelSummariesFlowFactory;
        private final StateManager stateManager;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow,
                       CategoriesTopLevelSummariesNewFlow.Factory categoriesTopLevelSummariesFlowFactory,
                       StateManager stateManager){

            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.categoriesTopLevelSummariesFlowFactory = categoriesTopLevelSummariesFlowFactory;
            this.stateManager = stateManager;
        }

        @Override
        public CategoriesNewPresenter create(CategoriesNewFragment fragment) {
            return new CategoriesNewPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow, categoriesTopLevelSummariesFlowFactory, stateManager);
        }

    }
}
