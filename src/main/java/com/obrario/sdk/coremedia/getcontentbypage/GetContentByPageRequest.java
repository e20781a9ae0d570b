/*
 * Describes a chainable call that returns a ContentPage and reports errors through
 * GenericErrorEmitter, with the same four setters as the by-URL request.
 */
package com.obrario.sdk.coremedia.getcontentbypage;

import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.core.GenericErrorEmitter;
import com.obrario.sdk.coremedia.model.ContentPage;

public interface GetContentByPageRequest extends ApiCall<ContentPage, GenericErrorEmitter> {
    GetContentByPageRequest forwardDate(String forwardDate);

    GetContentByPageRequest filter(String filter);

    GetContentByPageRequest page(int page);

    GetContentByPageRequest locale(String locale);
}
