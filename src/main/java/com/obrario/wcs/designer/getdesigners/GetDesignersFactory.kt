/*
 * Builds calls for the store's designers and maps each InternalDesigner into an SDK Designer.
 * Unlike the other factories here, the call goes straight to the client without the
 * session-handling call factory. Errors are wrapped in GenericApiErrorEmitter.
 */
package com.obrario.wcs.designer.getdesigners

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.designer.model.Designer
import com.obrario.sdk.designer.model.ProductCounts
import com.obrario.sdk.designer.request.getdesigners.GetDesignersRequest
import com.obrario.sdk.designer.request.getdesigners.GetDesignersRequestFactory
import com.obrario.sdk.product.model.Catalog
import com.obrario.wcs.designer.InternalDesignerClient
import com.obrario.wcs.designer.pojo.InternalDesigner
import com.obrario.wcs.main.error.GenericApiErrorEmitter

/** The store's designers, of the main catalog unless another one is set on the request. */
class GetDesignersFactory(
    private val internalDesignerClient: InternalDesignerClient,
    private val storeInfo: StoreInfo
) : GetDesignersRequestFactory {

    /**
     * No catalog is set at first, so the client receives null and Retrofit omits the parameter.
     */
    override fun createRequest(): GetDesignersRequest = GetDesigners(storeInfo.storeId, null)

    private inner class GetDesigners(private val storeId: String, private val catalog: Catalog?) : GetDesignersRequest {

        // Returns a new request with the catalog; the receiving object keeps null.
        override fun catalog(catalog: Catalog): GetDesignersRequest = GetDesigners(storeId, catalog)

        // The main catalog (WOMEN) has an empty value: the parameter is left out for it.
        override fun execute(): ApiResponse<List<Designer>, GenericErrorEmitter> =
            internalDesignerClient.getDesigners(storeId, catalog?.value?.takeIf { it.isNotEmpty() }).execute()
                .mapBody { designers -> designers.orEmpty().map(::designer) }
                .mapError { GenericApiErrorEmitter(it) }

        override fun copy(): GetDesignersRequest = GetDesigners(storeId, catalog)
    }

    /**
     * In execute, a null body becomes an empty list. Here a blank badge such as "  " becomes null,
     * null strings become "", and missing product counts fall back to ProductCounts(). The
     * identifier is not carried over.
     */
    private fun designer(designer: InternalDesigner): Designer =
        Designer(id = designer.id, label = designer.label.orEmpty(), badge = designer.badge?.takeIf { it.isNotBlank() },
            urlKeyword = designer.urlKeyword.orEmpty(), saleUrlKeyword = designer.saleUrlKeyword.orEmpty(),
            productCounts = designer.productCounts?.let { ProductCounts(onSale = it.onSale, fullPrice = it.fullPrice) } ?: ProductCounts())
}
