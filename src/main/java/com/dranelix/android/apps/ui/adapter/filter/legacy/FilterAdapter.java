/*
 * Backs a filter spinner for one FilterList. update turns the list into rows ordered by filter
 * type and refills the selection set. The closed view hands FilterDefaultViewTag either the filter
 * at its position (for exclusive types) or the whole selection. Each drop-down row is a
 * FilterDropdownViewTag whose check box mirrors selectedFilters. Row changes call back into this
 * adapter, which edits selectedFilters, forwards the change to the optional outer listener and
 * redraws. getSelectedFilters and getAvailableFilters return the live set and list, not copies.
 */
package com.dranelix.android.apps.ui.adapter.filter.legacy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.adapter.base.BaseViewTagAdapter;
import com.dranelix.android.base.ui.viewtag.base.ViewTag;
import com.dranelix.android.apps.ui.viewtag.filter.legacy.FilterDefaultViewTag;
import com.dranelix.android.apps.ui.viewtag.filter.legacy.FilterDropdownViewTag;
import com.dranelix.android.apps.ui.viewtag.filter.legacy.FilterUtils;
import com.dranelix.api.client.lad.client.builder.SortType;
import com.dranelix.api.client.lad.client.builder.filterable.filter.CategoryFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.ColourFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.DesignerFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterList;
import com.dranelix.api.client.lad.client.builder.filterable.filter.SizeFilter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.SortFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class FilterAdapter extends BaseViewTagAdapter<Filter> implements FilterDropdownViewTag.OnFilterSelectionChangeListener {

    private final Context context;
    /**
     * Filters currently chosen. It is handed to FilterDefaultViewTag for the closed view and read
     * by each drop-down row for its check state. Membership relies on Filter equals and hashCode.
     */
    private final Set<Filter> selectedFilters = new HashSet<>();
    /**
     * Optional outer listener; each selection callback this adapter receives is forwarded to it
     * when set.
     */
    private FilterDropdownViewTag.OnFilterSelectionChangeListener listener;

    public FilterAdapter(Context context) {
        super(context, FilterDropdownViewTag.class);
        this.context = context;
    }

    /**
     * The selection is reset to appliedFilters. Rows are built per filter type, then replace
     * cachedItemList.
     */
    public void update(FilterList filterList, Set<Filter> appliedFilters, boolean hasDiscount, Boolean clearance) {
        // The set is filled before the type branches because the designer, colour and size
        // branches remove selections whose rows they drop.
        selectedFilters.clear();
        selectedFilters.addAll(appliedFilters);
        List<Filter> itemList = new ArrayList<>();

        switch (filterList.getType()) {
            case SORT:
                List<SortFilter> updatedSortFilters = new ArrayList<>();
                for (Filter filter : filterList.getFilters()) {
                    SortFilter mutableFilter = (SortFilter) filter;
                    // An explicit clearance value wins and hasDiscount is used only when it is
                    // null. For example, clearance null with hasDiscount false hides the DISCOUNT
                    // sort option unless the always_show_sort_by_discount resource is true. Other
                    // sort types are always kept.
                    boolean isClearance = clearance == null ? hasDiscount : clearance;
                    if (isClearance || mutableFilter.getOption().getSortType() != SortType.DISCOUNT || context.getResources().getBoolean(R.bool.always_show_sort_by_discount)) {
                        updatedSortFilters.add(mutableFilter);
                    }
                }

                Collections.sort(updatedSortFilters, new FilterUtils.FilterTypeSortComparator());
                itemList.addAll(updatedSortFilters);
                break;
            case DESIGNER:
                List<DesignerFilter> updatedDesignerFilters = new ArrayList<>();
                for (Filter filter : filterList.getFilters()) {
                    updatedDesignerFilters.add((DesignerFilter) filter);
                }
                Iterator<DesignerFilter> iterator = updatedDesignerFilters.iterator();
                while (iterator.hasNext()) {
                    DesignerFilter designerFilter = iterator.next();
                    // A designer without a url key gets no row, which also keeps null keys out of
                    // the url-key sort below. Any selected designer with the same id is removed,
                    // so the selection only holds filters that have rows.
                    if (designerFilter.getUrlKey() == null) {
                        iterator.remove();
                        Iterator<Filter> selectedFilterIterator = selectedFilters.iterator();

                        while (selectedFilterIterator.hasNext()) {
                            Filter filter = selectedFilterIterator.next();

                            if (filter instanceof DesignerFilter) {
                                DesignerFilter removableFilter = (DesignerFilter) filter;
                                if (removableFilter.getId() == designerFilter.getId()) {
                                    selectedFilterIterator.remove();
                                }
                            }
                        }
                    }
                }

                // Case-insensitive order by url key, so "acme" sorts before "Beta".
                Collections.sort(updatedDesignerFilters, (lhs, rhs) -> lhs.getUrlKey().compareToIgnoreCase(rhs.getUrlKey()));
                itemList.addAll(updatedDesignerFilters);

                break;
            case COLOUR:
                List<ColourFilter> updatedColourFilters = new ArrayList<>();
                for (Filter filter : filterList.getFilters()) {
                    updatedColourFilters.add((ColourFilter) filter);
                }
                Iterator<ColourFilter> colourIterator = updatedColourFilters.iterator();
                while (colourIterator.hasNext()) {
                    ColourFilter colourFilter = colourIterator.next();
                    // Same pruning as for designers, keyed on a null name, which also keeps the
                    // name sort below free of nulls.
                    if (colourFilter.getName() == null) {
                        colourIterator.remove();
                        Iterator<Filter> selectedFilterIterator = selectedFilters.iterator();

                        while (selectedFilterIterator.hasNext()) {
                            Filter filter = selectedFilterIterator.next();

                            if (filter instanceof ColourFilter) {
                                ColourFilter removableFilter = (ColourFilter) filter;
                                if (removableFilter.getId() == colourFilter.getId()) {
                                    selectedFilterIterator.remove();
                                }
                            }
                        }
                    }
                }

                Collections.sort(updatedColourFilters, (lhs, rhs) -> lhs.getName().compareToIgnoreCase(rhs.getName()));
                itemList.addAll(updatedColourFilters);

                break;

            case CATEGORY:
                List<CategoryFilter> updatedCategoryFilters = new ArrayList<>();
                // These values describe a synthetic all-categories row. Its count is the sum of
                // every category's count, its parent id comes from the last filter read, and it is
                // added only when no category already has the default name.
                int defaultCategoryCount = 0;
                int defaultCategoryParentId = -1;
                boolean defaultCategoryInList = false;
                String defaultCategoryName = context.getString(R.string.default_category_filter);

                for (Filter filter : filterList.getFilters()) {
                    CategoryFilter categoryFilter = ((CategoryFilter) filter);
                    updatedCategoryFilters.add(categoryFilter);
                    defaultCategoryCount += categoryFilter.getCount();
                    defaultCategoryParentId = categoryFilter.getParentId();
                    if (categoryFilter.getName() != null && categoryFilter.getName().equals(defaultCategoryName)) {
                        defaultCategoryInList = true;
                    }
                }

                // Built from the summed count; for example, two categories with counts 4 and 6
                // give a row count of 10.
                CategoryFilter allCategories = new CategoryFilter(defaultCategoryParentId, defaultCategoryName, 0, defaultCategoryCount, -1);
                // Skipped for an empty list, where there is nothing to total, and when the server
                // already sent a row with the default name, so the list never holds two
                // all-categories rows.
                if (!defaultCategoryInList && filterList.getFilters().size() != 0) {
                    updatedCategoryFilters.add(allCategories);
                }

                // Ascending by getSort; Collections.sort is stable, so equal sort values keep
                // their input order.
                Collections.sort(updatedCategoryFilters, (lhs, rhs) -> lhs.getSort() < rhs.getSort() ? -1 : (lhs.getSort() == rhs.getSort() ? 0 : 1));
                itemList.addAll(updatedCategoryFilters);
                break;
            case SIZE:
                List<SizeFilter> updatedSizeFilters = new ArrayList<>();
                for (Filter filter : filterList.getFilters()) {
                    updatedSizeFilters.add((SizeFilter) filter);
                }
                Iterator<SizeFilter> sizeFilterIterator = updatedSizeFilters.iterator();
                while (sizeFilterIterator.hasNext()) {
                    SizeFilter sizeFilter = sizeFilterIterator.next();
                    // Same pruning as the other types, keyed on a null name; the selected size is
                    // matched with equals on its id.
                    if (sizeFilter.getName() == null) {
                        sizeFilterIterator.remove();
                        Iterator<Filter> selectedFilterIterator = selectedFilters.iterator();

                        while (selectedFilterIterator.hasNext()) {
                            Filter filter = selectedFilterIterator.next();

                            if (filter instanceof SizeFilter) {
                                SizeFilter removableFilter = (SizeFilter) filter;
                                if (removableFilter.getId().equals(sizeFilter.getId())) {
                                    selectedFilterIterator.remove();
                                }
                            }
                        }
                    }
                }

                // Sizes are grouped by scheme: after the case-insensitive sort, a header
                // SizeFilter named after the scheme is inserted each time the scheme changes. For
                // example, schemes EU, EU, UK give the rows EU header, EU, EU, UK header, UK. The
                // change test is case-sensitive, so "eu" and "EU" would each get a header.
                Collections.sort(updatedSizeFilters, (lhs, rhs) -> lhs.getScheme().compareToIgnoreCase(rhs.getScheme()));

                String currentScheme = "";

                for (SizeFilter sizeFilter : updatedSizeFilters) {
                    if (!currentScheme.equals(sizeFilter.getScheme())) {
                        currentScheme = sizeFilter.getScheme();
                        itemList.add(new SizeFilter(null, currentScheme, -1, currentScheme));
                    }
                    itemList.add(sizeFilter);
                }

                break;

            default:
                // Other types keep the list's own order with no sorting or pruning.
                itemList = filterList.getFilters();
                break;
        }

        // The list is rebuilt in place, so a list returned earlier by getAvailableFilters shows
        // the new rows.
        cachedItemList.clear();
        for (Filter filter : itemList) {
            // Rows from earlier lists are dropped above. Duplicate rows are added only once.
            if (!cachedItemList.contains(filter)) {
                cachedItemList.add(filter);
            }
        }

        if (listener != null) {
            // The outer listener gets a clear event with an empty set, not the filters pruned
            // above.
            listener.onFilterSelectionCleared(new HashSet<>());
        }

        notifyDataSetChanged();
    }

    /**
     * Only the selection is emptied; rows stay and no listener is told.
     */
    public void clearFilters() {
        selectedFilters.clear();
        notifyDataSetChanged();
    }

    public Set<Filter> getSelectedFilters() {
        return selectedFilters;
    }

    public List<Filter> getAvailableFilters() {
        return cachedItemList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FilterDefaultViewTag viewTag = ViewTag.recycleView(context, FilterDefaultViewTag.class, convertView);
        viewTag.setFilterAdapter(this);

        // Exclusive filter types show just the filter at this position, while the others show the
        // whole selection. A null pojo falls through to the selection branch.
        if (getPojo(position) != null && getPojo(position).getType().isExclusive) {
            viewTag.populate(new HashSet<>(Collections.singletonList((Filter) super.getItem(position))));
        } else {
            viewTag.populate(selectedFilters);
        }

        return viewTag.getView();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        FilterDropdownViewTag tag = (FilterDropdownViewTag) view.getTag();

        tag.setSelectionChangeListener(this);
        // The check state is set from selectedFilters on every bind, so a recycled row never keeps
        // another filter's state.
        tag.setChecked(selectedFilters.contains(getPojo(position)));
        return view;
    }

    @Override
    public void onFilterSelectionChange(Filter filter, boolean isSelected) {
        // Set semantics make selecting or deselecting the same filter twice harmless.
        if (isSelected) {
            selectedFilters.add(filter);
        } else {
            selectedFilters.remove(filter);
        }

        if (listener != null) {
            listener.onFilterSelectionChange(filter, isSelected);
        }

        notifyDataSetChanged();
    }

    @Override
    public void onFilterSelectionCleared(Set<Filter> clearedFilters) {
        // Only the given filters leave the selection, and the outer listener receives that same
        // set.
        selectedFilters.removeAll(clearedFilters);

        if (listener != null) {
            listener.onFilterSelectionCleared(clearedFilters);
        }

        notifyDataSetChanged();
    }

    public void setListener(FilterDropdownViewTag.OnFilterSelectionChangeListener listener) {
        this.listener = listener;
    }
}
