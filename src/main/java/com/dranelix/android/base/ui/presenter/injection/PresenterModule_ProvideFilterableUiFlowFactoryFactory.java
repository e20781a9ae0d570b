/*
 * Supplies a FilterableUiFlowFactory on demand by resolving eight flow factory providers and
 * passing the results to PresenterModule.provideFilterableUiFlowFactory. The constructor, or the
 * create method that wraps it, only stores the module and the providers, so nothing is resolved
 * until get() runs. Each get() resolves every provider afresh, in argument order, and routes
 * through the static provide method, which rejects a null result from the module. Callers that
 * already hold the eight factories can call that static method directly and skip the providers.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.core.api.lad.product.flow.legacy.CategoryFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.CustomListFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.DesignerFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.EIPPreviewFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.PidsFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.RecommendationOutfitFilterableUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.RecommendationVisualFilterableUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.WhatsNewFilterableProductSummariesUiFlow;
import com.dranelix.android.base.ui.presenter.product_list.legacy.FilterableUiFlowFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Factory makes this object itself a javax.inject Provider of
 * FilterableUiFlowFactory. It holds no cached result of its own.
 */
public final class PresenterModule_ProvideFilterableUiFlowFactoryFactory implements Factory<FilterableUiFlowFactory> {
  /**
   * Module whose provideFilterableUiFlowFactory method builds the result. A null module is only
   * dereferenced inside the static provide method, so it fails when get() runs, not at
   * construction.
   */
  private final PresenterModule module;

  /**
   * Each provider field is read only in get(). Its position in that call must match the parameter
   * order of the static provide method.
   */
  private final Provider<CategoryFilterableProductSummariesUiFlow.Factory> categoryFilterConfigFactoryProvider;

  private final Provider<CustomListFilterableProductSummariesUiFlow.Factory> customListFilterConfigFactoryProvider;

  private final Provider<DesignerFilterableProductSummariesUiFlow.Factory> designerFilterConfigFactoryProvider;

  private final Provider<WhatsNewFilterableProductSummariesUiFlow.Factory> whatsNewFilterConfigFactoryProvider;

  private final Provider<EIPPreviewFilterableProductSummariesUiFlow.Factory> eipPreviewFilterConfigFactoryProvider;

  private final Provider<PidsFilterableProductSummariesUiFlow.Factory> pidsFilterConfigFactoryProvider;

  private final Provider<RecommendationVisualFilterableUiFlow.Factory> recommendationFilterConfigFactoryProvider;

  private final Provider<RecommendationOutfitFilterableUiFlow.Factory> howToWearItFilterConfigFactoryProvider;

  /**
   * Stores its arguments as given, with no null checks and without resolving any provider, so
   * building this object creates no dependencies. Every Provider parameter has a distinct type
   * argument, so passing two of them in swapped order fails to compile rather than wiring the
   * wrong flow factory.
   */
  public PresenterModule_ProvideFilterableUiFlowFactoryFactory(PresenterModule module,
      Provider<CategoryFilterableProductSummariesUiFlow.Factory> categoryFilterConfigFactoryProvider,
      Provider<CustomListFilterableProductSummariesUiFlow.Factory> customListFilterConfigFactoryProvider,
      Provider<DesignerFilterableProductSummariesUiFlow.Factory> designerFilterConfigFactoryProvider,
      Provider<WhatsNewFilterableProductSummariesUiFlow.Factory> whatsNewFilterConfigFactoryProvider,
      Provider<EIPPreviewFilterableProductSummariesUiFlow.Factory> eipPreviewFilterConfigFactoryProvider,
      Provider<PidsFilterableProductSummariesUiFlow.Factory> pidsFilterConfigFactoryProvider,
      Provider<RecommendationVisualFilterableUiFlow.Factory> recommendationFilterConfigFactoryProvider,
      Provider<RecommendationOutfitFilterableUiFlow.Factory> howToWearItFilterConfigFactoryProvider) {
    this.module = module;
    this.categoryFilterConfigFactoryProvider = categoryFilterConfigFactoryProvider;
    this.customListFilterConfigFactoryProvider = customListFilterConfigFactoryProvider;
    this.designerFilterConfigFactoryProvider = designerFilterConfigFactoryProvider;
    this.whatsNewFilterConfigFactoryProvider = whatsNewFilterConfigFactoryProvider;
    this.eipPreviewFilterConfigFactoryProvider = eipPreviewFilterConfigFactoryProvider;
    this.pidsFilterConfigFactoryProvider = pidsFilterConfigFactoryProvider;
    this.recommendationFilterConfigFactoryProvider = recommendationFilterConfigFactoryProvider;
    this.howToWearItFilterConfigFactoryProvider = howToWearItFilterConfigFactoryProvider;
  }

