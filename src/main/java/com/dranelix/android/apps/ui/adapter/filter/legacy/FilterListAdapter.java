/*
 * Drives a list of filter rows, one row per filter type, for a product list screen. When a filter
 * transaction arrives through onFiltersAvailable, the adapter groups the original filters by type
 * and merges in each selected filter that is missing. It drops category or on-sale entries when
 * the constructor flags call for it, sorts the rows into a fixed type order and refreshes the
 * list. getView then binds each row to the transaction's selected filters and to the sale switch
 * state last read from the on-sale row.
 */
package com.dranelix.android.apps.ui.adapter.filter.legacy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dranelix.android.base.ui.adapter.base.BaseViewTagAdapter;
import com.dranelix.android.base.ui.adapter.product_list.legacy.ProductListOldAdapter;
import com.dranelix.android.apps.ui.transaction.FilterTransaction;
import com.dranelix.android.apps.ui.viewtag.filter.legacy.FilterDropdownViewTag;
import com.dranelix.android.apps.ui.viewtag.filter.legacy.FilterListViewTag;
import com.dranelix.api.client.lad.client.builder.filterable.filter.CategoryFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.ColourFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.DesignerFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterList;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterUtils;
import com.dranelix.api.client.lad.client.builder.filterable.filter.SizeFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FilterListAdapter extends BaseViewTagAdapter<FilterList> implements
        ProductListOldAdapter.OnFiltersAvailableListener {

    /**
     * Matches the starting position in the size overload of containsFilter and the -1 that
     * List.indexOf returns when nothing matches.
     */
    private static final int INVALID_INDEX = -1;

    private final FilterDropdownViewTag.OnFilterSelectionChangeListener filterSelectionChangeListener;
    /**
     * Unboxed directly when an ON_SALE selection is merged, so it must be non-null whenever the
     * selected filters contain that type.
     */
    private Boolean isOnSale;
    private Boolean isSaleList;
    /**
     * Null until an on-sale row is rendered. After that it holds that row's switch state and is
     * passed to every row bound later, so rows drawn before the on-sale row see the older value.
     */
    private Boolean isSaleToggleEnabled;
    /**
     * Null is treated like false, so the category row and the selected categories are kept.
     */
    private Boolean shouldHideCategoryFilter;

    /**
     * Null until onFiltersAvailable runs; until then getView binds each row against an empty
     * selection.
     */
    private FilterTransaction filterTransaction;

    public FilterListAdapter(final Context context,
                             final FilterDropdownViewTag.OnFilterSelectionChangeListener filterSelectionChangeListener,
                             Boolean isOnSale,
                             Boolean isSaleList,
                             Boolean hideCategoryFilter) {
        super(context, FilterListViewTag.class);
        this.filterSelectionChangeListener = filterSelectionChangeListener;
        this.isOnSale = isOnSale;
        this.isSaleList = isSaleList;
        this.shouldHideCategoryFilter = hideCategoryFilter;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final View view = super.getView(position, convertView, parent);

        final FilterListViewTag tag = (FilterListViewTag) view.getTag();

        // Read before setAppliedFilters so that this row, and every row bound after it, gets the
        // current switch value.
        if (tag.getFilterListType() == Filter.FilterType.ON_SALE.ordinal()) {
            isSaleToggleEnabled = tag.getItemSwitch().isChecked();
        }

        tag.setAppliedFilters(
                FilterUtils.hashMapToFilterSet(filterTransaction != null ?
                                filterTransaction.getSelectedFilters() : new LinkedHashMap<>()),
                isSaleList,
                isSaleToggleEnabled);
        tag.setListener(filterSelectionChangeListener);

        // Tapping anywhere on the row forwards the click to its switch or spinner, so the whole
        // row acts as that control.
        if (tag.getFilterListType() == Filter.FilterType.ON_SALE.ordinal()) {
            view.setOnClickListener(v -> tag.getItemSwitch().performClick());
        } else {
            view.setOnClickListener(v -> tag.getSpinner().performClick());
        }

        return view;
    }

    @Override
    public void onFiltersAvailable(FilterTransaction filterTransaction) {
        this.filterTransaction = filterTransaction;
        // Fills the inherited item list with one list per type, built from the unfiltered
        // originals; it is replaced again once the merge below is done.
        cachedItemList = FilterUtils.hashMapToFilterLists(filterTransaction.edit().getOriginalFilters());
        Map<Filter.FilterType, FilterList> filterListMap = new HashMap<>();

        // The map is keyed by type, so when two lists share a type the later one replaces the
        // earlier. The category list is left out only when hiding is explicitly true.
        for (FilterList filterList : cachedItemList) {
            if (shouldHideCategoryFilter == null
                    || !shouldHideCategoryFilter
                    || filterList.getType() != Filter.FilterType.CATEGORY)
                filterListMap.put(filterList.getType(), filterList);
        }

        List<FilterList> cachedSelectedItemList = FilterUtils.hashMapToFilterLists(filterTransaction.getSelectedFilters());
        for (FilterList filterList : cachedSelectedItemList) {
            final List<Filter> filters = filterList.getFilters();
            final Filter.FilterType filterType = filterList.getType();

            // Iterates over a copy because the CATEGORY and ON_SALE branches remove from the list
            // being walked, which would otherwise throw ConcurrentModificationException.
            for (Filter filter : new ArrayList<>(filters)) {
                switch (filterType) {
                    case CATEGORY:
                        if (shouldHideCategoryFilter != null && shouldHideCategoryFilter) {
                            filterList.getFilters().remove(filter);
                        } else {
                            containsFilter(filterListMap, filter, Filter.FilterType.CATEGORY, ((CategoryFilter) filter).getId());
                        }
                        break;
                    case DESIGNER:
                        containsFilter(filterListMap, filter, Filter.FilterType.DESIGNER, ((DesignerFilter) filter).getId());
                        break;
                    case SIZE:
                        containsFilter(filterListMap, filter, Filter.FilterType.SIZE, ((SizeFilter) filter).getId());
                        break;
                    case SORT:
                        containsFilter(filterListMap, filter, Filter.FilterType.SORT);
                        break;
                    case ON_SALE:
                        // When isOnSale is false, the on-sale selection is removed instead of
                        // merged, so it adds no on-sale row.
                        if (isOnSale) {
                            containsFilter(filterListMap, filter, Filter.FilterType.ON_SALE);
                        } else {
                            filterList.getFilters().remove(filter);
                        }
                        break;
                    // Every type not named above is handled as a colour and cast to ColourFilter,
                    // so any other filter class reaching this branch throws ClassCastException.
                    default:
                        containsFilter(filterListMap, filter, Filter.FilterType.COLOUR, ((ColourFilter) filter).getId());
                        break;
                }
            }
        }

        cachedItemList = new ArrayList<>(filterListMap.values());
        // HashMap values come out in no fixed order, so this sort alone decides the on-screen row
        // order.
        Collections.sort(cachedItemList, new FilterComparator());
        notifyDataSetChanged();
    }

    /**
     * Adds the filter to its type's list unless an equal filter is already there, first creating
     * an empty list for the type if none exists. Used for SORT and ON_SALE, which are matched
     * without an id.
     */
    private void containsFilter(Map<Filter.FilterType, FilterList> filterListMap, Filter filter, Filter.FilterType filterType) {
        if (filterListMap.get(filterType) == null) {
            filterListMap.put(filterType, new FilterList(filterType, new ArrayList<>()));
        }

        List<Filter> cachedSortFilters = filterListMap.get(filterType).getFilters();
        if (!cachedSortFilters.contains(filter)) {
            cachedSortFilters.add(filter);
        }
    }

    /**
     * Duplicates are found by integer id among the CATEGORY, DESIGNER and COLOUR entries already
     * in the list. Example: with existing ids [3, 7], a designer with id 7 adds nothing, while id
     * 9 is appended.
     */
    private void containsFilter(Map<Filter.FilterType, FilterList> filterListMap, Filter filter, Filter.FilterType filterType, Integer filterId) {
        if (filterListMap.get(filterType) == null) {
            filterListMap.put(filterType, new FilterList(filterType, new ArrayList<>()));
        }

        List<Filter> cachedSortFilters = filterListMap.get(filterType).getFilters();
        List<Integer> filtersIds = getFiltersIdsInt(cachedSortFilters);

        if (Filter.FilterType.SORT.equals(filterType)) {
            if (!cachedSortFilters.contains(filter)) {
                cachedSortFilters.add(filter);
            }
        } else if (!filtersIds.contains(filterId)) {
            cachedSortFilters.add(filter);
        }
    }

    /**
     * For SIZE, puts the incoming filter where an existing filter with the same id sat, or else
     * near the end. For any other type it only makes sure an empty list exists.
     */
    private void containsFilter(Map<Filter.FilterType, FilterList> filterListMap, Filter filter, Filter.FilterType filterType, String filterId) {
        if (filterListMap.get(filterType) == null) {
            filterListMap.put(filterType, new FilterList(filterType, new ArrayList<>()));
        }

        if (Filter.FilterType.SIZE.equals(filterType)) {
            List<Filter> cachedSortFilters = filterListMap.get(filterType).getFilters();
            Map<String, Filter> filtersIdsMap = getFiltersIdsString(cachedSortFilters);

            if (filtersIdsMap != null) {
                int position = -1;

                // Replace an existing size filter with the same id in place
                if (filtersIdsMap.get(filterId) != null) {
                    position = cachedSortFilters.indexOf(filtersIdsMap.get(filterId));
                    cachedSortFilters.remove(filtersIdsMap.get(filterId));
                }

                // With no same-id entry, the filter goes in at size - 1, before the current last
                // element, or at 0 on an empty list. Example: [S, M, L] plus XL gives [S, M, XL,
                // L], while replacing M keeps index 1.
                if (position == INVALID_INDEX) {
                    if (cachedSortFilters.size() > 0) {
                        position = cachedSortFilters.size() - 1;
                    } else {
                        position = 0;
                    }
                }

                cachedSortFilters.add(position, filter);
            }
        }
    }

    /**
     * Returns the distinct ids of CATEGORY, DESIGNER and COLOUR filters in list order. Other types
     * are skipped, and a null or empty list gives an empty result.
     */
    private List<Integer> getFiltersIdsInt(List<Filter> filtersList) {
        List<Integer> filtersIds = new ArrayList<>();

        if (filtersList != null && !filtersList.isEmpty()) {
            for (Filter filter : filtersList) {
                switch (filter.getType()) {
                    case CATEGORY:
                        if (!filtersIds.contains(((CategoryFilter) filter).getId())) {
                            filtersIds.add(((CategoryFilter) filter).getId());
                        }
                        break;
                    case DESIGNER:
                        if (!filtersIds.contains(((DesignerFilter) filter).getId())) {
                            filtersIds.add(((DesignerFilter) filter).getId());
                        }
                        break;
                    case COLOUR:
                        if (!filtersIds.contains(((ColourFilter) filter).getId())) {
                            filtersIds.add(((ColourFilter) filter).getId());
                        }
                        break;
                }
            }
        }

        return filtersIds;
    }

    /**
     * Maps each size id, as a string, to the first SIZE filter that has it. Later duplicates and
     * non-size filters are ignored; the list must be non-null.
     */
    private Map<String, Filter> getFiltersIdsString(List<Filter> filterList) {
        Map<String, Filter> filtersIdsMap = new HashMap<>();

        for (Filter filter : filterList) {
            if (Filter.FilterType.SIZE.equals(filter.getType())) {
                if (filtersIdsMap.get(String.valueOf(((SizeFilter) filter).getId())) == null) {
                    filtersIdsMap.put(String.valueOf(((SizeFilter) filter).getId()), filter);
                }
            }
        }

        return filtersIdsMap;
    }

    /**
     * Ranks run 0 to 5, so the subtraction cannot overflow. Example: ON_SALE against SIZE gives 0
     * - 5 = -5, so the on-sale row comes first. Every list type must be one of these six, because
     * a missing key returns null and unboxing it throws NullPointerException.
     */
    private class FilterComparator implements Comparator<FilterList> {

        private final Map<Filter.FilterType, Integer> map = new HashMap<>();

        private FilterComparator() {
            map.put(Filter.FilterType.ON_SALE, 0);
            map.put(Filter.FilterType.SORT, 1);
            map.put(Filter.FilterType.CATEGORY, 2);
            map.put(Filter.FilterType.DESIGNER, 3);
            map.put(Filter.FilterType.COLOUR, 4);
            map.put(Filter.FilterType.SIZE, 5);
        }

        @Override
        public int compare(FilterList lhs, FilterList rhs) {
            return map.get(lhs.getType()) - map.get(rhs.getType());
        }
    }
}
