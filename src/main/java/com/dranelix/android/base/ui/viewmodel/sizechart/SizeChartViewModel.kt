/*
 * Drives a size-chart screen. loadData reads a request from SavedStateHandle and picks either the
 * luxury-watch or the regular use case. The result goes through SizeChartFactory into view items,
 * and the screen gets Loading followed by SizeChart or Error on one event flow. Later user actions
 * send the current list back through the factory and emit a refresh event. The product name and
 * part number taken from the first loaded item feed the analytics screen name, so tracking before
 * a load finishes reports empty values.
 */
package com.dranelix.android.base.ui.viewmodel.sizechart

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.SizeScreensRequest
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.factories.FlowFactory
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.productdetails.usecase.GetSizeChartUseCase
import com.dranelix.domain.productdetails.usecase.GetWatchesSizeChartUseCase
import com.dranelix.persistence.settings.SizeUnitAppSetting
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class SizeChartViewModel @Inject constructor(
    private val sizesChartUseCase: GetSizeChartUseCase,
    private val watchesChartUseCase: GetWatchesSizeChartUseCase,
    private val sizeUnitAppSetting: SizeUnitAppSetting,
    private val sizeChartFactory: SizeChartFactory,
    private val trackerFacade: TrackerFacade,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Read lazily, once, from saved state under "SIZE_SCREEN_REQUEST". If it is null, both load
     * paths emit Loading and then nothing else.
     */
    val sizeScreensRequest: SizeScreensRequest? by lazy {
        savedStateHandle["SIZE_SCREEN_REQUEST"]
    }

    /**
     * Single backing flow for every screen event; only this class emits to it, always from
     * viewModelScope coroutines.
     */
    private val _state = FlowFactory.singleEvent<SizeChartEvents>()
    val state: Flow<SizeChartEvents> get() = _state

    private var productName: String? = null
    private var productPartNumber: String? = null

    /**
     * Loading is followed by a fixed pause before the use case runs, so every load takes at least
     * LOADING_ANIMATION_TIME.
     */
    private suspend fun emitLoading() {
        _state.emit(SizeChartEvents.Loading)
        delay(LOADING_ANIMATION_TIME)
    }

    private fun getPageTitle(): String? {
        return savedStateHandle["PAGE_TITLE"]
    }

    /**
     * Stores instead of returning. A summary item yields its name, a watches item list yields its
     * first item's title, and anything else, including null from an empty list, yields an empty
     * string.
     */
    private fun getProductName(view: SizeChartStateView?) {
        productName = when (view) {
            is SizeChartStateView.ProductSummary -> view.name
            is SizeChartStateView.WatchesSizes.Items -> view.items.firstOrNull()?.title ?: ""
            else -> ""
        }
    }

    /**
     * Only a ProductSummary carries an id. The watches path never calls this, so productPartNumber
     * keeps its earlier value (null at first, which getScreenName reads as empty).
     */
    private fun getProductPartNumber(view: SizeChartStateView?) {
        productPartNumber = when (view) {
            is SizeChartStateView.ProductSummary -> view.id
            else -> ""
        }
    }

    fun loadData() {
        // orFalse turns a missing request or a null flag into false, so the regular size chart is
        // the default path.
        if (sizeScreensRequest?.isLuxuryWatch.orFalse()) loadWatchesSizes() else loadSizes()
    }

    private fun loadSizes() = viewModelScope.launch {
        emitLoading()
        sizeScreensRequest?.also { request ->
            when (val result = sizesChartUseCase(request.productDetails)) {
                is UseCaseResult.SuccessResult -> {
                    val list = sizeChartFactory.createSimpleSizesView(
                        request = request,
                        sizesCatalog = result.value,
                        dimensionUnit = sizeUnitAppSetting.get(),
                    )

                    // Only the first item is inspected; an empty list sets both fields to empty
                    // strings.
                    getProductName(list.firstOrNull())
                    getProductPartNumber(list.firstOrNull())

                    _state.emit(SizeChartEvents.SizeChart(list))
                }
                is UseCaseResult.ErrorResult -> _state.emit(SizeChartEvents.Error)
            }
        }
    }

    private fun loadWatchesSizes() {
        viewModelScope.launch {
            emitLoading()
            sizeScreensRequest?.also { request ->
                when (val result = watchesChartUseCase()) {
                    is UseCaseResult.SuccessResult -> {
                        val list = sizeChartFactory.createLuxuryWatchesView(request, result.value)
                        getProductName(list.firstOrNull())

                        _state.emit(SizeChartEvents.SizeChart(list))
                    }
                    is UseCaseResult.ErrorResult -> _state.emit(SizeChartEvents.Error)
                }
            }
        }
    }

    fun saveSizeUnit(
        currentList: List<SizeChartStateView.SimpleSizes.Measurements.Item>,
        dimensionUnit: String,
    ) {
        // Saved before the refresh is emitted, so a later loadSizes builds the chart in the new
        // unit.
        sizeUnitAppSetting.save(dimensionUnit)

        viewModelScope.launch {
            _state.emit(
                SizeChartEvents.RefreshMeasurements(
                    sizeChartFactory.changeDimensionUnit(currentList, dimensionUnit),
                ),
            )
        }
    }

    fun onSchemaSelected(
        currentList: List<SizeChartStateView.SimpleSizes.Schemas.Item>,
        item: SizeChartStateView.SimpleSizes.Schemas.Item,
    ) {
        viewModelScope.launch {
            _state.emit(
                SizeChartEvents.RefreshSchemas(
                    sizeChartFactory.selectSchema(currentList, item),
                ),
            )
        }
    }

    fun onMeasurementSelected(
        currentList: List<SizeChartStateView.SimpleSizes.Measurements.Item>,
        item: SizeChartStateView.SimpleSizes.Measurements.Item,
    ) {
        viewModelScope.launch {
            _state.emit(
                SizeChartEvents.RefreshMeasurements(
                    sizeChartFactory.selectMeasurement(currentList, item),
                ),
            )
        }
    }

    //Interaction between schemas
    fun onMeasurementSelectedFromSchema(
        measurements: List<SizeChartStateView.SimpleSizes.Measurements.Item>,
        item: SizeChartStateView.SimpleSizes.Schemas.Item,
    ) {
        if (measurements.isEmpty()) return

        // The schema's measurement reference is converted with toInt and used as an index into
        // measurements; for example, a reference of 2 selects measurements[2]. A null reference
        // returns without emitting anything.
        val measurementItem = item.productMeasurementReference?.let { measurements[it.toInt()] }
            ?: return

        onMeasurementSelected(measurements, measurementItem)
    }

    fun onSchemaSelectedFromMeasurement(
        schemas: List<SizeChartStateView.SimpleSizes.Schemas.Item>,
        item: SizeChartStateView.SimpleSizes.Measurements.Item,
    ) {
        if (schemas.isEmpty()) return

        // Same lookup in the other direction: schemaReference indexes into schemas, and a null
        // reference does nothing.
        item.schemaReference?.let { schemas[it.toInt()] }?.also { schema ->
            onSchemaSelected(schemas, schema)
        }
    }

    /**
     * A reconnect reruns the whole load, so Loading is emitted again before fresh data.
     */
    override fun reloadOnReconnect() = loadData()


    private fun trackEvent(event: AnalyticsEvent) {
        trackerFacade.trackEvent(
            event = event,
        )
    }

    fun trackOpenSizeGuideEvent(
        productId: String,
        brand: String,
        name: String
    ) {
        // The screen name uses the name and part number from the last successful load. The page
        // title comes from saved state under "PAGE_TITLE" and is empty when absent.
        trackEvent(
            AnalyticsEvent.OpenSizeGuide(
                brand = brand,
                name = name,
                partNumber = productId,
                screenName = getScreenName().name,
                pageType = getPageType().name,
                pageTitle = getPageTitle().orEmpty()
            ),
        )
    }
    fun getPageType(): PageTypes {
        return PageTypes.ProductDetailsPage
    }
    fun getScreenName(): ScreenNames {
        return ScreenNames.ProductDetails(
            productName = productName.orEmpty(),
            productPartNumber = productPartNumber.orEmpty()
        )
    }

    companion object {
        /**
         * Milliseconds passed to delay after each Loading emission.
         */
        private const val LOADING_ANIMATION_TIME = 250L
    }
}
