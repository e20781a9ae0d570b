/*
 * A call that returns visual search results, with errors through GenericErrorEmitter.
 */
package com.obrario.retina.request

import com.obrario.retina.model.VisualSearchResults
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter

interface GetVisualSearchRequest : ApiCall<VisualSearchResults, GenericErrorEmitter>
