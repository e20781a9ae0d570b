/*
 * Shows one group of legacy filters of a single type, either as an on/off switch for the sale
 * group or as a Spinner backed by its own FilterAdapter. It sits between the adapter and an outer
 * listener. The adapter's selections arrive through onFilterSelectionChange, and the clear button
 * and the switch feed the same callbacks. Each callback updates the clear button before
 * forwarding. populate must run before a clear, setAppliedFilters or getFilterListType, because
 * they read the filterList it stores.
 */
package com.dranelix.android.apps.ui.viewtag.filter.legacy;

import android.content.Context;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.adapter.filter.legacy.FilterAdapter;
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.CountryUtils;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterList;
import com.dranelix.api.client.lad.client.builder.filterable.filter.SaleFilter;

import java.util.HashSet;
import java.util.Set;

public class FilterListViewTag extends PojoViewTag<FilterList> implements FilterDropdownViewTag.OnFilterSelectionChangeListener {

    /**
     * Set by populate and null before that.
     */
    private FilterList filterList;
    private final TextView title;
    private final ImageButton clearButton;
    private final FilterAdapter filterAdapter;
    private final Spinner spinner;
    private SwitchCompat itemSwitch;
    private View dropDownView;
    private FilterDropdownViewTag.OnFilterSelectionChangeListener listener;


    protected FilterListViewTag(final Context context) {
        super(context);

        title = getView(R.id.filter_type);
        clearButton = getView(R.id.filter_clear_button);

        itemSwitch = getView(R.id.filter_item_switch);
        dropDownView = getView(R.id.filter_dropdown);

        // Owned by this view tag and attached to the spinner once; populate and setAppliedFilters
        // reuse it.
        filterAdapter = new FilterAdapter(context);

        spinner = getView(R.id.filter_spinner);
        spinner.setAdapter(filterAdapter);

        clearButton.setOnClickListener((View v) -> clearFiltersInView());
    }

