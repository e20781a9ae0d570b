/*
 * Base for turning the last value of a parsed link into list filters. Subclasses supply the
 * category, designer and colour lookups and the third-level Uri step. Sort handling is shared:
 * getSortFilter maps the value to a SortType and wraps the matching sort option in a SortFilter.
 */
package com.dranelix.android.base.utils;

import android.net.Uri;

import com.dranelix.android.base.core.rx.observable.link.pojo.UrlParsedData;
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

import io.reactivex.Single;

public abstract class UrlFilters {
    public abstract Single<CategoryFilter> getCategoryFilter(String lastParamValue, UrlParsedData parsedUrlData, Uri uri);
    public abstract Single<DesignerFilter> getDesignerFilter(String lastParamValue, UrlParsedData parsedUrlData);
    public abstract Uri add3rdLevelFilterParam(Uri uri, UrlParsedData urlParsedData);
    public abstract Single<ColourFilter> getColourFilter(String lastParamValue, UrlParsedData parsedUrlData);


    /**
     * Builds a new sort option on every call and emits it at once through Single.just.
     */
    public Single<SortFilter> getSortFilter(String lastParamValue) {
        SortType sortType = SortType.getTypeFromValue(lastParamValue);
        // getTypeFromValue can return null; a value that matches no SortType skips the switch and
        // falls through to never.
        if (sortType != null) {
            switch (sortType) {
                case PRICE_ASCENDING:
                    return Single.just(new SortFilter(new PriceAscendingSortOption()));
                case PRICE_DESCENDING:
                    return Single.just(new SortFilter(new PriceDescendingSortOption()));
                case NEW_IN:
                    return Single.just(new SortFilter(new NewInSortOption()));
                case DISCOUNT:
                // Both discount types map to the same DiscountSortOption.
                case DISCOUNT_DESCENDING:
                    return Single.just(new SortFilter(new DiscountSortOption()));
                case BRAND_DEFAULT:
                    return Single.just(new SortFilter(new DesignerDefaultSortOption()));
                case CATEGORY_DEFAULT:
                    return Single.just(new SortFilter(new CategoryDefaultSortOption()));
                case CUSTOM_LIST_DEFAULT:
                    return Single.just(new SortFilter(new CustomListDefaultSortOption()));
                default:
            }
        }
        // Single.never neither succeeds nor errors, so a subscriber to an unknown or unmapped sort
        // value waits indefinitely.
        return Single.never();
    }
}
