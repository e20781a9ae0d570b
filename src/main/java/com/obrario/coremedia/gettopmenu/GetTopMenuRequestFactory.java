/*
 * Creates a GetTopMenuRequest from a language string alone.
 */
package com.obrario.coremedia.gettopmenu;

public interface GetTopMenuRequestFactory {
    GetTopMenuRequest createRequest(String language);
}
