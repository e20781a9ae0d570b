/*
 * Creates a content request from a URL and a locale string.
 */
package com.obrario.sdk.coremedia.getcontentbyurl;

public interface GetContentByUrlRequestFactory {
  GetContentByUrlRequest createRequest(String url, String locale);
}
