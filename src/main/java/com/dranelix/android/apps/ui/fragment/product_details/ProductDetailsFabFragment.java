/*
 * Shows a product's floating action area, a size spinner with add-to-bag and add-to-wish-list
 * buttons, and forwards its actions to a ProductDetailsFabPresenter kept by the base class. The
 * item identifier arrives in the arguments, survives recreation through saved state, and goes to
 * the presenter once the FAB layout inflates. setSpinner fills the spinner with Skus, and the bag
 * button sends the selected one.
 */
package com.dranelix.android.apps.ui.fragment.product_details;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.apps.ui.adapter.spinner.SkuSpinnerAdapter;
import com.dranelix.android.base.ui.fragment.base.BaseFabFragment;
import com.dranelix.android.apps.ui.presenter.product_details.ProductDetailsFabPresenter;
import com.dranelix.api.client.lad.pojo.product.Sku;

import java.util.List;

import javax.inject.Inject;

public class ProductDetailsFabFragment extends BaseFabFragment<ProductDetailsFabFragment, ProductDetailsFabPresenter, ProductDetailsFabPresenter.Factory> {

    /**
     * These are package-private so the injection adapter and view binder in this package can
     * assign them directly.
     */
    @Inject ProductDetailsFabPresenter.Factory productDetailsFabPresenterFactory;
    @Bind(R.id.fab_product_details_sizes) Spinner skusSpinner;

    private ItemIdentifier itemIdentifier;

    public ProductDetailsFabFragment() {
        super();
        setVisibleButtons(false, true);
    }

    /**
     * Keeping the identifier in the arguments lets it survive the framework recreating the
     * fragment through the no-argument constructor.
     */
    public static ProductDetailsFabFragment newInstance(ItemIdentifier itemIdentifier) {
        ProductDetailsFabFragment fragment = new ProductDetailsFabFragment();
        Bundle args = new Bundle();
        args.putSerializable("ITEM_IDENTIFIER", itemIdentifier);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ProductDetailsFabPresenter.Factory getPresenterFactory() {
        return productDetailsFabPresenterFactory;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence, and without it the arguments are read, so the fragment
        // must come from newInstance or otherwise carry arguments.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        itemIdentifier = (ItemIdentifier) bundle.getSerializable("ITEM_IDENTIFIER");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("ITEM_IDENTIFIER", itemIdentifier);
    }

    @Override
    protected void onFabInflated(View fabView) {
        presenter.prepareSpinner(itemIdentifier);
    }

    public void setSpinner(List<Sku> skusList) {
        SkuSpinnerAdapter skusSpinnerAdapter = new SkuSpinnerAdapter(getActivity(),
                        android.R.layout.simple_spinner_dropdown_item, skusList);
        skusSpinner.setAdapter(skusSpinnerAdapter);
    }

    @Override
    protected int getInternalLayoutId() {
        return R.layout.fragment_fab_product_details;
    }

    @OnClick(R.id.product_details_add_to_bag)
    void onFabBagClick() {
        // The cast holds because setSpinner fills the adapter with Skus; with nothing selected,
        // null is passed.
        presenter.addToBag((Sku) skusSpinner.getSelectedItem());
    }

    @OnClick(R.id.product_details_add_to_wish_list)
    void onFabWishListClick() {
        presenter.addToWishList();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        return null;
    }
}
