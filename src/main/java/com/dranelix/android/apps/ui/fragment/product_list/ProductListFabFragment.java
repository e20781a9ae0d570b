/*
 * Builds the floating filter panel shown over a product list and hands its work to an injected
 * presenter. The constructor injects the presenter factory, then calls init(). When the panel view
 * is inflated, its filter list view is passed to the presenter to be filled. Cancel, reset and a
 * save in the parent fragment all clear the presenter's state. Filter data that the list adapter
 * reports is forwarded to the same presenter.
 */
package com.dranelix.android.apps.ui.fragment.product_list;

import android.view.View;
import android.widget.ListView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.adapter.product_list.legacy.ProductListOldAdapter;
import com.dranelix.android.apps.ui.fragment.base.BaseFabFragment;
import com.dranelix.android.apps.ui.presenter.product_list.legacy.ProductListFabOldPresenter;
import com.dranelix.android.apps.ui.transaction.FilterTransaction;
import com.dranelix.api.client.lad.client.builder.filterable.filter.Filter;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import javax.inject.Inject;

public class ProductListFabFragment extends BaseFabFragment<ProductListFabFragment, ProductListFabOldPresenter, ProductListFabOldPresenter.Factory> implements ProductListOldAdapter.OnFiltersAvailableListener {

    @Inject
    ProductListFabOldPresenter.Factory productListFabPresenterFactory;

    /**
     * Injection runs before init() so the factory field is already set whenever
     * getPresenterFactory is called, since that method returns the field as it is.
     */
    public ProductListFabFragment(){
        NapApplication.getComponent().inject(this);
        init();
    }

    public static ProductListFabFragment newInstance(){
        return new ProductListFabFragment();
    }

    @Override
    protected ProductListFabOldPresenter.Factory getPresenterFactory() {
        return productListFabPresenterFactory;
    }

    @Override
    public String getTitle() {
        return NapApplication.getInstance().getString(R.string.fab_product_list_title);
    }

    /**
     * Returns null, not true or false; unboxing this result straight into a boolean would throw
     * NullPointerException.
     */
    @Override
    public Boolean hideToolbarShadowByDefault() {
        return null;
    }

    /**
     * The inflated layout must hold a view with id filter_list_view; otherwise findViewById gives
     * null and the presenter receives null.
     */
    @Override
    protected void onFabInflated(View fabView) {
        ListView filterListView = (ListView)fabView.findViewById(R.id.filter_list_view);
        presenter.prepareFilters(filterListView);
    }

    @Override
    protected int getInternalLayoutId() {
        return R.layout.fragment_fab_product_list;
    }

    public LinkedHashMap<Filter.FilterType, LinkedHashSet<Filter>> getSelectedFilters(){
        return presenter.getSelectedFilters();
    }

    /**
     * Cancel and reset both run the base handling first and then clear the presenter, so
     * getSelectedFilters reflects the cleared state afterwards.
     */
    @Override
    protected void onCancelClick(){
        super.onCancelClick();
        presenter.reset();
    }

    @Override
    protected void onResetClick(){
        super.onResetClick();
        presenter.reset();
    }

    /**
     * Lets the parent clear the selection after it saves, without going through the base class
     * click handling.
     */
    public void parentFragmentOnSave(){
        presenter.reset();
    }

    @Override
    protected void onOkClick(){
        super.onOkClick();
    }

    /**
     * Passes the adapter's callback to the presenter unchanged.
     */
    @Override
    public void onFiltersAvailable(FilterTransaction filterTransaction) {
        presenter.onFiltersAvailable(filterTransaction);
    }
}
