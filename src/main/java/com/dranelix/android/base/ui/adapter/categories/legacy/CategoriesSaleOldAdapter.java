/*
 * Shows category modules in a RecyclerView, one row per (Category, SummariesResponse) pair. Each
 * row is bound through CategoriesModuleOldViewHolder, using a map from url key to CategoryViewItem
 * that holds an image URL and a text colour. That map is rebuilt whenever a new item list passes
 * through getPojoListFromParent or setUrlKeyCategoryViewItemMap. Each rebuild combines
 * remote-config strings (with resource fallbacks) with the top-level url keys and other-category
 * ids fixed at construction. Instances come only from the nested Factory, which builds the flow
 * from the same isSale flag and category lists.
 */
package com.dranelix.android.base.ui.adapter.categories.legacy;

import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.base.BaseObservableRecyclerAdapter;
import com.dranelix.android.base.ui.flow.category.legacy.CategoriesTopLevelSummariesOldFlow;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.model.pojo.CategoryViewItem;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.viewtag.categories.legacy.CategoriesModuleOldViewHolder;
import com.dranelix.android.base.utils.RemoteConfigUtils;
import com.dranelix.android.base.utils.extensions.FragmentExtensions;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.pojo.category.Category;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The adapter that handles the top level categories module
 */
public class CategoriesSaleOldAdapter<OF extends Fragment, P extends BasePresenter<OF>>
        extends BaseObservableRecyclerAdapter<
        Pair<Category, SummariesResponse>,
        List<Pair<Category, SummariesResponse>>, OF, P, CategoriesTopLevelSummariesOldFlow> {

    /**
     * Read at bind time and replaced as a whole by each rebuild, never edited in place; it starts
     * empty, so rows bound before the first rebuild find no view items.
     */
    private Map<String, CategoryViewItem> urlKeyCategoryViewItemMap = new HashMap<>();
    protected ImageUrlFactory imageUrlFactory;
    /**
     * Picks the row layout in onCreateViewHolder and is also handed to the binder.
     */
    private boolean isSale;
    /**
     * Url keys paired by index with the flags parsed from categories_text_dark.
     */
    private List<String> categoriesTopLevel;
    /**
     * Category ids paired by index with the categories_other_text_dark flags, then turned into url
     * keys through the current item list.
     */
    private List<Integer> categoriesOther;

    /**
     * Splits on commas and drops spaces next to them, but not spaces at the very start or end, so
     * " true" parses as false. Boolean.parseBoolean yields true only for "true" in any case, so
     * "true, x ,TRUE" gives [true, false, true].
     */
    private List<Boolean> getCategoriesTextDark(String categoriesTextDarkString) {
        String[] booleans = categoriesTextDarkString.split("\\s*,\\s*"); //split by comma and discard spaces
        List<Boolean> categoriesTextDark = new ArrayList<>();
        for (String b : booleans) {
            categoriesTextDark.add(Boolean.parseBoolean(b));
        }
        return categoriesTextDark;
    }

    /**
     * The categories_image_url resource string is passed as the fallback for the remote-config
     * value.
     */
    private String getCategoryImageBaseUrl() {
        return RemoteConfigUtils.getString("categories_image_url", fragment.getResources().getString(R.string.categories_image_url));
    }

    /**
     * Appends the key and ".jpg" with no separator, so "B/" and "shoes" give "B/shoes.jpg". If
     * either part is null, the result is an empty string.
     */
    private String getCategoryImageUrl(String categoryImageBaseUrl, String urlKey) {
        if (categoryImageBaseUrl != null && urlKey != null) {
            return categoryImageBaseUrl.concat(urlKey).concat(".jpg");
        } else {
            return "";
        }
    }

    /**
     * When the fragment is inactive, an empty map is returned, and callers install it, so later
     * binds see no view items. Otherwise it pairs each url key or id with its dark-text flag, and
     * stores the image URL and a black or white colour string under the key.
     */
    private Map<String, CategoryViewItem> getUrlKeyCategoryViewItemMap(List<String> categoriesTopLevel,
                                                                       List<Integer> categoriesOther,
                                                                       List<Pair<Category, SummariesResponse>> list) {
        if (!FragmentExtensions.isActive(fragment)) {
            return new HashMap<>();
        }

        Map<String, CategoryViewItem> urlKeyCategoryViewItemMap = new HashMap<>();
        String categoryImageBaseUrl = getCategoryImageBaseUrl();

        String categoriesTextDarkString =
                RemoteConfigUtils.getString("categories_text_dark", fragment.getResources()
                        .getString(R.string.categories_text_dark));
        String categoriesOtherTextDarkString =
                RemoteConfigUtils.getString("categories_other_text_dark", fragment.getResources()
                        .getString(R.string.categories_other_text_dark));

        List<Boolean> categoriesTextDark = getCategoriesTextDark(categoriesTextDarkString);
        List<Boolean> categoriesOtherTextDark = getCategoriesTextDark(categoriesOtherTextDarkString);

        // Only indexes present in both lists are used: 5 top-level keys with 3 flags map just the
        // first 3 keys.
        int categoriesTextDarkSize = (categoriesTopLevel.size() < categoriesTextDark.size())
                ? categoriesTopLevel.size() : categoriesTextDark.size();

        // Same truncation for other categories: the shorter of the id list and the flag list wins.
        int categoriesOtherTextDarkSize = (categoriesOther.size() < categoriesOtherTextDark.size())
                ? categoriesOther.size() : categoriesOtherTextDark.size();

        for (int i = 0; i < categoriesTextDarkSize; i++) {
            String urlKey = categoriesTopLevel.get(i);
            String imageUrl = getCategoryImageUrl(categoryImageBaseUrl, urlKey);
            // A true flag selects the categories_black string, and false selects categories_white.
            String textColorHash = categoriesTextDark.get(i)
                    ? fragment.getResources().getString(R.string.categories_black) : fragment.getResources().getString(R.string.categories_white);
            urlKeyCategoryViewItemMap.put(urlKey, new CategoryViewItem(urlKey, imageUrl, textColorHash));
        }

        //Other categories are given by id, so map each id to its url key

        SparseArray<String> summaryIdUrlKeyMap = new SparseArray<>();
        // Builds a lookup from category id to url key from the current list; if an id repeats, the
        // later pair wins.
        for (Pair<Category, SummariesResponse> categorySummariesResponse : list) {
            Category category = categorySummariesResponse.first;
            // The url key is lowercased before it is stored.
            summaryIdUrlKeyMap.put(category.getId(), category.getUrlKey().toLowerCase());
        }

        // An id missing from the list gives a null key, so the image URL is empty and the entry
        // goes under the null key. An other-category key equal to a top-level key overwrites the
        // top-level entry.
        for (int i = 0; i < categoriesOtherTextDarkSize; i++) {
            int id = categoriesOther.get(i);
            String urlKey = summaryIdUrlKeyMap.get(id);
            String imageUrl = getCategoryImageUrl(categoryImageBaseUrl, urlKey);
            String textColorHash = categoriesOtherTextDark.get(i)
                    ? fragment.getResources().getString(R.string.categories_black) : fragment.getResources().getString(R.string.categories_white);
            urlKeyCategoryViewItemMap.put(urlKey, new CategoryViewItem(urlKey, imageUrl, textColorHash));
        }

        return urlKeyCategoryViewItemMap;
    }

    /**
     * Passes the current map and the fragment's column count on to the shared binder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder pViewHolder, int pPosition) {
        final CategoriesModuleOldViewHolder viewHolder = (CategoriesModuleOldViewHolder) pViewHolder;
        // Read from resources on every bind, so it follows the current configuration.
        final int gridSpanCount = this.fragment.getResources().getInteger(R.integer.product_list_columns);
        final Pair<Category, SummariesResponse> categorySummary = getPojo(pPosition);

        // A missing pair leaves the row as it was and binds nothing.
        if (categorySummary == null) {
            return;
        }

        final Category category = categorySummary.first;
        // Summaries are null when the pair carries no response.
        final List summaries = categorySummary.second != null ? categorySummary.second.getSummaries() : null;
        // The fragment must be a BaseFragment at runtime, because OF only requires Fragment and
        // the cast would fail otherwise.
        CategoriesModuleOldViewHolder.bindViewHolderCategories(viewHolder, (BaseFragment) fragment, summaries, category, urlKeyCategoryViewItemMap, imageUrlFactory, isSale, gridSpanCount);
    }

    /**
     * Only swaps the map; rows already on screen keep their old colours until they are bound
     * again.
     */
    public void setUrlKeyCategoryViewItemMap(List<Pair<Category, SummariesResponse>> list) {
        this.urlKeyCategoryViewItemMap = getUrlKeyCategoryViewItemMap(categoriesTopLevel, categoriesOther, list);
    }

    /**
     * Rebuilds the map as a side effect and returns the list unchanged, so the map always matches
     * the latest list seen here.
     */
    @Override
    protected List<Pair<Category, SummariesResponse>> getPojoListFromParent(List<Pair<Category, SummariesResponse>> itemList) {
        urlKeyCategoryViewItemMap = getUrlKeyCategoryViewItemMap(categoriesTopLevel, categoriesOther, itemList);

        return itemList;
    }

    @Override
    public CategoriesModuleOldViewHolder onCreateViewHolder(ViewGroup pParent, int pViewType) {
        // The sale module layout is used when isSale is set, and the categories module layout
        // otherwise.
        if (isSale)
            return new CategoriesModuleOldViewHolder(LayoutInflater.from(pParent.getContext())
                    .inflate(R.layout.viewtag_sale_module, pParent, false));
        else
            return new CategoriesModuleOldViewHolder(LayoutInflater.from(pParent.getContext())
                    .inflate(R.layout.viewtag_categories_module, pParent, false));
    }

    /**
     * Private, so Factory.create is the only way to build one.
     */
    private CategoriesSaleOldAdapter(BaseActionBarActivity activity,
                                  CategoriesTopLevelSummariesOldFlow flow,
                                  OF fragment,
                                  P presenter,
                                  ImageUrlFactory imageUrlFactory,
                                  boolean isSale,
                                  List<String> categoriesTopLevel,
                                  List<Integer> categoriesOther) {
        super(activity, flow, fragment, presenter);
        this.imageUrlFactory = imageUrlFactory;
        this.isSale = isSale;
        this.categoriesTopLevel = categoriesTopLevel;
        this.categoriesOther = categoriesOther;
    }

    /**
     * Holds the injected dependencies shared by every adapter it creates.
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

        /**
         * Builds the flow from the same isSale flag and lists as the adapter, so both work from
         * one configuration; the return type is raw.
         */
        public <OF extends Fragment, P extends BasePresenter<OF>> CategoriesSaleOldAdapter create(
                BaseActionBarActivity activity, OF fragment,
                P presenter, boolean isSale,
                List<String> categoriesTopLevel,
                List<Integer> categoriesOther) {
            return new CategoriesSaleOldAdapter<>(activity, categoriesTopLevelSummariesFlowFactory.create(isSale, categoriesTopLevel, categoriesOther),
                    fragment, presenter, imageUrlFactory, isSale, categoriesTopLevel, categoriesOther);
        }
    }
}
