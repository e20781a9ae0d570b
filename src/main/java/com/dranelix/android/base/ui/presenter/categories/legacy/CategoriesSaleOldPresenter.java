/*
 * Connects a category list to a CategoriesSaleOldAdapter and passes the adapter's load results on
 * to the fragment. prepareRecyclerView builds the adapter from remote configuration values. It
 * then either fills the adapter from restored modules or asks it to load, and the adapter answers
 * through onDataLoaded or onDataLoadingApiError. onSaveState turns the adapter's values into a
 * serializable list, and onRestoreState turns that list back into categoriesSummaries. The
 * restored list is used only if onRestoreState runs before prepareRecyclerView. onDestroy detaches
 * the adapter and empties it.
 */
package com.dranelix.android.base.ui.presenter.categories.legacy;

import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.utils.ObservableDataLoadingListener;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.categories.legacy.CategoriesSaleOldAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.categories.legacy.CategoriesSaleOldFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;
import com.dranelix.android.base.utils.RemoteConfigUtils;
import com.dranelix.android.base.utils.extensions.FragmentExtensions;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.lad.pojo.category.Category;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Sale (or categories) landing on the legacy API: one module per top-level category with its first
 * products. The adapter loads and reports back here; the loaded modules survive recreation in the
 * saved state.
 */
