/*
 * Builds the SDK's DeleteAccountRequest; callers pass no arguments to the factory.
 */
package com.obrario.wcs.user.deleteaccount;

import com.obrario.sdk.user.request.deleteaccount.DeleteAccountRequest;

public interface DeleteAccountRequestFactory {

    DeleteAccountRequest createRequest();
}
