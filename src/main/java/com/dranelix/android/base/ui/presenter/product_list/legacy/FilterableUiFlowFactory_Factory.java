/*
 * Builds FilterableUiFlowFactory instances from eight providers, one for each filterable flow
 * factory: category, custom list, designer, what's new, EIP preview, pids, visual recommendation
 * and outfit recommendation. The constructor and create only store the providers, so no flow
 * factory is created until get() runs. get() asks each provider for one value and hands the eight
 * values to newInstance, which is the only place in this class where FilterableUiFlowFactory's
 * constructor is called. Callers that already hold the eight flow factories can call newInstance
 * directly and skip the providers.
 */
package com.dranelix.android.base.ui.presenter.product_list.legacy;

import com.dranelix.android.base.core.api.lad.product.flow.legacy.CategoryFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.CustomListFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.DesignerFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.EIPPreviewFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.PidsFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.RecommendationOutfitFilterableUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.RecommendationVisualFilterableUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.WhatsNewFilterableProductSummariesUiFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * dagger.internal.Factory is itself a javax.inject Provider, so this object fits any slot typed
 * Provider<FilterableUiFlowFactory>, such as filterableUiFlowFactoryProvider in
 * ProductListOldPresenter_Factory_Factory.
 */
public final class FilterableUiFlowFactory_Factory implements Factory<FilterableUiFlowFactory> {
  /**
   * Providers are kept instead of values, so each get() call asks them again. Whether repeated
   * calls return the same flow factory depends on how each provider is scoped.
   */
  private final Provider<CategoryFilterableProductSummariesUiFlow.Factory> categoryFilterableFlowFactoryProvider;

  private final Provider<CustomListFilterableProductSummariesUiFlow.Factory> customListFilterableFlowFactoryProvider;

  private final Provider<DesignerFilterableProductSummariesUiFlow.Factory> designerFilterableFlowFactoryProvider;

  private final Provider<WhatsNewFilterableProductSummariesUiFlow.Factory> whatsNewFilterableFlowFactoryProvider;

  private final Provider<EIPPreviewFilterableProductSummariesUiFlow.Factory> eipPreviewFilterableFlowFactoryProvider;

  private final Provider<PidsFilterableProductSummariesUiFlow.Factory> pidsFilterableFlowFactoryProvider;

  private final Provider<RecommendationVisualFilterableUiFlow.Factory> recommendationVisualFilterableUiFlowFactoryProvider;

  private final Provider<RecommendationOutfitFilterableUiFlow.Factory> recommendationOutfitFilterableUiFlowFactoryProvider;

  /**
   * Only assigns the fields and invokes no provider, so any cost or exception from building a flow
   * factory happens in get(), not here.
   */
  public FilterableUiFlowFactory_Factory(
      Provider<CategoryFilterableProductSummariesUiFlow.Factory> categoryFilterableFlowFactoryProvider,
      Provider<CustomListFilterableProductSummariesUiFlow.Factory> customListFilterableFlowFactoryProvider,
      Provider<DesignerFilterableProductSummariesUiFlow.Factory> designerFilterableFlowFactoryProvider,
      Provider<WhatsNewFilterableProductSummariesUiFlow.Factory> whatsNewFilterableFlowFactoryProvider,
      Provider<EIPPreviewFilterableProductSummariesUiFlow.Factory> eipPreviewFilterableFlowFactoryProvider,
      Provider<PidsFilterableProductSummariesUiFlow.Factory> pidsFilterableFlowFactoryProvider,
      Provider<RecommendationVisualFilterableUiFlow.Factory> recommendationVisualFilterableUiFlowFactoryProvider,
      Provider<RecommendationOutfitFilterableUiFlow.Factory> recommendationOutfitFilterableUiFlowFactoryProvider) {
    this.categoryFilterableFlowFactoryProvider = categoryFilterableFlowFactoryProvider;
    this.customListFilterableFlowFactoryProvider = customListFilterableFlowFactoryProvider;
    this.designerFilterableFlowFactoryProvider = designerFilterableFlowFactoryProvider;
    this.whatsNewFilterableFlowFactoryProvider = whatsNewFilterableFlowFactoryProvider;
    this.eipPreviewFilterableFlowFactoryProvider = eipPreviewFilterableFlowFactoryProvider;
    this.pidsFilterableFlowFactoryProvider = pidsFilterableFlowFactoryProvider;
    this.recommendationVisualFilterableUiFlowFactoryProvider = recommendationVisualFilterableUiFlowFactoryProvider;
    this.recommendationOutfitFilterableUiFlowFactoryProvider = recommendationOutfitFilterableUiFlowFactoryProvider;
  }

