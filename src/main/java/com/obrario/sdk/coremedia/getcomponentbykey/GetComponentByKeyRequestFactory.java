/*
 * Creates a component request from a key and a locale string.
 */
package com.obrario.sdk.coremedia.getcomponentbykey;

public interface GetComponentByKeyRequestFactory {
  GetComponentByKeyRequest createRequest(String key, String locale);
}
