/*
 * Dagger 1 binding that builds HowToWearItFilterableProductSummariesUiFlow.Factory from six
 * injected dependencies. The Linker first calls attach to resolve a binding for each constructor
 * argument by its class-name key. getDependencies then reports those bindings so the graph can be
 * checked and linked. get() finally calls the Factory's @Inject constructor with the current value
 * of each binding, so attach must have run before get().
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
 * Also a javax.inject.Provider, so the same object can be handed out wherever a Provider of the
 * Factory is needed.
 */
public final class HowToWearItFilterableProductSummariesUiFlow$Factory$$InjectAdapter extends Binding<HowToWearItFilterableProductSummariesUiFlow.Factory> implements Provider<HowToWearItFilterableProductSummariesUiFlow.Factory> {
  private Binding<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactory;
  private Binding<CountryAppSetting> countryAppSetting;
  private Binding<LanguageAppSetting> languageAppSetting;
  private Binding<ProductSummariesBuilderInjectionFactory> injectionFactory;
  private Binding<Brand> brand;
  private Binding<RecommendationApiClient> recommendationApiClient;

  public HowToWearItFilterableProductSummariesUiFlow$Factory$$InjectAdapter() {
    // The first key is used for providing the Factory and the second for members injection. The
    // false flag marks the binding as non-singleton, so each get() builds a new Factory. The class
    // argument is recorded as the requirer for error reporting.
    super("com.dranelix.android.apps.core.api.lad.product.flow.HowToWearItFilterableProductSummariesUiFlow$Factory", "members/com.dranelix.android.apps.core.api.lad.product.flow.HowToWearItFilterableProductSummariesUiFlow$Factory", false, HowToWearItFilterableProductSummariesUiFlow.Factory.class);
  }

  @Override
  public void attach(Linker linker) {
    // Every key is a fully qualified class name, with '$' for nested types such as the request
    // builder Factory. The second argument names this Factory as the type needing the binding, and
    // the class loader of this adapter is used to load the key's class. Until this runs, all six
    // fields are null.
    requestBuilderFactory = (Binding<SummariesAndFilterMetadataRequestBuilder.Factory>) linker.requestBinding("com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder$Factory", HowToWearItFilterableProductSummariesUiFlow.Factory.class, getClass().getClassLoader());
    countryAppSetting = (Binding<CountryAppSetting>) linker.requestBinding("com.dranelix.android.apps.core.persistence.settings.CountryAppSetting", HowToWearItFilterableProductSummariesUiFlow.Factory.class, getClass().getClassLoader());
    languageAppSetting = (Binding<LanguageAppSetting>) linker.requestBinding("com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting", HowToWearItFilterableProductSummariesUiFlow.Factory.class, getClass().getClassLoader());
    injectionFactory = (Binding<ProductSummariesBuilderInjectionFactory>) linker.requestBinding("com.dranelix.android.apps.core.api.lad.product.flow.ProductSummariesBuilderInjectionFactory", HowToWearItFilterableProductSummariesUiFlow.Factory.class, getClass().getClassLoader());
    brand = (Binding<Brand>) linker.requestBinding("com.dranelix.api.client.core.env.Brand", HowToWearItFilterableProductSummariesUiFlow.Factory.class, getClass().getClassLoader());
    recommendationApiClient = (Binding<RecommendationApiClient>) linker.requestBinding("com.dranelix.api.client.recommendation.client.RecommendationApiClient", HowToWearItFilterableProductSummariesUiFlow.Factory.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six are constructor dependencies and go in getBindings. No member fields are injected,
    // so injectMembersBindings is left empty.
    getBindings.add(requestBuilderFactory);
    getBindings.add(countryAppSetting);
    getBindings.add(languageAppSetting);
    getBindings.add(injectionFactory);
    getBindings.add(brand);
    getBindings.add(recommendationApiClient);
  }

  @Override
  public HowToWearItFilterableProductSummariesUiFlow.Factory get() {
    // Arguments are passed in the exact parameter order of the Factory constructor. Reordering
    // these calls would hand values to the wrong parameters, or fail type checking where the types
    // differ.
    HowToWearItFilterableProductSummariesUiFlow.Factory result = new HowToWearItFilterableProductSummariesUiFlow.Factory(requestBuilderFactory.get(), countryAppSetting.get(), languageAppSetting.get(), injectionFactory.get(), brand.get(), recommendationApiClient.get());
    return result;
  }

}
