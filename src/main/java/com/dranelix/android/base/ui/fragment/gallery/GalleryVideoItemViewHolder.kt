/*
 * Binds one gallery video: it sizes the video view and its thumbnail placeholder, loads the
 * thumbnail, then starts playback. During playback a status listener shows the placeholder and a
 * looping loading animation while loading, and hides both once the video starts. After binding,
 * the adapter drives stop, resume and pause through handleVideoOperation using payloads. The
 * holder marks itself non-recyclable, so RecyclerView keeps this instance and its player state
 * rather than reusing it for another position.
 */
package com.dranelix.android.base.ui.fragment.gallery

import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.yqritc.scalablevideoview.ScalableType
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.GalleryImageView
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.ui.view.video.AutoPlayVideoView
import com.dranelix.android.base.ui.view.video.VideoStatusListener
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.obrario.sdk.product.model.Video

class GalleryVideoItemViewHolder(var itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val AUTO_PLAY_VIDEO_DELAY = 1800L
    }

    private val videoWrapper: View by bind(R.id.viewtag_gallery_item_video_wrapper)
    internal val galleryVideo: AutoPlayVideoView by bind(R.id.viewtag_gallery_item_video)
    internal val loadingBar: ImageView by bind(R.id.viewtag_gallery_item_video_loading_bar)
    internal val placeholder: GalleryImageView by bind(R.id.viewtag_gallery_item_video_placeholder)

    /**
     * Does nothing for a null or empty URL, so the thumbnail placeholder is all that shows.
     * Otherwise the listener is attached before prepareAndPlay is called, so the loading and start
     * callbacks can reach the loading bar and placeholder.
     */
    private fun playVideo(videoUrl: String?) {
        if (videoUrl.isNotNullOrEmpty()) {
            galleryVideo.setDataSource(videoUrl.orEmpty(), object : VideoStatusListener {
                override fun onVideoLoading() {
                    // A fresh drawable is created on each loading event, so the callback below is
                    // registered on the new drawable.
                    loadingBar.setImageDrawable(AnimatedVectorDrawableCompat.create(loadingBar.context, R.drawable.pdp_loading_dots))
                    // Restart the loading animation each time it ends
                    (loadingBar.drawable as? AnimatedVectorDrawableCompat)?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable) {
                            // The restart is posted to run after the end callback returns, rather
                            // than starting the drawable again from inside its own callback.
                            loadingBar.post {
                                (loadingBar.drawable as? AnimatedVectorDrawableCompat)?.start()
                            }
                        }
                    })
                    loadingBar.visibility = View.VISIBLE
                    placeholder.visibility = View.VISIBLE
                    (loadingBar.drawable as? AnimatedVectorDrawableCompat)?.start()
                }

                override fun onVideoStart(player: MediaPlayer) {
                    // A view taller than wide crops to fill; any other shape, square included,
                    // fits the whole frame inside the view.
                    if (galleryVideo.height > galleryVideo.width) {
                        galleryVideo.scalableType = ScalableType.CENTER_CROP
                    } else {
                        galleryVideo.scalableType = ScalableType.FIT_CENTER
                    }
                    loadingBar.visibility = View.GONE
                    placeholder.visibility = View.GONE
                }

                override fun onVideoFinish() {
                }

                override fun onVideoError() {
                }
            })
            galleryVideo.prepareAndPlay(AUTO_PLAY_VIDEO_DELAY)
        }
    }

    /**
     * The video view uses the same sizing rules as the image holder: on portrait, width = screen
     * width and height = width / ratio; on landscape with a parent height, that height is used and
     * the width is capped at screenWidth × ratio; otherwise the full screen size is used. A zero
     * height falls back to WRAP_CONTENT.
     */
    fun bind(video: Video?, parentHeight: Int, isFullScreen: Boolean, onItemClick: (() -> Unit)? = null) {
        val productImageRatio = galleryVideo.context.getString(R.string.product_image_ratio).toFloat()
        val screenWidth = ViewUtils.getScreenWidth()
        val screenHeight = ViewUtils.getScreenHeight()
        if (screenHeight > screenWidth) {
            galleryVideo.layoutParams.width = screenWidth
            galleryVideo.layoutParams.height = (screenWidth / productImageRatio).toInt()
        } else if (parentHeight > 0) {
            galleryVideo.layoutParams.height = parentHeight
            val maxWidth = (screenWidth * productImageRatio).toInt()
            if (parentHeight > maxWidth) {
                galleryVideo.layoutParams.width = maxWidth
            }
        } else {
            galleryVideo.layoutParams.height = screenHeight
            galleryVideo.layoutParams.width = screenWidth
        }

        if (galleryVideo.layoutParams.height == 0) {
            galleryVideo.layoutParams.height = WRAP_CONTENT
        }

        if (screenHeight > screenWidth) {
            placeholder.layoutParams.width = screenWidth
            // In full screen on a portrait device, the placeholder takes the parent height instead
            // of the ratio height. A parent height of 0 is then replaced by WRAP_CONTENT below.
            placeholder.layoutParams.height = if (!isFullScreen) (screenWidth / productImageRatio).toInt() else parentHeight
        } else if (parentHeight > 0) {
            placeholder.layoutParams.height = parentHeight
            val maxWidth = (screenWidth * productImageRatio).toInt()
            if (parentHeight > maxWidth) {
                placeholder.layoutParams.width = maxWidth
            }
        } else {
            placeholder.layoutParams.height = screenHeight
            placeholder.layoutParams.width = screenWidth
        }

        if (placeholder.layoutParams.height == 0) {
            placeholder.layoutParams.height = WRAP_CONTENT
        }

        if (video?.thumbnailUrl.isNotNullOrEmpty()) {
            ImageUtils.loadInto(placeholder, video?.thumbnailUrl.orEmpty())
        }
        // Playback starts only after both views are sized and the thumbnail load is requested, so
        // the placeholder covers the view while the video loads.
        video?.run { playVideo(url) }

        if (onItemClick != null) {
            videoWrapper.isFocusable = true
            videoWrapper.isClickable = true
            videoWrapper.setOnClickListener { onItemClick() }
            placeholder.setOnClickListener { onItemClick() }
        } else {
            videoWrapper.isFocusable = false
            videoWrapper.isClickable = false
        }

        placeholder.showPlaceholder(false)
        // Keeps RecyclerView from recycling this holder, so another position never reuses it while
        // its video view holds playback state.
        setIsRecyclable(false)
    }

    fun clearListeners() {
        galleryVideo.clearListeners()
    }


    /**
     * A null operation, as produced by a payload that is not an Operation, is ignored. STOP both
     * stops playback and clears the view's listeners, and RESUME prepares and plays again with the
     * same delay used on bind.
     */
    fun handleVideoOperation(operation: Operation?) {
        operation?.run {
            when (this) {
                Operation.STOP -> {
                    galleryVideo.stopPlayback()
                    galleryVideo.clearListeners()
                }

                Operation.RESUME -> {
                    galleryVideo.prepareAndPlay(AUTO_PLAY_VIDEO_DELAY)
                }

                Operation.PAUSE -> {
                    galleryVideo.pause()
                }
            }
        }
    }

    enum class Operation {
        PAUSE,
        RESUME,
        STOP,
    }
}
