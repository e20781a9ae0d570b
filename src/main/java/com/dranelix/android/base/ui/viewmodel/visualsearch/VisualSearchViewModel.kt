/*
 * Drives a visual search screen. It restores the image path and camera flag from saved state and
 * starts `state` at ProcessImage for that path. Once a caller has assigned a bitmap to `image`,
 * loadData runs the search use case and publishes Loading, then Success or Error, through `state`.
 * Image compression and the search engine name come from the utilities, and analytics events go to
 * the tracker.
 */
package com.dranelix.android.base.ui.viewmodel.visualsearch

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.ui.visualsearch.usecase.VisualSearchEvent
import com.dranelix.android.base.ui.visualsearch.usecase.VisualSearchUseCase
import com.dranelix.android.base.utils.VisualSearchUtils
import com.dranelix.core.extensions.orTrue
import com.dranelix.domain.common.UseCaseResult

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import java.io.File

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class VisualSearchViewModel @Inject constructor(
    private val visualSearchUseCase: VisualSearchUseCase,
    private val appTracker: TrackerFacade,
    private val visualSearchUtils: VisualSearchUtils,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Must be set before loadData or reloadOnReconnect, because both do nothing while this is
     * null.
     */
    var image: Bitmap? = null
    var imagePath = savedStateHandle.get<String>("COMPRESSED_IMAGE").orEmpty()
    /**
     * Defaults to true when the saved state has no IS_CAMERA_IMAGE entry.
     */
    var isCameraImage = savedStateHandle.get<Boolean>("IS_CAMERA_IMAGE").orTrue()
    /**
     * Single stream the screen observes. It begins with ProcessImage for the restored path, so the
     * image is handled before any search runs.
     */
    val state = MutableStateFlow<VisualSearchEvent>(VisualSearchEvent.ProcessImage(imagePath))

    /**
     * Read from the utilities on every access, not cached.
     */
    val searchEngine: String
        get() = visualSearchUtils.getSearchEngine()

    fun loadData() {
        // The coroutine captures this bitmap, so a later change to `image` does not affect a
        // search already running.
        image?.let { image ->
            viewModelScope.launch {
                state.emit(VisualSearchEvent.Loading)
                val visualSearchUseCaseResult = visualSearchUseCase(image)
                // Collapses the use case result into a screen event: a success carries its value,
                // and any error becomes the same Error event with no detail.
                val event = when (visualSearchUseCaseResult) {
                    is UseCaseResult.SuccessResult -> VisualSearchEvent.Success(visualSearchUseCaseResult.value)
                    is UseCaseResult.ErrorResult -> VisualSearchEvent.Error
                }
                state.emit(event)
            }
        }
    }

    fun processAndCompressImage(context: Context, path: String, contentResolver: ContentResolver, file: File?): Bitmap {
        return visualSearchUtils.processAndCompressImage(context, path, contentResolver, file)
    }

    fun processImage(path: String) {
        viewModelScope.launch {
            // Updated inside the coroutine, so the field changes only once this launch runs.
            imagePath = path
            state.emit(VisualSearchEvent.ProcessImage(imagePath))
        }
    }

    /**
     * Repeats the last search with the same stored bitmap.
     */
    override fun reloadOnReconnect() {
        loadData()
    }

    fun trackEvent(event: AnalyticsEvent) {
        appTracker.trackEvent(event)
    }
}
