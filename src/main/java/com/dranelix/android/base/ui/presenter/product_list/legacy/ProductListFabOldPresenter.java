/*
 * Presenter for ProductListFabFragment's filter list. It keeps the FilterTransaction delivered
 * through onFiltersAvailable, feeds it to a FilterListAdapter bound to a ListView, and turns
 * dropdown selection callbacks into changes to that transaction. The transaction and the adapter
 * may arrive in either order, because onFiltersAvailable and prepareFilters each forward the
 * transaction to the adapter when the other has already run. Each incoming transaction has its
 * sale flag recorded, so reset() can restore it before clearing all filters. Every public method
 * is synchronized on the presenter, so callbacks and UI calls never interleave.
 */
package com.dranelix.android.base.ui.presenter.product_list.legacy;

import android.widget.ListView;

import com.dranelix.android.apps.ui.adapter.filter.legacy.FilterListAdapter;
import com.dranelix.android.base.ui.adapter.product_list.legacy.ProductListOldAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.product_list.ProductListFabFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.transaction.FilterTransaction;
import com.dranelix.android.apps.ui.viewtag.filter.legacy.FilterDropdownViewTag;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterUtils;
import com.dranelix.api.client.lad.client.builder.filterable.filter.SaleFilter;
import com.dranelix.persistence.settings.SaleAppSetting;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import static com.dranelix.api.client.lad.client.builder.filterable.filter.Filter.FilterType.ON_SALE;

public class ProductListFabOldPresenter extends BasePresenter<ProductListFabFragment> implements ProductListOldAdapter.OnFiltersAvailableListener, FilterDropdownViewTag.OnFilterSelectionChangeListener {

    /**
     * Null until onFiltersAvailable runs. After that it holds whatever that callback passed, which
     * can again be null.
     */
    private FilterTransaction filterTransaction;
    private FilterListAdapter filterListAdapter;
    private final SaleAppSetting saleAppSetting;
    /**
     * The ON_SALE filter's isOnSale value as it was when the latest non-null transaction arrived.
     * If several ON_SALE filters are selected, the last one iterated wins. A transaction with no
     * ON_SALE filter leaves the previous value in place.
     */
    private boolean originalSaleFilterValue;

    ProductListFabOldPresenter(ProductListFabFragment fragment, ConnectivityStateFlow connectivityStateFlow, SaleAppSetting saleAppSetting) {
        super(fragment, connectivityStateFlow);
        this.saleAppSetting = saleAppSetting;
    }

    /**
     * Reads filterTransaction without a null check, so it expects onFiltersAvailable to have
     * delivered a transaction first.
     */
    public synchronized LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> getSelectedFilters() {
        return FilterUtils.filterSetToHashMap(filterTransaction.getCurrentFiltersSet());
    }

    @Override public synchronized void onFilterSelectionChange(Filter filter, boolean isSelected) {
        if (filterTransaction == null) {
            return;
        }
        // For an exclusive type, every filter of that type is removed first, so selecting a new
        // value replaces the old one. This removal also happens when isSelected is false.
        if (filter.getType().isExclusive) {
            filterTransaction.edit().removeAllExclusiveFilters(filter.getType());
        }

        // The sale filter does not go through edit(). Its flag is set and the ON_SALE entry of the
        // selected-filters map is replaced with a one-element set. Deselecting therefore leaves an
        // entry with onSale false instead of removing it.
        if (filter.getType() == ON_SALE) {
            SaleFilter saleFilter = (SaleFilter) filter;
            saleFilter.setOnSale(isSelected);
            LinkedHashSet<Filter> filterHashSet = new LinkedHashSet<>();
            filterHashSet.add(saleFilter);
            filterTransaction.getSelectedFilters().remove(ON_SALE);
            filterTransaction.getSelectedFilters().put(ON_SALE, filterHashSet);
            LinkedHashSet<Filter> selectedFilters = filterTransaction.getSelectedFilters().get(ON_SALE);
            saleFilter = (SaleFilter) selectedFilters.iterator().next();
            saleFilter.setOnSale(isSelected);
        } else {
            if (isSelected) {
                filterTransaction.edit().addFilter(filter);
            } else {
                filterTransaction.edit().removeFilter(filter);
            }
        }
    }

