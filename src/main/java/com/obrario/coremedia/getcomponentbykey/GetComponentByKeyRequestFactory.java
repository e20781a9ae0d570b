/*
 * Builds a GetComponentByKeyRequest from an identifier and a language; implementations decide how.
 */
package com.obrario.coremedia.getcomponentbykey;

import com.obrario.sdk.coremedia.getcomponentbykey.GetComponentByKeyRequest;

public interface GetComponentByKeyRequestFactory {
    GetComponentByKeyRequest createRequest(String identifier, String language);
}