  @Override
  public FilterableUiFlowFactory get() {
    // Java evaluates the arguments left to right, so the providers are called in the order
    // category, custom list, designer, what's new, EIP preview, pids, visual, outfit. If one of
    // them throws, the later ones are not called and nothing is returned. Otherwise every call
    // yields a new FilterableUiFlowFactory, because newInstance always uses new.
    return newInstance(categoryFilterableFlowFactoryProvider.get(), customListFilterableFlowFactoryProvider.get(), designerFilterableFlowFactoryProvider.get(), whatsNewFilterableFlowFactoryProvider.get(), eipPreviewFilterableFlowFactoryProvider.get(), pidsFilterableFlowFactoryProvider.get(), recommendationVisualFilterableUiFlowFactoryProvider.get(), recommendationOutfitFilterableUiFlowFactoryProvider.get());
  }

  /**
   * Static wrapper around the constructor that stores the same eight providers and adds no checks.
   */
  public static FilterableUiFlowFactory_Factory create(
      Provider<CategoryFilterableProductSummariesUiFlow.Factory> categoryFilterableFlowFactoryProvider,
      Provider<CustomListFilterableProductSummariesUiFlow.Factory> customListFilterableFlowFactoryProvider,
      Provider<DesignerFilterableProductSummariesUiFlow.Factory> designerFilterableFlowFactoryProvider,
      Provider<WhatsNewFilterableProductSummariesUiFlow.Factory> whatsNewFilterableFlowFactoryProvider,
      Provider<EIPPreviewFilterableProductSummariesUiFlow.Factory> eipPreviewFilterableFlowFactoryProvider,
      Provider<PidsFilterableProductSummariesUiFlow.Factory> pidsFilterableFlowFactoryProvider,
      Provider<RecommendationVisualFilterableUiFlow.Factory> recommendationVisualFilterableUiFlowFactoryProvider,
      Provider<RecommendationOutfitFilterableUiFlow.Factory> recommendationOutfitFilterableUiFlowFactoryProvider) {
    return new FilterableUiFlowFactory_Factory(categoryFilterableFlowFactoryProvider, customListFilterableFlowFactoryProvider, designerFilterableFlowFactoryProvider, whatsNewFilterableFlowFactoryProvider, eipPreviewFilterableFlowFactoryProvider, pidsFilterableFlowFactoryProvider, recommendationVisualFilterableUiFlowFactoryProvider, recommendationOutfitFilterableUiFlowFactoryProvider);
  }

  /**
   * Passes already resolved flow factories straight to FilterableUiFlowFactory's constructor, in
   * the same order as get(), with no provider involved.
   */
  public static FilterableUiFlowFactory newInstance(
      CategoryFilterableProductSummariesUiFlow.Factory categoryFilterableFlowFactory,
      CustomListFilterableProductSummariesUiFlow.Factory customListFilterableFlowFactory,
      DesignerFilterableProductSummariesUiFlow.Factory designerFilterableFlowFactory,
      WhatsNewFilterableProductSummariesUiFlow.Factory whatsNewFilterableFlowFactory,
      EIPPreviewFilterableProductSummariesUiFlow.Factory eipPreviewFilterableFlowFactory,
      PidsFilterableProductSummariesUiFlow.Factory pidsFilterableFlowFactory,
      RecommendationVisualFilterableUiFlow.Factory recommendationVisualFilterableUiFlowFactory,
      RecommendationOutfitFilterableUiFlow.Factory recommendationOutfitFilterableUiFlowFactory) {
    return new FilterableUiFlowFactory(categoryFilterableFlowFactory, customListFilterableFlowFactory, designerFilterableFlowFactory, whatsNewFilterableFlowFactory, eipPreviewFilterableFlowFactory, pidsFilterableFlowFactory, recommendationVisualFilterableUiFlowFactory, recommendationOutfitFilterableUiFlowFactory);
  }
}
