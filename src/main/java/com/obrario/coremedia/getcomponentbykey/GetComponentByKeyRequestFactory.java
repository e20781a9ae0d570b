package com.obrario.coremedia.getcomponentbykey;

/**
 * Builds a component request from an identifier and a language.
 */
public interface GetComponentByKeyRequestFactory {
    GetComponentByKeyRequest createRequest(String identifier, String language);
}
