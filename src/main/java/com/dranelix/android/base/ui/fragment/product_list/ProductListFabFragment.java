/*
 * Fragment for a floating-action-button panel that lets the user pick product list filters. It
 * injects its presenter factory when constructed and returns it to the base class through
 * getPresenterFactory. Almost all filter work is passed to the presenter: filling the inflated
 * list view, taking in filters reported by the adapter listener and exposing the current
 * selection. The presenter is reset on cancel, on reset and when the parent fragment saves.
 */
package com.dranelix.android.base.ui.fragment.product_list;

import android.view.View;
import android.widget.ListView;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.adapter.product_list.legacy.ProductListOldAdapter;
import com.dranelix.android.base.ui.fragment.base.BaseFabFragment;
import com.dranelix.android.base.ui.presenter.product_list.legacy.ProductListFabOldPresenter;
import com.dranelix.android.apps.ui.transaction.FilterTransaction;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import javax.inject.Inject;

public class ProductListFabFragment extends BaseFabFragment<ProductListFabFragment, ProductListFabOldPresenter, ProductListFabOldPresenter.Factory> implements ProductListOldAdapter.OnFiltersAvailableListener {

    @Inject
    ProductListFabOldPresenter.Factory productListFabPresenterFactory;

    public ProductListFabFragment() {
        // Fields are injected from the application component before init() runs, so anything
        // init() does already sees productListFabPresenterFactory set.
        NapApplication.getComponent().inject(this);
        init();
    }

    public static ProductListFabFragment newInstance() {
        return new ProductListFabFragment();
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        // The boxed return type allows null as a third value besides true and false. This fragment
        // gives no preference, so callers must handle null.
        return null;
    }

    @Override
    public boolean supportCollapsingToolbar() {
        return false;
    }

    @Override
    protected int getInternalLayoutId() {
        return R.layout.fragment_fab_product_list;
    }

    @Override
    protected ProductListFabOldPresenter.Factory getPresenterFactory() {
        return productListFabPresenterFactory;
    }

    public LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> getSelectedFilters() {
        // Reads straight from the presenter. The map keeps its filter types in insertion order,
        // and each set keeps its filters in order without duplicates.
        return presenter.getSelectedFilters();
    }

    @Override
    public String getTitle() {
        return NapApplication.getInstance().getString(R.string.fab_product_list_title);
    }

    @Override
    protected void onCancelClick() {
        super.onCancelClick();
        // The base handling runs first, and then the presenter is reset.
        presenter.reset();
    }

    @Override
    protected void onFabInflated(View root) {
        // The cast assumes filter_list_view in this layout is a ListView. findViewById returns
        // null if the id is absent under root.
        ListView filterListView = (ListView) root.findViewById(R.id.filter_list_view);
        presenter.prepareFilters(filterListView);
    }

    @Override
    public void onFiltersAvailable(FilterTransaction filters) {
        presenter.onFiltersAvailable(filters);
    }

    @Override
    protected void onOkClick() {
        super.onOkClick();
    }

    @Override
    protected void onResetClick() {
        super.onResetClick();
        presenter.reset();
    }

    /**
     * Resets the presenter, as cancel and reset do. onOkClick, by contrast, only defers to the
     * base class.
     */
    public void parentFragmentOnSave() {
        presenter.reset();
    }
}
