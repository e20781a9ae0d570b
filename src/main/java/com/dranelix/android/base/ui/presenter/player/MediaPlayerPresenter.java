/*
 * Drives one video screen: it holds the fragment's views, builds a MediaPlayer from a content URI
 * and type, ties it to a MediaController and the surface, and reacts to player, caption, surface
 * and connectivity callbacks. The expected order is setPlayer to hand over the views, then
 * preparePlayer(uri, type) to wire listeners and create the controller, then show, which
 * subscribes to connectivity and creates or resumes the player. hide and release drop the player
 * but keep its last position in playerPosition, so the next player seeks back there. The private
 * preparePlayer(boolean) builds and prepares the player; both show and every connectivity change
 * call it.
 */
package com.dranelix.android.base.ui.presenter.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.google.android.exoplayer.text.SubtitleLayout;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.Util;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.player.MediaPlayerFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.video_player.ExtractorRendererBuilder;
import com.dranelix.android.base.ui.video_player.HlsRendererBuilder;
import com.dranelix.android.base.ui.video_player.MediaPlayer;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.core.RxUtils;

import javax.inject.Inject;

import rx.Observer;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;

public class MediaPlayerPresenter extends BasePresenter<MediaPlayerFragment> implements SurfaceHolder.Callback, MediaPlayer.Listener, MediaPlayer.CaptionListener {

    private static final int FAST_FORWARD_DELTA = 15 * 1000; // 15 seconds
    /**
     * Fade-out length in milliseconds for the controls; SHOW_CONTROLLER_TIME below is how long
     * they stay up after the first ready state before that fade starts.
     */
    private static final int HIDE_CONTROLLER_DELAY = 300;
    private static final int REWIND_DELTA = 5 * 1000; // 5 seconds
    private static final int SHOW_CONTROLLER_TIME = 3000;

    /**
     * One cookie manager shared by every instance; with ACCEPT_ORIGINAL_SERVER it keeps only
     * cookies whose domain matches the server that sent them, and preparePlayer(uri, type) makes
     * it the process-wide default.
     */
    private static final CookieManager defaultCookieManager = new CookieManager();