    @Override public synchronized void onFilterSelectionCleared(Set<Filter> filterSet) {
        if (filterTransaction != null) {
            filterTransaction.edit().removeFilters(filterSet);
        }
    }

    @Override public synchronized void onFiltersAvailable(FilterTransaction filterTransaction) {
        if (filterTransaction != null) {
            // The sale flag is captured before the transaction is stored, so reset() can later
            // restore it. For example, if sale was on at arrival and the user turned it off, reset
            // passes true.
            for (Map.Entry<Filter.FilterType, LinkedHashSet<Filter>> entry : filterTransaction.getSelectedFilters().entrySet()) {
                for (Filter filter : entry.getValue()) {
                    if (filter.getType() == ON_SALE) {
                        SaleFilter saleFilter = (SaleFilter) filter;
                        originalSaleFilterValue = saleFilter.isOnSale();
                    }
                }
            }
        }
        // Stored even when null, which turns later selection callbacks into no-ops until a new
        // transaction arrives.
        this.filterTransaction = filterTransaction;
        if (filterListAdapter != null) {
            filterListAdapter.onFiltersAvailable(filterTransaction);
        }
    }

    public synchronized void prepareFilters(final ListView filterListView) {
        // Sale filters are fetched only when the setting is non-null, exists and holds true. The
        // null check on get() stops a missing Boolean from being unboxed inside the && chain.
        boolean fetchSaleFilters = saleAppSetting != null && saleAppSetting.exists() && saleAppSetting.get() != null &&
                saleAppSetting.get();
        // Each call builds a fresh adapter, passing this presenter and the fragment's on-sale and
        // hide-category flags, and replaces any earlier adapter.
        filterListAdapter = new FilterListAdapter(fragment.getActivity(), this, fetchSaleFilters, fragment
                .getIsOnSale(), fragment.getShouldHideCategoryFilter());
        filterListView.setAdapter(filterListAdapter);
        // Replays a transaction that arrived before the list view was prepared.
        if (filterTransaction != null) {
            filterListAdapter.onFiltersAvailable(filterTransaction);
        }
    }

    public synchronized void reset() {
        if (filterTransaction != null) {
            // Every ON_SALE filter gets back the value captured in onFiltersAvailable, and only
            // then are all filters cleared.
            for (Map.Entry<Filter.FilterType, LinkedHashSet<Filter>> entry : filterTransaction.getSelectedFilters().entrySet()) {
                for (Filter filter : entry.getValue()) {
                    if (filter.getType() == ON_SALE) {
                        SaleFilter saleFilter = (SaleFilter) filter;
                        filterTransaction.resetSaleFilter(saleFilter, originalSaleFilterValue);
                    }
                }
            }
            filterTransaction.edit().clearAllFilters();
        }

        // The adapter is refreshed even when no transaction exists; in that case it receives null.
        if (filterListAdapter != null) {
            filterListAdapter.onFiltersAvailable(filterTransaction);
        }
    }

    /**
     * Injected once. It creates a new presenter for each fragment, and every presenter shares the
     * injected connectivity flow and SaleAppSetting.
     */
    public static class Factory extends BasePresenter.Factory<ProductListFabFragment, ProductListFabOldPresenter> {
        private final SaleAppSetting saleAppSetting;

        @Inject
        public Factory(ConnectivityStateFlow connectivityStateFlow, SaleAppSetting saleAppSetting) {
            super(connectivityStateFlow);
            this.saleAppSetting = saleAppSetting;
        }

        @Override
        public ProductListFabOldPresenter create(ProductListFabFragment fragment) {
            return new ProductListFabOldPresenter(fragment, connectivityStateFlow, saleAppSetting);
        }
    }
}
