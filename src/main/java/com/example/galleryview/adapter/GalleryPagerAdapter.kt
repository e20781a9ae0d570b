package com.example.galleryview.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.galleryview.GalleryLifecycle
import com.example.galleryview.event.gallery.request.GalleryEvent
import com.example.galleryview.image.view.GalleryImageView
import com.example.galleryview.model.Image
import com.example.galleryview.model.Resource
import com.example.galleryview.model.Video
import com.example.galleryview.player.video.request.VideoPositionRequest
import com.example.galleryview.video.view.GalleryVideoView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

/**
 * The gallery's pages: images and videos. With more than one resource the pages loop (the count
 * is unbounded and a page shows resource position % size). One player serves the videos; it plays
 * the video of the page given to [setVideoPosition]. Inline (a [galleryLifecycle] given), a tap
 * asks the gallery for its state so the host can open it full screen.
 */
internal class GalleryPagerAdapter(
    private val context: Context,
    private val resources: List<Resource>,
    private val galleryLifecycle: GalleryLifecycle?,
    private val isFullScreen: Boolean
) : RecyclerView.Adapter<GalleryPagerAdapter.PageHolder>() {

    private val videoViews = mutableMapOf<Int, GalleryVideoView>()
    private var player: SimpleExoPlayer? = null
    private var playingPosition: Int? = null

    private val isLooping: Boolean get() = resources.size > 1

    override fun getItemCount(): Int = if (isLooping) Int.MAX_VALUE else resources.size

    override fun getItemViewType(position: Int): Int = if (resourceAt(position) is Video) TYPE_VIDEO else TYPE_IMAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val view: View = if (viewType == TYPE_VIDEO) GalleryVideoView(parent.context) else GalleryImageView(parent.context).apply {
            scaleType = if (isFullScreen) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        }
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return PageHolder(view)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        when (val resource = resourceAt(position)) {
            is Image -> (holder.itemView as GalleryImageView).let { imageView ->
                // Full screen the page fills the pager: the placeholder's width-from-height ratio is the inline row's.
                imageView.showPlaceholder(!isFullScreen)
                Glide.with(imageView).load(resource.url).into(imageView)
                imageView.setOnClickListener { galleryLifecycle?.handleEvent(GalleryEvent.SaveRequest) }
            }
            is Video -> (holder.itemView as GalleryVideoView).let { videoView ->
                videoViews[position] = videoView
                videoView.setVideoSource(createMediaSource(resource.url), resource.thumbnail)
                videoView.setOnClickListener { galleryLifecycle?.handleEvent(GalleryEvent.VideoRequest) }
            }
        }
    }

    override fun onViewRecycled(holder: PageHolder) {
        videoViews.entries.removeAll { it.value === holder.itemView }
        super.onViewRecycled(holder)
    }

    /** The page to open on: the first resource, near the middle of the loop. */
    fun initialPosition(): Int = if (isLooping) MIDDLE - MIDDLE % resources.size else 0

    /** Plays the video of [position] from [request]'s position; a page without a video stops the player. */
    fun setVideoPosition(position: Int, request: VideoPositionRequest) {
        val videoView = videoViews[position]
        if (videoView == null) {
            pause()
            playingPosition = null
            return
        }
        val player = player ?: createPlayer()
        playingPosition = position
        videoView.videoView.player = player
        videoView.attachPlayer(player)
        player.seekTo(request.position)
    }

    fun videoPosition(): Long = player?.currentPosition ?: 0L

    fun resumeVideo(position: Long) {
        if (playingPosition != null) player?.seekTo(position)
    }

    fun playVideo(position: Long) {
        if (playingPosition != null) player?.playWhenReady = true
    }

    fun pause() {
        player?.playWhenReady = false
    }

    fun release() {
        player?.release()
        player = null
        playingPosition = null
        videoViews.clear()
    }

    /** The pages show their images unzoomed: nothing to reset. */
    fun clearZoom(position: Int) = Unit

    private fun resourceAt(position: Int): Resource = resources[position % resources.size]

    private fun createMediaSource(url: String) =
        ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context)).createMediaSource(Uri.parse(url))

    private fun createPlayer(): SimpleExoPlayer = SimpleExoPlayer.Builder(context).build().also { newPlayer ->
        newPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY) playingPosition?.let { videoViews[it]?.showVideo() }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                playingPosition?.let { videoViews[it]?.showError() }
            }
        })
        player = newPlayer
    }

    class PageHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_VIDEO = 1
        const val MIDDLE = Int.MAX_VALUE / 2
    }
}
