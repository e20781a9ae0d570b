/*
 * Fills a SectionsLiveData with an articles request factory, a product summaries builder factory
 * and a language setting, each taken from its own Dagger Provider. create and the constructor only
 * store the providers, and nothing is fetched at that point. Each injectMembers call pulls one
 * value from each provider and writes it into the matching field of the given instance.
 */
package com.dranelix.android.apps.ui.livedata;

import com.dranelix.android.apps.core.api.lad.product.flow.legacy.ProductSummariesBuilderInjectionFactory;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.porterdigital.getarticles.GetArticlesRequestFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionsLiveData_MembersInjector implements MembersInjector<SectionsLiveData> {
  private final Provider<GetArticlesRequestFactory> articlesRequestFactoryProvider;
  private final Provider<ProductSummariesBuilderInjectionFactory> summariesFactoryProvider;
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  /**
   * Each assert checks a provider only when assertions are enabled, so in normal runs a null
   * provider is accepted here and surfaces as a NullPointerException at injection time.
   */
  public SectionsLiveData_MembersInjector(Provider<GetArticlesRequestFactory> articlesRequestFactoryProvider, Provider<ProductSummariesBuilderInjectionFactory> summariesFactoryProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    assert articlesRequestFactoryProvider != null;
    this.articlesRequestFactoryProvider = articlesRequestFactoryProvider;
    assert summariesFactoryProvider != null;
    this.summariesFactoryProvider = summariesFactoryProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
  }

  public static MembersInjector<SectionsLiveData> create(Provider<GetArticlesRequestFactory> articlesRequestFactoryProvider, Provider<ProductSummariesBuilderInjectionFactory> summariesFactoryProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
      return new SectionsLiveData_MembersInjector(articlesRequestFactoryProvider, summariesFactoryProvider, languageOldAppSettingProvider);
  }

  @Override
  public void injectMembers(SectionsLiveData instance) {
    // Injection into null fails fast with a NullPointerException carrying this message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment means these three fields must stay non-private in SectionsLiveData. If a
    // provider throws from get(), the fields assigned before it stay set and the later ones are
    // left untouched.
    instance.articlesRequestFactory = articlesRequestFactoryProvider.get();
    instance.summariesFactory = summariesFactoryProvider.get();
    instance.languageOldAppSetting = languageOldAppSettingProvider.get();
  }
}
