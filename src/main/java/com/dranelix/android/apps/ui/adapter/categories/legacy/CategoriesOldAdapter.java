/*
 * Feeds a RecyclerView with (Category, SummariesResponse) pairs from
 * CategoriesTopLevelSummariesOldFlow and binds each pair to a category module view, inflating the
 * sale or the regular layout depending on isSale. Each time the base adapter asks for the item
 * list through getPojoListFromParent, or setUrlKeyCategoryViewItemMap is called, the adapter
 * rebuilds a map from category url key to CategoryViewItem, which holds an image URL and a
 * dark-text flag. onBindViewHolder then passes that map to the view holder. Top-level entries come
 * straight from categoriesTopLevel, while other categories are given by id and resolved to
 * lower-cased url keys through the loaded pairs. The image base URL and the dark-text flags are
 * read from remote config, with string resources as defaults.
 */
package com.dranelix.android.apps.ui.adapter.categories.legacy;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.base.BaseObservableRecyclerAdapter;
import com.dranelix.android.base.ui.flow.category.legacy.CategoriesTopLevelSummariesOldFlow;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.model.pojo.CategoryViewItem;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.viewtag.categories.legacy.CategoriesModuleOldViewHolder;
import com.dranelix.android.base.utils.RemoteConfigUtils;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.pojo.category.Category;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CategoriesOldAdapter<OF extends Fragment, P extends BasePresenter<OF>> extends BaseObservableRecyclerAdapter<Pair<Category, SummariesResponse>, List<Pair<Category, SummariesResponse>>, OF, P,
        CategoriesTopLevelSummariesOldFlow> {

    /**
     * Handed unchanged to the view holder binder on every bind.
     */
    protected ImageUrlFactory imageUrlFactory;
    /**
     * Url keys of the top-level categories; the key at position i takes the i-th dark-text flag.
     */
    private List<String> categoriesTopLevel;
    /**
     * Category ids, not url keys; they are turned into url keys only through the pairs currently
     * loaded.
     */
    private List<Integer> categoriesOther;
    /**
     * Chooses the row layout and is also passed to the binder.
     */
    private boolean isSale;
    /**
     * Starts empty, so rows bound before any data arrives see no view items; it is replaced as a
     * whole on each rebuild, never edited in place.
     */
    private Map<String, CategoryViewItem> urlKeyCategoryViewItemMap = new HashMap<>();

    protected CategoriesOldAdapter(BaseActionBarActivity activity, CategoriesTopLevelSummariesOldFlow categoriesTopLevelSummariesFlow, OF fragment, P presenter,
                                   ImageUrlFactory imageUrlFactory, boolean isSale, List<String> categoriesTopLevel, List<Integer> categoriesOther) {
        super(activity, categoriesTopLevelSummariesFlow, fragment, presenter);
        this.imageUrlFactory = imageUrlFactory;
        this.isSale = isSale;
        this.categoriesTopLevel = categoriesTopLevel;
        this.categoriesOther = categoriesOther;
    }

    @Override
    protected List<Pair<Category, SummariesResponse>> getPojoListFromParent(List<Pair<Category, SummariesResponse>> summariesResponseList) {
        // The list is returned unchanged; the override exists only to rebuild the map from each
        // new list before rows are bound from it.
        urlKeyCategoryViewItemMap = getUrlKeyCategoryViewItemMap(categoriesTopLevel, categoriesOther, summariesResponseList);

        return summariesResponseList;
    }

    @Override
    public CategoriesModuleOldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return isSale ?
                new CategoriesModuleOldViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_sale_module, parent, false))
                : new CategoriesModuleOldViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_categories_module, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoriesModuleOldViewHolder viewHolder = (CategoriesModuleOldViewHolder) holder;
        // Read from the integer resource on each bind, so a configuration-specific value applies
        // without any cached state.
        int productGridColumns = this.fragment.getResources().getInteger(R.integer.product_list_columns);

        Pair<Category, SummariesResponse> categorySummariesResponsePair = this.getPojo(position);
        // A null pair binds nothing.
        if (categorySummariesResponsePair != null) {
            Category category = categorySummariesResponsePair.first;
            // A pair without a SummariesResponse passes null summaries instead of failing.
            List summaries = categorySummariesResponsePair.second != null ? categorySummariesResponsePair.second.getSummaries() : null;

            CategoriesModuleOldViewHolder.bindViewHolderCategories(viewHolder, (BaseFragment) this.fragment, summaries, category, this.urlKeyCategoryViewItemMap, this.imageUrlFactory,
                    this.isSale, productGridColumns);
        }
    }

    /**
     * Lets callers rebuild the map from a list they already hold, using the same top-level and
     * other category lists as the constructor; the list must be non-null because the rebuild
     * iterates it.
     */
    public void setUrlKeyCategoryViewItemMap(@NonNull List<Pair<Category, SummariesResponse>> summariesResponseList) {
        urlKeyCategoryViewItemMap = getUrlKeyCategoryViewItemMap(categoriesTopLevel, categoriesOther, summariesResponseList);
    }

    private Map<String, CategoryViewItem> getUrlKeyCategoryViewItemMap(List<String> categoriesTopLevel, List<Integer> categoriesOther, List<Pair<Category,
            SummariesResponse>> categoriesSummariesPairList) {

        // Defensive coding against Null Pointer Exception.
        if (this.fragment != null && (this.fragment.isRemoving() || this.fragment.isDetached())) {
            // A fresh empty map, so every binding after this point finds no view items.
            return new HashMap<>();
        }

        Map<String, CategoryViewItem> urlKeyCategoryViewItemMap = new HashMap<>();
        // May be null, in which case getCategoryImageUrl yields an empty URL for every entry.
        String categoryImageUrl = getCategoryImageBaseUrl();

        // The flags arrive as a comma-separated string; for example "true, false,true" becomes
        // [true, false, true].
        List<Boolean> categoriesTopLevelTextDark = getCategoriesTextDark(RemoteConfigUtils.getString("categories_text_dark", this.fragment.getResources()
                .getString(R.string.categories_text_dark)));

        List<Boolean> categoriesOtherTextDark = getCategoriesTextDark(RemoteConfigUtils.getString("categories_other_text_dark", this.fragment.getResources()
                .getString(R.string.categories_other_text_dark)));

        // Each length is the smaller of the two sizes, so keys without a flag and flags without a
        // key are dropped; for example, 5 top-level keys and 3 flags give entries only for the
        // first 3 keys.
        int categoriesTopLevelLength = (categoriesTopLevel.size() < categoriesTopLevelTextDark.size()) ? categoriesTopLevel.size() : categoriesTopLevelTextDark.size();
        int categoriesOtherLength = categoriesOther.size() < categoriesOtherTextDark.size() ? categoriesOther.size() : categoriesOtherTextDark.size();

        for (int i = 0; i < categoriesTopLevelLength; i++) {
            String urlKey = categoriesTopLevel.get(i);

            urlKeyCategoryViewItemMap.put(urlKey, new CategoryViewItem(urlKey, getCategoryImageUrl(categoryImageUrl, urlKey), categoriesTopLevelTextDark.get(i)));
        }

        // Maps category id to lower-cased url key; if an id appears twice, the later pair wins.
        SparseArray<String> idUrlKeyMap = new SparseArray<>();
        for (Pair<Category, SummariesResponse> categorySummariesResponsePair : categoriesSummariesPairList) {
            Category category = categorySummariesResponsePair.first;
            idUrlKeyMap.put(category.getId(), category.getUrlKey().toLowerCase());
        }

        for (int i = 0; i < categoriesOtherLength; i++) {
            // An id with no loaded category gives a null key, which HashMap accepts, together with
            // an empty image URL. Entries added here replace top-level entries that have the same
            // key, because they are put later.
            String urlKey = idUrlKeyMap.get(categoriesOther.get(i));
            urlKeyCategoryViewItemMap.put(urlKey, new CategoryViewItem(urlKey, getCategoryImageUrl(categoryImageUrl, urlKey), categoriesOtherTextDark.get(i)));
        }
        return urlKeyCategoryViewItemMap;
    }

    private String getCategoryImageBaseUrl() {
        // Uses the remote config value, falling back to the string resource.
        return RemoteConfigUtils.getString("categories_image_url",
                this.fragment.getResources().getString(R.string.categories_image_url));
    }

    private String getCategoryImageUrl(String categoryImageUrl, String categoryUrlKey) {
        // Appends the key and ".jpg" to the base; for example, base "cat/" and key "shoes" give
        // "cat/shoes.jpg". If either part is null, the result is an empty string.
        return (categoryImageUrl != null && categoryUrlKey != null) ? categoryImageUrl.concat(categoryUrlKey).concat(".jpg") : "";
    }

    private List<Boolean> getCategoriesTextDark(String categoriesColour) {
        // The regex also removes the whitespace around each comma; Boolean.parseBoolean gives true
        // only for "true" in any letter case, and false for every other token.
        List<String> dataSetStrings = Arrays.asList(categoriesColour.split("\\s*,\\s*"));
        List<Boolean> isTextDark = new ArrayList<>();

        for (String data : dataSetStrings) {
            isTextDark.add(Boolean.parseBoolean(data));
        }
        return isTextDark;
    }

    /**
     * Holds the injected ImageUrlFactory and flow factory so that each create call only needs
     * per-screen arguments.
     */
    public static class Factory {
        private final ImageUrlFactory imageUrlFactory;
        private final CategoriesTopLevelSummariesOldFlow.Factory categoriesTopLevelSummariesFlowFactory;

        @Inject
        public Factory(ImageUrlFactory imageUrlFactory,
                       CategoriesTopLevelSummariesOldFlow.Factory categoriesTopLevelSummariesFlowFactory) {
            this.imageUrlFactory = imageUrlFactory;
            this.categoriesTopLevelSummariesFlowFactory = categoriesTopLevelSummariesFlowFactory;
        }

        public <OF extends Fragment, P extends BasePresenter<OF>> CategoriesOldAdapter create(BaseActionBarActivity activity,
                                                                                    OF fragment, P presenter, boolean isSale,
                                                                                    List<String> categoriesTopLevelRank, List<Integer> categoriesOtherArray) {
            // The flow is built with the same isSale and category lists as the adapter, so the
            // data loaded and the view-item map refer to the same categories.
            return new CategoriesOldAdapter<>(activity, categoriesTopLevelSummariesFlowFactory.create(isSale, categoriesTopLevelRank, categoriesOtherArray),
                    fragment, presenter, imageUrlFactory, isSale, categoriesTopLevelRank, categoriesOtherArray);
        }
    }
}
