/*
 * Drives the legacy categories list, where the adapter itself loads the data and reports back
 * through the ObservableDataLoadingListener callbacks implemented here. prepareRecyclerView reads
 * two remote-config lists, top-level URL keys and channel-specific other ids, and passes them to
 * the adapter factory. It then fills the adapter from pairs restored out of the Bundle, or asks
 * the adapter to load. Success and error callbacks reach the fragment only while it is added.
 * State is written straight into the Bundle: android.util.Pair is not Serializable, so each pair
 * is wrapped in a one-entry HashMap.
 */
package com.dranelix.android.apps.ui.presenter.categories.legacy;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Pair;

import com.dranelix.android.apps.R;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.adapter.categories.legacy.CategoriesOldAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.base.legacy.BaseCategoriesOldFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.view.RecyclerLinearLayoutManager;
import com.dranelix.android.apps.utils.ObservableDataLoadingListener;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;
import com.dranelix.android.base.utils.RemoteConfigUtils;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.lad.pojo.category.Category;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class CategoriesOldPresenter extends BasePresenter<BaseCategoriesOldFragment>
        implements ObservableDataLoadingListener<List<Pair<Category, SummariesResponse>>> {

    /**
     * Bundle key for the serialized list of one-entry maps written in onSaveState and read in
     * onRestoreState.
     */
    private final String CATEGORIES_SUMMARIES = "CATEGORIES_SUMMARIES";

    @Nullable
    private CategoriesOldAdapter categoriesAdapter;
    @Nullable
    private RecyclerView recyclerView;

    private CategoriesOldAdapter.Factory categoriesAdapterFactory;

    /**
     * Pairs rebuilt in onRestoreState; prepareRecyclerView gives them to the adapter instead of
     * loading when they are non-null and non-empty.
     */
    private List<Pair<Category, SummariesResponse>> categoriesSummaries;
    private CountryOldAppSetting countryOldAppSetting;

    CategoriesOldPresenter(BaseCategoriesOldFragment fragment,
                           Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                           ConnectivityStateFlow connectivityStateFlow,
                           CategoriesOldAdapter.Factory categoriesAdapterFactory,
                           CountryOldAppSetting countryOldAppSetting) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.categoriesAdapterFactory = categoriesAdapterFactory;
        this.countryOldAppSetting = countryOldAppSetting;
    }

    /**
     * Remote-config values are read again on every call, so a fresh adapter picks up the current
     * keys and ids. The fragment's activity is cast to BaseActionBarActivity.
     */
    public void prepareRecyclerView(@NonNull RecyclerView recyclerView, boolean isSaleSelected) {
        this.recyclerView = recyclerView;

        BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();
        List<String> categoriesTopLevelRemoteUrlKey = getCategoriesTopLevelRemoteUrlKey();
        List<Integer> categoriesOtherRemoteId = getCategoriesOtherRemoteId();
        categoriesAdapter = categoriesAdapterFactory.create(activity, fragment, this, isSaleSelected,
                categoriesTopLevelRemoteUrlKey, categoriesOtherRemoteId);
        // Registers this presenter for the adapter's loading callbacks; onDestroy removes it
        // again.
        categoriesAdapter.setDataLoadingListener(this);

        recyclerView.setLayoutManager(new RecyclerLinearLayoutManager(activity));
        recyclerView.setAdapter(categoriesAdapter);

        // Restored data is shown without any request, and the fragment is told at once that data
        // is loaded.
        if (categoriesSummaries != null && !categoriesSummaries.isEmpty()) {
            categoriesAdapter.setUrlKeyCategoryViewItemMap(categoriesSummaries);
            categoriesAdapter.setValues(categoriesSummaries);

            fragment.onDataLoaded();
        }
        else {
            // Load the initial data in the adapter
            categoriesAdapter.loadData();
        }
    }

    /**
     * Detaching the listener first stops adapter callbacks from reaching this presenter once its
     * values are cleared and the reference dropped.
     */
    public void onDestroy() {
        if (categoriesAdapter != null) {
            categoriesAdapter.setDataLoadingListener(null);
            categoriesAdapter.clearValues();
            categoriesAdapter = null;
        }
    }

    /**
     * Passes a 0.6 threshold to RecyclerViewPositionHelper for the current list view.
     */
    public int getCurrentPosition() {
        return RecyclerViewPositionHelper.createHelper(recyclerView).findFirstMostVisibleItemPosition(.6f);
    }

    /**
     * Does nothing before prepareRecyclerView has set the view.
     */
    public void setListPosition(int listPosition) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(listPosition);
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);

        // Nothing is written when there is no adapter or no values, so a later restore leaves
        // categoriesSummaries null and the adapter loads again.
        if (categoriesAdapter != null) {
            ArrayList<Pair<Category, SummariesResponse>> categoriesList = categoriesAdapter.getValues();
            if (categoriesList != null && !categoriesList.isEmpty()) {
                ArrayList<HashMap<Category, SummariesResponse>> categoriesToSave
                        = new ArrayList<>(categoriesList.size());
                for (Pair<Category, SummariesResponse> categorySummariesResponsePair : categoriesList) {
                    // Example: values [(A, sA), (B, sB)] are saved as [{A: sA}, {B: sB}]; one map
                    // per pair keeps the list order.
                    HashMap<Category, SummariesResponse> categorySummariesResponseHashMap = new HashMap<>(1);
                    categorySummariesResponseHashMap.put(categorySummariesResponsePair.first, categorySummariesResponsePair.second);
                    categoriesToSave.add(categorySummariesResponseHashMap);
                }
                outState.putSerializable(CATEGORIES_SUMMARIES, categoriesToSave);
            }
        }
    }

    @Override
    public void onRestoreState(Bundle outState) {
        super.onRestoreState(outState);

        if (outState.containsKey(CATEGORIES_SUMMARIES)) {
            ArrayList<HashMap<Category, SummariesResponse>> categoriesList
                    = (ArrayList<HashMap<Category, SummariesResponse>>)outState.getSerializable(CATEGORIES_SUMMARIES);
            // Each saved map holds a single entry, so iterating its keys yields exactly one pair
            // and the original order is rebuilt: [{A: sA}, {B: sB}] becomes [(A, sA), (B, sB)].
            if (categoriesList != null && !categoriesList.isEmpty()) {
                ArrayList<Pair<Category, SummariesResponse>> categoriesToRestore
                        = new ArrayList<>(categoriesList.size());
                for (HashMap<Category, SummariesResponse> valuesMap : categoriesList) {
                    for (Category key : valuesMap.keySet()) {
                        categoriesToRestore.add(new Pair<>(key, valuesMap.get(key)));
                    }
                }
                categoriesSummaries = categoriesToRestore;
            }
        }
    }

    /** Data loading listener */
    @Override
    public void onDataLoading() {
        // Nothing to do while loading
    }

    @Override
    public void onDataLoaded(List<Pair<Category, SummariesResponse>> values) {
        // Results arriving after the fragment is detached are ignored, so no fragment UI is
        // touched then.
        if (!fragment.isAdded()) {
            return;
        }
        // A null or empty result is treated as a load error.
        if (values == null || values.isEmpty()) {
            fragment.onDataLoadError();
        } else {
            fragment.onDataLoaded();
        }
    }

    @Override
    public void onDataLoadingApiError(Throwable error) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.onDataLoadError();
    }

    /**
     * The remote value falls back to the string resource, then is split on commas with any
     * whitespace around them; for example "a , b,c" becomes [a, b, c]. Arrays.asList returns a
     * fixed-size list.
     */
    private List<String> getCategoriesTopLevelRemoteUrlKey() {
        String categoriesUrlKeysFromRemoteConfig = RemoteConfigUtils.getString("categories_url_key", fragment.getResources().getString(R.string.categories_url_key));
        return Arrays.asList(categoriesUrlKeysFromRemoteConfig.split("\\s*,\\s*"));
    }

    private List<Integer> getCategoriesOtherRemoteId() {
        String categoriesOtherIdsFromRemoteConfig;
        Channel channel = countryOldAppSetting.get().getChannel();
        // AM and APAC each read their own key and default resource; every other channel uses the
        // intl key.
        switch (channel) {
            case AM:
                categoriesOtherIdsFromRemoteConfig = RemoteConfigUtils.getString("categories_other_id_am", fragment.getResources().getString(R.string.categories_other_id_am));
                break;
            case APAC:
                categoriesOtherIdsFromRemoteConfig = RemoteConfigUtils.getString("categories_other_id_apac", fragment.getResources().getString(R.string.categories_other_id_apac));
                break;
            default:
                categoriesOtherIdsFromRemoteConfig = RemoteConfigUtils.getString("categories_other_id_intl", fragment.getResources().getString(R.string.categories_other_id_intl));
                break;
        }

        List<Integer> categoriesOtherIds = new ArrayList<>();
        // A null or empty value gives an empty list. Otherwise each token goes through
        // Integer.parseInt, so "12, 34" gives [12, 34], and a non-numeric token throws
        // NumberFormatException.
        if (categoriesOtherIdsFromRemoteConfig != null && !categoriesOtherIdsFromRemoteConfig.isEmpty()) {
            List<String> categoriesOtherIdsStringList = Arrays.asList(categoriesOtherIdsFromRemoteConfig.split("\\s*,\\s*"));
            for (String categoryIdString : categoriesOtherIdsStringList) {
                categoriesOtherIds.add(Integer.parseInt(categoryIdString));
            }
        }

        return categoriesOtherIds;
    }

    /**
     * Holds the injected adapter factory and country setting and passes them, with the base
     * dependencies, to each new presenter.
     */
    public static class Factory extends BasePresenter.Factory<BaseCategoriesOldFragment, CategoriesOldPresenter> {

        private CategoriesOldAdapter.Factory categoriesAdapterFactory;
        private CountryOldAppSetting countryOldAppSetting;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow,
                       CategoriesOldAdapter.Factory categoriesAdapterFactory,
                       CountryOldAppSetting countryOldAppSetting){
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.categoriesAdapterFactory = categoriesAdapterFactory;
            this.countryOldAppSetting = countryOldAppSetting;
        }

        @Override
        public CategoriesOldPresenter create(BaseCategoriesOldFragment fragment) {
            return new CategoriesOldPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow,
                    categoriesAdapterFactory, countryOldAppSetting);
        }

    }
}
