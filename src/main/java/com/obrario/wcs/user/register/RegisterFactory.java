/*
 * Builds register requests that share the injected client, call factory, session store and user
 * session, adding the store id read from StoreInfo on each call.
 */
package com.obrario.wcs.user.register;

import javax.inject.Inject;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.sdk.core.application.UserSession;
import com.obrario.sdk.core.store.SessionStore;
import com.obrario.wcs.session.SessionHandlingCallFactory;
import com.obrario.wcs.user.InternalUserClient;

import java.util.Map;

public final class RegisterFactory {

    private final InternalUserClient internalUserClient;
    private final SessionHandlingCallFactory sessionHandlingCallFactory;
    private final SessionStore sessionStore;
    private final StoreInfo storeInfo;
    private final UserSession userSession;

    @Inject

    public RegisterFactory(InternalUserClient internalUserClient, SessionHandlingCallFactory sessionHandlingCallFactory, SessionStore sessionStore, StoreInfo storeInfo, UserSession userSession) {
        this.internalUserClient = internalUserClient;
        this.sessionHandlingCallFactory = sessionHandlingCallFactory;
        this.sessionStore = sessionStore;
        this.storeInfo = storeInfo;
        this.userSession = userSession;
    }

    /**
     * receiveEmailPreference is a boxed Boolean, so null is accepted here, and it and sioData are
     * handed to Register as given.
     */
    public final RegisterRequest createRequest(String logonId, String password, String firstName, String lastName
            , Boolean receiveEmailPreference, Map<String, String> sioData) {
        // Arguments are positional: the store id goes between sessionStore and logonId, and
        // userSession after receiveEmailPreference, so this order must follow Register's
        // constructor.
        return new Register(internalUserClient, sessionHandlingCallFactory, sessionStore, storeInfo.getStoreId()
                , logonId, password, firstName, lastName, receiveEmailPreference, userSession, sioData);
    }

}