    static {
        defaultCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    private int contentType;
    private Uri contentUri;
    private MediaController mediaController;
    private MediaPlayer player;
    private View root;
    private View shutterView;
    private AspectRatioFrameLayout videoFrame;
    private SubtitleLayout subtitleLayout;
    private SurfaceView surfaceView;
    private ProgressBar progressBar;
    /**
     * Position in milliseconds, saved when the player is released and passed to seekTo when a new
     * player is built; it is zero until the first release.
     */
    private long playerPosition;
    /**
     * Set when a new player is built or after an error, and cleared once prepare has run, so
     * prepare runs once per player or once per error.
     */
    private boolean playerNeedsPrepare;
    private Fragment fragment;
    /**
     * True until the first ready state has shown the controls and scheduled their fade; show
     * overwrites it.
     */
    private boolean initialLoad = true;

    private final ConnectivityStateFlow connectivityStateFlow;
    private Observer<Boolean> networkConnectionObserver;

    private void configureSubtitleView() {
        subtitleLayout.setStyle(getUserCaptionStyleV19());
        // The user's caption font scale times 0.0533 gives the fractional text size, so a scale of
        // 1.0 yields 0.0533 and 1.5 yields about 0.08.
        subtitleLayout.setFractionalTextSize(getUserCaptionFontScaleV19() * 0.0533f);
    }

    private void fadeOutController() {
        // Fades the controls from fully visible to transparent over HIDE_CONTROLLER_DELAY and
        // hides them only when the animation ends, so they do not vanish mid-fade.
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(HIDE_CONTROLLER_DELAY);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mediaController.hide();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        mediaController.startAnimation(fadeOutAnimation);
    }

    private MediaPlayer.RendererBuilder getRendererBuilder() {
        String userAgent = Util.getUserAgent(fragment.getContext(), fragment.getContext().getString(R.string.app_name));
        // Type 2 gets an HLS builder fed the URI as a string and type 3 an extractor builder fed
        // the Uri itself; any other value throws, so contentType must be set by preparePlayer(uri,
        // type) first.
        switch (contentType) {
            case 2: // HLS
                return new HlsRendererBuilder(fragment.getContext(), userAgent, contentUri.toString());
            case 3: // other, handled by extractors
                return new ExtractorRendererBuilder(fragment.getContext(), userAgent, contentUri);
            default:
                throw new IllegalStateException("Unsupported type: " + contentType);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private float getUserCaptionFontScaleV19() {
        CaptioningManager captioningManager = (CaptioningManager) fragment.getContext().getSystemService(Context.CAPTIONING_SERVICE);
        return captioningManager.getFontScale();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private CaptionStyleCompat getUserCaptionStyleV19() {
        CaptioningManager captioningManager = (CaptioningManager) fragment.getContext().getSystemService(Context.CAPTIONING_SERVICE);
        return CaptionStyleCompat.createFromCaptionStyle(captioningManager.getUserStyle());
    }

    private void onHidden() {
        // Releasing saves the position, and the shutter covers the surface until
        // onVideoSizeChanged hides it again for the next player.
        releasePlayer();
        shutterView.setVisibility(View.VISIBLE);
    }

    private void onShown() {
        configureSubtitleView();
        // A released or never-built player is created and started; an existing one is only brought
        // out of background mode.
        if (player == null) {
            preparePlayer(true);
        } else {
            player.setBackgrounded(false);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            // Captures the position before release so the next player resumes from it.
            playerPosition = player.getCurrentPosition();
            player.release();
            player = null;
        }
    }

    private void showControls() {
        // A timeout of zero keeps the controls up until hide is called.
        mediaController.show(0);
    }

    private void toggleControlsVisibility() {
        // Cancels any fade in progress before checking whether the controls are showing.
        mediaController.clearAnimation();
        if (mediaController.isShowing()) {
            fadeOutController();
        } else {
            showControls();
        }
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void hide() {
        onHidden();
    }

    @Override
    protected void onConnectionStateChanged(Boolean isConnected) {
        // Every change, whether the value is true or false, goes through preparePlayer and starts
        // playback; with a player already present it reattaches the surface and re-prepares only
        // if an error set playerNeedsPrepare.
        preparePlayer(true);
    }

    // MediaPlayer.CaptionListener

    @Override
    public void onCues(List<Cue> cues) {
        subtitleLayout.setCues(cues);
    }

    // MediaPlayer.Listener

    @Override
    public void onError(Exception e) {
        String errorString = fragment.getString(R.string.media_player_error);
        if (errorString != null) {
            ViewUtils.showToast(fragment.getContext(), errorString, Toast.LENGTH_LONG);
        }
        // Marks the player for a fresh prepare on the next preparePlayer call, such as one from a
        // connectivity change, and keeps the controls showing with no timeout.
        playerNeedsPrepare = true;
        showControls();
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        // States 1 to 3 show the progress bar; any other state hides it.
        switch (playbackState) {
            case 1: // idle
            case 2: // preparing
            case 3: // buffering
                progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                progressBar.setVisibility(View.GONE);
                break;
        }
        // ready
        if (playbackState == 4 && initialLoad) {
            // Only on the first ready state after show(true): the controls appear and then fade
            // SHOW_CONTROLLER_TIME later, and the flag is cleared so later ready states leave them
            // alone.
            mediaController.show(0);
            root.postDelayed(MediaPlayerPresenter.this::fadeOutController, SHOW_CONTROLLER_TIME);
            initialLoad = false;
        }
        // ended
        if (playbackState == 5) {
            // At the end of playback the controls stay up with no timeout.
            showControls();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // A size report means frames are arriving, so the shutter is removed.
        shutterView.setVisibility(View.GONE);
        // Display aspect is width times pixel ratio over height, so 1920 by 1080 with ratio 1.0
        // gives about 1.78; a zero height falls back to 1 to avoid dividing by zero.
        float aspectRatio = height == 0 ? 1 : (width * pixelWidthHeightRatio) / height;
        videoFrame.setAspectRatio(aspectRatio);
    }

    public void preparePlayer(Uri uri, int contentType) {
        this.contentUri = uri;
        this.contentType = contentType;

        // Each touch down toggles the controls, and each touch up calls performClick so click
        // handling and accessibility still see the tap; returning true consumes every event on the
        // root.
        root.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                toggleControlsVisibility();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                view.performClick();
            }
            return true;
        });
        // Back, escape and menu return false and are left unhandled here for their usual
        // behaviour; all other keys go to the media controller.
        root.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE
                    || keyCode == KeyEvent.KEYCODE_MENU) {
                return false;
            }
            return mediaController.dispatchKeyEvent(event);
        });

        // The presenter receives surface create and destroy events to attach or clear the player's
        // surface.
        surfaceView.getHolder().addCallback(this);

        // The controller must exist before the private preparePlayer runs, since that method hands
        // it the player control.
        mediaController = new KeyCompatibleMediaController(fragment.getContext());
        mediaController.setAnchorView(root);

        // Replaces the process-wide cookie handler only when a different one is installed, so
        // repeated calls change nothing.
        CookieHandler currentHandler = CookieHandler.getDefault();
        if (currentHandler != defaultCookieManager) {
            CookieHandler.setDefault(defaultCookieManager);
        }
    }

