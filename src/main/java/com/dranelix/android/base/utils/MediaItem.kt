/*
 * A serializable, mutable holder for an optional image or video and its media type.
 */
package com.dranelix.android.base.utils

import com.obrario.sdk.product.model.Image
import com.obrario.sdk.product.model.Video
import java.io.Serializable

data class MediaItem(var imageItem: Image? = null, var videoItem: Video? = null, var mediaType: MediaType? = null) : Serializable
