/*
 * Loads a list of product summaries for one tab and hands it to ProductDetailsTabFragment. A
 * caller picks a prepareBy method, which builds the matching flow through FilterableUiFlowFactory.
 * prepareTab then subscribes the shared observer to that flow and keeps the subscription in the
 * inherited subscriptions container. Every outcome ends in fragment.updateTab: metadata is wrapped
 * as a SummariesResponse, while null metadata or an error sends null. The nested Factory holds the
 * injected dependencies and builds one presenter per fragment.
 */
package com.dranelix.android.base.ui.presenter.product_details;

import javax.inject.Inject;

import com.dranelix.android.base.core.api.lad.product.flow.legacy.BaseFilterableProductSummariesUiFlow;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsTabFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.presenter.product_list.legacy.FilterableUiFlowFactory;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadata;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;
import com.dranelix.core.RxUtils;

import rx.Observer;

public class ProductDetailsTabPresenter extends BasePresenter<ProductDetailsTabFragment> {

    private FilterableUiFlowFactory filterableUiFlowFactory;

    /**
     * Built once in the constructor and reused by every prepareTab call, so every flow reports to
     * the same success and error handlers.
     */
    private Observer<SummariesAndFilterMetadata> summariesResponseObserver;

    private ProductDetailsTabPresenter(ProductDetailsTabFragment fragment,
                                       FilterableUiFlowFactory filterableUiFlowFactory,
                                       ConnectivityStateFlow connectivityStateFlow) {
        super(fragment, connectivityStateFlow);
        this.filterableUiFlowFactory = filterableUiFlowFactory;

        // Only getSummaries() is copied into the new SummariesResponse. A null emission becomes
        // updateTab(null) instead of raising an exception.
        summariesResponseObserver = RxUtils.getObserver(metadata -> tabDataLoaded(metadata != null ? new SummariesResponse(metadata.getSummaries()) : null), this::onTabDataError);
    }

    /**
     * The throwable is not inspected. The tab gets null, exactly as for a null emission, so the
     * fragment cannot tell an error from missing data.
     */
    private void onTabDataError(Throwable throwable) {
        fragment.updateTab(null);
    }

    private void tabDataLoaded(SummariesResponse summaries) {
        fragment.updateTab(summaries);
    }

    private void prepareTab(BaseFilterableProductSummariesUiFlow tabFlow) {
        // The fragment is passed to subscribe along with the observer. The returned subscription
        // is added to the inherited subscriptions container rather than replacing an earlier one.
        subscriptions.add(tabFlow.subscribe(summariesResponseObserver, fragment));
    }

    public void prepareByCategory(int categoryId) {
        // The literals 5, 0 and false go to the flow factory unchanged. The designer variant below
        // passes the same values plus the item identifier.
        prepareTab(filterableUiFlowFactory.createCategoryFilterableFlow(categoryId, 5, 0, false));
    }

    public void prepareByDesigner(int designerId, ItemIdentifier identifier) {
        prepareTab(filterableUiFlowFactory.createDesignerFilterableFlow(designerId, 5, 0, false, identifier));
    }

    public void prepareByRecommendationOutfit(int pid, ItemIdentifier identifier) {
        // Unlike the category and designer tabs, the recommendation flows take a product id. The
        // outfit flow takes only the false flag and the identifier; the visual flow takes the id
        // alone.
        prepareTab(filterableUiFlowFactory.createRecommendationOutfitFlow(pid, false, identifier));
    }

    public void prepareByRecommendationVisual(int pid) {
        prepareTab(filterableUiFlowFactory.createRecommendationVisualFlow(pid));
    }

    /**
     * Holds the dependencies shared by all presenters it creates. Only the fragment differs per
     * create call.
     */
    public static class Factory extends BasePresenter.Factory<ProductDetailsTabFragment, ProductDetailsTabPresenter> {

        private final FilterableUiFlowFactory filterableUiFlowFactory;

        @Inject
        public Factory(FilterableUiFlowFactory filterableUiFlowFactory, ConnectivityStateFlow connectivityStateFlow) {
            super(connectivityStateFlow);
            this.filterableUiFlowFactory = filterableUiFlowFactory;
        }

        @Override
        public ProductDetailsTabPresenter create(ProductDetailsTabFragment fragment) {
            // Each call builds a new presenter for the given fragment, reusing this factory's flow
            // factory and the connectivity flow kept by the base factory.
            return new ProductDetailsTabPresenter(fragment, filterableUiFlowFactory, connectivityStateFlow);
        }
    }
}
