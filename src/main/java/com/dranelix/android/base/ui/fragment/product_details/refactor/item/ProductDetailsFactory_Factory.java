/*
 * Assembles a ProductDetailsFactory from sixteen section factories, each drawn from its own
 * provider. The constructor and create only store the providers, and nothing is resolved until get
 * runs. get then asks every provider once, in declaration order, and passes the results
 * positionally to newInstance, which calls the ProductDetailsFactory constructor. No result is
 * cached, so each get yields a new ProductDetailsFactory.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers, which are fixed at construction and never replaced.
 */
public final class ProductDetailsFactory_Factory implements Factory<ProductDetailsFactory> {
  /**
   * The sixteen provider fields follow the order of ProductDetailsFactory's constructor
   * parameters. Adding or removing a section means changing the fields, both constructors'
   * parameter lists, create, get and newInstance together.
   */
  private final Provider<GalleryFactory> galleryFactoryProvider;

  private final Provider<DescriptionFactory> descriptionFactoryProvider;

  private final Provider<EipMessageFactory> eipMessageFactoryProvider;

  private final Provider<ShortDescriptionFactory> shortDescriptionFactoryProvider;

  private final Provider<PriceFactory> priceFactoryProvider;

  private final Provider<ColoursFactory> coloursFactoryProvider;

  private final Provider<SizesFactory> sizesFactoryProvider;

  private final Provider<SizesInformationFactory> sizesInformationFactoryProvider;

  private final Provider<ButtonsFactory> buttonsFactoryProvider;

  private final Provider<ShareFactory> shareFactoryProvider;

  private final Provider<CustomerCareFactory> customerCareFactoryProvider;

  private final Provider<PartNumberFactory> partNumberFactoryProvider;

  private final Provider<TagsFactory> tagsFactoryProvider;

  private final Provider<ContentFactory> contentFactoryProvider;

  private final Provider<RecommendationsFactory> recommendationsFactoryProvider;

  private final Provider<MessageFactory> messageFactoryProvider;

  /**
   * Stores each provider as given, with no null checks. A null provider only fails later, when get
   * dereferences it.
   */
  public ProductDetailsFactory_Factory(Provider<GalleryFactory> galleryFactoryProvider,
      Provider<DescriptionFactory> descriptionFactoryProvider,
      Provider<EipMessageFactory> eipMessageFactoryProvider,
      Provider<ShortDescriptionFactory> shortDescriptionFactoryProvider,
      Provider<PriceFactory> priceFactoryProvider,
      Provider<ColoursFactory> coloursFactoryProvider,
      Provider<SizesFactory> sizesFactoryProvider,
      Provider<SizesInformationFactory> sizesInformationFactoryProvider,
      Provider<ButtonsFactory> buttonsFactoryProvider,
      Provider<ShareFactory> shareFactoryProvider,
      Provider<CustomerCareFactory> customerCareFactoryProvider,
      Provider<PartNumberFactory> partNumberFactoryProvider,
      Provider<TagsFactory> tagsFactoryProvider,
      Provider<ContentFactory> contentFactoryProvider,
      Provider<RecommendationsFactory> recommendationsFactoryProvider,
      Provider<MessageFactory> messageFactoryProvider) {
    this.galleryFactoryProvider = galleryFactoryProvider;
    this.descriptionFactoryProvider = descriptionFactoryProvider;
    this.eipMessageFactoryProvider = eipMessageFactoryProvider;
    this.shortDescriptionFactoryProvider = shortDescriptionFactoryProvider;
    this.priceFactoryProvider = priceFactoryProvider;
    this.coloursFactoryProvider = coloursFactoryProvider;
    this.sizesFactoryProvider = sizesFactoryProvider;
    this.sizesInformationFactoryProvider = sizesInformationFactoryProvider;
    this.buttonsFactoryProvider = buttonsFactoryProvider;
    this.shareFactoryProvider = shareFactoryProvider;
    this.customerCareFactoryProvider = customerCareFactoryProvider;
    this.partNumberFactoryProvider = partNumberFactoryProvider;
    this.tagsFactoryProvider = tagsFactoryProvider;
    this.contentFactoryProvider = contentFactoryProvider;
    this.recommendationsFactoryProvider = recommendationsFactoryProvider;
    this.messageFactoryProvider = messageFactoryProvider;
  }

