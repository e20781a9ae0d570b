/*
 * Presenter for a categories fragment. It builds a CategoriesAdapter for the fragment's
 * RecyclerView and reports loading success or failure back to the fragment. The adapter's category
 * url keys and ids come from remote config, falling back to string resources, and the id set is
 * chosen by the country setting's channel. Loaded category/summary pairs are saved into the state
 * Bundle and restored into categoriesSummaries, which prepareRecyclerView uses instead of loading
 * again. For that reason, restore has to run before prepareRecyclerView for the cached list to
 * take effect. The presenter also reads and sets the list's scroll position.
 */
package com.dranelix.android.apps.ui.presenter.categories;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Pair;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.base.BaseObservableRecyclerAdapter;
import com.dranelix.android.base.ui.adapter.categories.CategoriesAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.base.BaseCategoriesFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.view.RecyclerLinearLayoutManager;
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

public class CategoriesPresenter extends BasePresenter<BaseCategoriesFragment>
        implements BaseObservableRecyclerAdapter.DataLoadingListener<List<Pair<Category, SummariesResponse>>> {

    /**
     * Bundle key under which the category summaries are saved.
     */
    private final String CATEGORIES_SUMMARIES = "CATEGORIES_SUMMARIES";
    /**
     * Summaries restored from a saved Bundle. Null or empty means the adapter has to fetch its
     * data.
     */
    private List<Pair<Category, SummariesResponse>> categoriesSummaries;

    private CategoriesAdapter.Factory categoriesAdapterFactory;
    private CategoriesAdapter categoriesAdapter;
    private RecyclerView recyclerView;
    private CountryAppSetting countryAppSetting;

    CategoriesPresenter(BaseCategoriesFragment baseCategoriesFragment,
                        Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                        ConnectivityStateFlow connectivityStateFlow,
                        CategoriesAdapter.Factory categoriesAdapterFactory,
                        CountryAppSetting countryAppSetting) {
        super(baseCategoriesFragment, uncaughtExceptionHandler, connectivityStateFlow);

        this.categoriesAdapterFactory = categoriesAdapterFactory;
        this.countryAppSetting = countryAppSetting;
    }

    public void prepareRecyclerView(RecyclerView recyclerView, boolean onSale) {
        this.recyclerView = recyclerView;

        BaseActionBarActivity baseActionBarActivity = (BaseActionBarActivity) fragment.getActivity();
        List<String> categoriesUrlKeys = getCategoriesTopLevelRemoteUrlKey();
        List<Integer> categoriesIds = getCategoriesOtherRemoteId();
        // The adapter receives the activity, the fragment, this presenter, the sale flag and both
        // remote config lists, and the presenter then registers as the listener for its load
        // results.
        categoriesAdapter = categoriesAdapterFactory.create(baseActionBarActivity, fragment, this, onSale, categoriesUrlKeys, categoriesIds);
        categoriesAdapter.setDataLoadingListener(this);
        recyclerView.setLayoutManager(new RecyclerLinearLayoutManager(baseActionBarActivity));
        recyclerView.setAdapter(categoriesAdapter);
        // Without restored summaries, the adapter fetches data and reports back through
        // onDataLoaded or onDataLoadingApiError. With restored summaries, the adapter is filled
        // directly and the fragment is told at once, with no listener callback.
        if (categoriesSummaries == null || categoriesSummaries.isEmpty()){
            categoriesAdapter.loadData();
        } else {
            categoriesAdapter.setUrlKeyCategoryViewItemMap(categoriesSummaries);
            categoriesAdapter.setValues(categoriesSummaries);
            fragment.onDataLoaded();
        }
    }

    /**
     * Detaches the listener before clearing, so no later load result reaches the fragment. Does
     * nothing if no adapter was created or it was already released.
     */
    public void onDestroy() {
        if (categoriesAdapter != null){
            categoriesAdapter.setDataLoadingListener(null);
            categoriesAdapter.clearValues();
            categoriesAdapter = null;
        }
    }

    /**
     * No loading indicator is driven from here.
     */
    @Override
    public void onDataLoading() {
    }

    @Override
    public void onDataLoaded(List<Pair<Category, SummariesResponse>> categorySummariesList) {

        // A null or empty result is treated as a failure, the same way as an API error.
        if (categorySummariesList != null && !categorySummariesList.isEmpty()){
            fragment.onDataLoaded();
        } else {
            fragment.onDataLoadError();
        }
    }

    @Override
    public void onDataLoadingApiError(Throwable t) {
        fragment.onDataLoadError();
    }

    public int getCurrentPosition() {

        // Needs prepareRecyclerView to have run first, since recyclerView is only assigned there.
        // The 0.6 is the visibility fraction passed to the helper.
        return RecyclerViewPositionHelper.createHelper(recyclerView).findFirstMostVisibleItemPosition(0.6f);
    }

    public void setListPosition(int position) {

        // Ignored until prepareRecyclerView has provided the list.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void onSaveState(Bundle bundle) {
        super.onSaveState(bundle);

        if (categoriesAdapter != null) {
            ArrayList<Pair<Category, SummariesResponse>> categorySummariesList = categoriesAdapter.getValues();
            if (categorySummariesList != null && !categorySummariesList.isEmpty()) {
                // android.util.Pair is not Serializable, so each pair is stored as a one-entry
                // HashMap inside an ArrayList, and the list keeps the adapter's order. Category
                // and SummariesResponse must themselves be Serializable for the Bundle to be
                // written.
                ArrayList<HashMap<Category, SummariesResponse>> summariesHashMapList = new ArrayList<>(categorySummariesList.size());
                for (Pair<Category, SummariesResponse> categorySummariesResponsePair : categorySummariesList) {
                    HashMap<Category, SummariesResponse> summariesHashMap = new HashMap<>(1);
                    summariesHashMap.put(categorySummariesResponsePair.first, categorySummariesResponsePair.second);
                    summariesHashMapList.add(summariesHashMap);
                }
                // Nothing is stored when there is no adapter or no values, so a later restore
                // leaves categoriesSummaries unchanged.
                bundle.putSerializable(CATEGORIES_SUMMARIES, summariesHashMapList);
            }
        }
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);

        if (bundle.containsKey(CATEGORIES_SUMMARIES)){
            // Unchecked cast that expects whatever onSaveState stored under this key.
            ArrayList<HashMap<Category, SummariesResponse>> savedSummaries = (ArrayList<HashMap<Category, SummariesResponse>>) bundle.getSerializable(CATEGORIES_SUMMARIES);
            if (savedSummaries != null && !savedSummaries.isEmpty()) {
                ArrayList<Pair<Category, SummariesResponse>> retrievedSummaries = new ArrayList<>(savedSummaries.size());
                // Each map holds one entry, so iterating its keys yields exactly one pair and the
                // saved order is rebuilt.
                for (HashMap<Category, SummariesResponse> valuesMap : savedSummaries) {
                    for (Category category : valuesMap.keySet()) {
                        retrievedSummaries.add(new Pair<>(category, valuesMap.get(category)));
                    }
                }
                categoriesSummaries = retrievedSummaries;
            }
        }
    }

    // Retrieve from remote config. Split the retrieved string at commas, ignoring any whitespace around them.
    private List<String> getCategoriesTopLevelRemoteUrlKey() {
        // For example, a value "a , b" gives ["a", "b"]. The result comes from Arrays.asList, so
        // it is fixed-size.
        return Arrays.asList(RemoteConfigUtils.getString("categories_url_key", fragment.getResources().getString(R.string.categories_url_key)).split("\\s*,\\s*"));
    }

    // Retrieve from remote config, based on channel. Split at commas ignoring surrounding whitespace, converted to integers and returned as a list.
    private List<Integer> getCategoriesOtherRemoteId() {
        String categoryIdsString;
        // The AM and APAC channels each have their own key and fallback, and every other channel
        // uses the intl pair.
        Channel channel = countryAppSetting.get().getChannel();
        switch (channel) {
            case AM:
                categoryIdsString = RemoteConfigUtils.getString("categories_other_id_am", fragment.getResources().getString(R.string.categories_other_id_am));
                break;
            case APAC:
                categoryIdsString = RemoteConfigUtils.getString("categories_other_id_apac", fragment.getResources().getString(R.string.categories_other_id_apac));
                break;
            default:
                categoryIdsString = RemoteConfigUtils.getString("categories_other_id_intl", fragment.getResources().getString(R.string.categories_other_id_intl));
                break;
        }
        List<Integer> categoryIds = new ArrayList<>();
        // A null or empty string gives an empty list rather than a list with one blank entry.
        if ((categoryIdsString != null) && (!categoryIdsString.isEmpty())){
            List<String> categoryIdsStringList = Arrays.asList(categoryIdsString.split("\\s*,\\s*"));
            for (String categoryIdString : categoryIdsStringList) {
                // For example, "12, 34" yields [12, 34]. Any entry that is not an integer throws
                // NumberFormatException.
                categoryIds.add(Integer.parseInt(categoryIdString));
            }
        }
        return categoryIds;
    }

    /**
     * Injectable factory that holds the presenter's shared dependencies and builds one presenter
     * per fragment through create.
     */
    public static class Factory extends BasePresenter.Factory<BaseCategoriesFragment, CategoriesPresenter> {

        private CategoriesAdapter.Factory categoriesAdapterFactory;
        private CountryAppSetting countryAppSetting;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow,
                       CategoriesAdapter.Factory categoriesAdapterFactory, CountryAppSetting countryAppSetting) {
            super(uncaughtExceptionHandler, connectivityStateFlow);

            this.categoriesAdapterFactory = categoriesAdapterFactory;
            this.countryAppSetting = countryAppSetting;
        }

        @Override
        public CategoriesPresenter create(BaseCategoriesFragment baseCategoriesFragment) {
            return new CategoriesPresenter(baseCategoriesFragment, uncaughtExceptionHandler, connectivityStateFlow, categoriesAdapterFactory, countryAppSetting);
        }
    }
}
