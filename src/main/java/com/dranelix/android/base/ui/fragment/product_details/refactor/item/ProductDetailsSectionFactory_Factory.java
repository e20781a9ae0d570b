/*
 * Assembles a ProductDetailsSectionFactory from twenty-two dependencies, each held as a
 * javax.inject.Provider. Eighteen are section factories from this package, and four are services:
 * a LocaleManager, a RecentProductsAppSetting, a ConsideredProductHelper and a Brand. The
 * constructor and create only store the providers, and nothing is resolved until get. get asks
 * every provider for a value in turn and hands the results to newInstance. newInstance holds the
 * only constructor call here, so the provider path and direct callers reach the constructor with
 * the same argument order.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.domain.LocaleManager;
import com.dranelix.domain.product.ConsideredProductHelper;
import com.dranelix.persistence.settings.RecentProductsAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so the graph can use it as a Provider of
 * ProductDetailsSectionFactory. It keeps no state apart from the final provider fields below.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailsSectionFactory_Factory implements Factory<ProductDetailsSectionFactory> {
  /**
   * The first eighteen fields follow the constructor parameter order. Each holds the provider for
   * one section factory and is read once per get.
   */
  private final Provider<GalleryFactory> galleryFactoryProvider;

  private final Provider<DescriptionFactory> descriptionFactoryProvider;

  private final Provider<ShortDescriptionFactory> shortDescriptionFactoryProvider;

  private final Provider<PriceFactory> priceFactoryProvider;

  private final Provider<ColoursFactory> coloursFactoryProvider;

  private final Provider<SizesFactory> sizesFactoryProvider;

  private final Provider<SizesInformationFactory> sizesInformationFactoryProvider;

  private final Provider<ButtonsFactory> buttonsFactoryProvider;

  private final Provider<ShareFactory> shareFactoryProvider;

  private final Provider<CustomerCareFactory> customerCareFactoryProvider;

  private final Provider<DividerFactory> dividerFactoryProvider;

  private final Provider<PartNumberFactory> partNumberFactoryProvider;

  private final Provider<TagsFactory> tagsFactoryProvider;

  private final Provider<ContentFactory> contentFactoryProvider;

  private final Provider<RecommendationsFactory> recommendationsFactoryProvider;

  private final Provider<RecentProductsFactory> recentProductsFactoryProvider;

  private final Provider<MessageFactory> messageFactoryProvider;

  private final Provider<ConsideredFactory> consideredFactoryProvider;

  /**
   * The last four providers supply non-section services. get resolves them after every section
   * factory, because Java evaluates call arguments left to right.
   */
  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<RecentProductsAppSetting> recentProductsAppSettingProvider;

  private final Provider<ConsideredProductHelper> consideredProductHelperProvider;

  private final Provider<Brand> brandProvider;

  /**
   * Parameter order must match the field list and the create signature. Every parameter has a
   * distinct Provider type, so a swapped assignment in the body fails to compile instead of wiring
   * the wrong dependency.
   */
  public ProductDetailsSectionFactory_Factory(Provider<GalleryFactory> galleryFactoryProvider,
      Provider<DescriptionFactory> descriptionFactoryProvider,
      Provider<ShortDescriptionFactory> shortDescriptionFactoryProvider,
      Provider<PriceFactory> priceFactoryProvider,
      Provider<ColoursFactory> coloursFactoryProvider, Provider<SizesFactory> sizesFactoryProvider,
      Provider<SizesInformationFactory> sizesInformationFactoryProvider,
      Provider<ButtonsFactory> buttonsFactoryProvider, Provider<ShareFactory> shareFactoryProvider,
      Provider<CustomerCareFactory> customerCareFactoryProvider,
      Provider<DividerFactory> dividerFactoryProvider,
      Provider<PartNumberFactory> partNumberFactoryProvider,
      Provider<TagsFactory> tagsFactoryProvider, Provider<ContentFactory> contentFactoryProvider,
      Provider<RecommendationsFactory> recommendationsFactoryProvider,
      Provider<RecentProductsFactory> recentProductsFactoryProvider,
      Provider<MessageFactory> messageFactoryProvider,
      Provider<ConsideredFactory> consideredFactoryProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<RecentProductsAppSetting> recentProductsAppSettingProvider,
      Provider<ConsideredProductHelper> consideredProductHelperProvider,
      Provider<Brand> brandProvider) {
    // Assignments only: no provider is called, so building this wrapper cannot trigger creation of
    // any dependency.
    this.galleryFactoryProvider = galleryFactoryProvider;
    this.descriptionFactoryProvider = descriptionFactoryProvider;
    this.shortDescriptionFactoryProvider = shortDescriptionFactoryProvider;
    this.priceFactoryProvider = priceFactoryProvider;
    this.coloursFactoryProvider = coloursFactoryProvider;
    this.sizesFactoryProvider = sizesFactoryProvider;
    this.sizesInformationFactoryProvider = sizesInformationFactoryProvider;
    this.buttonsFactoryProvider = buttonsFactoryProvider;
    this.shareFactoryProvider = shareFactoryProvider;
    this.customerCareFactoryProvider = customerCareFactoryProvider;
    this.dividerFactoryProvider = dividerFactoryProvider;
    this.partNumberFactoryProvider = partNumberFactoryProvider;
    this.tagsFactoryProvider = tagsFactoryProvider;
    this.contentFactoryProvider = contentFactoryProvider;
    this.recommendationsFactoryProvider = recommendationsFactoryProvider;
    this.recentProductsFactoryProvider = recentProductsFactoryProvider;
    this.messageFactoryProvider = messageFactoryProvider;
    this.consideredFactoryProvider = consideredFactoryProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.recentProductsAppSettingProvider = recentProductsAppSettingProvider;
    this.consideredProductHelperProvider = consideredProductHelperProvider;
    this.brandProvider = brandProvider;
  }

  /**
   * Produces a new ProductDetailsSectionFactory on every call. Whether its arguments are shared
   * between calls depends on each provider's own scoping.
   */
  @Override
  public ProductDetailsSectionFactory get() {
    // Arguments are evaluated left to right, so galleryFactoryProvider is called first and
    // brandProvider last. If any get throws, the providers after it are not called and no object
    // is built. For example, if localeManagerProvider (the nineteenth argument) fails, the
    // eighteen section factories have already been resolved and the last three providers are
    // skipped.
    return newInstance(galleryFactoryProvider.get(), descriptionFactoryProvider.get(), shortDescriptionFactoryProvider.get(), priceFactoryProvider.get(), coloursFactoryProvider.get(), sizesFactoryProvider.get(), sizesInformationFactoryProvider.get(), buttonsFactoryProvider.get(), shareFactoryProvider.get(), customerCareFactoryProvider.get(), dividerFactoryProvider.get(), partNumberFactoryProvider.get(), tagsFactoryProvider.get(), contentFactoryProvider.get(), recommendationsFactoryProvider.get(), recentProductsFactoryProvider.get(), messageFactoryProvider.get(), consideredFactoryProvider.get(), localeManagerProvider.get(), recentProductsAppSettingProvider.get(), consideredProductHelperProvider.get(), brandProvider.get());
  }

  /**
   * Entry point used when wiring the graph. It forwards all twenty-two providers to the
   * constructor unchanged and in the same order.
   */
  public static ProductDetailsSectionFactory_Factory create(
      Provider<GalleryFactory> galleryFactoryProvider,
      Provider<DescriptionFactory> descriptionFactoryProvider,
      Provider<ShortDescriptionFactory> shortDescriptionFactoryProvider,
      Provider<PriceFactory> priceFactoryProvider,
      Provider<ColoursFactory> coloursFactoryProvider, Provider<SizesFactory> sizesFactoryProvider,
      Provider<SizesInformationFactory> sizesInformationFactoryProvider,
      Provider<ButtonsFactory> buttonsFactoryProvider, Provider<ShareFactory> shareFactoryProvider,
      Provider<CustomerCareFactory> customerCareFactoryProvider,
      Provider<DividerFactory> dividerFactoryProvider,
      Provider<PartNumberFactory> partNumberFactoryProvider,
      Provider<TagsFactory> tagsFactoryProvider, Provider<ContentFactory> contentFactoryProvider,
      Provider<RecommendationsFactory> recommendationsFactoryProvider,
      Provider<RecentProductsFactory> recentProductsFactoryProvider,
      Provider<MessageFactory> messageFactoryProvider,
      Provider<ConsideredFactory> consideredFactoryProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<RecentProductsAppSetting> recentProductsAppSettingProvider,
      Provider<ConsideredProductHelper> consideredProductHelperProvider,
      Provider<Brand> brandProvider) {
    // A new wrapper is returned on each call because it has to hold the providers passed in. Two
    // calls with the same providers give two distinct objects.
    return new ProductDetailsSectionFactory_Factory(galleryFactoryProvider, descriptionFactoryProvider, shortDescriptionFactoryProvider, priceFactoryProvider, coloursFactoryProvider, sizesFactoryProvider, sizesInformationFactoryProvider, buttonsFactoryProvider, shareFactoryProvider, customerCareFactoryProvider, dividerFactoryProvider, partNumberFactoryProvider, tagsFactoryProvider, contentFactoryProvider, recommendationsFactoryProvider, recentProductsFactoryProvider, messageFactoryProvider, consideredFactoryProvider, localeManagerProvider, recentProductsAppSettingProvider, consideredProductHelperProvider, brandProvider);
  }

  /**
   * Builds the section factory directly from values that are already resolved. Argument positions
   * mirror the provider calls in get.
   */
  public static ProductDetailsSectionFactory newInstance(GalleryFactory galleryFactory,
      DescriptionFactory descriptionFactory, ShortDescriptionFactory shortDescriptionFactory,
      PriceFactory priceFactory, ColoursFactory coloursFactory, SizesFactory sizesFactory,
      SizesInformationFactory sizesInformationFactory, ButtonsFactory buttonsFactory,
      ShareFactory shareFactory, CustomerCareFactory customerCareFactory,
      DividerFactory dividerFactory, PartNumberFactory partNumberFactory, TagsFactory tagsFactory,
      ContentFactory contentFactory, RecommendationsFactory recommendationsFactory,
      RecentProductsFactory recentProductsFactory, MessageFactory messageFactory,
      ConsideredFactory consideredFactory, LocaleManager localeManager,
      RecentProductsAppSetting recentProductsAppSetting,
      ConsideredProductHelper consideredProductHelper, Brand brand) {
    // Nothing is checked here; all twenty-two values go straight to the constructor in order.
    return new ProductDetailsSectionFactory(galleryFactory, descriptionFactory, shortDescriptionFactory, priceFactory, coloursFactory, sizesFactory, sizesInformationFactory, buttonsFactory, shareFactory, customerCareFactory, dividerFactory, partNumberFactory, tagsFactory, contentFactory, recommendationsFactory, recentProductsFactory, messageFactory, consideredFactory, localeManager, recentProductsAppSetting, consideredProductHelper, brand);
  }
}