    /**
     * Exclusive groups allow only one choice, so they never show the clear button; other groups
     * show it only while the adapter holds selected filters.
     */
    private void updateClearButton(final boolean isExclusive) {
        if (isExclusive) {
            clearButton.setVisibility(View.GONE);
        }
        else {
            if (filterAdapter.getSelectedFilters().isEmpty()) {
                clearButton.setVisibility(View.GONE);
            }
            else {
                clearButton.setEnabled(true);
                clearButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void clearFiltersInView() {
        filterAdapter.clearFilters();
        // Passes a new set holding every filter of the group, not just the selected ones, and then
        // records the clear with the group's type name.
        onFilterSelectionCleared(new HashSet<>(filterList.getFilters()));
        AnalyticsUtils.getInstance().trackEvent(this, "Fab product list - clear filters button selected", "Type", filterList.getType().name());
    }

    @Override
    public void populate(final FilterList filterList) {
        this.filterList = filterList;
        title.setText(getTitle(filterList.getType()));

        // Registering on every populate keeps the adapter reporting to this view tag, which
        // forwards to the outer listener.
        filterAdapter.setListener(this);

        if (filterList.getType() == Filter.FilterType.ON_SALE) {
            dropDownView.setVisibility(View.GONE);
            itemSwitch.setVisibility(View.VISIBLE);

            // The sale state is read from the first filter only, so a sale list must hold at least
            // one SaleFilter.
            SaleFilter saleFilter = (SaleFilter) filterList.getFilters().get(0);

            // Removing the listener before setChecked stops the restored state from being reported
            // as a user change.
            itemSwitch.setOnCheckedChangeListener(null);
            itemSwitch.setChecked(saleFilter.isOnSale());
            itemSwitch.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                // Each toggle drops the adapter's earlier selection and sends a new SaleFilter
                // with the switch state, both for on and for off.
                filterAdapter.getSelectedFilters().clear();
                onFilterSelectionChange(new SaleFilter(isChecked), isChecked);
            });
        }
        else {
            dropDownView.setVisibility(View.VISIBLE);
            itemSwitch.setVisibility(View.GONE);

            if (filterList.getType().isExclusive) {
                // Every item selection the spinner reports is forwarded as chosen with value true;
                // exclusive groups have no deselect path here.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                        onFilterSelectionChange(filterAdapter.getPojo(position), true);
                    }

                    @Override
                    public void onNothingSelected(final AdapterView<?> parent) {

                    }
                });
            }
            else {
                // Sets the initial clear-button state from the adapter's current selection.
                updateClearButton(false);
            }
        }
    }

    /**
     * Keeps only the applied filters whose type matches this group before updating the adapter. A
     * null isSaleList is passed as false, while isSaleToggleEnabled is passed on unchanged.
     */
    public void setAppliedFilters(final Set<Filter> appliedFilters, final Boolean isSaleList, final Boolean isSaleToggleEnabled) {
        final Set<Filter> relevantFilters = new HashSet<>();
        for (final Filter filter : appliedFilters) {
            // filterList is still null until populate() has been called
            if (filterList != null && filter.getType().equals(filterList.getType())) {
                relevantFilters.add(filter);
            }
        }

        filterAdapter.update(filterList, relevantFilters, isSaleList != null ? isSaleList : false, isSaleToggleEnabled);

        // Selects the first adapter item that is both applied and of an exclusive type, so
        // non-exclusive groups leave the spinner position alone.
        for (int i = 0; i < filterAdapter.getCount(); i++) {
            final Filter filter = filterAdapter.getPojo(i);
            if (appliedFilters.contains(filter) && filter.getType().isExclusive) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * Returns null for any type without a case here.
     */
    private String getTitle(final Filter.FilterType type) {
        String filterTitle = null;
        switch (type) {
            case CATEGORY:
                filterTitle = context.getString(R.string.fab_filters_title_categories);
                break;
            case SIZE:
                filterTitle = context.getString(R.string.fab_filters_title_sizes);
                break;
            case DESIGNER:
                filterTitle = context.getString(R.string.fab_filters_title_designers);
                break;
            case COLOUR:
                filterTitle = context.getString(R.string.fab_filters_title_colours);
                break;
            case SORT:
                filterTitle = context.getString(R.string.fab_filters_title_sorting);
                break;
            case ON_SALE:
                // When the country is France, an alternative sale title is used.
                filterTitle = CountryUtils.Companion.getInstance().isCountryFrance() ? context.getString(R.string.fab_filters_title_sale_alternative) : context.getString(R.string.fab_filters_title_sale);
                break;
            default:
                break;
        }
        return filterTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewtag_filter_list;
    }

    public void setListener(final FilterDropdownViewTag.OnFilterSelectionChangeListener listener) {
        this.listener = listener;
        filterAdapter.setListener(this);
    }

    @Override
    public void onFilterSelectionChange(final Filter filter, final boolean value) {
        // A null filter is dropped without updating the button or notifying the listener.
        if (filter != null) {
            updateClearButton(filter.getType().isExclusive);
            if (listener != null) {
                listener.onFilterSelectionChange(filter, value);
            }
        }
    }

    @Override
    public void onFilterSelectionCleared(final Set<Filter> filters) {
        // The flag is true only when the adapter still has a selection and its first selected
        // filter is exclusive. With an empty selection the flag is false, and updateClearButton
        // then hides the button.
        updateClearButton(filterAdapter.getSelectedFilters().size() > 0 && filterAdapter.getSelectedFilters().iterator().next().getType().isExclusive);
        if (listener != null) {
            listener.onFilterSelectionCleared(filters);
        }
    }

    /**
     * Returns the enum ordinal, so the value follows the declaration order of FilterType.
     */
    public int getFilterListType() {
        return filterList.getType().ordinal();
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public SwitchCompat getItemSwitch() {
        return itemSwitch;
    }
}
