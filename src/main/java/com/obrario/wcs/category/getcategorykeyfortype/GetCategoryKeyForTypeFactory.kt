/*
 * Builds calls that fetch the category for a page type. The type's key becomes a path segment, the
 * call goes through the session-handling call factory, and failures are wrapped in
 * GenericApiErrorEmitter.
 */
package com.obrario.wcs.category.getcategorykeyfortype

import com.obrario.sdk.category.request.getcategorykeyfortype.GetCategoryKeyForTypeRequest
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.product.model.Category
import com.obrario.wcs.category.InternalCategoryClient
import com.obrario.wcs.main.error.GenericApiErrorEmitter
import com.obrario.wcs.model.AttributeCategoryType
import com.obrario.wcs.session.SessionHandlingCallFactory

/** The category that stands for a page type (JUST_IN, MARK_DOWN, DESIGNER, …), whose key listings are read by. */
class GetCategoryKeyForTypeFactory(
    private val internalCategoryClient: InternalCategoryClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo
) : GetCategoryKeyForTypeRequestFactory {

    /**
     * Delegates with type.key, so two types sharing a key yield identical requests.
     */
    override fun createRequest(type: AttributeCategoryType): GetCategoryKeyForTypeRequest = createRequest(type.key)

    /**
     * The store id is read once here and captured by the anonymous request.
     */
    fun createRequest(type: String): GetCategoryKeyForTypeRequest = storeInfo.storeId.let { storeId ->
        object : GetCategoryKeyForTypeRequest {
            override fun execute(): ApiResponse<Category, GenericErrorEmitter> =
                sessionHandlingCallFactory.createApiCall(storeId, internalCategoryClient.getCategoryForType(storeId, type)).execute()
                    .mapError { GenericApiErrorEmitter(it) }

            // Returns this same object, since it has no builder methods and its captured store id
            // and type cannot change.
            override fun copy(): GetCategoryKeyForTypeRequest = this
        }
    }
}
