package com.dranelix.android.base.utils.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target as PaletteTarget
import com.bumptech.glide.Glide
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.EventMediaView
import com.dranelix.android.base.ui.view.ImageLoadListener
import com.dranelix.android.base.utils.EventsUtils
import com.dranelix.android.base.utils.ImageUtils
import com.obrario.sdk.coremedia.model.ImageItem
import com.obrario.sdk.coremedia.model.VideoItem
import com.obrario.sdk.coremedia.model.YNAPTeaser

/** The image, scaled as asked, with the colour shown when it can't be had, reporting to the listener. */
fun ImageView.loadInto(url: String, scaleType: ImageView.ScaleType, placeholder: Int, imageLoadListener: ImageLoadListener?) {
    ImageUtils.loadInto(Glide.with(context), this, null, url, scaleType, imageLoadListener, errorColor = placeholder)
}

/**
 * Shows a teaser's media in a tile of a [columnCount]-column grid: its first video (tinted with the
 * text colour) or else its first image, sized to the tile's width divided by [itemsPerRow] and the
 * image's proportions. Video errors reach [trackEventHandler] with the tile's position.
 */
fun EventMediaView.setMediaView(
    teaser: YNAPTeaser,
    position: Int,
    columnCount: Int,
    textColor: Int,
    context: Context,
    trackEventHandler: ((AnalyticsEvent, Int?) -> Unit)?,
    itemsPerRow: Double = 1.0,
    imageLoadListener: ImageLoadListener? = null
) {
    val image = teaser.picturesAndMedia.filterIsInstance<ImageItem>().firstOrNull()
    val video = teaser.picturesAndMedia.filterIsInstance<VideoItem>().firstOrNull()
    val width = (EventsUtils.getMediaViewHolderWidth(context, position, columnCount) / itemsPerRow.coerceAtLeast(1.0)).toInt()
    if (image != null && image.width > 0 && image.height > 0) {
        setWidth(width)
        setHeight(width * image.height / image.width)
    }
    if (!video?.videoUrl.isNullOrBlank()) {
        playVideo(video?.videoUrl, textColor, { event, _ -> trackEventHandler?.invoke(event, position) })
    } else {
        showImage(image?.imageUrl, imageLoadListener = imageLoadListener)
    }
}

/**
 * Shows one carousel cell of [width] x [height]: the video if there is one, else the GIF, else the
 * still image on the [backgroundColor] placeholder; without [useCrop] the picture is fitted whole.
 */
fun EventMediaView.setCarouselMediaView(
    image: String?,
    gif: String?,
    video: String?,
    height: Int,
    width: Int,
    textColor: Int,
    @ColorRes backgroundColor: Int,
    imageLoadListener: ImageLoadListener?,
    useCrop: Boolean
) {
    setWidth(width)
    setHeight(height)
    when {
        !video.isNullOrBlank() -> playVideo(video, textColor)
        else -> {
            showImage(if (!gif.isNullOrBlank()) gif else image, backgroundColor, imageLoadListener)
            if (!useCrop) findViewById<ImageView>(R.id.event_image)?.scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }
}

/** The picture's colours by palette target, each [defaultColor] where the picture has none of it. */
fun Drawable.getPalette(defaultColor: Int): Map<PaletteTarget, Int> {
    val palette = Palette.from(toBitmap()).generate()
    return PALETTE_TARGETS.associateWith { palette.getColorForTarget(it, defaultColor) }
}

private val PALETTE_TARGETS = listOf(
    PaletteTarget.LIGHT_VIBRANT, PaletteTarget.VIBRANT, PaletteTarget.DARK_VIBRANT,
    PaletteTarget.LIGHT_MUTED, PaletteTarget.MUTED, PaletteTarget.DARK_MUTED
)
