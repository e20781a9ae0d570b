/*
 * Creates GetUrlSchemeRunnable instances from four providers: the URL scheme DAO, the URL
 * configuration request factory, store info and the schedulers. The providers are held as Object,
 * so get casts each value in constructor order and delegates to newInstance, which calls the
 * constructor directly. Every get builds a new runnable.
 */
package com.dranelix.android.base.ui.runnable.urlscheme;

import com.dranelix.core.Schedulers;
import com.dranelix.persistence.database.room.dao.UrlSchemeDao;
import com.obrario.configuration.urls.request.GetUrlConfigurationFactory;
import com.obrario.sdk.core.application.StoreInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetUrlSchemeRunnable_Factory implements Factory<GetUrlSchemeRunnable> {
    /**
     * Yields the UrlSchemeDao handed to the runnable first.
     */
    private final Provider<Object> urlSchemeDaoProvider;

    private final Provider<Object> getUrlConfigurationFactoryProvider;

    private final Provider<Object> storeInfoProvider;

    /**
     * Yields the Schedulers instance, which is the runnable's last constructor argument.
     */
    private final Provider<Object> schedulersProvider;

    public GetUrlSchemeRunnable_Factory(Provider<Object> urlSchemeDaoProvider,
        Provider<Object> getUrlConfigurationFactoryProvider, Provider<Object> storeInfoProvider,
        Provider<Object> schedulersProvider) {
        this.urlSchemeDaoProvider = urlSchemeDaoProvider;
        this.getUrlConfigurationFactoryProvider = getUrlConfigurationFactoryProvider;
        this.storeInfoProvider = storeInfoProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static GetUrlSchemeRunnable_Factory create(Provider<Object> urlSchemeDaoProvider,
            Provider<Object> getUrlConfigurationFactoryProvider, Provider<Object> storeInfoProvider,
            Provider<Object> schedulersProvider) {
        return new GetUrlSchemeRunnable_Factory(urlSchemeDaoProvider, getUrlConfigurationFactoryProvider, storeInfoProvider, schedulersProvider);
    }

    /**
     * Direct construction path for callers that already hold the four dependencies.
     */
    public static GetUrlSchemeRunnable newInstance(UrlSchemeDao urlSchemeDao,
            GetUrlConfigurationFactory getUrlConfigurationFactory, StoreInfo storeInfo,
            Schedulers schedulers) {
        return new GetUrlSchemeRunnable(urlSchemeDao, getUrlConfigurationFactory, storeInfo, schedulers);
    }

    /**
     * A provider value of the wrong type raises ClassCastException before any runnable is built,
     * since all casts run while the arguments are evaluated.
     */
    @Override
    public GetUrlSchemeRunnable get() {
        return newInstance((UrlSchemeDao) urlSchemeDaoProvider.get(), (GetUrlConfigurationFactory) getUrlConfigurationFactoryProvider.get(), (StoreInfo) storeInfoProvider.get(), (Schedulers) schedulersProvider.get());
    }
}
