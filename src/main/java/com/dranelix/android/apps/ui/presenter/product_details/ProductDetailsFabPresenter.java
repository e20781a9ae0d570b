/*
 * Drives the floating-action part of a product details screen. prepareSpinner loads details for
 * the item's first pid and hands the SKU list to the fragment's spinner. addToBag then sends an
 * ADD bag transaction for a chosen SKU and shows a toast when it finishes. The loaded details are
 * shared state: until refreshSpinner has stored them, addToBag does nothing. The nested Factory
 * holds the injected dependencies and builds one presenter per fragment.
 */
package com.dranelix.android.apps.ui.presenter.product_details;

import android.widget.Toast;

import com.dranelix.android.apps.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.apps.ui.flow.bag.BagTransactionFlow;
import com.dranelix.android.apps.ui.flow.product.ProductDetails;
import com.dranelix.android.apps.ui.flow.product.ProductDetailsFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsFabFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.core.L;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.bag.pojo.BagTransactionAction;
import com.dranelix.api.client.lad.pojo.product.DetailsData;
import com.dranelix.api.client.lad.pojo.product.Sku;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;

public class ProductDetailsFabPresenter extends BasePresenter<ProductDetailsFabFragment> {

    /**
     * Created once in the constructor and reused by every addToBag call.
     */
    private Observer<Product> transactionObserver;

    private Observer<ProductDetails> detailsObserver;

    private ProductDetailsFlow detailsFlow;
    private ProductDetailsFlow.Factory detailsFlowFactory;

    private BagTransactionFlow.Factory transactionFactory;

    /**
     * Null until the first details emission reaches refreshSpinner, and it gates addToBag.
     */
    private DetailsData detailsData;
    private List<Integer> basketSetIds;

    public void prepareSpinner(ItemIdentifier itemIdentifier) {
        // Each call replaces both the observer and the flow, so only the latest item's details
        // drive refreshSpinner.
        detailsObserver = RxUtils.getObserver(this::refreshSpinner);
        detailsFlow = detailsFlowFactory.create(itemIdentifier.getFirstPid());
        // The fragment is passed to subscribe together with the observer.
        detailsFlow.subscribe(detailsObserver, fragment);
    }

    /**
     * Receives each details emission, keeps its DetailsData for later bag additions and pushes
     * that data's SKU list to the fragment.
     */
    final void refreshSpinner(final ProductDetails productDetails) {
        detailsData = productDetails.getDetailsData();
        fragment.setSpinner(detailsData.getSkuList());
    }

    public void addToBag(Sku sku) {
        // Ignores the tap silently if details have not arrived yet, because ProductItem.from needs
        // them.
        if (detailsData != null) {
            // Builds a BAG-type item from the stored details plus the chosen SKU. The result of
            // the ADD transaction reaches onBagTransactionFinished through transactionObserver.
            transactionFactory.create(BagTransactionAction.ADD, ProductItem.from(detailsData, sku, ProductItem.ItemType.BAG)).subscribe(transactionObserver, fragment);
        }
    }

    public void addToWishList() {
        Toast.makeText(fragment.getActivity(), "Wish List not yet supported", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reached through transactionObserver for each product the bag transaction emits, and it only
     * shows a toast.
     */
    final void onBagTransactionFinished(final Product updatedProduct) {
        L.showToast("Transaction finished");
    }

    /**
     * Only the nested Factory calls this constructor. Note that super takes the handler before the
     * connectivity flow, which differs from this parameter order.
     */
    ProductDetailsFabPresenter(final ProductDetailsFabFragment fragment,
                               final ConnectivityStateFlow connectivityStateFlow,
                               final Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                               final ProductDetailsFlow.Factory detailsFlowFactory,
                               final BagTransactionFlow.Factory transactionFactory) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.detailsFlowFactory = detailsFlowFactory;
        this.transactionFactory = transactionFactory;

        // The explicit Product type on the lambda fixes the observer's element type as Product.
        transactionObserver = RxUtils.getObserver(((Product product) -> onBagTransactionFinished(product)));
    }

    /**
     * Built by the injection adapter with shared dependencies. create then pairs them with a
     * specific fragment.
     */
    public static class Factory extends BasePresenter.Factory<ProductDetailsFabFragment, ProductDetailsFabPresenter> {
        private final ProductDetailsFlow.Factory detailsFlowFactory;

        private BagTransactionFlow.Factory transactionFactory;

        @Inject
        public Factory(final Thread.UncaughtExceptionHandler uncaughtExceptionHandler, final ConnectivityStateFlow connectivityStateFlow, final ProductDetailsFlow.Factory detailsFlowFactory, final BagTransactionFlow.Factory transactionFactory) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.detailsFlowFactory = detailsFlowFactory;
            this.transactionFactory = transactionFactory;
        }

        @Override
        public ProductDetailsFabPresenter create(final ProductDetailsFabFragment fragment) {
            // The connectivity flow and handler come from fields held by the base factory, and
            // they are passed in the presenter constructor's order, not this constructor's order.
            return new ProductDetailsFabPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler, detailsFlowFactory, transactionFactory);
        }
    }
}
