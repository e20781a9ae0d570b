package com.dranelix.android.base.ui.livedata.products

import javax.inject.Inject
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.core.api.product.flow.ParameterType
import com.dranelix.android.base.ui.livedata.ScopedLiveData
import com.dranelix.android.base.utils.extensions.ProductSummariesFactoryExtension.createRequest
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.extensions.hasMoreThanOne
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.Resource
import com.dranelix.persistence.session.AppSessionStore
import com.obrario.sdk.product.model.ProductList
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import com.obrario.wcs.product.summaries.GetProductSummariesFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Class responsible for extracting the facets data and posting it to the UI
 *
 */
class FacetsLiveData @Inject constructor(
        appSessionStore: AppSessionStore,
        @JvmField var dataProvider: GetProductSummariesFactory,
        private val appTracker: TrackerFacade
) : ScopedLiveData<Resource<ProductList>>(appSessionStore) {

    companion object {
        private const val DEFAULT_PAGE_NUMBER = 1
        private const val DEFAULT_PAGE_SIZE = 60
    }

    /**
     * Parameters of the last request, used by getFacets to avoid repeating it.
     */
    private var originalParameter: ParameterType? = null
    private var originalSelectedCategoryId: String? = null
    private var originalParameterValue: String? = null
    private var originalFacets: Map<String, List<String>> = emptyMap()
    private var originalCategoryIds: List<String> = emptyList()


    fun getFacets(
            parameter: ParameterType,
            parameterValue: String? = null,
            facets: Map<String, List<String>> = emptyMap(),
            addCategoryIds: List<String> = emptyList(),
            selectedCategoryId: String = "",
    ) = launch(Dispatchers.IO) {

        // Checks if the facets and categoryIds have been changed or not
        if (originalParameter == parameter &&
                originalSelectedCategoryId == selectedCategoryId &&
                originalParameterValue == parameterValue &&
                ((originalFacets.values intersect facets.values.toSet()).size == maxOf(originalFacets.values.size, facets.values.size)) &&
                ((originalCategoryIds intersect addCategoryIds.toSet()).size == maxOf(originalCategoryIds.size, addCategoryIds.size)) &&
                originalFacets == facets
        ) {
            // Nothing changed since the last request, so the current value is re-posted to
            // observers without a network call.
            postValue(value)
            return@launch
        }
        // Always asks for the first page of 60 items, unsorted and without a price range or
        // catalog; a null parameterValue is sent as an empty string.
        val call = dataProvider.createRequest(
                parameter,
                parameterValue ?: "",
                page = DEFAULT_PAGE_NUMBER,
                pageSize = DEFAULT_PAGE_SIZE,
                sortOption = null,
                facetsMap = facets,
                addCategoryIds = addCategoryIds,
                topCategoryId = selectedCategoryId,
                minPrice = null,
                maxPrice = null,
                catalog = null
        )

        // A null result skips posting here; on a generic error the handler tracks a non-fatal
        // event and posts the default error itself.
        RequestManager.executeCall(call = call,
                onExceptionAction = { appTracker.trackEvent(AnalyticsEvent.NonFatalEvent(it)); postDefaultError() }
        )?.let { response ->
            response.isSuccessfulOrElse(
                    { productList ->
                        // Recorded only once the request has succeeded, so the next call's skip
                        // check compares against the parameters sent here.
                        originalParameter = parameter
                        originalSelectedCategoryId = selectedCategoryId
                        originalParameterValue = parameterValue
                        originalFacets = facets
                        originalCategoryIds = addCategoryIds
                        postValue(Resource.success(productList))
                    },
                    { postDefaultError() }
            )
        }
    }

    /**
     * Filters out the facets with fewer than two entries and constructs a map containing the facets
     * identifier as a key and the selected entries' category ids or values as values
     */
    fun getSelectedValidFacets(facets: List<Facet>): Map<String, List<String>> {

        // Only facets with more than one entry are kept; the rest get no key at all in the result.
        val selectedValidFacets = facets.filter { facets ->
            facets.entries.hasMoreThanOne()
        }

        val selectedFacetsList = mutableMapOf<String, List<String>>()

        for (facet in selectedValidFacets) {
            // Category entries contribute their categoryId and other entries their value; a kept
            // facet with nothing selected maps to an empty list.
            selectedFacetsList[facet.identifier] = facet.entries
                    .filter { it.isSelected }
                    .map { (it as? FacetEntry.CategoryFacetEntry)?.categoryId ?: it.value }
        }
        // Returns a new read-only map rather than the mutable one.
        return mapOf(*selectedFacetsList.toList().toTypedArray())
    }

    private fun postDefaultError() {
        // The next call requests again, whatever its parameters.
        originalParameter = null
        postValue(Resource.error(ApiError(StringResource.EMPTY, ApiErrorType.UNSPECIFIED)))
    }
}
