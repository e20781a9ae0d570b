/*
 * Supplies RegisterFactory objects to Dagger, using the same five dependencies as the login and
 * logout paths. create() wraps the providers in a factory, get() resolves them on demand, and
 * newInstance() performs the actual construction. The order in which the providers are resolved
 * matches the constructor's parameter order, so rearranging either side requires changing the
 * other to keep types lined up.
 */
package com.obrario.wcs.user.register;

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
public final class RegisterFactory_Factory implements Factory<RegisterFactory> {
    /**
     * Five provider references are fixed at construction and shared by every later get() call on
     * this factory. No null checks are performed.
     */
    private final Provider<InternalUserClient> internalUserClientProvider;
    private final Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<StoreInfo> storeInfoProvider;
    private final Provider<UserSession> userSessionProvider;

    /**
     * The private constructor forces all external creation through create().
     */
    private RegisterFactory_Factory(Provider<InternalUserClient> internalUserClientProvider, Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider, Provider<SessionStore> sessionStoreProvider, Provider<StoreInfo> storeInfoProvider, Provider<UserSession> userSessionProvider) {
        this.internalUserClientProvider = internalUserClientProvider;
        this.sessionHandlingCallFactoryProvider = sessionHandlingCallFactoryProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.storeInfoProvider = storeInfoProvider;
        this.userSessionProvider = userSessionProvider;
    }

    @Override
    public RegisterFactory get() {
        // Java's left-to-right argument evaluation makes the provider calls happen in the listed
        // order. If one throws, the remaining providers are not asked and no RegisterFactory is
        // returned. A successful call always yields a freshly constructed object.
        return newInstance(
                internalUserClientProvider.get(),
                sessionHandlingCallFactoryProvider.get(),
                sessionStoreProvider.get(),
                storeInfoProvider.get(),
                userSessionProvider.get());
    }

    public static RegisterFactory_Factory create(
            Provider<InternalUserClient> internalUserClientProvider,
            Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider,
            Provider<SessionStore> sessionStoreProvider,
            Provider<StoreInfo> storeInfoProvider,
            Provider<UserSession> userSessionProvider) {
        return new RegisterFactory_Factory(
                internalUserClientProvider,
                sessionHandlingCallFactoryProvider,
                sessionStoreProvider,
                storeInfoProvider,
                userSessionProvider);
    }

    /**
     * newInstance() builds a RegisterFactory straight from ready dependencies, without going
     * through providers, which lets both get() and outside callers share one construction path.
     */
    public static RegisterFactory newInstance(
            InternalUserClient internalUserClient,
            SessionHandlingCallFactory sessionHandlingCallFactory,
            SessionStore sessionStore,
            StoreInfo storeInfo,
            UserSession userSession) {
        return new RegisterFactory(
                internalUserClient,
                sessionHandlingCallFactory,
                sessionStore,
                storeInfo,
                userSession);
    }
}
