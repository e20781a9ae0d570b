/*
 * Creates recover-password requests that all share the injected InternalUserClient.
 */
package com.obrario.wcs.user.recoverpassword;

import javax.inject.Inject;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.wcs.user.InternalUserClient;

public final class RecoverPasswordFactory {

    private final InternalUserClient internalUserClient;
    private final StoreInfo storeInfo;

    @Inject

    public RecoverPasswordFactory(InternalUserClient internalUserClient, StoreInfo storeInfo) {
        this.internalUserClient = internalUserClient;
        this.storeInfo = storeInfo;
    }

    public final RecoverPasswordRequest createRequest(String logonId) {
        // The store id is read from StoreInfo on every call rather than kept from construction, so
        // each request gets the value current at that moment.
        return new RecoverPassword(internalUserClient, storeInfo.getStoreId(), logonId);
    }

}
