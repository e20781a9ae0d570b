/*
 * Turns an identifier and a language into a GetContentByUrlRequest, through whatever class
 * implements it.
 */
package com.obrario.coremedia.getcontentbyurl;

import com.obrario.sdk.coremedia.getcontentbyurl.GetContentByUrlRequest;

public interface GetContentByUrlRequestFactory {
    GetContentByUrlRequest createRequest(String identifier, String language);
}
