/*
 * Presenter for ProductListFabFragment that connects a filter ListView to a FilterTransaction. The
 * transaction arrives through onFiltersAvailable, and the list adapter is built in prepareFilters.
 * Either one can come first: whichever arrives second pushes the transaction into the adapter.
 * Selection changes from the dropdown view tags edit the transaction. ON_SALE filters take a
 * separate path that replaces the selected set with the one changed SaleFilter. The sale value
 * seen at load is kept so that reset() can restore it. Every public method is synchronized on the
 * presenter, so the adapter, the transaction and the saved sale value change together.
 */
package com.dranelix.android.apps.ui.presenter.product_list.legacy;

import android.widget.ListView;

import com.dranelix.android.apps.core.persistence.settings.SaleAppSetting;
import com.dranelix.android.apps.ui.adapter.filter.legacy.FilterListAdapter;
import com.dranelix.android.apps.ui.adapter.product_list.legacy.ProductListOldAdapter;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFabFragment;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.transaction.FilterTransaction;
import com.dranelix.android.apps.ui.viewtag.filter.legacy.FilterDropdownViewTag;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterUtils;
import com.dranelix.api.client.lad.client.builder.filterable.filter.SaleFilter;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class ProductListFabOldPresenter extends BasePresenter<ProductListFabFragment> implements ProductListOldAdapter.OnFiltersAvailableListener, FilterDropdownViewTag.OnFilterSelectionChangeListener {

    private FilterListAdapter filterListAdapter;
    private FilterTransaction filterTransaction;
    /**
     * Sale state read from the ON_SALE filter of the most recent non-null transaction, and written
     * back by reset(). It stays false until such a filter is seen.
     */
    private boolean originalSaleFilterValue;

    /**
     * May be null; prepareFilters treats a null setting as no origin sale.
     */
    private final SaleAppSetting saleAppSetting;

    ProductListFabOldPresenter(ProductListFabFragment fragment, ConnectivityStateFlow connectivityStateFlow, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, SaleAppSetting saleAppSetting) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.saleAppSetting = saleAppSetting;
    }

    public synchronized void prepareFilters(ListView filterListView) {
        // True only when the setting is present, exists and holds Boolean true. The null check on
        // get() avoids a NullPointerException from unboxing.
        boolean originSale = saleAppSetting != null && saleAppSetting.exists() && saleAppSetting.get() != null && saleAppSetting.get();
        filterListAdapter = new FilterListAdapter(fragment.getActivity(), this, originSale, fragment.getIsOnSale(), fragment.getShouldHideCategoryFilter());
        filterListView.setAdapter(filterListAdapter);
        // A transaction that arrived before this adapter existed is replayed here, so the list
        // does not start empty.
        if (filterTransaction != null) {
            filterListAdapter.onFiltersAvailable(filterTransaction);
        }
    }

    @Override
    public synchronized void onFiltersAvailable(FilterTransaction filterTransaction) {
        // hack in for sale only, store the value on load to set back to
        if (filterTransaction != null ) {
            // Every selected filter is scanned. If more than one has type ON_SALE, the last one
            // iterated sets the saved value.
            for (Map.Entry<Filter.FilterType, LinkedHashSet<Filter>> filterTypeLinkedHashSetEntry : filterTransaction.getSelectedFilters().entrySet()) {
                for (Filter filter : filterTypeLinkedHashSetEntry.getValue()) {
                    if (filter.getType() == Filter.FilterType.ON_SALE) {
                        originalSaleFilterValue = ((SaleFilter) filter).isOnSale();
                    }
                }
            }
        }
        // Stored even when null. If the adapter is not built yet, prepareFilters pushes this
        // transaction into it later.
        this.filterTransaction = filterTransaction;
        if(filterListAdapter!=null) {
            filterListAdapter.onFiltersAvailable(filterTransaction);
        }
    }

    @Override
    public synchronized void onFilterSelectionChange(Filter filter, boolean isSelected) {
        if (filterTransaction != null) {
            // Runs before the add or remove below, and also when the filter is being deselected.
            if (filter.getType().isExclusive) {
                filterTransaction.edit().removeAllExclusiveFilters(filter.getType());
            }
            // hack in for sale only, remove other sale filters and set value
            if (filter.getType() == Filter.FilterType.ON_SALE) {
                ((SaleFilter) filter).setOnSale(isSelected);
                // The ON_SALE entry of the selected-filters map is replaced by a set holding only
                // this filter, so any other sale filters are dropped. This path edits the map
                // directly instead of going through edit().
                LinkedHashSet<Filter> saleFilters = new LinkedHashSet<>();
                saleFilters.add(filter);
                filterTransaction.getSelectedFilters().remove(Filter.FilterType.ON_SALE);
                filterTransaction.getSelectedFilters().put(Filter.FilterType.ON_SALE, saleFilters);

                SaleFilter saleFilter = (SaleFilter) filterTransaction.getSelectedFilters().get(Filter.FilterType.ON_SALE).iterator().next();
                saleFilter.setOnSale(isSelected);
            } else {
                // Every type other than ON_SALE is added or removed through the transaction's
                // editor.
                if (isSelected) {
                    filterTransaction.edit().addFilter(filter);
                } else {
                    filterTransaction.edit().removeFilter(filter);
                }
            }
        }
    }

    @Override
    public synchronized void onFilterSelectionCleared(Set<Filter> clearedFilters) {
        if (filterTransaction != null) {
            filterTransaction.edit().removeFilters(clearedFilters);
        }
    }

    /**
     * Sale filters are set back to the value saved at load before all filters are cleared. The
     * adapter is then refreshed with the transaction, which is null if none has arrived.
     */
    public synchronized void reset() {
        if (filterTransaction != null) {
            for (Map.Entry<Filter.FilterType, LinkedHashSet<Filter>> filterTypeLinkedHashSetEntry : filterTransaction.getSelectedFilters().entrySet()) {
                for (Filter filter : filterTypeLinkedHashSetEntry.getValue()) {
                    if (filter.getType() == Filter.FilterType.ON_SALE) {
                        filterTransaction.resetSaleFilter((SaleFilter)filter, originalSaleFilterValue);
                    }
                }
            }
            filterTransaction.edit().clearAllFilters();
        }
        if (filterListAdapter != null) {
            filterListAdapter.onFiltersAvailable(filterTransaction);
        }
    }

    /**
     * Requires a transaction from onFiltersAvailable; before one arrives the field is null and
     * this throws a NullPointerException. The map is built from getCurrentFiltersSet, not from the
     * live selected-filters map.
     */
    public synchronized LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> getSelectedFilters() {
        return FilterUtils.filterSetToHashMap(filterTransaction.getCurrentFiltersSet());
    }
    /**
     * Keeps the shared dependencies, so one instance can make a presenter for each fragment passed
     * to create().
     */
    public static class Factory extends BasePresenter.Factory<ProductListFabFragment, ProductListFabOldPresenter> {

        private final SaleAppSetting saleAppSetting;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow, SaleAppSetting saleAppSetting) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.saleAppSetting = saleAppSetting;
        }

        @Override
        public ProductListFabOldPresenter create(ProductListFabFragment fragment) {
            // The presenter constructor takes the connectivity flow before the exception handler,
            // the reverse of this factory's constructor.
            return new ProductListFabOldPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler, saleAppSetting);
        }
    }
}
