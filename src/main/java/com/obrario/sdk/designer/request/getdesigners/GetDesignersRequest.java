/*
 * Describes a call that returns a wildcard list of Designer, which callers can read from but not
 * add to, with errors through GenericErrorEmitter and an optional catalog() setter.
 */
package com.obrario.sdk.designer.request.getdesigners;

import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.core.GenericErrorEmitter;
import com.obrario.sdk.product.model.Catalog;
import com.obrario.sdk.designer.model.Designer;

import java.util.List;

public interface GetDesignersRequest extends ApiCall<List<? extends Designer>, GenericErrorEmitter> {

    GetDesignersRequest catalog(Catalog catalog);
}
