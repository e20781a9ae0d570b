/*
 * Creates a top-menu request, a type from the topmenu.request package, from a locale string.
 */
package com.obrario.sdk.coremedia.gettopmenu;

import com.obrario.sdk.coremedia.topmenu.request.GetTopMenuRequest;

public interface GetTopMenuRequestFactory {
  GetTopMenuRequest createRequest(String locale);
}
