/*
 * Wraps one SimpleExoPlayer built from the renderer builder's context and relays its callbacks.
 * Playback states are mapped to this class's constants and sent to every listener together with
 * the play-when-ready flag. Errors and video sizes also go to every listener, while subtitle cues
 * go to the single caption listener. Callers add listeners, set a surface and call prepare, then
 * drive playback with setPlayWhenReady, seekTo or the MediaPlayerControl, and finish with release.
 * Whether video is drawn depends on both the stored surface and the backgrounded flag.
 */
package com.dranelix.android.base.ui.video_player;

import android.content.Context;
import android.view.Surface;
import android.widget.MediaController;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The media player screen's player: an ExoPlayer playing the source its renderer builder makes. It
 * reports its state in the player's five states (idle, preparing, buffering, ready, ended), the
 * video's size, errors and subtitle cues, and gives a {@link MediaController.MediaPlayerControl}
 * for the on-screen controller.
 */
public class MediaPlayer {

    /** Builds the media source for one piece of content. */
    public interface RendererBuilder {
        /**
         * The player is built once from this context, in the MediaPlayer constructor.
         */
        Context getContext();

        /**
         * Called on every prepare; the result replaces the player's current source.
         */
        MediaSource buildMediaSource();
    }

    public interface Listener {
        /**
         * playbackState is one of this class's STATE_ constants, not ExoPlayer's.
         */
        void onStateChanged(boolean playWhenReady, int playbackState);

        void onError(Exception e);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
    }

    public interface CaptionListener {
        void onCues(List<Cue> cues);
    }

    /**
     * These constants are numbered independently of Player's own states; reportState maps between
     * the two.
     */
    public static final int STATE_IDLE = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_BUFFERING = 3;
    public static final int STATE_READY = 4;
    public static final int STATE_ENDED = 5;

    private final RendererBuilder rendererBuilder;
    private final SimpleExoPlayer player;
    /**
     * Each loop over the listeners iterates a snapshot, so a listener added during a callback is
     * not called by that loop.
     */
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private CaptionListener captionListener;
    /**
     * Cleared by prepare and set by reportState at the first ready state after it. It separates
     * the first buffering, reported as preparing, from later buffering.
     */
    private boolean readySincePrepare;
    /**
     * While true, the stored surface is kept but not given to the player.
     */
    private boolean backgrounded;
    /**
     * Holds the last surface set, so it can be given back to the player when the player leaves the
     * background.
     */
    private Surface surface;

    public MediaPlayer(RendererBuilder rendererBuilder) {
        this.rendererBuilder = rendererBuilder;
        player = new SimpleExoPlayer.Builder(rendererBuilder.getContext()).build();
        // Changes to the state and to play-when-ready both lead to reportState, so listeners get
        // the flag and the mapped state together on either change.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                reportState();
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                reportState();
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                for (Listener listener : listeners) {
                    listener.onError(error);
                }
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                for (Listener listener : listeners) {
                    listener.onVideoSizeChanged(videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio);
                }
            }

            @Override
            public void onCues(List<Cue> cues) {
                // Only one caption listener is held; cues that arrive before one is set are
                // dropped.
                if (captionListener != null) {
                    captionListener.onCues(cues);
                }
            }
        });
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void setCaptionListener(CaptionListener captionListener) {
        this.captionListener = captionListener;
    }

    /** Loads the content from the start of a new source; a failed player is prepared again. */
    public void prepare() {
        // Each prepare asks the builder for a new source, which replaces the player's current one.
        player.setMediaSource(rendererBuilder.buildMediaSource(), false);
        // Cleared before the player prepares, so the buffering that follows is reported as
        // preparing.
        readySincePrepare = false;
        player.prepare();
        // Reports the state right away, so listeners learn of it without waiting for the player's
        // own callback.
        reportState();
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        // While backgrounded, the surface is only stored; setBackgrounded(false) attaches it
        // later.
        if (!backgrounded) {
            player.setVideoSurface(surface);
        }
    }

    /** Detaches the surface before returning, as a destroyed surface must not be drawn on. */
    public void blockingClearSurface() {
        // Forgetting the surface also stops setBackgrounded(false) from attaching it again.
        surface = null;
        player.clearVideoSurface();
    }

    /** A backgrounded player keeps playing its sound but draws no picture. */
    public void setBackgrounded(boolean backgrounded) {
        // A repeated call with the same value does nothing, so the surface is never cleared or set
        // twice.
        if (this.backgrounded == backgrounded) {
            return;
        }
        this.backgrounded = backgrounded;
        if (backgrounded) {
            player.clearVideoSurface();
        } else if (surface != null) {
            player.setVideoSurface(surface);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public void release() {
        // The surface is forgotten as well, so the released player holds no reference to it.
        surface = null;
        player.release();
    }

    public MediaController.MediaPlayerControl getPlayerControl() {
        return new MediaController.MediaPlayerControl() {
            @Override
            public void start() {
                player.setPlayWhenReady(true);
            }

            @Override
            public void pause() {
                player.setPlayWhenReady(false);
            }

            @Override
            public int getDuration() {
                // A negative duration means unknown and becomes -1. A known duration is cast to
                // int, which holds about 24.8 days of milliseconds before it overflows.
                long duration = player.getDuration();
                return duration < 0 ? -1 : (int) duration;
            }

            @Override
            public int getCurrentPosition() {
                // The position is cast to int without a check, as the duration is above.
                return (int) player.getCurrentPosition();
            }

            @Override
            public void seekTo(int pos) {
                player.seekTo(pos);
            }

            @Override
            public boolean isPlaying() {
                // Reports the play-when-ready flag, so a player that is buffering with that flag
                // set counts as playing.
                return player.getPlayWhenReady();
            }

            @Override
            public int getBufferPercentage() {
                return player.getBufferedPercentage();
            }

            @Override
            public boolean canPause() {
                // Pausing is always offered, and both seek directions below are too, whatever the
                // source.
                return true;
            }

            @Override
            public boolean canSeekBackward() {
                return true;
            }

            @Override
            public boolean canSeekForward() {
                return true;
            }

            @Override
            public int getAudioSessionId() {
                return player.getAudioSessionId();
            }
        };
    }

    /**
     * Buffering before the first ready state counts as preparing.
     */
    private void reportState() {
        int state;
        switch (player.getPlaybackState()) {
            // Example: after prepare, BUFFERING gives STATE_PREPARING, then READY gives
            // STATE_READY and sets the flag, and a later BUFFERING gives STATE_BUFFERING. Idle and
            // any other state fall to STATE_IDLE.
            case Player.STATE_BUFFERING:
                state = readySincePrepare ? STATE_BUFFERING : STATE_PREPARING;
                break;
            case Player.STATE_READY:
                readySincePrepare = true;
                state = STATE_READY;
                break;
            case Player.STATE_ENDED:
                state = STATE_ENDED;
                break;
            default:
                state = STATE_IDLE;
                break;
        }
        // Every listener gets the current play-when-ready flag with the state, even when only one
        // of the two changed.
        for (Listener listener : listeners) {
            listener.onStateChanged(player.getPlayWhenReady(), state);
        }
    }
}
