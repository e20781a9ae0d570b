/*
 * Supplies LoginFactory objects to Dagger by holding five providers and resolving none of them
 * until get() is called. create() captures the providers. get() pulls one value from each and
 * passes them to newInstance(), the only place here that calls the LoginFactory constructor, so
 * both paths build the object the same way.
 */
package com.obrario.wcs.user.login;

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
public final class LoginFactory_Factory implements Factory<LoginFactory> {
    /**
     * These five fields are assigned once and never changed. None is checked for null, so a null
     * provider fails with a NullPointerException at get() rather than at create().
     */
    private final Provider<InternalUserClient> internalUserClientProvider;
    private final Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<StoreInfo> storeInfoProvider;
    private final Provider<UserSession> userSessionProvider;

    private LoginFactory_Factory(Provider<InternalUserClient> internalUserClientProvider, Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider, Provider<SessionStore> sessionStoreProvider, Provider<StoreInfo> storeInfoProvider, Provider<UserSession> userSessionProvider) {
        this.internalUserClientProvider = internalUserClientProvider;
        this.sessionHandlingCallFactoryProvider = sessionHandlingCallFactoryProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.storeInfoProvider = storeInfoProvider;
        this.userSessionProvider = userSessionProvider;
    }

    @Override
    public LoginFactory get() {
        // Java evaluates arguments left to right, so the providers are queried in field order, and
        // if one throws, the later ones are skipped and no LoginFactory is built. Every call
        // constructs a distinct LoginFactory, whether or not the providers return shared
        // dependencies.
        return newInstance(internalUserClientProvider.get(), sessionHandlingCallFactoryProvider.get(), sessionStoreProvider.get(), storeInfoProvider.get(), userSessionProvider.get());
    }

    public static LoginFactory_Factory create(Provider<InternalUserClient> internalUserClientProvider, Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider, Provider<SessionStore> sessionStoreProvider, Provider<StoreInfo> storeInfoProvider, Provider<UserSession> userSessionProvider) {
        return new LoginFactory_Factory(internalUserClientProvider, sessionHandlingCallFactoryProvider, sessionStoreProvider, storeInfoProvider, userSessionProvider);
    }

    public static LoginFactory newInstance(InternalUserClient internalUserClient, SessionHandlingCallFactory sessionHandlingCallFactory, SessionStore sessionStore, StoreInfo storeInfo, UserSession userSession) {
        return new LoginFactory(internalUserClient, sessionHandlingCallFactory, sessionStore, storeInfo, userSession);
    }
}