    public void release() {
        releasePlayer();
        // After this, methods that read fragment, such as show or getRendererBuilder, need
        // setPlayer to be called again.
        fragment = null;
    }

    public void setPlayer(Fragment fragment, View root, View shutterView, AspectRatioFrameLayout videoFrame,
                                 SurfaceView surfaceView, SubtitleLayout subtitleLayout, ProgressBar progressBar) {
        this.fragment = fragment;
        this.root = root;
        this.shutterView = shutterView;
        this.videoFrame = videoFrame;
        this.surfaceView = surfaceView;
        this.subtitleLayout = subtitleLayout;
        this.progressBar = progressBar;
    }

    public void show(boolean initialLoad) {
        // Each call adds a connectivity subscription tied to the fragment, and its changes arrive
        // in onConnectionStateChanged.
        subscriptions.add(connectivityStateFlow.subscribe(networkConnectionObserver, fragment));
        // Set before onShown so that onStateChanged sees the new value at the first ready state.
        this.initialLoad = initialLoad;
        onShown();
    }

    // SurfaceHolder.Callback

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Do nothing.
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A surface created before the player exists is picked up later by preparePlayer, which
        // sets the surface on every call.
        if (player != null) {
            player.setSurface(holder.getSurface());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.blockingClearSurface();
        }
    }

    private void preparePlayer(boolean playWhenReady) {
        // Builds a new player only when none exists, registers this presenter for state and
        // caption events, seeks to the saved position and gives the controller the player's
        // control interface.
        if (player == null) {
            player = new MediaPlayer(getRendererBuilder());
            player.addListener(this);
            player.setCaptionListener(this);
            player.seekTo(playerPosition);
            playerNeedsPrepare = true;
            mediaController.setMediaPlayer(player.getPlayerControl());
            mediaController.setEnabled(true);
        }
        // prepare runs once per new player or after an error, while the surface and the play flag
        // are applied on every call.
        if (playerNeedsPrepare) {
            player.prepare();
            playerNeedsPrepare = false;
        }
        player.setSurface(surfaceView.getHolder().getSurface());
        player.setPlayWhenReady(playWhenReady);
    }

    protected MediaPlayerPresenter(MediaPlayerFragment view, ConnectivityStateFlow connectivityStateFlow) {
        super(view, connectivityStateFlow);

        this.connectivityStateFlow = connectivityStateFlow;
        // Connectivity updates reach onConnectionStateChanged through this observer, which show
        // subscribes.
        this.networkConnectionObserver = RxUtils.getObserver(this::onConnectionStateChanged);
    }

    /**
     * Built by injection with the connectivity flow; it creates one presenter per fragment.
     */
    public static class Factory extends BasePresenter.Factory<MediaPlayerFragment, MediaPlayerPresenter> {
        private final ConnectivityStateFlow connectivityStateFlow;

        @Inject
        public Factory(ConnectivityStateFlow connectivityStateFlow) {
            super(connectivityStateFlow);
            this.connectivityStateFlow = connectivityStateFlow;
        }

        @Override
        public MediaPlayerPresenter create(MediaPlayerFragment view) {
            return new MediaPlayerPresenter(view, connectivityStateFlow);
        }
    }

    /**
     * MediaController that also handles the media fast-forward and rewind keys, consuming them on
     * both press and release but acting only on press.
     */
    private static final class KeyCompatibleMediaController extends MediaController {

        private MediaController.MediaPlayerControl playerControl;

        public KeyCompatibleMediaController(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            int keyCode = event.getKeyCode();
            if (playerControl.canSeekForward() && keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Jumps 15000 ms ahead, so at 60000 ms the seek goes to 75000 ms, and a rewind
                    // from there goes to 70000 ms; show() then displays the controls with the
                    // default timeout.
                    playerControl.seekTo(playerControl.getCurrentPosition() + FAST_FORWARD_DELTA);
                    show();
                }
                return true;
            } else if (playerControl.canSeekBackward() && keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    playerControl.seekTo(playerControl.getCurrentPosition() - REWIND_DELTA);
                    show();
                }
                return true;
            }
            // Keys that do not match, or whose seek direction the player does not allow, go to the
            // standard controller handling.
            return super.dispatchKeyEvent(event);
        }

        @Override
        public void setMediaPlayer(MediaPlayerControl playerControl) {
            super.setMediaPlayer(playerControl);
            // Keeps its own reference so dispatchKeyEvent can query and seek the player.
            this.playerControl = playerControl;
        }
    }
}
