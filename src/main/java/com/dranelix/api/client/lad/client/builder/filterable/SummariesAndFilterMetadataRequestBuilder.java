/*
 * Combines a product listing with the user's filter selection. Each call takes a builder from the
 * provider, applies the page and the selected filters held in the shared FilterState, and loads
 * the page. On the first unfiltered load it records, in that same metadata object, the filters
 * derived from the results. The returned object carries the metadata object the state returned,
 * not a copy made here.
 */
package com.dranelix.api.client.lad.client.builder.filterable;

import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.lad.client.builder.LadProductSummariesRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.converter.FilterConverter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterMetadata;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterState;
import com.dranelix.api.client.lad.client.builder.filterable.filter.SaleFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.SortFilter;
import com.dranelix.api.client.lad.pojo.product.Summaries;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the page of a filterable listing its {@link FilterState} stands at, narrowed by the
 * selected filters, and tells the filters the listing offers. The filters offered are those of
 * the first page loaded with no filter selected; they are kept in the state from then on.
 */
public class SummariesAndFilterMetadataRequestBuilder {

    private final RequestBuilderProvider requestBuilderProvider;
    private final FilterState filterState;
    private final FilterConverter filterConverter;

    private SummariesAndFilterMetadataRequestBuilder(RequestBuilderProvider requestBuilderProvider, FilterState filterState,
                                                     FilterConverter filterConverter) {
        this.requestBuilderProvider = requestBuilderProvider;
        this.filterState = filterState;
        this.filterConverter = filterConverter;
    }

    public SummariesAndFilterMetadata getProductSummariesAndFilterMetadata(String country, Language language) {
        FilterMetadata metadata = filterState.getFilterMetadata();
        // A builder is asked for on every load, and the page, filters, sale flag and sort below
        // are applied to whatever it returns.
        LadProductSummariesRequestBuilder builder = requestBuilderProvider.get();
        // The page comes from the state: limit 60 and offset 120 ask for the third page of 60.
        builder.setPage(filterState.getLimit(), filterState.getOffset());
        Map<Filter.FilterType, LinkedHashSet<Filter>> selected = metadata.getSelectedFilters();
        // Each filter kind maps to one query key. Selected ids replace the key's value, so
        // selecting designer 5 on a designer listing asks for designer 5 only.
        narrow(builder, "categoryIds", selected.get(Filter.FilterType.CATEGORY));
        narrow(builder, "brandIds", selected.get(Filter.FilterType.DESIGNER));
        narrow(builder, "colourIds", selected.get(Filter.FilterType.COLOUR));
        narrow(builder, "sizeIds", selected.get(Filter.FilterType.SIZE));
        // Only the first sale filter in the set counts. The cast requires each ON_SALE entry to be
        // a SaleFilter and throws ClassCastException otherwise.
        LinkedHashSet<Filter> sale = selected.get(Filter.FilterType.ON_SALE);
        if (sale != null && !sale.isEmpty()) {
            // With no sale selection, the builder's onSale entry is left untouched.
            builder.setOnSale(((SaleFilter) sale.iterator().next()).isOnSale());
        }
        LinkedHashSet<Filter> sort = selected.get(Filter.FilterType.SORT);
        // Sort is always written. No selection passes null, which removes any sort key; a
        // PRICE_ASCENDING selection sends sort=price-asc.
        builder.setSort(sort != null && !sort.isEmpty()
                ? ((SortFilter) sort.iterator().next()).getOption().getSortType().getValue() : null);

        List<Summaries> summaries = builder.getProductSummaries().getSummaries();
        // Available filters are recorded once, and only from an unfiltered page, so they describe
        // the whole listing rather than a narrowed one. If the converter yields none, the next
        // unfiltered load tries again.
        if (metadata.getOriginalAvailableFilters().isEmpty() && selected.isEmpty()) {
            metadata.setOriginalAvailableFilters(filterConverter.getAvailableFilters(summaries, country, language));
        }
        return new SummariesAndFilterMetadata(summaries, metadata);
    }

    /** A kind with no value selected leaves the listing's own query (e.g. its category) as it is. */
    private static void narrow(LadProductSummariesRequestBuilder builder, String key, LinkedHashSet<Filter> filters) {
        // Filters with a null id are skipped, and nothing is set if no ids remain.
        List<Integer> ids = ids(filters);
        if (!ids.isEmpty()) builder.setFilter(key, ids);
    }

    private static List<Integer> ids(LinkedHashSet<Filter> filters) {
        List<Integer> ids = new ArrayList<>();
        if (filters != null) {
            for (Filter filter : filters) {
                if (filter.getId() != null) ids.add(filter.getId());
            }
        }
        return ids;
    }

    /**
     * Holds the one injected FilterConverter and pairs it with each listing's provider and state.
     */
    public static class Factory {
        private final FilterConverter filterConverter;

        @Inject
        public Factory(FilterConverter filterConverter) {
            this.filterConverter = filterConverter;
        }

        public SummariesAndFilterMetadataRequestBuilder create(RequestBuilderProvider requestBuilderProvider, FilterState filterState) {
            return new SummariesAndFilterMetadataRequestBuilder(requestBuilderProvider, filterState, filterConverter);
        }

        /** The country and language are those the page is then loaded for. */
        public SummariesAndFilterMetadataRequestBuilder create(RequestBuilderProvider requestBuilderProvider, FilterState filterState,
                                                               String country, Language language) {
            return create(requestBuilderProvider, filterState);
        }
    }
}
