/*
 * Shows one filter dropdown row per filter type and keeps each row's options in step with the
 * current filter transaction. onFiltersAvailable builds the row list: it starts from the original
 * filters, merges in every selected filter that is not yet present, then sorts rows into a fixed
 * type order and refreshes the list. getView reads the same transaction to mark the applied
 * filters on each row. The transaction is set only in onFiltersAvailable, so rows can be drawn
 * only after that call. The three containsFilter overloads each apply a different duplicate rule.
 */
package com.dranelix.android.apps.ui.adapter.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dranelix.android.base.ui.adapter.base.BaseViewTagAdapter;
import com.dranelix.android.apps.ui.adapter.product_list.ProductListAdapter;
import com.dranelix.android.apps.ui.transaction.FilterTransaction;
import com.dranelix.android.apps.ui.viewtag.filter.FilterDropdownViewTag;
import com.dranelix.android.apps.ui.viewtag.filter.FilterListViewTag;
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
import java.util.List;
import java.util.Map;

public class FilterListAdapter extends BaseViewTagAdapter<FilterList>
        implements ProductListAdapter.OnFiltersAvailableListener {

    /**
     * Marks that no existing entry was found for a size id, so the insertion point must still be
     * chosen.
     */
    private static final int INVALID_INDEX = -1;
    private final FilterDropdownViewTag.OnFilterSelectionChangeListener filterSelectionChangeListener;
    private FilterTransaction filterTransaction;
    private Boolean isOnSale;

    /**
     * isSale is passed to each row together with the applied filters, and the row uses it when it
     * shows them.
     */
    public FilterListAdapter(Context context, FilterDropdownViewTag.OnFilterSelectionChangeListener listener, Boolean isSale) {
        super(context, FilterListViewTag.class);
        this.filterSelectionChangeListener = listener;
        this.isOnSale = isSale;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The tag is read back from the view, so it must be a FilterListViewTag; the constructor
        // passes that class to the base adapter.
        View view = super.getView(position, convertView, parent);
        FilterListViewTag tag = (FilterListViewTag) view.getTag();
        // Applied filters come from the transaction's selected map on every bind, so a recycled
        // row never shows another row's selection.
        tag.setAppliedFilters(FilterUtils.hashMapToFilterSet(filterTransaction.getSelectedFilters()), isOnSale);
        tag.setListener(filterSelectionChangeListener);
        // A tap anywhere on the row opens its spinner, not just a tap on the spinner itself.
        view.setOnClickListener(v -> {
            tag.getSpinner().performClick();
        });
        return view;
    }

    @Override
    public void onFiltersAvailable(FilterTransaction filterTransaction) {
        this.filterTransaction = filterTransaction;
        // Available options start as the original filters of an edit of the transaction; selected
        // filters are merged in below.
        cachedItemList = FilterUtils.hashMapToFilterLists(filterTransaction.edit().getOriginalFilters());

        // The map holds one list per filter type; if two lists share a type, the later one
        // replaces the earlier.
        Map<Filter.FilterType, FilterList> filterListMap = new HashMap<>();
        for (FilterList filterList : cachedItemList) {
            filterListMap.put(filterList.getType(), filterList);
        }

        // Selected filters go through the same map, so a chosen option still appears even when it
        // is missing from the original set.
        List<FilterList> cachedSelectedItemList = FilterUtils.hashMapToFilterLists(filterTransaction.getSelectedFilters());
        for (FilterList filterList : cachedSelectedItemList) {
            List<Filter> filters = filterList.getFilters();
            Filter.FilterType filterType = filterList.getType();
            for (Filter filter : filters) {
                switch (filterType){
                    case SORT:
                        containsFilter(filterListMap, filter, Filter.FilterType.SORT);
                        break;
                    case CATEGORY:
                        containsFilter(filterListMap, filter, Filter.FilterType.CATEGORY,
                                Integer.valueOf(((CategoryFilter)filter).getId()));
                        break;
                    case DESIGNER:
                        containsFilter(filterListMap, filter, Filter.FilterType.DESIGNER,
                                Integer.valueOf(((DesignerFilter)filter).getId()));
                        break;
                    case COLOUR:
                        containsFilter(filterListMap, filter, Filter.FilterType.COLOUR, Integer.valueOf(((ColourFilter)filter).getId()));
                        break;
                    case SIZE:
                        // Size filters pass their id to the String overload, which replaces an
                        // entry with the same id.
                        containsFilter(filterListMap, filter, Filter.FilterType.SIZE, ((SizeFilter)filter).getId());
                        break;
                        default:
                            containsFilter(filterListMap, filter, Filter.FilterType.COLOUR, Integer.valueOf(((ColourFilter)filter).getId()));
                }
            }

        }
        // HashMap values come back in no fixed order, so the list is sorted by type rank before
        // the refresh.
        cachedItemList = new ArrayList<>(filterListMap.values());
        Collections.sort(cachedItemList, new FilterComparator());
        notifyDataSetChanged();
    }

    /**
     * Adds the filter under its type, creating an empty list on first use, and skips it when an
     * equal filter is already there.
     */
    private void containsFilter(Map<Filter.FilterType, FilterList> filterListMap, Filter filter,
                                Filter.FilterType filterType) {
        if (filterListMap.get(filterType) == null) {
            filterListMap.put(filterType, new FilterList(filterType, new ArrayList<>()));
        }
        List<Filter> cachedSortFilters = filterListMap.get(filterType).getFilters();
        if (!cachedSortFilters.contains(filter)) {
            cachedSortFilters.add(filter);
        }
    }

    /**
     * For SORT the duplicate check uses equals; for other types it uses the ids collected from the
     * existing list.
     */
    private void containsFilter(Map<Filter.FilterType, FilterList> filterListMap, Filter filter,
                                Filter.FilterType filterType, Integer filterId) {
        if (filterListMap.get(filterType) == null) {
            filterListMap.put(filterType, new FilterList(filterType, new ArrayList<>()));
        }
        List<Filter> cachedSortFilters = filterListMap.get(filterType).getFilters();
        // The ids are collected before any add, and getFiltersIdsInt ignores types other than
        // category, designer and colour.
        List<Integer> filtersIds = getFiltersIdsInt(cachedSortFilters);
        if (Filter.FilterType.SORT.equals(filterType)) {
            if (!cachedSortFilters.contains(filter)) {
                cachedSortFilters.add(filter);
            }
        } else {
            if (!filtersIds.contains(filterId)) {
                cachedSortFilters.add(filter);
            }
        }
    }

    /**
     * Acts only on SIZE; for any other type it just makes sure an empty list exists.
     */
    private void containsFilter(Map<Filter.FilterType, FilterList> filterListMap, Filter filter, Filter.FilterType filterType, String filterId) {
        if (filterListMap.get(filterType) == null) {
            filterListMap.put(filterType, new FilterList(filterType, new ArrayList<>()));
        }
        if (Filter.FilterType.SIZE.equals(filterType)) {
            List<Filter> cachedSortFilters = filterListMap.get(filterType).getFilters();
            Map<String, Filter> filtersIdsMap = getFiltersIdsString(cachedSortFilters);

            if (filtersIdsMap != null) {
                int position = INVALID_INDEX;

                if (filtersIdsMap.get(filterId) != null) {
                    // When the id is already present, the old entry is removed and the new filter
                    // goes in at the same index, so its place is kept.
                    position = cachedSortFilters.indexOf(filtersIdsMap.get(filterId));
                    cachedSortFilters.remove(filtersIdsMap.get(filterId));
                }

                // With no match, the filter goes at size - 1, so with three entries it lands at
                // index 2; an empty list takes it at index 0.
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
     * Collects one Integer id per category, designer or colour filter, in list order; null or
     * empty input gives an empty list.
     */
    private List<Integer> getFiltersIdsInt(List<Filter> filtersList) {
        List<Integer> filtersIds = new ArrayList<>();
        if (filtersList != null && !filtersList.isEmpty()) {
            for (Filter filter : filtersList) {
                switch (filter.getType()) {
                    case CATEGORY:
                        if (!filtersIds.contains(((CategoryFilter)filter).getId())) {
                            filtersIds.add(Integer.valueOf(((CategoryFilter)filter).getId()));
                        }
                        break;
                    case DESIGNER:
                        if (!filtersIds.contains(((DesignerFilter)filter).getId())) {
                            filtersIds.add(Integer.valueOf(((DesignerFilter)filter).getId()));
                        }
                        break;
                    case COLOUR:
                        if (!filtersIds.contains(((ColourFilter)filter).getId())) {
                            filtersIds.add(Integer.valueOf(((ColourFilter)filter).getId()));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return filtersIds;
    }

    /**
     * Maps each size id, as a String, to the first filter seen with that id; later filters with
     * the same id are not stored.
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
     * Orders rows by a fixed rank: sort, category, designer, colour, size.
     */
    private class FilterComparator implements Comparator<FilterList> {
        private final Map<Filter.FilterType, Integer> map;

        {
            map = new HashMap<>();
            map.put(Filter.FilterType.SORT, 0);
            map.put(Filter.FilterType.CATEGORY, 1);
            map.put(Filter.FilterType.DESIGNER, 2);
            map.put(Filter.FilterType.COLOUR, 3);
            map.put(Filter.FilterType.SIZE, 4);
        }

        @Override
        public int compare(FilterList lhs, FilterList rhs) {
            // The ranks run from 0 to 4, so subtracting them cannot overflow; a lower rank sorts
            // first.
            return map.get(lhs.getType()) - map.get(rhs.getType());
        }
    }
}
