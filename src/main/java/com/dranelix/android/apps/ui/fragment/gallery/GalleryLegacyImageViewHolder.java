/*
 * Holds the views of one gallery cell and fills them for a still image. The constructor looks up
 * each view by id once. The static bindImage sizes the wrapper from the screen shape and switches
 * the cell into image mode by hiding the video parts. It then starts an asynchronous load whose
 * two callbacks replace the spinner with either the error view or the loaded image.
 */
package com.dranelix.android.apps.ui.fragment.gallery;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import uk.co.senab.photoview.PhotoView;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.view.video.AutoPlayVideoView;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.android.base.utils.ViewUtils;

public class GalleryLegacyImageViewHolder extends RecyclerView.ViewHolder {
    private static final float RATIO = 1.3f;
    /**
     * Share of the screen width given to the cell when the screen is not taller than wide, e.g. a
     * 1920 wide screen gives (int)(1920 * 0.85) = 1632.
     */
    private static final float LANDSCAPE_RATIO = .85f;

    /**
     * Set to the same view that is passed to the superclass.
     */
    public View itemView;
    public PhotoView image;
    View imageWrapper;
    AutoPlayVideoView video;
    ImageView imageErrorView;
    ProgressBar imageProgressBar;
    ProgressBar videoProgressBar;
    View videoTopLayer;

    /**
     * Each lookup expects the inflated layout to contain that id; a missing id leaves the field
     * null and bindImage would then fail on it.
     */
    GalleryLegacyImageViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        image = itemView.findViewById(R.id.viewtag_gallery_image_view);
        video = itemView.findViewById(R.id.viewtag_video_view);
        imageWrapper = itemView.findViewById(R.id.viewtag_gallery_item_image_wrapper);
        imageErrorView = itemView.findViewById(R.id.viewtag_gallery_image_error_view);
        imageProgressBar = itemView.findViewById(R.id.viewtag_gallery_progress_bar);
        videoProgressBar = itemView.findViewById(R.id.viewtag_video_progress_bar);
        videoTopLayer = itemView.findViewById(R.id.viewtag_video_view_top_layer);
    }

    /**
     * Sizes by orientation. A 1080x1920 portrait screen gives width 1080 and height 1920 if
     * fullscreen, else 1080. A 1920x1080 landscape screen with recyclerViewHeight 900 sets height
     * 900 and keeps the old width, since 900 < 1632. A recyclerViewHeight of 0 takes the full
     * screen size.
     */
    public static void bindImage(final GalleryLegacyImageViewHolder viewHolder, String url, int recyclerViewHeight, boolean isFullscreen, boolean isZoomable) {
        int viewWidth = ViewUtils.getScreenWidth();
        // Screen height, used as the portrait width test and as the fullscreen height.
        int viewWidthPortrait = ViewUtils.getScreenHeight();
        int appliedWidth;
        if (viewWidthPortrait > viewWidth) {
            appliedWidth = viewWidth;
        } else {
            appliedWidth = (int) (viewWidth * LANDSCAPE_RATIO);
        }

        if (viewWidthPortrait > viewWidth) {
            viewHolder.imageWrapper.getLayoutParams().width = appliedWidth;
            viewHolder.imageWrapper.getLayoutParams().height = isFullscreen ? viewWidthPortrait : appliedWidth * 1;
        } else if (recyclerViewHeight > 0) {
            viewHolder.imageWrapper.getLayoutParams().height = recyclerViewHeight;
            if (recyclerViewHeight > appliedWidth) {
                viewHolder.imageWrapper.getLayoutParams().width = appliedWidth;
            }
        } else {
            viewHolder.imageWrapper.getLayoutParams().height = viewWidthPortrait;
            viewHolder.imageWrapper.getLayoutParams().width = viewWidth;
        }

        // A zero height, e.g. from a zero screen height, would collapse the cell, so the wrapper
        // falls back to wrapping its content.
        if (viewHolder.imageWrapper.getLayoutParams().height == 0) {
            viewHolder.imageWrapper.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // Alpha and visibility are reset because a recycled holder may still carry the state of an
        // earlier bind.
        viewHolder.image.setAlpha(1f);
        viewHolder.image.setVisibility(View.VISIBLE);
        viewHolder.video.setVisibility(View.GONE);
        viewHolder.videoProgressBar.setVisibility(View.INVISIBLE);
        viewHolder.image.setZoomable(isZoomable);

        // Spinner shown and error hidden before the load, so either callback toggles from a known
        // state.
        viewHolder.imageProgressBar.setVisibility(View.VISIBLE);
        viewHolder.imageErrorView.setVisibility(View.GONE);
        ImageUtils.loadInto(viewHolder.image, url, () -> {
            viewHolder.imageErrorView.setVisibility(View.VISIBLE);
            viewHolder.imageProgressBar.setVisibility(View.GONE);
        }, () -> {
            viewHolder.imageProgressBar.setVisibility(View.GONE);
            viewHolder.imageErrorView.setVisibility(View.GONE);
        }, false, false);
    }
}
