/*
 * Turns values parsed from a URL into search filter objects, each delivered as an observable.
 * Subclasses must supply the category, designer and colour lookups and the third-level URL
 * parameter step, while sorting is shared here. Because an unmatched sort value yields an empty
 * observable, a caller combining these streams can get no sort filter at all.
 */
package com.dranelix.android.apps.utils;

import android.net.Uri;

import com.dranelix.android.apps.core.rx.observable.link.pojo.UrlParsedData;
import com.dranelix.api.client.lad.client.builder.SortType;
import com.dranelix.api.client.lad.client.builder.filterable.filter.CategoryFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.ColourFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.DesignerFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.SortFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.sort.CategoryDefaultSortOption;
import com.dranelix.api.client.lad.client.builder.filterable.filter.sort.CustomListDefaultSortOption;
import com.dranelix.api.client.lad.client.builder.filterable.filter.sort.DesignerDefaultSortOption;
import com.dranelix.api.client.lad.client.builder.filterable.filter.sort.DiscountSortOption;
import com.dranelix.api.client.lad.client.builder.filterable.filter.sort.NewInSortOption;
import com.dranelix.api.client.lad.client.builder.filterable.filter.sort.PriceAscendingSortOption;
import com.dranelix.api.client.lad.client.builder.filterable.filter.sort.PriceDescendingSortOption;

import rx.Observable;

public abstract class UrlFilters {

    /**
     * Only the category lookup also receives the raw Uri; the designer and colour lookups get just
     * the parsed data.
     */
    public abstract Observable<CategoryFilter> getCategoryFilter(String apiKey, UrlParsedData urlParsedData, Uri uri);

    public abstract Observable<DesignerFilter> getDesignerFilter(String apiKey, UrlParsedData urlParsedData);

    public abstract Observable<ColourFilter> getColourFilter(String apiKey, UrlParsedData urlParsedData);

    /**
     * Returns a Uri rather than an observable, so this step runs synchronously.
     */
    public abstract Uri add3rdLevelFilterParam(Uri uri, UrlParsedData urlParsedData);

    /**
     * The string is resolved with SortType.getTypeFromValue; a null result, or a SortType without
     * a case below, falls through to an empty observable that completes without emitting. For
     * example DISCOUNT and DISCOUNT_DESCENDING both yield a SortFilter holding a
     * DiscountSortOption.
     */
    public Observable<SortFilter> getSortFilter(String apiKey) {
        SortType sortType = SortType.getTypeFromValue(apiKey);

        if(sortType != null) {
            switch (sortType) {
                case CUSTOM_LIST_DEFAULT: return Observable.just(new SortFilter(new CustomListDefaultSortOption()));
                case CATEGORY_DEFAULT: return Observable.just(new SortFilter(new CategoryDefaultSortOption()));
                case BRAND_DEFAULT: return Observable.just(new SortFilter(new DesignerDefaultSortOption()));
                // Both discount types deliberately fall through to the same option.
                case DISCOUNT:
                case DISCOUNT_DESCENDING:
                    return Observable.just(new SortFilter(new DiscountSortOption()));
                case PRICE_ASCENDING: return Observable.just(new SortFilter(new PriceAscendingSortOption()));
                case PRICE_DESCENDING: return Observable.just(new SortFilter(new PriceDescendingSortOption()));
                case NEW_IN: return Observable.just(new SortFilter(new NewInSortOption()));
            }
        }

        return Observable.empty();
    }
}
