/*
 * Creates a content-page request from a page key and a locale string.
 */
package com.obrario.sdk.coremedia.getcontentbypage;

public interface GetContentByPageRequestFactory {
  GetContentByPageRequest createRequest(String pageKey, String locale);
}
