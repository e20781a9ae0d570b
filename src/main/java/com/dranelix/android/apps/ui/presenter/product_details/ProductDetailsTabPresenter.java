/*
 * Loads product summaries for one tab of a legacy product details screen and hands them to its
 * fragment. Each prepareBy method asks FilterableUiFlowFactory for a flow (by category, designer,
 * visual recommendation or outfit recommendation). It then subscribes the single shared observer
 * to that flow, bound to the fragment. On success the response goes to updateTab, and on failure
 * null goes to it, so the fragment's updateTab must treat null as a failed load. Instances come
 * only from the nested Factory, because the constructor is private.
 */
package com.dranelix.android.apps.ui.presenter.product_details;

import com.dranelix.android.apps.core.api.lad.product.flow.legacy.BaseFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.product_details.legacy.ProductDetailsTabFragment;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.presenter.product_list.legacy.FilterableUiFlowFactory;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;

import javax.inject.Inject;

import rx.Observer;

public class ProductDetailsTabPresenter extends BasePresenter<ProductDetailsTabFragment> {

    private Observer<SummariesResponse> summariesResponseObserver;

    private FilterableUiFlowFactory filterableUiFlowFactory;

    private ProductDetailsTabPresenter(
            ProductDetailsTabFragment fragment,
            FilterableUiFlowFactory filterableUiFlowFactory,
            ConnectivityStateFlow connectivityStateFlow,
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler
    ) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.filterableUiFlowFactory = filterableUiFlowFactory;
        // Built once and reused by every prepare call, so results from several requests all reach
        // the same two callbacks. The callbacks receive only the response and cannot tell which
        // request it answers.
        summariesResponseObserver = RxUtils.getObserver(this::tabDataLoaded, this::onTabDataError);
    }

    public void prepareByCategory(int categoryId) {
        // The category and designer flows get the same fixed numeric and boolean arguments, while
        // the visual recommendation flow takes only the product id.
        prepareTab(filterableUiFlowFactory.createCategoryFilterableFlow(categoryId, 5, 0, false));
    }

    public void prepareByDesigner(int designerId, ItemIdentifier context) {
        prepareTab(filterableUiFlowFactory.createDesignerFilterableFlow(designerId, 5, 0, false, context));
    }

    public void prepareByRecommendationVisual(int pid) {
        prepareTab(filterableUiFlowFactory.createRecommendationVisualFlow(pid));
    }

    public void prepareByRecommendationOutfit(int pid, ItemIdentifier context) {
        prepareTab(filterableUiFlowFactory.createRecommendationOutfitFlow(pid, false, context));
    }

    private void prepareTab(BaseFilterableProductSummariesUiFlow filterableFlow) {
        filterableFlow.subscribe(summariesResponseObserver, fragment);
    }

    private void tabDataLoaded(SummariesResponse summariesResponse) {
        fragment.updateTab(summariesResponse);
    }

    private void onTabDataError(Throwable throwable) {
        // The throwable is dropped, and only the null tells the fragment that an error occurred.
        fragment.updateTab(null);
    }

    public static class Factory extends BasePresenter.Factory<ProductDetailsTabFragment, ProductDetailsTabPresenter> {

        private final FilterableUiFlowFactory filterableUiFlowFactory;

        @Inject
        public Factory(FilterableUiFlowFactory filterableUiFlowFactory,
                       Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.filterableUiFlowFactory = filterableUiFlowFactory;
        }

        /**
         * Hands the dependencies held by this Factory and its base to a new presenter for each
         * fragment. The presenter constructor takes the connectivity flow before the exception
         * handler, which is the reverse of the order in the Factory's own constructor.
         */
        @Override
        public ProductDetailsTabPresenter create(ProductDetailsTabFragment fragment) {
            return new ProductDetailsTabPresenter(fragment, filterableUiFlowFactory, connectivityStateFlow, uncaughtExceptionHandler);
        }
    }
}
