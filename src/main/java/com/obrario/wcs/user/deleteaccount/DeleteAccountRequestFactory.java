package com.obrario.wcs.user.deleteaccount;

/**
 * Takes no account id, so the caller does not pick the account.
 */
public interface DeleteAccountRequestFactory {

    DeleteAccountRequest createRequest();
}
