/*
 * Shows either a remote image or a muted video in one layout by switching visibility between the
 * image view, the video view and a state button. The state button serves as both the loading
 * indicator and the sound toggle. playVideo stores its settings, hands the URL and videoListener
 * to eventVideo and starts playback. eventVideo then drives the flow through the listener: loading
 * shows animated dots, start decides whether a sound toggle is offered, and an error hides the
 * button and reports an analytics event. showImage and playVideo each clear the other's URL, so at
 * most one non-blank URL is kept, and onAttachedToWindow replays it.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewEventMediaBinding
import com.dranelix.android.base.ui.view.video.VideoStatusListener
import com.dranelix.android.base.utils.extensions.loadInto
import com.dranelix.android.ui.extension.fadeInAnimation
import com.dranelix.android.ui.extension.fadeOutAnimation
import com.dranelix.core.L
import java.io.IOException

/**
 * View for showing video/image in event
 *
 * Playing video means playing without sound, with an optional play/mute option for user
 */
class EventMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Volumes are applied to both stereo channels. The SOUND tags are stored in eventState.tag so
     * the click handler knows the current state. A tintColour of null or TINT_DONT_EXIST leaves
     * the icons untinted.
     */
    companion object {
        private const val VOLUME_ON = 1f
        private const val VOLUME_OFF = 0f
        private const val SOUND_ON = "SOUND_ON"
        private const val SOUND_OFF = "SOUND_OFF"
        private const val TINT_DONT_EXIST = -1
    }

    private val binding = ViewEventMediaBinding.inflate(LayoutInflater.from(context), this, true)
    /** Url of video to play */
    private var videoUrl: String? = null
    /** Url of image to show */
    private var imageUrl: String? = null
    /**
     * Set by playVideo and reapplied to the state icon after every drawable swap.
     */
    private var tintColour: Int? = null
    /**
     * Receives a LogEvent with null params for each video error.
     */
    private var trackEventHandler: ((AnalyticsEvent, Map<String, Any?>?) -> Unit)? = null
    /**
     * Set by playVideo and read only in startVideo and muteVideo.
     */
    private var showMuteButton = false

    /**
     * Routes eventVideo's callbacks into this view; finishing needs no action.
     */
    private val videoListener = object : VideoStatusListener {
        override fun onVideoLoading(): Unit = loadVideo(binding)
        override fun onVideoStart(player: MediaPlayer): Unit = startVideo(binding, player)
        override fun onVideoError(): Unit = onError(binding)
        override fun onVideoFinish(): Unit = Unit
    }

    private fun loadVideo(binding: ViewEventMediaBinding) {
        with(binding) {
            // Clears the sound-state tag left by any earlier video; startVideo sets it again once
            // playback begins.
            eventState.tag = null
            AnimatedVectorDrawableCompat.create(
                eventStateIcon.context,
                R.drawable.avd_pdp_loading_dots
            ).also {
                eventStateIcon.setImageDrawable(it)
            }

            if (tintColour != null && tintColour != TINT_DONT_EXIST) {
                DrawableCompat.setTint(
                    eventStateIcon.drawable,
                    tintColour as Int
                )
            }
            eventState.isEnabled = false
            // Keep the loading animation running while the video buffers
            (eventStateIcon.drawable as? AnimatedVectorDrawableCompat)?.registerAnimationCallback(
                object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        // Restarting through post runs after the end callback has returned. The
                        // dots therefore loop for as long as the icon holds an animated drawable,
                        // and onDetachedFromWindow removes this callback.
                        eventStateIcon.post {
                            (eventStateIcon.drawable as? AnimatedVectorDrawableCompat)?.start()
                        }
                    }
                }
            )
            // The image stays shown while loading; startVideo fades it out once playback begins.
            eventVideo.isVisible = true
            eventImage.isVisible = true

            eventState.isVisible = true
            (eventStateIcon.drawable as? AnimatedVectorDrawableCompat)?.start()
            if (tintColour != null && tintColour != TINT_DONT_EXIST) {
                DrawableCompat.setTint(
                    eventStateIcon.drawable,
                    tintColour as Int
                )
            }
        }
    }

    /**
     * Hides the state button, logs the error and reports a fixed "Video error" event with no
     * params.
     */
    private fun onError(binding: ViewEventMediaBinding) {
        this.binding.eventState.fadeOutAnimation(visibility = View.GONE)
        L.d(binding, "Video error")
        trackEventHandler?.invoke(
            AnalyticsEvent.LogEvent("Video error"), null
        )
    }

    /**
     * Applies one sound state: the same volume on both channels, the matching icon and the tag the
     * toggle reads. The tint is then reapplied because the icon drawable was just replaced.
     */
    private fun setSound(
        binding: ViewEventMediaBinding,
        volume: Float,
        tag: String,
        iconResId: Int
    ) {
        binding.apply {
            binding.eventVideo.setVolume(volume, volume)
            eventStateIcon.setImageDrawable(
                AppCompatResources.getDrawable(
                    binding.eventStateIcon.context,
                    iconResId
                )
            )
            binding.eventState.tag = tag
            if (tintColour != null && tintColour != TINT_DONT_EXIST) {
                DrawableCompat.setTint(
                    eventStateIcon.drawable,
                    tintColour as Int
                )
            }
        }
    }

    private fun startVideo(binding: ViewEventMediaBinding, player: MediaPlayer) {
        // Sound is offered only if the stream has at least one audio track.
        val hasAudioStream = player.trackInfo.any { it.trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO }

        // Example: with an audio track and showMuteButton true, the video starts silent with the
        // volume-off icon and an enabled button. Each click then flips between SOUND_OFF and
        // SOUND_ON. Any other combination mutes the video and fades the button away.
        if (hasAudioStream && showMuteButton) {
            // Since we have sound, leave sound off by default and prompt user to manually turn it on
            setSound(binding, VOLUME_OFF, SOUND_OFF, R.drawable.ic_volume_off)
            binding.eventState.isEnabled = true

            // Handle onClick - toggle sound
            binding.eventState.setOnClickListener {
                if (binding.eventState.tag == SOUND_OFF) {
                    setSound(binding, VOLUME_ON, SOUND_ON, R.drawable.ic_volume_up)
                } else {
                    setSound(binding, VOLUME_OFF, SOUND_OFF, R.drawable.ic_volume_off)
                }
            }
        } else {
            muteVideo()
            binding.eventState.fadeOutAnimation(visibility = View.GONE)
        }
        // Runs in both branches, uncovering the video once it starts.
        binding.eventImage.fadeOutAnimation()
    }

    fun muteVideo() { // Mute the video, showing the sound-off icon when the mute button is enabled
        if (showMuteButton) {
            setSound(binding, VOLUME_OFF, SOUND_OFF, R.drawable.ic_volume_off)
        } else {
            // Without the button only the volume changes; the icon and tag are left as they are.
            binding.eventVideo.setVolume(VOLUME_OFF, VOLUME_OFF)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout preview so no media loads there.
        if (isInEditMode) return
        binding.eventImage.fadeInAnimation()
        // When eventVideo already holds a player nothing is reloaded. Otherwise the stored URLs
        // are replayed, and since at most one of them is non-blank, only one of the two calls
        // below does any work.
        if (binding.eventVideo.mediaPlayer != null) {
            return
        }
        showImage(imageUrl)
        playVideo(videoUrl, tintColour, trackEventHandler, showMuteButton)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        with(binding) {
            // Clears eventVideo and drops the looping callback so the loading drawable stops
            // restarting itself.
            eventVideo.clear()
            (eventStateIcon.drawable as? AnimatedVectorDrawableCompat)?.clearAnimationCallbacks()
        }
    }

    /**
     * Load the video no matter what there is in a view
     * Video is forced to replace both image and video
     */
    fun playVideo(
        url: String?,
        tintColour: Int?,
        trackEventHandler: ((AnalyticsEvent, Map<String, Any?>?) -> Unit)? = null,
        showMuteButton: Boolean = false
    ) {
        // Settings are stored before the blank check. A blank URL therefore still replaces the
        // tint, handler and mute option, but leaves the views untouched.
        this.videoUrl = url
        this.tintColour = tintColour
        this.trackEventHandler = trackEventHandler
        this.showMuteButton = showMuteButton
        L.d(this, "Loading video : $url")
        if (url.isNullOrBlank()) return
        // Clearing imageUrl makes a later reattachment replay this video rather than the image.
        imageUrl = null
        binding.apply {
            eventImage.isVisible = false
            eventVideo.isVisible = true
            eventState.isVisible = true
            try {
                eventVideo.setDataSource(url, videoListener)
                // The third argument, extra, is logged and reported, and the state button fades
                // out.
                eventVideo.setOnErrorListener { _, _, extra ->
                    eventState.fadeOutAnimation(visibility = View.GONE)
                    val error = "Video media player error : $extra"
                    L.d(this, error)
                    trackEventHandler?.invoke(
                        AnalyticsEvent.LogEvent(error), null
                    )
                    return@setOnErrorListener false
                }
                // Playback starts from position 0.
                eventVideo.prepareAndPlay(0)
            } catch (e: IOException) {
                eventState.fadeOutAnimation(visibility = View.GONE)
                L.e(this, e, "Broken video url")
            }
        }
    }

    /**
     * Only the image's layout params change; the video view keeps its own size.
     */
    fun setHeight(height: Int) {
        binding.eventImage.layoutParams.height = height
    }

    fun setWidth(width: Int) {
        binding.eventImage.layoutParams.width = width
    }

    /**
     * Show image in a view no matter what was there before
     * Video/image get wiped by this
     */
    fun showImage(
        url: String?,
        @DrawableRes defaultDrawable: Int = R.color.event_image_background,
        imageLoadListener: ImageLoadListener? = null
    ) {
        // A blank URL returns with everything unchanged, including a video that is already
        // playing.
        if (url.isNullOrBlank()) return
        // Clearing videoUrl stops onAttachedToWindow from restarting the video after this image.
        videoUrl = null

        binding.run {
            imageUrl = url
            eventVideo.isVisible = false
            eventState.isVisible = false
            eventImage.isVisible = true
            // The image is centre-cropped, and defaultDrawable is passed through to loadInto; its
            // default is a colour resource.
            eventImage.loadInto(url, ImageView.ScaleType.CENTER_CROP, defaultDrawable, imageLoadListener)
        }
    }

    /**
     * When enabled, clears the background of this view and of the image to make them transparent,
     * then forwards the flag to binding.eventImage.supportTransparency
     */
    fun supportTransparency(supportTransparency: Boolean) {
        binding.run {
            if (supportTransparency) {
                // Passing false does not restore the cleared backgrounds; only the flag is
                // forwarded.
                root.background = null
                eventImage.background = null
            }

            eventImage.supportTransparency(supportTransparency)
        }
    }
}
