/*
 * Supplies LogoutFactory objects to Dagger from five providers: internal user client, session call
 * factory, session store, store info and user session. create() stores the providers without
 * touching them. Each get() then resolves them and delegates to newInstance(), so a LogoutFactory
 * built by a provider and one built directly receive their dependencies in the same order.
 */
package com.obrario.wcs.user.logout;

import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.sdk.core.application.UserSession;
import com.obrario.sdk.core.store.SessionStore;
import com.obrario.wcs.session.SessionHandlingCallFactory;
import com.obrario.wcs.user.InternalUserClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LogoutFactory_Factory implements Factory<LogoutFactory> {
    /**
     * The providers are held unresolved so each get() can fetch current values. Nothing is
     * validated here, and a null provider only shows up when get() dereferences it.
     */
    private final Provider<InternalUserClient> internalUserClientProvider;
    private final Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<StoreInfo> storeInfoProvider;
    private final Provider<UserSession> userSessionProvider;

    /**
     * Because the constructor is private, create() is the only way code outside this class can
     * obtain one of these factories.
     */
    private LogoutFactory_Factory(Provider<InternalUserClient> internalUserClientProvider, Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider, Provider<SessionStore> sessionStoreProvider, Provider<StoreInfo> storeInfoProvider, Provider<UserSession> userSessionProvider) {
        this.internalUserClientProvider = internalUserClientProvider;
        this.sessionHandlingCallFactoryProvider = sessionHandlingCallFactoryProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.storeInfoProvider = storeInfoProvider;
        this.userSessionProvider = userSessionProvider;
    }

    @Override
    public LogoutFactory get() {
        // Each get() resolves all five providers once, in field order, and builds a new
        // LogoutFactory. An exception from any provider stops the sequence before the constructor
        // runs.
        return newInstance(
                internalUserClientProvider.get(),
                sessionHandlingCallFactoryProvider.get(),
                sessionStoreProvider.get(),
                storeInfoProvider.get(),
                userSessionProvider.get());
    }

    public static LogoutFactory_Factory create(
            Provider<InternalUserClient> internalUserClientProvider,
            Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider,
            Provider<SessionStore> sessionStoreProvider,
            Provider<StoreInfo> storeInfoProvider,
            Provider<UserSession> userSessionProvider) {
        return new LogoutFactory_Factory(
                internalUserClientProvider,
                sessionHandlingCallFactoryProvider,
                sessionStoreProvider,
                storeInfoProvider,
                userSessionProvider);
    }

    /**
     * newInstance() lets callers that already hold the five dependencies skip the providers. It
     * calls the constructor directly and passes arguments through unchecked.
     */
    public static LogoutFactory newInstance(
            InternalUserClient internalUserClient,
            SessionHandlingCallFactory sessionHandlingCallFactory,
            SessionStore sessionStore,
            StoreInfo storeInfo,
            UserSession userSession) {
        return new LogoutFactory(
                internalUserClient,
                sessionHandlingCallFactory,
                sessionStore,
                storeInfo,
                userSession);
    }
}
