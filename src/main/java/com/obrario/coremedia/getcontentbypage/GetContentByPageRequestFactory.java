package com.obrario.coremedia.getcontentbypage;

/**
 * Builds a page content request from an identifier and a language.
 */
public interface GetContentByPageRequestFactory {
    GetContentByPageRequest createRequest(String identifier, String language);
}
