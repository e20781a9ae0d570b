/*
 * Plays one content URI inside a fragment through an injected presenter that owns the player.
 * newInstance stores the URI in the arguments. onViewCreated hands the bound views to the
 * presenter and prepares playback, or finishes the host activity when no URI is found. onResume
 * shows the player if the presenter holds none, onPause hides it, and onDestroy releases it after
 * the base teardown.
 */
package com.dranelix.android.base.ui.fragment.player;

import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.google.android.exoplayer.text.SubtitleLayout;
import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.presenter.player.MediaPlayerPresenter;
import com.dranelix.android.base.utils.ViewType;

import javax.inject.Inject;

public class MediaPlayerFragment extends BaseFragment<MediaPlayerFragment, MediaPlayerPresenter, MediaPlayerPresenter.Factory> {

    /**
     * Key for the content URI in both the arguments and the saved state bundle.
     */
    private static final String CONTENT_URI = "CONTENT_URI";

    @Inject
    MediaPlayerPresenter.Factory presenterFactory;

    @BindView(R.id.root)
    View root;
    @BindView(R.id.shutter)
    View shutterView;
    @BindView(R.id.video_frame)
    AspectRatioFrameLayout videoFrame;
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    @BindView(R.id.subtitles)
    SubtitleLayout subtitleLayout;
    @BindView(R.id.media_player_progress_bar)
    ProgressBar progressBar;

    public static MediaPlayerFragment newInstance(Uri contentUri) {
        MediaPlayerFragment playerFragment = new MediaPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(CONTENT_URI, contentUri);
        playerFragment.setArguments(bundle);
        return playerFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    public boolean supportCollapsingToolbar() {
        return false;
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        return true;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NapApplication.getComponent().inject(this);
        init();
    }

    @SuppressWarnings({"unused", "UnusedParameters" }) //View parameters from onViewCreated
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On restore, the uri is read from savedInstanceState when it holds one, otherwise from the arguments.
        Bundle bundleExtra = savedInstanceState != null && savedInstanceState.containsKey(CONTENT_URI) ? savedInstanceState : getArguments();

        // A null URI means there is nothing to play, so the activity is finished unless it is
        // already finishing.
        Uri uri = bundleExtra.getParcelable(CONTENT_URI);
        if (uri != null) {
            presenter.setPlayer(this, root, shutterView, videoFrame, surfaceView, subtitleLayout, progressBar);
            presenter.preparePlayer(uri, 3);
        } else if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // show(true) is called only when the presenter reports no player; an existing player
            // is left as it is.
            if (presenter.getPlayer() == null) {
                presenter.show(true);
            }
        }
    }

   @Override
    public void onPause() {
        // The presenter hides the player before the base class pauses, the reverse of onResume,
        // where the base runs first.
        presenter.hide();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release follows the base onDestroy, ending the presenter's player for this instance.
        presenter.release();
    }
    @Override
    protected MediaPlayerPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public ViewType getViewType() {
        // No view type is assigned to this fragment.
        return null;
    }
}