  @Override
  public ProductDetailsFactory get() {
    // Providers are called left to right, gallery first and message last. If one throws, for
    // example the price provider, the four factories already fetched (gallery, description, eip
    // message, short description) are dropped and no ProductDetailsFactory is built. A provider
    // that returns null passes that null straight through to the constructor.
    return newInstance(galleryFactoryProvider.get(), descriptionFactoryProvider.get(), eipMessageFactoryProvider.get(), shortDescriptionFactoryProvider.get(), priceFactoryProvider.get(), coloursFactoryProvider.get(), sizesFactoryProvider.get(), sizesInformationFactoryProvider.get(), buttonsFactoryProvider.get(), shareFactoryProvider.get(), customerCareFactoryProvider.get(), partNumberFactoryProvider.get(), tagsFactoryProvider.get(), contentFactoryProvider.get(), recommendationsFactoryProvider.get(), messageFactoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, so callers can build this factory without a
   * new expression.
   */
  public static ProductDetailsFactory_Factory create(
      Provider<GalleryFactory> galleryFactoryProvider,
      Provider<DescriptionFactory> descriptionFactoryProvider,
      Provider<EipMessageFactory> eipMessageFactoryProvider,
      Provider<ShortDescriptionFactory> shortDescriptionFactoryProvider,
      Provider<PriceFactory> priceFactoryProvider,
      Provider<ColoursFactory> coloursFactoryProvider,
      Provider<SizesFactory> sizesFactoryProvider,
      Provider<SizesInformationFactory> sizesInformationFactoryProvider,
      Provider<ButtonsFactory> buttonsFactoryProvider,
      Provider<ShareFactory> shareFactoryProvider,
      Provider<CustomerCareFactory> customerCareFactoryProvider,
      Provider<PartNumberFactory> partNumberFactoryProvider,
      Provider<TagsFactory> tagsFactoryProvider,
      Provider<ContentFactory> contentFactoryProvider,
      Provider<RecommendationsFactory> recommendationsFactoryProvider,
      Provider<MessageFactory> messageFactoryProvider) {
    return new ProductDetailsFactory_Factory(galleryFactoryProvider, descriptionFactoryProvider, eipMessageFactoryProvider, shortDescriptionFactoryProvider, priceFactoryProvider, coloursFactoryProvider, sizesFactoryProvider, sizesInformationFactoryProvider, buttonsFactoryProvider, shareFactoryProvider, customerCareFactoryProvider, partNumberFactoryProvider, tagsFactoryProvider, contentFactoryProvider, recommendationsFactoryProvider, messageFactoryProvider);
  }

  /**
   * Builds directly from ready factory instances and bypasses the providers. The argument order
   * here is the one ProductDetailsFactory's constructor expects, and a swap fails to compile only
   * because every parameter has a distinct type.
   */
  public static ProductDetailsFactory newInstance(GalleryFactory galleryFactory,
      DescriptionFactory descriptionFactory, EipMessageFactory eipMessageFactory,
      ShortDescriptionFactory shortDescriptionFactory, PriceFactory priceFactory,
      ColoursFactory coloursFactory, SizesFactory sizesFactory,
      SizesInformationFactory sizesInformationFactory, ButtonsFactory buttonsFactory,
      ShareFactory shareFactory, CustomerCareFactory customerCareFactory,
      PartNumberFactory partNumberFactory, TagsFactory tagsFactory, ContentFactory contentFactory,
      RecommendationsFactory recommendationsFactory, MessageFactory messageFactory) {
    // Each call creates a new ProductDetailsFactory. The section factories passed in are still
    // shared if the caller reuses them across calls.
    return new ProductDetailsFactory(galleryFactory, descriptionFactory, eipMessageFactory, shortDescriptionFactory, priceFactory, coloursFactory, sizesFactory, sizesInformationFactory, buttonsFactory, shareFactory, customerCareFactory, partNumberFactory, tagsFactory, contentFactory, recommendationsFactory, messageFactory);
  }
}
