package com.dranelix.android.base.ui.visualsearch.usecase

import android.graphics.Bitmap
import android.util.Base64
import com.dranelix.android.base.ui.visualsearch.repository.VisualSearchRepository
import com.dranelix.android.base.utils.VisualSearchUtils
import com.dranelix.domain.common.UseCaseResult
import com.obrario.retina.model.VisualSearchResults
import java.io.ByteArrayOutputStream
import javax.inject.Inject

/**
 * Searches products that look like a photo: the photo goes as a Base64 JPEG, to the search engine
 * chosen in the settings.
 */
class VisualSearchUseCase @Inject constructor(
    private val repository: VisualSearchRepository,
    private val visualSearchUtils: VisualSearchUtils,
) {
    suspend operator fun invoke(image: Bitmap): UseCaseResult<VisualSearchResults> {
        val stream = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream)
        val encoded = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
        return repository.search(encoded, visualSearchUtils.useFashionLens)
    }

    private companion object {
        const val JPEG_QUALITY = 90
    }
}
