/*
 * Builds a GetContentByPageRequest from an identifier and a language; the implementing class
 * supplies the logic.
 */
package com.obrario.coremedia.getcontentbypage;

import com.obrario.sdk.coremedia.getcontentbypage.GetContentByPageRequest;

public interface GetContentByPageRequestFactory {
    GetContentByPageRequest createRequest(String identifier, String language);
}
