/*
 * Shows one module per top-level category in a RecyclerView, where each module pairs a Category
 * with its ProductList. update() replaces the data and then rebuilds a label-keyed map of
 * CategoryViewItem, which holds an image URL and a dark-text flag, before refreshing. Each bind
 * passes the pair's products, that map, the sale flag and the column count to
 * CategoriesModuleNewViewHolder. The image base URL and the dark-text list come from
 * RemoteConfigUtils, which falls back to string resources.
 */
package com.dranelix.android.apps.ui.adapter.categories;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.model.pojo.CategoryViewItem;
import com.dranelix.android.apps.ui.viewtag.categories.CategoriesModuleNewViewHolder;
import com.dranelix.android.base.utils.RemoteConfigUtils;
import com.obrario.sdk.product.model.Category;
import com.obrario.sdk.product.model.ProductList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

public class CategoriesNewAdapter extends RecyclerView.Adapter<CategoriesModuleNewViewHolder> {

    /**
     * Held weakly so the adapter does not keep the activity alive; activity.get() can return null
     * once the activity is gone, and that null is passed on to the binder.
     */
    private final WeakReference<BaseShoppingActivity> activity;
    /**
     * Keyed by category label and rebuilt on every update(), so when two categories share a label
     * the entry for the later index wins.
     */
    private Map<String, CategoryViewItem> urlKeyCategoryViewItemMap = new HashMap<>();
    private List<Pair<Category, ProductList>> data = Collections.emptyList();
    private final boolean isSale;

    public CategoriesNewAdapter(BaseShoppingActivity activity, boolean isSale) {
        this.activity = new WeakReference<>(activity);
        this.isSale = isSale;
    }

    public void update(List<Pair<Category, ProductList>> data) {
        this.data = data;
        // The map is rebuilt before notifyDataSetChanged so that the binds triggered by the
        // refresh see items that match the new data.
        urlKeyCategoryViewItemMap = getUrlKeyCategoryViewItemMap();
        this.notifyDataSetChanged();
    }

    @Override
    public CategoriesModuleNewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The sale flag is fixed at construction, so all holders of one adapter use the same
        // layout.
        if (isSale) {
            return new CategoriesModuleNewViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_sale_module, parent, false)
            );
        } else {
            return new CategoriesModuleNewViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_categories_module, parent, false)
            );
        }
    }

    @Override
    public void onBindViewHolder(CategoriesModuleNewViewHolder holder, int position) {
        // Read from resources on every bind, so it follows the current configuration's value.
        final int columns = NapApplication.getInstance().getResources().getInteger(R.integer.product_list_columns);
        Pair<Category, ProductList> pojo = data.get(position);
        if (pojo != null) {
            Category category = pojo.getFirst();
            // A pair with no ProductList is still bound, with null products.
            List products = pojo.getSecond() != null ? pojo.getSecond().getProductSummaries() : null;
            CategoriesModuleNewViewHolder.bindViewHolderCategories(
                    holder, activity.get(), products, category, urlKeyCategoryViewItemMap, isSale, columns
            );
        }
    }

    @Override public int getItemCount() {
        return data.size();
    }

    private Map<String, CategoryViewItem> getUrlKeyCategoryViewItemMap() {
        final Map<String, CategoryViewItem> urlKeyCategoryViewItemMap = new HashMap<>();
        final String baseImageUrl = getCategoryImageBaseUrl();
        // The config value is a comma-separated list of booleans, one for each top-level category
        // in display order.
        final List<Boolean> categoriesTopLevelTextDark = getCategoriesTextDark(
                RemoteConfigUtils.getString(
                        "categories_text_dark",
                        NapApplication.getInstance().getResources().getString(R.string.categories_text_dark)
                )
        );
        int index = 0;
        for (int categoriesTopLevelSize = data.size(); index < categoriesTopLevelSize; ++index) {
            String label = data.get(index).getFirst().getLabel();
            urlKeyCategoryViewItemMap.put(
                    label,
                    new CategoryViewItem(
                        label, getCategoryImageUrl(baseImageUrl, label),
                        index < categoriesTopLevelTextDark.size() ? categoriesTopLevelTextDark.get(index) : true
                    )
            );
        }

        return urlKeyCategoryViewItemMap;
    }

    private String getCategoryImageBaseUrl() {
        return RemoteConfigUtils.getString(
                "categories_image_url",
                NapApplication.getInstance().getResources().getString(R.string.categories_image_url)
        );
    }

    private List<Boolean> getCategoriesTextDark(String categoriesTextDarkColour) {
        // The regex absorbs spaces around commas, so "true , false" splits into "true" and
        // "false"; parseBoolean returns true only for a case-insensitive "true", so any other
        // entry becomes false.
        List<String> textDarkColours = Arrays.asList(categoriesTextDarkColour.split("\\s*,\\s*"));
        List<Boolean> colourDarkBooleans = new ArrayList<>();
        for (String textColour : textDarkColours) {
            colourDarkBooleans.add(Boolean.parseBoolean(textColour));
        }

        return colourDarkBooleans;
    }

    private String getCategoryImageUrl(String baseUrl, String categoryLabel) {
        if (baseUrl != null && categoryLabel != null) {
            // Locale.ROOT keeps lower-casing independent of the device language, and only spaces
            // are replaced: base "B/" with label "New In" gives "B/new_in.jpg".
            String urlKey = categoryLabel.toLowerCase(Locale.ROOT).replace(" ", "_");
            return baseUrl.concat(urlKey).concat(".jpg");
        }
        return "";
    }

    /**
     * Returns the list last passed to update(), not a copy.
     */
    public List<Pair<Category, ProductList>> getValues() {
        return this.data;
    }
}
