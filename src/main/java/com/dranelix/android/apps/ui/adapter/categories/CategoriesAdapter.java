/*
 * Binds a RecyclerView list of category rows, each a Category paired with its SummariesResponse,
 * which the base adapter takes from a CategoriesTopLevelSummariesFlow. Alongside the rows it keeps
 * a map from category URL key to CategoryViewItem holding an image URL and a dark-text flag. The
 * map is rebuilt each time a parent list arrives or setUrlKeyCategoryViewItemMap is called. Every
 * bind then passes the current map to CategoriesModuleViewHolder. The isSale flag picks the row
 * layout, and the nested Factory builds the flow and the adapter from the same sale flag and
 * category lists.
 */
package com.dranelix.android.apps.ui.adapter.categories;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.base.BaseObservableRecyclerAdapter;
import com.dranelix.android.apps.ui.flow.category.CategoriesTopLevelSummariesFlow;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.model.pojo.CategoryViewItem;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.viewtag.categories.CategoriesModuleViewHolder;
import com.dranelix.android.apps.utils.RemoteConfigUtils;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.pojo.category.Category;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CategoriesAdapter<
        OF extends Fragment,
        P extends BasePresenter<OF>>
        extends BaseObservableRecyclerAdapter<Pair<Category, SummariesResponse>, List<Pair<Category, SummariesResponse>>, OF, P, CategoriesTopLevelSummariesFlow> {

    protected ImageUrlFactory imageUrlFactory;
    /**
     * Replaced whole on each rebuild, never edited in place. It starts empty, so rows bound before
     * the first list arrive get no view items.
     */
    private Map<String, CategoryViewItem> urlKeyCategoryViewItemMap = new HashMap<>();
    private boolean isSale;
    /**
     * URL keys used directly as map keys, matched by index to the top-level dark-text flags.
     */
    private List<String> categoriesTopLevel;
    /**
     * Category ids, turned into URL keys through the current list and matched by index to the
     * other dark-text flags.
     */
    private List<Integer> categoriesOther;

    protected CategoriesAdapter(
                                final BaseActionBarActivity activity,
                                final CategoriesTopLevelSummariesFlow categoriesTopLevelSummariesFlow,
                                final OF fragment,
                                final P presenter,
                                final ImageUrlFactory imageUrlFactory,
                                boolean isSale,
                                final List<String> categoriesTopLevel,
                                final List<Integer> categoriesOther) {
        super(activity, categoriesTopLevelSummariesFlow, fragment, presenter);
        this.imageUrlFactory = imageUrlFactory;
        this.isSale = isSale;
        this.categoriesTopLevel = categoriesTopLevel;
        this.categoriesOther = categoriesOther;
    }

    @Override
    public CategoriesModuleViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int position) {
        // The viewtag_sale_module layout is used when isSale is true, otherwise
        // viewtag_categories_module. attachToRoot is false because RecyclerView attaches the row
        // itself.
        return isSale ? new CategoriesModuleViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.viewtag_sale_module, viewGroup, false))
                : new CategoriesModuleViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.viewtag_categories_module, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // fragment must be a BaseFragment, or the cast at the bind call throws ClassCastException.
        final CategoriesModuleViewHolder categoriesModuleViewHolder = (CategoriesModuleViewHolder) holder;
        final int columns = fragment.getResources().getInteger(R.integer.product_list_columns);
        final Pair<Category, SummariesResponse> pojo = getPojo(position);
        if (pojo != null) {
            final Category category = pojo.first;
            // A pair whose SummariesResponse is null still binds its category, with null
            // summaries.
            final List summaryProducts = pojo.second != null ? pojo.second.getSummaries() : null;
            CategoriesModuleViewHolder.bindViewHolderCategories(categoriesModuleViewHolder, (BaseFragment) fragment, summaryProducts, category,
                    urlKeyCategoryViewItemMap, imageUrlFactory, isSale, columns);
        }
    }

    /**
     * Rebuilds the view-item map against the new list before returning it, so the rows and the map
     * always come from the same list. The list itself passes through unchanged.
     */
    @Override
    protected List<Pair<Category, SummariesResponse>> getPojoListFromParent(List<Pair<Category, SummariesResponse>> parentPojoList) {
        urlKeyCategoryViewItemMap = getUrlKeyCategoryViewItemMap(categoriesTopLevel, categoriesOther, parentPojoList);
        return parentPojoList;
    }

    public void setUrlKeyCategoryViewItemMap(@NonNull final List<Pair<Category, SummariesResponse>> categoriesSummariesPairList) {
        urlKeyCategoryViewItemMap = getUrlKeyCategoryViewItemMap(categoriesTopLevel, categoriesOther, categoriesSummariesPairList);
    }

    public static class Factory {
        private final ImageUrlFactory imageUrlFactory;
        private final CategoriesTopLevelSummariesFlow.Factory categoriesTopLevelSummariesFlowFactory;

        @Inject
        public Factory(
                final ImageUrlFactory imageUrlFactory,
                final CategoriesTopLevelSummariesFlow.Factory categoriesTopLevelSummariesFlowFactory) {
            this.imageUrlFactory = imageUrlFactory;
            this.categoriesTopLevelSummariesFlowFactory = categoriesTopLevelSummariesFlowFactory;
        }
        public <OF extends Fragment, P extends BasePresenter<OF>> CategoriesAdapter create(final BaseActionBarActivity activity,
                                                                                          final OF fragment,
                                                                                          final P presenter,
                                                                                          boolean isSale,
                                                                                          final List<String> categoriesTopLevel,
                                                                                          final List<Integer> categoriesOther) {
            return new CategoriesAdapter<>(activity,
                    categoriesTopLevelSummariesFlowFactory.create(isSale, categoriesTopLevel, categoriesOther),
                    fragment, presenter, imageUrlFactory, isSale, categoriesTopLevel, categoriesOther);
        }
    }

    /**
     * Top-level entries are limited to the shorter of the key list and its flag list. For example,
     * keys men, women, kids with flags "true, false" give [true, false], so only men and women get
     * entries. Other entries map each id to the lowercased URL key of the matching category in the
     * list. An id not found yields a null key, whose image URL becomes the empty string. Other
     * entries are written after top-level ones, so an equal key replaces the top-level item.
     */
    private Map<String, CategoryViewItem> getUrlKeyCategoryViewItemMap(List<String> categoriesTopLevel,
                                                                       List<Integer> categoriesOther,
                                                                       final List<Pair<Category, SummariesResponse>> categoriesSummariesPairList) {
        final Map<String, CategoryViewItem> urlKeyCategoryViewItemMap;
        // A fragment that is being removed or is detached gets an empty map. Otherwise the method
        // reads resources through fragment.
        if (fragment != null && (fragment.isRemoving() || fragment.isDetached())) {
            // fragment is being removed or detached: nothing to build
            urlKeyCategoryViewItemMap = new HashMap<>();
        } else {

            urlKeyCategoryViewItemMap = new HashMap<>();

            String baseImageUrl = getCategoryImageBaseUrl();

            // Each flag string comes from RemoteConfigUtils under its key, with the string
            // resource of the same name passed as the second argument.
            List<Boolean> categoriesTopLevelTextDark = getCategoriesTextDark(RemoteConfigUtils.getString("categories_text_dark", fragment.getResources().getString(R.string.categories_text_dark)));
            List<Boolean> categoriesOtherTextDark = getCategoriesTextDark(RemoteConfigUtils.getString("categories_other_text_dark", fragment.getResources().getString(R.string.categories_other_text_dark)));

            int categoriesTopLevelSize = categoriesTopLevel.size() < categoriesTopLevelTextDark.size() ? categoriesTopLevel.size() : categoriesTopLevelTextDark.size();
            int categoriesOtherSize = categoriesOther.size()  < categoriesOtherTextDark.size() ? categoriesOther.size() : categoriesOtherTextDark.size();

            for (int i = 0; i < categoriesTopLevelSize; i++) {
                String urlKey = categoriesTopLevel.get(i);
                urlKeyCategoryViewItemMap.put(urlKey, new CategoryViewItem(urlKey, getCategoryImageUrl(baseImageUrl, urlKey), categoriesTopLevelTextDark.get(i)));
            }

            final Map<Integer, String> idUrlKeyMap = new HashMap<>();
            // When two categories share an id, the one later in the list wins.
            for (@NonNull final Pair<Category, SummariesResponse> categorySummariesResponsePair: categoriesSummariesPairList) {
                final Category category = categorySummariesResponsePair.first;
                // Throws NullPointerException if a category's URL key is null.
                idUrlKeyMap.put(category.getId(), category.getUrlKey().toLowerCase());
            }

            for (int i = 0; i < categoriesOtherSize; i++) {
                String urlKey = idUrlKeyMap.get(categoriesOther.get(i));
                urlKeyCategoryViewItemMap.put(urlKey, new CategoryViewItem(urlKey, getCategoryImageUrl(baseImageUrl, urlKey), categoriesOtherTextDark.get(i)));
            }
        }

        return urlKeyCategoryViewItemMap;
    }

    private String getCategoryImageBaseUrl() {
        return RemoteConfigUtils.getString("categories_image_url", fragment.getResources().getString(R.string.categories_image_url));
    }

    private String getCategoryImageUrl(String categoryImageUrl, String categoryUrlKey) {
        // The key and ".jpg" are appended directly to the base, with no separator added, so base B
        // and key men give "Bmen.jpg". Any separator has to be part of the base.
        return categoryImageUrl  == null || categoryUrlKey  == null ? "" : categoryImageUrl.concat(categoryUrlKey).concat(".jpg");
    }

    private List<Boolean> getCategoriesTextDark(String categoriesTextDarkColour) {
        // Splits on commas together with any whitespace around them, so "true , False,x" gives
        // true, false and x. split drops empty trailing pieces.
        List<String> textDarkColours = Arrays.asList(categoriesTextDarkColour.split("\\s*,\\s*"));
        List<Boolean> colourDarkBooleans = new ArrayList<>();
        for(String textColour: textDarkColours) {
            // parseBoolean returns true only for "true" in any letter case, so every other piece
            // becomes false.
            colourDarkBooleans.add(Boolean.parseBoolean(textColour));
        }

        return colourDarkBooleans;
    }
}
