/*
 * Describes a chainable call that fetches a ContentPage by URL; its setters mirror the by-page
 * request, and only the factory input differs.
 */
package com.obrario.sdk.coremedia.getcontentbyurl;

import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.core.GenericErrorEmitter;
import com.obrario.sdk.coremedia.model.ContentPage;

public interface GetContentByUrlRequest extends ApiCall<ContentPage, GenericErrorEmitter> {
    GetContentByUrlRequest forwardDate(String forwardDate);

    GetContentByUrlRequest filter(String filter);

    GetContentByUrlRequest page(int page);

    GetContentByUrlRequest locale(String locale);
}