public class CategoriesSaleOldPresenter extends BasePresenter<CategoriesSaleOldFragment>
        implements ObservableDataLoadingListener<List<Pair<Category, SummariesResponse>>> {

    /**
     * Bundle key of the saved modules: onSaveState writes it and onRestoreState reads it.
     */
    private static final String CATEGORIES_SUMMARIES = "CATEGORIES_SUMMARIES";

    @Nullable
    private CategoriesSaleOldAdapter categoriesAdapter;
    @Nullable
    private RecyclerView recyclerView;

    private final CategoriesSaleOldAdapter.Factory categoriesAdapterFactory;
    private final CountryOldAppSetting countryOldAppSetting;

    /**
     * Set only by onRestoreState and read by prepareRecyclerView; it stays null when nothing was
     * restored.
     */
    private List<Pair<Category, SummariesResponse>> categoriesSummaries;

    CategoriesSaleOldPresenter(CategoriesSaleOldFragment fragment,
                               ConnectivityStateFlow connectivityStateFlow,
                               CategoriesSaleOldAdapter.Factory categoriesAdapterFactory,
                               CountryOldAppSetting countryOldAppSetting) {
        super(fragment, connectivityStateFlow);
        this.categoriesAdapterFactory = categoriesAdapterFactory;
        this.countryOldAppSetting = countryOldAppSetting;
    }

    /**
     * Each call builds a fresh adapter and replaces the previous one. The fragment's activity must
     * be a BaseActionBarActivity, since it is cast to one.
     */
    public void prepareRecyclerView(@NonNull RecyclerView recyclerView, boolean isSaleSelected) {
        this.recyclerView = recyclerView;

        BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();
        // The url keys and the other ids are read from remote configuration at this point, once
        // per adapter.
        categoriesAdapter = categoriesAdapterFactory.create(activity, fragment, this, isSaleSelected,
                getCategoriesTopLevelRemoteUrlKey(), getCategoriesOtherRemoteId());
        // Registers this presenter so the adapter's load results arrive at onDataLoaded or
        // onDataLoadingApiError.
        categoriesAdapter.setDataLoadingListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(categoriesAdapter);

        // Restored modules fill the adapter without a request.
        if (categoriesSummaries != null && !categoriesSummaries.isEmpty()) {
            categoriesAdapter.setUrlKeyCategoryViewItemMap(categoriesSummaries);
            categoriesAdapter.setValues(categoriesSummaries);
            // No request is made on this path, so the fragment is told here rather than through
            // onDataLoaded. The list is known to be non-empty.
            fragment.onDataLoaded();
        } else {
            // The answer comes back through the listener set above.
            categoriesAdapter.loadData();
        }
    }

    /**
     * Detaches this presenter from the adapter and empties the adapter. A second call does nothing
     * because the adapter is already null. The RecyclerView reference is kept.
     */
    public void onDestroy() {
        if (categoriesAdapter != null) {
            categoriesAdapter.setDataLoadingListener(null);
            categoriesAdapter.clearValues();
            categoriesAdapter = null;
        }
    }

    /**
     * Asks RecyclerViewPositionHelper, with 0.6, for a position in the current list;
     * setListPosition accepts such a value back.
     */
    public int getCurrentPosition() {
        return RecyclerViewPositionHelper.createHelper(recyclerView).findFirstMostVisibleItemPosition(.6f);
    }

    /**
     * Does nothing until prepareRecyclerView has set the list.
     */
    public void setListPosition(int listPosition) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(listPosition);
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        // Nothing is written when there is no adapter or no values. A later restore then leaves
        // categoriesSummaries null, and a fresh load follows.
        if (categoriesAdapter != null) {
            List<Pair<Category, SummariesResponse>> categoriesList = categoriesAdapter.getValues();
            if (categoriesList != null && !categoriesList.isEmpty()) {
                // Pair is not Serializable: each pair is kept as a one-entry map, in order.
                ArrayList<HashMap<Category, SummariesResponse>> categoriesToSave = new ArrayList<>(categoriesList.size());
                // For example, [(A,a),(B,b)] becomes [{A=a},{B=b}]. One shared map would lose the
                // order and merge equal categories; a map per pair keeps both. Category and
                // SummariesResponse must be Serializable for the Bundle to hold them.
                for (Pair<Category, SummariesResponse> pair : categoriesList) {
                    HashMap<Category, SummariesResponse> map = new HashMap<>(1);
                    map.put(pair.first, pair.second);
                    categoriesToSave.add(map);
                }
                outState.putSerializable(CATEGORIES_SUMMARIES, categoriesToSave);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRestoreState(Bundle outState) {
        super.onRestoreState(outState);
        // Without the key, the field keeps its value. Each one-entry map gives back exactly one
        // pair in list order, so [{A=a},{B=b}] becomes [(A,a),(B,b)].
        if (outState.containsKey(CATEGORIES_SUMMARIES)) {
            ArrayList<HashMap<Category, SummariesResponse>> categoriesList =
                    (ArrayList<HashMap<Category, SummariesResponse>>) outState.getSerializable(CATEGORIES_SUMMARIES);
            if (categoriesList != null && !categoriesList.isEmpty()) {
                ArrayList<Pair<Category, SummariesResponse>> categoriesToRestore = new ArrayList<>(categoriesList.size());
                for (HashMap<Category, SummariesResponse> map : categoriesList) {
                    for (Category key : map.keySet()) {
                        categoriesToRestore.add(new Pair<>(key, map.get(key)));
                    }
                }
                categoriesSummaries = categoriesToRestore;
            }
        }
    }

    @Override
    public void onDataLoading() {
        // Nothing to show while loading
    }

    @Override
    public void onDataLoaded(List<Pair<Category, SummariesResponse>> values) {
        // A result that arrives while FragmentExtensions.isActive reports the fragment inactive is
        // dropped.
        if (!FragmentExtensions.isActive(fragment)) {
            return;
        }
        // An empty answer is shown as an error, like a failed one.
        if (values == null || values.isEmpty()) {
            fragment.onDataLoadError();
        } else {
            fragment.onDataLoaded();
        }
    }

    @Override
    public void onDataLoadingApiError(Throwable error) {
        // Same rule as onDataLoaded: no error is shown to an inactive fragment.
        if (!FragmentExtensions.isActive(fragment)) {
            return;
        }
        fragment.onDataLoadError();
    }

    /**
     * The url keys of the top-level categories, comma separated in the remote configuration.
     */
    private List<String> getCategoriesTopLevelRemoteUrlKey() {
        // The remote value comes first, with the string resource as the default. Splitting on
        // commas with any spaces around them turns "a, b ,c" into [a, b, c], while an empty value
        // gives a single empty key. The returned list is fixed-size, backed by the array.
        String urlKeys = RemoteConfigUtils.getString("categories_url_key", fragment.getResources().getString(R.string.categories_url_key));
        return Arrays.asList(urlKeys.split("\\s*,\\s*"));
    }

    /**
     * The ids of the other categories of the country's sales channel, comma separated in the
     * remote configuration; none when the value is empty.
     */
    private List<Integer> getCategoriesOtherRemoteId() {
        String ids;
        // AM and APAC each have their own remote key and resource; every other channel uses the
        // intl ones.
        Channel channel = countryOldAppSetting.get().getChannel();
        switch (channel) {
            case AM:
                ids = RemoteConfigUtils.getString("categories_other_id_am", fragment.getResources().getString(R.string.categories_other_id_am));
                break;
            case APAC:
                ids = RemoteConfigUtils.getString("categories_other_id_apac", fragment.getResources().getString(R.string.categories_other_id_apac));
                break;
            default:
                ids = RemoteConfigUtils.getString("categories_other_id_intl", fragment.getResources().getString(R.string.categories_other_id_intl));
                break;
        }
        List<Integer> otherIds = new ArrayList<>();
        // Each piece must be an integer. For example, "12, 34" gives [12, 34], and a piece that is
        // not an integer throws NumberFormatException out of prepareRecyclerView.
        if (ids != null && !ids.isEmpty()) {
            for (String id : ids.split("\\s*,\\s*")) {
                otherIds.add(Integer.parseInt(id));
            }
        }
        return otherIds;
    }

    /**
     * Builds one presenter per fragment with the same adapter factory and country setting.
     */
    public static class Factory extends BasePresenter.Factory<CategoriesSaleOldFragment, CategoriesSaleOldPresenter> {

        private final CategoriesSaleOldAdapter.Factory categoriesAdapterFactory;
        private final CountryOldAppSetting countryOldAppSetting;

        @Inject
        public Factory(ConnectivityStateFlow connectivityStateFlow,
                       CategoriesSaleOldAdapter.Factory categoriesAdapterFactory,
                       CountryOldAppSetting countryOldAppSetting) {
            super(connectivityStateFlow);
            this.categoriesAdapterFactory = categoriesAdapterFactory;
            this.countryOldAppSetting = countryOldAppSetting;
        }

        @Override
        public CategoriesSaleOldPresenter create(CategoriesSaleOldFragment fragment) {
            return new CategoriesSaleOldPresenter(fragment, connectivityStateFlow, categoriesAdapterFactory, countryOldAppSetting);
        }
    }
}
