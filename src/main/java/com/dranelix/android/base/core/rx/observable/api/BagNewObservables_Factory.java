/*
 * Builds BagNewObservables for dependency injection from six constructor arguments and performs no
 * field injection. Two of those arguments are the nested bag and promotion request builder
 * factories. Providers for those two nested types can be the factory classes defined alongside
 * this one. get() resolves all six providers on each call and hands them to newInstance.
 */
package com.dranelix.android.base.core.rx.observable.api;

import com.dranelix.android.base.utils.BagUtils;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.wcs.bag.getbagpreview.GetBagPreviewFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagNewObservables_Factory implements Factory<BagNewObservables> {
  private final Provider<BagNewObservables.BagRequestBuilder.Factory> bagRequestBuilderFactoryProvider;

  private final Provider<BagNewObservables.PromotionRequestBuilder.Factory> promotionRequestBuilderFactoryProvider;

  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  private final Provider<GetBagPreviewFactory> bagPreviewFactoryProvider;

  private final Provider<StoreInfo> storeInfoProvider;

  private final Provider<BagUtils> bagUtilsProvider;

  /**
   * Storing the providers creates none of the dependencies; the nested builder factories are not
   * built until get() is called.
   */
  public BagNewObservables_Factory(
      Provider<BagNewObservables.BagRequestBuilder.Factory> bagRequestBuilderFactoryProvider,
      Provider<BagNewObservables.PromotionRequestBuilder.Factory> promotionRequestBuilderFactoryProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<GetBagPreviewFactory> bagPreviewFactoryProvider,
      Provider<StoreInfo> storeInfoProvider, Provider<BagUtils> bagUtilsProvider) {
    this.bagRequestBuilderFactoryProvider = bagRequestBuilderFactoryProvider;
    this.promotionRequestBuilderFactoryProvider = promotionRequestBuilderFactoryProvider;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
    this.bagPreviewFactoryProvider = bagPreviewFactoryProvider;
    this.storeInfoProvider = storeInfoProvider;
    this.bagUtilsProvider = bagUtilsProvider;
  }

  @Override
  public BagNewObservables get() {
    // Each call resolves every provider again, including both nested builder factories, so a fresh
    // BagNewObservables may or may not share them with earlier ones, depending on provider
    // scoping.
    return newInstance(bagRequestBuilderFactoryProvider.get(), promotionRequestBuilderFactoryProvider.get(), bagCountAppSettingProvider.get(), bagPreviewFactoryProvider.get(), storeInfoProvider.get(), bagUtilsProvider.get());
  }

  public static BagNewObservables_Factory create(
      Provider<BagNewObservables.BagRequestBuilder.Factory> bagRequestBuilderFactoryProvider,
      Provider<BagNewObservables.PromotionRequestBuilder.Factory> promotionRequestBuilderFactoryProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<GetBagPreviewFactory> bagPreviewFactoryProvider,
      Provider<StoreInfo> storeInfoProvider, Provider<BagUtils> bagUtilsProvider) {
    return new BagNewObservables_Factory(bagRequestBuilderFactoryProvider, promotionRequestBuilderFactoryProvider, bagCountAppSettingProvider, bagPreviewFactoryProvider, storeInfoProvider, bagUtilsProvider);
  }

  /**
   * Arguments are passed in the constructor's order; the two nested factory types are distinct, so
   * the compiler rejects swapping them, but reordering the later ones of matching types would not
   * be caught.
   */
  public static BagNewObservables newInstance(
      BagNewObservables.BagRequestBuilder.Factory bagRequestBuilderFactory,
      BagNewObservables.PromotionRequestBuilder.Factory promotionRequestBuilderFactory,
      BagCountAppSetting bagCountAppSetting, GetBagPreviewFactory bagPreviewFactory,
      StoreInfo storeInfo, BagUtils bagUtils) {
    return new BagNewObservables(bagRequestBuilderFactory, promotionRequestBuilderFactory, bagCountAppSetting, bagPreviewFactory, storeInfo, bagUtils);
  }
}
