/*
 * Builds fast-user registration requests that share the injected client, call factory and session
 * store, with the store id read from StoreInfo on each call.
 */
package com.obrario.wcs.user.register;

import javax.inject.Inject;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.sdk.core.store.SessionStore;
import com.obrario.wcs.session.SessionHandlingCallFactory;
import com.obrario.wcs.user.InternalUserClient;

import org.jetbrains.annotations.NotNull;

public final class RegisterFastUserFactory {

    private final InternalUserClient internalUserClient;
    private final SessionHandlingCallFactory sessionHandlingCallFactory;
    private final SessionStore sessionStore;
    /**
     * Kept as StoreInfo rather than an id, so createRequest reads the id at call time.
     */
    private final StoreInfo storeInfo;

    @Inject

    public RegisterFastUserFactory(@NotNull InternalUserClient internalUserClient,
                                   @NotNull SessionHandlingCallFactory sessionHandlingCallFactory,
                                   @NotNull SessionStore sessionStore,
                                   @NotNull StoreInfo storeInfo) {
        this.internalUserClient = internalUserClient;
        this.sessionHandlingCallFactory = sessionHandlingCallFactory;
        this.sessionStore = sessionStore;
        this.storeInfo = storeInfo;
    }

    /**
     * Takes only a logon id and password; unlike RegisterFactory, no names, preferences or user
     * session are passed on.
     */
    public final RegisterFastUserRequest createRequest(@NotNull String logonId,
                                                 @NotNull String password) {
        // Positional arguments: the store id comes after sessionStore and before logonId, matching
        // the order of RegisterFastUser's constructor.
        return new RegisterFastUser(internalUserClient,
                sessionHandlingCallFactory,
                sessionStore,
                storeInfo.getStoreId(),
                logonId,
                password);
    }

}
