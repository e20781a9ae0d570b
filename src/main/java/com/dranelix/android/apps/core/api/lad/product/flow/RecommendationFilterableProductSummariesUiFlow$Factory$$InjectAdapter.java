/*
 * Dagger 1 binding that supplies RecommendationFilterableProductSummariesUiFlow.Factory. It
 * follows the usual three-step contract. In attach, the Linker resolves a binding for each of the
 * six constructor parameters. getDependencies reports those bindings for graph validation. get()
 * calls the Factory's @Inject constructor with each binding's value. The fields stay null until
 * attach runs, so get() depends on linking having happened first.
 */
package com.dranelix.android.apps.core.api.lad.product.flow;

import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.recommendation.client.RecommendationApiClient;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Acts as both a Binding for the graph and a Provider for direct injection of the Factory.
 */
public final class RecommendationFilterableProductSummariesUiFlow$Factory$$InjectAdapter extends Binding<RecommendationFilterableProductSummariesUiFlow.Factory> implements Provider<RecommendationFilterableProductSummariesUiFlow.Factory> {
  private Binding<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactory;
  private Binding<CountryAppSetting> countryAppSetting;
  private Binding<LanguageAppSetting> languageAppSetting;
  private Binding<ProductSummariesBuilderInjectionFactory> injectionFactory;
  private Binding<Brand> brand;
  private Binding<RecommendationApiClient> recommendationApiClient;

  public RecommendationFilterableProductSummariesUiFlow$Factory$$InjectAdapter() {
    // Provide key and members key both name the nested Factory with its '$' form. With the
    // singleton flag false, every get() returns a freshly constructed Factory.
    super("com.dranelix.android.apps.core.api.lad.product.flow.RecommendationFilterableProductSummariesUiFlow$Factory", "members/com.dranelix.android.apps.core.api.lad.product.flow.RecommendationFilterableProductSummariesUiFlow$Factory", false, RecommendationFilterableProductSummariesUiFlow.Factory.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each lookup is keyed by the dependency's fully qualified class name. It names this Factory
    // as the requiring type and loads classes through this adapter's class loader. A key that does
    // not match a bound type is reported by the Linker, not here.
    requestBuilderFactory = (Binding<SummariesAndFilterMetadataRequestBuilder.Factory>) linker.requestBinding("com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder$Factory", RecommendationFilterableProductSummariesUiFlow.Factory.class, getClass().getClassLoader());
    countryAppSetting = (Binding<CountryAppSetting>) linker.requestBinding("com.dranelix.android.apps.core.persistence.settings.CountryAppSetting", RecommendationFilterableProductSummariesUiFlow.Factory.class, getClass().getClassLoader());
    languageAppSetting = (Binding<LanguageAppSetting>) linker.requestBinding("com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting", RecommendationFilterableProductSummariesUiFlow.Factory.class, getClass().getClassLoader());
    injectionFactory = (Binding<ProductSummariesBuilderInjectionFactory>) linker.requestBinding("com.dranelix.android.apps.core.api.lad.product.flow.ProductSummariesBuilderInjectionFactory", RecommendationFilterableProductSummariesUiFlow.Factory.class, getClass().getClassLoader());
    brand = (Binding<Brand>) linker.requestBinding("com.dranelix.api.client.core.env.Brand", RecommendationFilterableProductSummariesUiFlow.Factory.class, getClass().getClassLoader());
    recommendationApiClient = (Binding<RecommendationApiClient>) linker.requestBinding("com.dranelix.api.client.recommendation.client.RecommendationApiClient", RecommendationFilterableProductSummariesUiFlow.Factory.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The constructor's six dependencies are listed as get-bindings. The members-injection set
    // stays empty because the Factory has no injected fields.
    getBindings.add(requestBuilderFactory);
    getBindings.add(countryAppSetting);
    getBindings.add(languageAppSetting);
    getBindings.add(injectionFactory);
    getBindings.add(brand);
    getBindings.add(recommendationApiClient);
  }

  @Override
  public RecommendationFilterableProductSummariesUiFlow.Factory get() {
    // The order of these get() calls follows the Factory constructor's parameter list and must
    // stay aligned with it if that constructor changes.
    RecommendationFilterableProductSummariesUiFlow.Factory result = new RecommendationFilterableProductSummariesUiFlow.Factory(requestBuilderFactory.get(), countryAppSetting.get(), languageAppSetting.get(), injectionFactory.get(), brand.get(), recommendationApiClient.get());
    return result;
  }

}
