/*
 * Fills the four dependency fields of an existing SectionsLiveData: an articles request factory,
 * two product summary factories and a language setting. The constructor stores one provider per
 * field, and injectMembers later takes a value from each and passes it to the matching static
 * inject method. That method assigns the field directly, so the target fields must stay
 * non-private and keep the names in their signatures.
 */
package com.dranelix.android.base.ui.livedata;

import com.dranelix.android.base.core.api.lad.product.flow.legacy.ProductSummariesBuilderInjectionFactory;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.porterdigital.getarticles.GetArticlesRequestFactory;
import com.obrario.wcs.product.summary.GetProductSummaryByPartNumbersFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SectionsLiveData_MembersInjector implements MembersInjector<SectionsLiveData> {
    /**
     * Providers are not called until injectMembers runs, so a SectionsLiveData that has not yet
     * been passed to it still has these fields unset.
     */
    private final Provider<GetArticlesRequestFactory> articlesRequestFactoryProvider;

    private final Provider<ProductSummariesBuilderInjectionFactory> legacySummariesFactoryProvider;

    private final Provider<GetProductSummaryByPartNumbersFactory> getProductSummaryByPartNumbersFactoryProvider;

    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

    /**
     * No argument is checked; a null provider fails only when injectMembers reaches its get()
     * call, after the fields before it have already been assigned.
     */
    public SectionsLiveData_MembersInjector(Provider<GetArticlesRequestFactory> articlesRequestFactoryProvider, Provider<ProductSummariesBuilderInjectionFactory> legacySummariesFactoryProvider, Provider<GetProductSummaryByPartNumbersFactory> getProductSummaryByPartNumbersFactoryProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
        this.articlesRequestFactoryProvider = articlesRequestFactoryProvider;
        this.legacySummariesFactoryProvider = legacySummariesFactoryProvider;
        this.getProductSummaryByPartNumbersFactoryProvider = getProductSummaryByPartNumbersFactoryProvider;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    }

    public static MembersInjector<SectionsLiveData> create(Provider<GetArticlesRequestFactory> articlesRequestFactoryProvider, Provider<ProductSummariesBuilderInjectionFactory> legacySummariesFactoryProvider, Provider<GetProductSummaryByPartNumbersFactory> getProductSummaryByPartNumbersFactoryProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
        return new SectionsLiveData_MembersInjector(articlesRequestFactoryProvider, legacySummariesFactoryProvider, getProductSummaryByPartNumbersFactoryProvider, languageOldAppSettingProvider);
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.SectionsLiveData.articlesRequestFactory")
    public static void injectArticlesRequestFactory(SectionsLiveData instance, GetArticlesRequestFactory articlesRequestFactory) {
        instance.articlesRequestFactory = articlesRequestFactory;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.SectionsLiveData.legacySummariesFactory")
    public static void injectLegacySummariesFactory(SectionsLiveData instance, ProductSummariesBuilderInjectionFactory legacySummariesFactory) {
        instance.legacySummariesFactory = legacySummariesFactory;
    }

    /**
     * Like the other static inject methods, this can be called alone to replace one field without
     * building the full injector.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.SectionsLiveData.getProductSummaryByPartNumbersFactory")
    public static void injectGetProductSummaryByPartNumbersFactory(SectionsLiveData instance,
            GetProductSummaryByPartNumbersFactory getProductSummaryByPartNumbersFactory) {
        instance.getProductSummaryByPartNumbersFactory = getProductSummaryByPartNumbersFactory;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.SectionsLiveData.languageOldAppSetting")
    public static void injectLanguageOldAppSetting(SectionsLiveData instance, LanguageOldAppSetting languageOldAppSetting) {
        instance.languageOldAppSetting = languageOldAppSetting;
    }

    @Override
    public void injectMembers(SectionsLiveData instance) {
        // The order is articles factory, legacy summaries, part-number summaries, then language;
        // each provider's get() finishes before the next is asked, so any side effects of creating
        // one dependency happen before the next is requested.
        injectArticlesRequestFactory(instance, articlesRequestFactoryProvider.get());
        injectLegacySummariesFactory(instance, legacySummariesFactoryProvider.get());
        injectGetProductSummaryByPartNumbersFactory(instance, getProductSummaryByPartNumbersFactoryProvider.get());
        injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    }
}
