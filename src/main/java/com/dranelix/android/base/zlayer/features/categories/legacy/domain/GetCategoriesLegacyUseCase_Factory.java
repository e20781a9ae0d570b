/*
 * Creates GetCategoriesLegacyUseCase instances for Dagger from four providers: three category
 * repositories and a sale setting. The repositories it needs are themselves built by the sibling
 * factories in this package. Values are fetched from the providers only inside get(), which then
 * delegates construction to newInstance.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.domain;

import com.dranelix.persistence.settings.SaleAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCategoriesLegacyUseCase_Factory implements Factory<GetCategoriesLegacyUseCase> {
    private final Provider<GetLadCategoriesRepository> getLadCategoriesRepositoryProvider;

    private final Provider<GetProductSummariesFromTopLevelCategoriesRepository> getProductSummariesFromTopLevelCategoriesRepositoryProvider;

    private final Provider<GetCoreMediaCategoriesRepository> getCoreMediaCategoriesRepositoryProvider;

    /**
     * The only dependency here that does not come from this package's own repository factories.
     */
    private final Provider<SaleAppSetting> saleAppSettingProvider;

    /**
     * Keeps the four providers without resolving them, so building this factory never triggers
     * repository construction.
     */
    public GetCategoriesLegacyUseCase_Factory(Provider<GetLadCategoriesRepository> getLadCategoriesRepositoryProvider, Provider<GetProductSummariesFromTopLevelCategoriesRepository> getProductSummariesFromTopLevelCategoriesRepositoryProvider, Provider<GetCoreMediaCategoriesRepository> getCoreMediaCategoriesRepositoryProvider, Provider<SaleAppSetting> saleAppSettingProvider) {
        this.getLadCategoriesRepositoryProvider = getLadCategoriesRepositoryProvider;
        this.getProductSummariesFromTopLevelCategoriesRepositoryProvider = getProductSummariesFromTopLevelCategoriesRepositoryProvider;
        this.getCoreMediaCategoriesRepositoryProvider = getCoreMediaCategoriesRepositoryProvider;
        this.saleAppSettingProvider = saleAppSettingProvider;
    }

    public static GetCategoriesLegacyUseCase_Factory create(
            Provider<GetLadCategoriesRepository> getLadCategoriesRepositoryProvider,
            Provider<GetProductSummariesFromTopLevelCategoriesRepository> getProductSummariesFromTopLevelCategoriesRepositoryProvider,
            Provider<GetCoreMediaCategoriesRepository> getCoreMediaCategoriesRepositoryProvider,
            Provider<SaleAppSetting> saleAppSettingProvider) {
        return new GetCategoriesLegacyUseCase_Factory(getLadCategoriesRepositoryProvider, getProductSummariesFromTopLevelCategoriesRepositoryProvider, getCoreMediaCategoriesRepositoryProvider, saleAppSettingProvider);
    }

    /**
     * Passes the four objects straight to the use case constructor in the same order; callers that
     * already hold the repositories can use it without providers.
     */
    public static GetCategoriesLegacyUseCase newInstance(GetLadCategoriesRepository getLadCategoriesRepository, GetProductSummariesFromTopLevelCategoriesRepository getProductSummariesFromTopLevelCategoriesRepository, GetCoreMediaCategoriesRepository getCoreMediaCategoriesRepository, SaleAppSetting saleAppSetting) {
        return new GetCategoriesLegacyUseCase(getLadCategoriesRepository, getProductSummariesFromTopLevelCategoriesRepository, getCoreMediaCategoriesRepository, saleAppSetting);
    }

    @Override
    public GetCategoriesLegacyUseCase get() {
        // Resolves the providers left to right, so the repository providers are queried before
        // saleAppSettingProvider. Any exception stops the remaining lookups, and each successful
        // call yields a new use case.
        return newInstance(getLadCategoriesRepositoryProvider.get(), getProductSummariesFromTopLevelCategoriesRepositoryProvider.get(), getCoreMediaCategoriesRepositoryProvider.get(), saleAppSettingProvider.get());
    }
}
