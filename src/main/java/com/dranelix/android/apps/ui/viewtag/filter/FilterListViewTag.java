/*
 * Shows one FilterList as a titled Spinner backed by a FilterAdapter, with a clear button for
 * multi-select types. populate must run first: it stores the list and sets the title, and for
 * exclusive types it turns spinner selections into selection changes. setAppliedFilters then gives
 * the adapter the applied filters of this type and moves the spinner to an applied exclusive
 * choice. Selection changes and clears, whether from the adapter or the clear button, pass through
 * this class. It refreshes the clear button and then forwards them to the listener set with
 * setListener.
 */
package com.dranelix.android.apps.ui.viewtag.filter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.adapter.filter.FilterAdapter;
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterList;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class FilterListViewTag extends PojoViewTag<FilterList> implements FilterDropdownViewTag.OnFilterSelectionChangeListener {
    private final TextView title;
    private final ImageButton clearButton;
    private final FilterAdapter filterAdapter;
    private final Spinner spinner;
    private FilterList filterList;
    private FilterDropdownViewTag.OnFilterSelectionChangeListener listener;

    protected FilterListViewTag(Context context) {
        super(context);
        this.title = (TextView)this.getView(R.id.filter_type);
        this.clearButton = (ImageButton)this.getView(R.id.filter_clear_button);
        this.filterAdapter = new FilterAdapter(context);
        this.spinner = (Spinner)this.getView(R.id.filter_spinner);
        this.spinner.setAdapter(this.filterAdapter);
        this.clearButton.setOnClickListener(view -> FilterListViewTag.this.clearFiltersInView());
    }

    /**
     * The button shows only for non-exclusive types that have at least one filter selected in the
     * adapter. Exclusive types never show it.
     */
    private void updateClearButton(boolean isExclusive) {
        if (isExclusive) {
            this.clearButton.setVisibility(View.GONE);
        } else if (this.filterAdapter.getSelectedFilters().isEmpty()) {
            this.clearButton.setVisibility(View.GONE);
        } else {
            this.clearButton.setEnabled(true);
            this.clearButton.setVisibility(View.VISIBLE);
        }

    }

    private void clearFiltersInView() {
        // The adapter is cleared before notifying, so onFilterSelectionCleared finds no selected
        // filters and hides the button. The listener then receives a new set holding every filter
        // of the list, not just the ones that were selected.
        this.filterAdapter.clearFilters();
        this.onFilterSelectionCleared(new HashSet<>(this.filterList.getFilters()));
        AnalyticsUtils.getInstance().trackEvent(this, "Fab product list - clear filters button selected", "Type", this.filterList.getType().name());
    }

    public void populate(FilterList filterList) {
        this.filterList = filterList;
        this.title.setText(this.getTitle(filterList.getType()));
        this.filterAdapter.setListener(this);
        // Exclusive types pick one value through the spinner. Each selected position is reported
        // as a checked change of the filter at that position, and no unchecked event is sent for
        // the previous value.
        if (this.filterList.getType().isExclusive) {
            this.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    FilterListViewTag.this.onFilterSelectionChange(FilterListViewTag.this.filterAdapter.getPojo(i), true);
                }

                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } else {
            // Non-exclusive types use the adapter's current selection to decide at once whether
            // the clear button shows.
            this.updateClearButton(false);
        }

    }

    public void setAppliedFilters(Set<Filter> appliedFilters, Boolean isOnSale) {
        // Example: with applied filters {SIZE M, COLOUR red} and a COLOUR list, only red is passed
        // to the adapter. A null isOnSale counts as false.
        Set<Filter> filtersOfType = new HashSet<>();
        Iterator<Filter> iterator = appliedFilters.iterator();

        while(iterator.hasNext()) {
            Filter filter = iterator.next();
            if (filter.getType().equals(this.filterList.getType())) {
                filtersOfType.add(filter);
            }
        }

        this.filterAdapter.update(this.filterList, filtersOfType, isOnSale != null && isOnSale);

        // The spinner moves to the first adapter position whose filter is both applied and
        // exclusive. For non-exclusive lists no position matches, so the current selection is left
        // alone.
        for(int i = 0; i < this.filterAdapter.getCount(); ++i) {
            Filter filter = this.filterAdapter.getPojo(i);
            if (appliedFilters.contains(filter) && filter.getType().isExclusive) {
                this.spinner.setSelection(i);
                break;
            }
        }

    }

    private String getTitle(Filter.FilterType filterType) {
        String title;
        switch (filterType) {
            case CATEGORY:
                title = this.context.getString(R.string.fab_filters_title_categories);
                break;
            case SIZE:
                title = this.context.getString(R.string.fab_filters_title_sizes);
                break;
            case DESIGNER:
                title = this.context.getString(R.string.fab_filters_title_designers);
                break;
            case COLOUR:
                title = this.context.getString(R.string.fab_filters_title_colours);
                break;
            case SORT:
                title = this.context.getString(R.string.fab_filters_title_sorting);
                break;
            // Any other filter type gets a null title, which leaves the title view empty.
            default:
                title = null;
        }

        return title;
    }

    protected int getLayoutId() {
        return R.layout.viewtag_filter_list;
    }

    public void setListener(FilterDropdownViewTag.OnFilterSelectionChangeListener listener) {
        this.listener = listener;
        // Registering again as the adapter's listener keeps adapter events routed through this
        // class, so the clear button is refreshed before anything is forwarded.
        this.filterAdapter.setListener(this);
    }

    public void onFilterSelectionChange(Filter filter, boolean isChecked) {
        // A null filter is dropped without updating the button or forwarding anything.
        if (filter != null) {
            this.updateClearButton(filter.getType().isExclusive);
            if (this.listener != null) {
                this.listener.onFilterSelectionChange(filter, isChecked);
            }
        }

    }

    public void onFilterSelectionCleared(Set<Filter> filters) {
        // Exclusivity is taken from the first filter that is still selected. With none selected it
        // is false, so updateClearButton finds an empty selection and hides the button.
        this.updateClearButton(this.filterAdapter.getSelectedFilters().size() > 0 ? this.filterAdapter.getSelectedFilters().iterator().next().getType().isExclusive : false);
        if (this.listener != null) {
            this.listener.onFilterSelectionCleared(filters);
        }

    }

    public Spinner getSpinner() {
        return this.spinner;
    }
}
