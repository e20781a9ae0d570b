/*
 * Describes a chainable call that returns a ComponentByKey and reports errors through
 * GenericErrorEmitter. Locale can be set here as well as passed to the factory's createRequest,
 * and page takes a primitive int.
 */
package com.obrario.sdk.coremedia.getcomponentbykey;

import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.core.GenericErrorEmitter;
import com.obrario.sdk.coremedia.model.ComponentByKey;

public interface GetComponentByKeyRequest extends ApiCall<ComponentByKey, GenericErrorEmitter> {
    GetComponentByKeyRequest forwardDate(String forwardDate);

    GetComponentByKeyRequest filter(String filter);

    GetComponentByKeyRequest page(int page);

    GetComponentByKeyRequest locale(String locale);
}
