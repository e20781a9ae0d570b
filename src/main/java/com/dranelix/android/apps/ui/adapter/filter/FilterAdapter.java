/*
 * Turns a FilterList into an ordered, duplicate-free list of filter rows for a spinner and tracks
 * which filters the user has selected. update rebuilds the rows by filter type. It drops unnamed
 * entries, sorts the rest, adds a default "all categories" row or size-scheme header rows, and
 * resets the selection from the applied filters. Check-box changes in dropdown rows come back
 * through the selection callbacks, which change the shared selectedFilters set and pass the event
 * on to the optional outside listener. getView draws the collapsed spinner from the current
 * selection.
 */
package com.dranelix.android.apps.ui.adapter.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.adapter.base.BaseViewTagAdapter;
import com.dranelix.android.base.ui.viewtag.base.ViewTag;
import com.dranelix.android.apps.ui.viewtag.filter.FilterDefaultViewTag;
import com.dranelix.android.apps.ui.viewtag.filter.FilterDropdownViewTag;
import com.dranelix.android.apps.ui.viewtag.filter.FilterUtils;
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
    /**
     * The adapter and its callers share this live selection: getSelectedFilters returns it as is,
     * and update, clearFilters and both callbacks change it.
     */
    private final Context context;
    private final Set<Filter> selectedFilters;
    /**
     * This listener may be null, in which case selection events are not passed on.
     */
    private FilterDropdownViewTag.OnFilterSelectionChangeListener listener;

    public FilterAdapter(Context context) {
        // getDropDownView casts each row's tag to FilterDropdownViewTag, so the tag class given to
        // the superclass here must match it.
        super(context, FilterDropdownViewTag.class);
        this.selectedFilters = new HashSet<>();
        this.context = context;
    }

    /**
     * The applied filters are copied into the adapter's own set, so later changes to
     * appliedFilters have no effect here. isOnSale decides only whether the discount sort option
     * is kept.
     */
    public void update(FilterList filterList, Set<Filter> appliedFilters, boolean isOnSale) {
        selectedFilters.clear();
        selectedFilters.addAll(appliedFilters);

        List<Filter> itemList = new ArrayList<>();
        switch (filterList.getType()) {
            case SORT:
                List<SortFilter> updatedSortFilters = new ArrayList<>();
                for (Filter filter : filterList.getFilters()) {
                    SortFilter sortFilter = (SortFilter) filter;
                    // The discount sort option appears only for on-sale listings. For example,
                    // with isOnSale false, a DISCOUNT option is skipped while every other sort
                    // option is kept.
                    if (!isOnSale && sortFilter.getOption().getSortType() == SortType.DISCOUNT) {
                        continue;
                    }

                    updatedSortFilters.add(sortFilter);
                }
                // Sort options are shown in the order FilterTypeSortComparator gives.
                Collections.sort(updatedSortFilters, new FilterUtils.FilterTypeSortComparator());
                for (SortFilter filter : updatedSortFilters) {
                    itemList.add(filter);
                }
                break;

            case DESIGNER:
                List<DesignerFilter> updatedDesignerFilters = new ArrayList<>();
                for (Filter filter : filterList.getFilters()) {
                    updatedDesignerFilters.add((DesignerFilter) filter);
                }
                // Filters without a url key are dropped, and also removed from the selection
                for(Iterator<DesignerFilter> iterator = updatedDesignerFilters.iterator(); iterator.hasNext(); ) {
                    DesignerFilter designerFilter = iterator.next();
                    if(designerFilter.getUrlKey() == null) {
                        iterator.remove();

                        for(Iterator<Filter> selectedCategoryFilterIterator = selectedFilters.iterator(); selectedCategoryFilterIterator.hasNext(); ) {
                            Filter selectedCategoryFilter = selectedCategoryFilterIterator.next();

                            if(selectedCategoryFilter instanceof DesignerFilter) {
                                DesignerFilter categoryFilter = (DesignerFilter) selectedCategoryFilter;
                                if(categoryFilter.getId() == designerFilter.getId()) {
                                    selectedCategoryFilterIterator.remove();
                                }
                            }
                        }
                    }
                }
                // No key can be null here, because the loop above removed those filters. Case is
                // ignored, so "alpha" comes before "Beta".
                Collections.sort(updatedDesignerFilters, (lhs, rhs) -> lhs.getUrlKey().compareToIgnoreCase(rhs.getUrlKey()));
                for (DesignerFilter filter : updatedDesignerFilters) {
                    itemList.add(filter);
                }
                break;

            case COLOUR:
                List<ColourFilter> updatedColourFilters = new ArrayList<>();
                for (Filter filter : filterList.getFilters()) {
                    updatedColourFilters.add((ColourFilter) filter);
                }

                // Colours without a name are treated the same way as designers without a url key:
                // they are removed from the rows and from the selection.
                for(Iterator<ColourFilter> iterator = updatedColourFilters.iterator(); iterator.hasNext(); ) {
                    ColourFilter colourFilter = iterator.next();
                    if(colourFilter.getName() == null) {
                        iterator.remove();

                        for(Iterator<Filter> selectedCategoryFilterIterator = selectedFilters.iterator(); selectedCategoryFilterIterator.hasNext(); ) {
                            Filter selectedColourFilter = selectedCategoryFilterIterator.next();

                            if(selectedColourFilter instanceof ColourFilter) {
                                ColourFilter categoryFilter = (ColourFilter) selectedColourFilter;
                                if(categoryFilter.getId() == colourFilter.getId()) {
                                    selectedCategoryFilterIterator.remove();
                                }
                            }
                        }
                    }
                }

                // Colours are sorted by name, ignoring case; every name is non-null after the loop
                // above.
                Collections.sort(updatedColourFilters, (lhs, rhs) -> lhs.getName().compareToIgnoreCase(rhs.getName()));
                for (ColourFilter filter : updatedColourFilters) {
                    itemList.add(filter);
                }
                break;

            case CATEGORY:
                List<CategoryFilter> updatedCategoryFilters = new ArrayList<>();
                // The sum of counts and the parent id of the last filter seen become the values of
                // the default row built below.
                int countSum = 0;
                int parentId = -1;
                boolean hasDefaultCategory = false;
                String allCategoriesString = context.getString(R.string.default_category_filter);

                for (Filter filter : filterList.getFilters()) {
                    CategoryFilter categoryFilter = (CategoryFilter) filter;
                    updatedCategoryFilters.add(categoryFilter);
                    countSum += categoryFilter.getCount();
                    // Every loop pass overwrites parentId, so the default row takes the parent id
                    // of the last filter in the list.
                    parentId = categoryFilter.getParentId();
                    if (categoryFilter.getName() != null && categoryFilter.getName().equals(allCategoriesString)) {
                        hasDefaultCategory = true;
                    }
                }
                // The summed count is passed to the default row. For example, categories with
                // counts 3 and 5 give a default row with 8.
                CategoryFilter defaultCategory = new CategoryFilter(parentId, allCategoriesString, 0, countSum, -1);
                // The default row is added only when the list is non-empty and no category already
                // has the localised default name, so a second call does not add it twice.
                if (!hasDefaultCategory && filterList.getFilters().size() != 0) {
                    updatedCategoryFilters.add(defaultCategory);
                }

                // Categories are ordered by ascending getSort value. Collections.sort is stable,
                // so categories with equal values keep their order from the input.
                Collections.sort(updatedCategoryFilters, (lhs, rhs) -> {
                    return lhs.getSort() < rhs.getSort() ? -1 : (lhs.getSort() == rhs.getSort() ? 0 : 1);
                });

                for (CategoryFilter filter : updatedCategoryFilters) {
                    itemList.add(filter);
                }
                break;

            case SIZE:
                List<SizeFilter> updatedSizeFilters = new ArrayList<>();
                for (Filter filter : filterList.getFilters()) {
                    updatedSizeFilters.add((SizeFilter) filter);
                }

                // Unnamed sizes are dropped and deselected as above, but here ids are compared
                // with equals.
                for(Iterator<SizeFilter> iterator = updatedSizeFilters.iterator(); iterator.hasNext(); ) {
                    SizeFilter sizeFilter = iterator.next();
                    if(sizeFilter.getName() == null) {
                        iterator.remove();

                        for(Iterator<Filter> selectedCategoryFilterIterator = selectedFilters.iterator(); selectedCategoryFilterIterator.hasNext(); ) {
                            Filter selectedSizeFilter = selectedCategoryFilterIterator.next();

                            if(selectedSizeFilter instanceof SizeFilter) {
                                SizeFilter categoryFilter = (SizeFilter) selectedSizeFilter;
                                if(categoryFilter.getId().equals(sizeFilter.getId())) {
                                    selectedCategoryFilterIterator.remove();
                                }
                            }
                        }
                    }
                }

                // Sorting by scheme groups sizes that share a scheme, and the stable sort keeps
                // their original order within each group. Every scheme must be non-null.
                Collections.sort(updatedSizeFilters, (lhs, rhs) -> lhs.getScheme().compareToIgnoreCase(rhs.getScheme()));
                // A header item is inserted before each new size scheme
                String scheme = "";
                // For example, schemes EU, EU, UK give a header row for EU, the two EU sizes, a
                // header row for UK, then the UK size. The comparison here is case-sensitive, so
                // "eu" and "EU" each get their own header.
                for (SizeFilter filter : updatedSizeFilters) {
                    if (!scheme.equals(filter.getScheme())) {
                        scheme = filter.getScheme();
                        itemList.add(new SizeFilter(null, scheme, -1, scheme));
                    }
                    itemList.add(filter);
                }
                break;

            default:
                // For any other type, the filters are used in their given order, without filtering
                // or sorting.
                itemList = filterList.getFilters();
                break;
        }

        // The cache is replaced by this list. An item already present by equals is not added again.
        cachedItemList.clear();
        for (Filter filter : itemList) {
            // contains relies on Filter.equals and scans the whole list. Two equal filters from
            // the source yield one row, and the first one seen is kept.
            if (!cachedItemList.contains(filter)) {
                cachedItemList.add(filter);
            }
        }

        // After each rebuild the listener is told of a clear with an empty set.
        if (listener != null) {
            listener.onFilterSelectionCleared(new HashSet<>());
        }
        notifyDataSetChanged();
    }

    /**
     * The selection is emptied without telling the listener.
     */
    public void clearFilters() {
        this.selectedFilters.clear();
        notifyDataSetChanged();
    }

    /**
     * The set returned is the adapter's own live set, so a caller who changes it changes the
     * selection.
     */
    public Set<Filter> getSelectedFilters() {
        return selectedFilters;
    }

    /**
     * The list returned is the live cache that update rebuilds.
     */
    public List<Filter> getAvailableFilters() {
        return cachedItemList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Draws the collapsed spinner view, reusing convertView through ViewTag.recycleView when
        // it can.
        FilterDefaultViewTag viewTag = ViewTag.recycleView(context, FilterDefaultViewTag.class, convertView);
        viewTag.setFilterAdapter(this);
        // For a type marked exclusive, only the filter at this position is shown. Otherwise the
        // whole current selection is passed to the view tag.
        if (getPojo(position) != null && getPojo(position).getType().isExclusive) {
            viewTag.populate(new HashSet<>(Collections.singletonList((Filter) super.getItem(position))));
        } else {
            viewTag.populate(selectedFilters);
        }
        return viewTag.getView();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The superclass builds the row and stores a FilterDropdownViewTag as its tag.
        View view = super.getView(position, convertView, parent);
        FilterDropdownViewTag tag = (FilterDropdownViewTag) view.getTag();
        // The row sends check changes back to this adapter, and its checked state follows the
        // selection, looked up by equals.
        tag.setSelectionChangeListener(this);
        tag.setChecked(selectedFilters.contains(getPojo(position)));

        return view;
    }

    @Override
    public void onFilterSelectionChange(Filter filter, boolean isSelected) {
        // Adding a filter that is already selected, or removing one that is not, leaves the set
        // unchanged. Either way, the event is still passed on and the list refreshed.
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
        // Only the given filters are removed from the selection, so an empty set leaves the
        // selection as it was.
        selectedFilters.removeAll(clearedFilters);

        if (listener != null) {
            listener.onFilterSelectionCleared(clearedFilters);
        }
        notifyDataSetChanged();
    }

    /**
     * Passing null stops events from being passed on.
     */
    public void setListener(FilterDropdownViewTag.OnFilterSelectionChangeListener listener) {
        this.listener = listener;
    }
}