  @Override
  public FilterableUiFlowFactory get() {
    // Java evaluates arguments left to right, so the providers are resolved from category through
    // how-to-wear-it. If one throws, the later ones are never called and no
    // FilterableUiFlowFactory is built. Nothing here caches, so whether repeated calls share flow
    // factory instances is up to each provider.
    return provideFilterableUiFlowFactory(module, categoryFilterConfigFactoryProvider.get(), customListFilterConfigFactoryProvider.get(), designerFilterConfigFactoryProvider.get(), whatsNewFilterConfigFactoryProvider.get(), eipPreviewFilterConfigFactoryProvider.get(), pidsFilterConfigFactoryProvider.get(), recommendationFilterConfigFactoryProvider.get(), howToWearItFilterConfigFactoryProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same nine arguments in the same order and
   * adding no checks.
   */
  public static PresenterModule_ProvideFilterableUiFlowFactoryFactory create(PresenterModule module,
      Provider<CategoryFilterableProductSummariesUiFlow.Factory> categoryFilterConfigFactoryProvider,
      Provider<CustomListFilterableProductSummariesUiFlow.Factory> customListFilterConfigFactoryProvider,
      Provider<DesignerFilterableProductSummariesUiFlow.Factory> designerFilterConfigFactoryProvider,
      Provider<WhatsNewFilterableProductSummariesUiFlow.Factory> whatsNewFilterConfigFactoryProvider,
      Provider<EIPPreviewFilterableProductSummariesUiFlow.Factory> eipPreviewFilterConfigFactoryProvider,
      Provider<PidsFilterableProductSummariesUiFlow.Factory> pidsFilterConfigFactoryProvider,
      Provider<RecommendationVisualFilterableUiFlow.Factory> recommendationFilterConfigFactoryProvider,
      Provider<RecommendationOutfitFilterableUiFlow.Factory> howToWearItFilterConfigFactoryProvider) {
    return new PresenterModule_ProvideFilterableUiFlowFactoryFactory(module, categoryFilterConfigFactoryProvider, customListFilterConfigFactoryProvider, designerFilterConfigFactoryProvider, whatsNewFilterConfigFactoryProvider, eipPreviewFilterConfigFactoryProvider, pidsFilterConfigFactoryProvider, recommendationFilterConfigFactoryProvider, howToWearItFilterConfigFactoryProvider);
  }

  /**
   * Takes plain instances instead of providers and applies the same null rule as get().
   */
  public static FilterableUiFlowFactory provideFilterableUiFlowFactory(PresenterModule instance,
      CategoryFilterableProductSummariesUiFlow.Factory categoryFilterConfigFactory, CustomListFilterableProductSummariesUiFlow.Factory customListFilterConfigFactory, DesignerFilterableProductSummariesUiFlow.Factory designerFilterConfigFactory, WhatsNewFilterableProductSummariesUiFlow.Factory whatsNewFilterConfigFactory, EIPPreviewFilterableProductSummariesUiFlow.Factory eipPreviewFilterConfigFactory, PidsFilterableProductSummariesUiFlow.Factory pidFilterConfigFactory, RecommendationVisualFilterableUiFlow.Factory recommendationFilterConfigFactory, RecommendationOutfitFilterableUiFlow.Factory howToWearItFilterConfigFactory) {
    // checkNotNull returns the module's value unchanged when it is non-null. If the module returns
    // null, it throws a NullPointerException carrying this message, so a caller never receives
    // null.
    return Preconditions.checkNotNull(instance.provideFilterableUiFlowFactory(categoryFilterConfigFactory, customListFilterConfigFactory, designerFilterConfigFactory, whatsNewFilterConfigFactory, eipPreviewFilterConfigFactory, pidFilterConfigFactory, recommendationFilterConfigFactory, howToWearItFilterConfigFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
