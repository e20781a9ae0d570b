/*
 * Shows one video slot as a player plus a thumbnail placeholder, looping loading dots and an error
 * view, switching between them by visibility. setVideoSource stores the media source and thumbnail
 * and enters the loading state, which starts the dots and loads the thumbnail. attachPlayer then
 * binds an ExoPlayer to the player view and prepares it with the stored source. showVideo and
 * showError are called from outside to leave the loading state. The dots drawable and its looping
 * callback are installed in onFinishInflate.
 */
package com.example.galleryview.video.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.example.galleryview.R
import com.example.galleryview.ThumbnailLoader
import com.example.galleryview.databinding.GalleryVideoBinding
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView

class GalleryVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle) {

    private val binding = GalleryVideoBinding.inflate(LayoutInflater.from(context), this, true)

    private var videoSource: MediaSource? = null
    private var thumbnail: String? = null

    init {
        binding.errorView.errorText.setText(context?.getString(R.string.gallery__failed_to_load_video) ?: "")
    }

    /**
     * Read from the image view on every access, so it is null until setupLoadingDots has installed
     * the drawable, or when the drawable is another type; callers then skip the animation.
     */
    private val animatedVectorDrawableCompat: AnimatedVectorDrawableCompat?
        get() = binding.videoViewLoadingDots.drawable as? AnimatedVectorDrawableCompat

    private fun setupLoadingDots() {
        binding.videoViewLoadingDots.setImageDrawable(AnimatedVectorDrawableCompat.create(context, R.drawable.gallery__loading_dots))
        // Restart the loading animation each time it finishes so it loops
        (binding.videoViewLoadingDots.drawable as? AnimatedVectorDrawableCompat)?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                // The restart is posted to the view's message queue, so it runs after this end
                // callback has returned.
                binding.videoViewLoadingDots.post {
                    animatedVectorDrawableCompat?.start()
                }
            }
        })
    }

    private fun showPlaceholder(url: String) {
        animatedVectorDrawableCompat?.start()
        ThumbnailLoader.loadImage(binding.videoViewPlaceholder, url)
    }

    /**
     * The thumbnail stays visible behind the error view, while the player and the dots are hidden.
     */
    fun showError() = with(binding) {
        videoView.visibility = View.GONE
        videoViewPlaceholder.visibility = View.VISIBLE
        videoViewLoadingDots.visibility = View.GONE
        errorView.root.visibility = View.VISIBLE
    }

    fun showLoading() = with(binding) {
        videoView.visibility = View.GONE
        videoViewLoadingDots.visibility = View.VISIBLE
        videoViewPlaceholder.visibility = View.VISIBLE
        errorView.root.visibility = View.GONE

        // Before any source has been set, an empty URL is passed to the thumbnail loader.
        showPlaceholder(thumbnail ?: "")
    }

    fun showVideo() = with(binding) {
        videoView.visibility = View.VISIBLE
        videoViewPlaceholder.visibility = View.GONE
        videoViewLoadingDots.visibility = View.GONE
        errorView.root.visibility = View.GONE
    }

    /**
     * Call this before attachPlayer, which only ever prepares the source stored here.
     */
    fun setVideoSource(videoSource: MediaSource, thumbnail: String) {
        this.videoSource = videoSource
        this.thumbnail = thumbnail

        showLoading()
    }

    val videoView: PlayerView
        get() = binding.videoView

    @JvmOverloads
    fun attachPlayer(exoPlayer: SimpleExoPlayer, playWhenReady: Boolean = true) {
        // With no stored source, nothing happens and the player view stays without a player.
        videoSource?.run {
            binding.videoView.player = exoPlayer
            exoPlayer.playWhenReady = playWhenReady
            // Both reset flags are true, so playback starts from the beginning with fresh player
            // state.
            exoPlayer.prepare(this, true, true)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupLoadingDots()
    }
}
