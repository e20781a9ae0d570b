/*
 * Builds GetCoreMediaCategoriesRepository instances from two providers, a content-by-page factory
 * and an account setting. Nothing is resolved at construction; get() fetches both values and
 * passes them to newInstance.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.domain;

import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.obrario.coremedia.getcontentbypage.GetContentByPageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCoreMediaCategoriesRepository_Factory implements Factory<GetCoreMediaCategoriesRepository> {
    private final Provider<GetContentByPageFactory> contentByPageFactoryProvider;

    private final Provider<AccountAppSetting> accountAppSettingProvider;

    public GetCoreMediaCategoriesRepository_Factory(Provider<GetContentByPageFactory> contentByPageFactoryProvider, Provider<AccountAppSetting> accountAppSettingProvider) {
        this.contentByPageFactoryProvider = contentByPageFactoryProvider;
        this.accountAppSettingProvider = accountAppSettingProvider;
    }

    public static GetCoreMediaCategoriesRepository_Factory create(
            Provider<GetContentByPageFactory> contentByPageFactoryProvider,
            Provider<AccountAppSetting> accountAppSettingProvider) {
        return new GetCoreMediaCategoriesRepository_Factory(contentByPageFactoryProvider, accountAppSettingProvider);
    }

    /**
     * Direct constructor call with no provider involvement, keeping the content factory first and
     * the account setting second.
     */
    public static GetCoreMediaCategoriesRepository newInstance(
            GetContentByPageFactory getContentByPageFactory, AccountAppSetting accountAppSetting) {
        return new GetCoreMediaCategoriesRepository(getContentByPageFactory, accountAppSetting);
    }

    @Override
    public GetCoreMediaCategoriesRepository get() {
        // Asks contentByPageFactoryProvider before accountAppSettingProvider, and returns a new
        // repository on every call.
        return newInstance(contentByPageFactoryProvider.get(), accountAppSettingProvider.get());
    }
}
