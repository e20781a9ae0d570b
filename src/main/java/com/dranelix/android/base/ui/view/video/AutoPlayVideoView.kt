package com.dranelix.android.base.ui.view.video

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import com.yqritc.scalablevideoview.ScalableType

/**
 * A video that plays when shown: [setDataSource] names the video and its listener,
 * [prepareAndPlay] loads it and starts it (after a delay in milliseconds) as soon as both the
 * player is prepared and the view's surface exists. [clear] releases the player.
 */
class AutoPlayVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    var mediaPlayer: MediaPlayer? = null
        private set

    /** Playback position in milliseconds; 0 before a player exists. */
    val currentPosition: Int
        get() = mediaPlayer?.currentPosition ?: 0

    private val textureView = TextureView(context)
    private var surface: Surface? = null
    private var url: String? = null
    private var listener: VideoStatusListener? = null
    private var errorListener: MediaPlayer.OnErrorListener? = null
    private var prepared = false
    private var startDelay = 0L
    private var volume = 1f

    init {
        textureView.surfaceTextureListener = this
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    @Throws(java.io.IOException::class)
    fun setDataSource(url: String, listener: VideoStatusListener) {
        this.url = url
        this.listener = listener
    }

    fun setOnErrorListener(errorListener: MediaPlayer.OnErrorListener) {
        this.errorListener = errorListener
    }

    fun setVolume(left: Float, right: Float) {
        volume = left
        mediaPlayer?.setVolume(left, right)
    }

    fun prepareAndPlay(delayMillis: Long) {
        val source = url ?: return
        clear()
        startDelay = delayMillis
        listener?.onVideoLoading()
        val player = MediaPlayer()
        mediaPlayer = player
        player.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build())
        player.isLooping = true
        player.setVolume(volume, volume)
        player.setOnErrorListener { mp, what, extra ->
            listener?.onVideoError()
            errorListener?.onError(mp, what, extra) ?: false
        }
        player.setOnCompletionListener { listener?.onVideoFinish() }
        player.setOnVideoSizeChangedListener { _, _, _ -> applyScale() }
        player.setOnPreparedListener {
            prepared = true
            startIfReady()
        }
        try {
            player.setDataSource(source)
            surface?.let { player.setSurface(it) }
            player.prepareAsync()
        } catch (e: Exception) {
            listener?.onVideoError()
            clear()
        }
    }

    private fun startIfReady() {
        val player = mediaPlayer ?: return
        if (!prepared || surface == null) return
        postDelayed({
            if (mediaPlayer === player) {
                player.start()
                listener?.onVideoStart(player)
            }
        }, startDelay)
    }

    /** How the video fits the view: cropped to fill it, or whole inside it. */
    var scalableType: ScalableType = ScalableType.FIT_CENTER
        set(value) {
            field = value
            applyScale()
        }

    /** Pauses a playing video; [prepareAndPlay] starts it again. */
    fun pause() {
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
    }

    /** Stops the video and lets go of its player. */
    fun stopPlayback() = clear()

    /** Forgets the status and error listeners, so a recycled view reports to nobody. */
    fun clearListeners() {
        listener = null
        errorListener = null
    }

    /** Scales the picture inside the view as [scalableType] asks, once the video's size is known. */
    private fun applyScale() {
        val player = mediaPlayer ?: return
        val videoWidth = player.videoWidth.toFloat()
        val videoHeight = player.videoHeight.toFloat()
        if (videoWidth <= 0f || videoHeight <= 0f || width == 0 || height == 0) return
        val fill = width / videoWidth to height / videoHeight
        val scale = if (scalableType == ScalableType.CENTER_CROP) maxOf(fill.first, fill.second) else minOf(fill.first, fill.second)
        val matrix = Matrix().apply {
            setScale(videoWidth * scale / width, videoHeight * scale / height, width / 2f, height / 2f)
        }
        textureView.setTransform(matrix)
    }

    /** Stops and releases the player; the data source is kept for a later [prepareAndPlay]. */
    fun clear() {
        mediaPlayer?.let {
            it.setOnPreparedListener(null)
            it.release()
        }
        mediaPlayer = null
        prepared = false
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(texture).also { mediaPlayer?.setSurface(it) }
        applyScale()
        startIfReady()
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) = applyScale()

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        mediaPlayer?.setSurface(null)
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit
}
