/*
 * populate picks a branch by the item's runtime type. An image item gets a fully opaque zoomable
 * picture. A video item gets its placeholder and its source, and the source is given a
 * VideoStatusListener whose callbacks change this page's views later, as playback events arrive.
 * Playback is not started here: GalleryOldAdapter calls prepareAndPlay on the selected page's
 * video view once the page is shown.
 */
package com.dranelix.android.apps.ui.viewtag.gallery;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ProgressBar;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.BaseGalleryOldItem;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.ImageGalleryOldItem;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.VideoGalleryOldItem;
import com.dranelix.android.base.ui.view.video.AutoPlayVideoView;
import com.dranelix.android.base.ui.view.video.VideoStatusListener;
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.core.L;

import java.io.IOException;

import uk.co.senab.photoview.PhotoView;

/**
 * A page of the legacy gallery (the same layout as {@link GalleryViewTag}): a zoomable image, or a
 * muted video over its placeholder image, which stays half-transparent until the video plays.
 */
public class GalleryOldViewTag extends PojoViewTag<BaseGalleryOldItem> {
    private final PhotoView image;
    private final AutoPlayVideoView video;
    private final ProgressBar progressBar;
    private final ProgressBar videoProgressBar;

    public GalleryOldViewTag(Context context) {
        super(context);
        image = getView(R.id.viewtag_gallery_image_view);
        video = getView(R.id.viewtag_video_view);
        progressBar = getView(R.id.viewtag_gallery_progress_bar);
        videoProgressBar = getView(R.id.viewtag_video_progress_bar);
    }

    @Override
    public void populate(BaseGalleryOldItem item) {
        // An item that is neither an image nor a video changes nothing, so the views keep whatever
        // the previous item left.
        if (item instanceof ImageGalleryOldItem) {
            // Everything the video branch may have changed is reset here, because a reused page
            // may have shown a video before.
            image.setAlpha(1f);
            image.setVisibility(View.VISIBLE);
            video.setVisibility(View.GONE);
            videoProgressBar.setVisibility(View.INVISIBLE);
            ImageUtils.loadInto(image, progressBar, ((ImageGalleryOldItem) item).getImageUrl());
        } else if (item instanceof VideoGalleryOldItem) {
            VideoGalleryOldItem videoItem = (VideoGalleryOldItem) item;
            // The image is made visible again, because an earlier video's onVideoStart may have
            // hidden it.
            image.setVisibility(View.VISIBLE);
            video.setVisibility(View.VISIBLE);
            videoProgressBar.setVisibility(View.VISIBLE);
            image.setAlpha(.5f);
            video.setAlpha(.5f);
            // Without a placeholder URL, no picture is loaded into the half-transparent image.
            if (videoItem.getImageUrl() != null) {
                ImageUtils.loadInto(image, progressBar, videoItem.getImageUrl());
            }
            if (videoItem.getVideoUrl() != null) {
                try {
                    // setDataSource only sets the source. The callbacks below run when playback
                    // events come in.
                    video.setDataSource(videoItem.getVideoUrl(), new VideoStatusListener() {
                        @Override
                        public void onVideoLoading() {
                            videoProgressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onVideoStart(MediaPlayer player) {
                            // Once the video runs, it covers the placeholder, so the image is
                            // hidden and the video goes from 0.5 to full alpha.
                            image.setVisibility(View.INVISIBLE);
                            videoProgressBar.setVisibility(View.INVISIBLE);
                            video.setAlpha(1f);
                        }

                        @Override
                        public void onVideoError() {
                            // An error only hides the spinner. The placeholder and the video stay
                            // visible at 0.5 alpha.
                            videoProgressBar.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onVideoFinish() {
                        }
                    });
                    // Volume is set only when setDataSource did not throw, so a source that loaded
                    // plays muted.
                    video.setVolume(0f, 0f);
                } catch (IOException e) {
                    // The placeholder stays, half-transparent, with the video spinner showing.
                    L.e(this, e, "Broken product video url");
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewtag_gallery_item;
    }
}
