/*
 * Binds one legacy gallery video item by sizing its wrapper to the screen orientation and the
 * recycler height, then showing a half-transparent thumbnail while a muted video loads and
 * autoplays after a delay. Callbacks on the video swap the thumbnail for the video when playback
 * starts, fade out a top layer, and choose a scaling mode from the video's shape. The same
 * callbacks, plus the media error listener, send two kinds of analytics: a plain named event and a
 * structured video event built from the item's product details. Error events carry the playback
 * position formatted as hours:minutes:seconds.
 */
package com.dranelix.android.apps.ui.fragment.gallery;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import uk.co.senab.photoview.PhotoView;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.adapter.gallery.base.legacy.GalleryLegacyVideo;
import com.dranelix.android.base.ui.view.video.AutoPlayVideoView;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.core.L;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.objects.Attributes;
import com.dranelix.objects.Product;
import com.dranelix.api.client.lad.pojo.product.DetailsData;
import com.dranelix.api.client.lad.pojo.product.Price;
import com.yqritc.scalablevideoview.ScalableType;

import java.io.IOException;

public class GalleryLegacyVideoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Share of the screen width used as the available video width in landscape; for example, a
     * 2000 px wide screen gives 1700 px.
     */
    private static final float LANDSCAPE_RATIO = 0.85f;
    /**
     * Passed to prepareAndPlay as its autoplay delay.
     */
    private static final int AUTO_PLAY_VIDEO_DELAY = 1800;
    private static final float RATIO = 1.3f;

    /**
     * Public reference to the row view; the video callbacks use it for a Context and as the view
     * passed to structured analytics.
     */
    public View itemView;

    public PhotoView image;
    AutoPlayVideoView video;
    View imageWrapper;

    ImageView imageErrorView;

    ProgressBar imageProgressBar;
    ProgressBar videoProgressBar;
    View videoTopLayer;

    /**
     * Looks up every child view once by id; each cast assumes the layout declares that id with the
     * matching widget type.
     */
    GalleryLegacyVideoViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        image = (PhotoView) itemView.findViewById(R.id.viewtag_gallery_image_view);
        video = (AutoPlayVideoView) itemView.findViewById(R.id.viewtag_video_view);
        imageWrapper = itemView.findViewById(R.id.viewtag_gallery_item_image_wrapper);
        imageErrorView = (ImageView) itemView.findViewById(R.id.viewtag_gallery_image_error_view);
        imageProgressBar = (ProgressBar) itemView.findViewById(R.id.viewtag_gallery_progress_bar);
        videoProgressBar = (ProgressBar) itemView.findViewById(R.id.viewtag_video_progress_bar);
        videoTopLayer = itemView.findViewById(R.id.viewtag_video_view_top_layer);
    }

    /**
     * Static, so the holder is passed in and captured by the listeners below; a recyclerHeight of
     * zero or less means no recycler height is known.
     */
    public static void bindVideo(final GalleryLegacyVideo item, final GalleryLegacyVideoViewHolder viewHolder, String imageUrl, int recyclerHeight, boolean isFullscreen) {
        int screenWidth = ViewUtils.getScreenWidth();
        int screenHeight = ViewUtils.getScreenHeight();

        int availableVideoWidth;

        // Portrait uses the full screen width, and landscape uses LANDSCAPE_RATIO of it.
        if (screenHeight > screenWidth) {
            availableVideoWidth = screenWidth;
        } else {
            availableVideoWidth = (int) (screenWidth * LANDSCAPE_RATIO);
        }

        // Portrait sets the width to the screen width and the height to the full screen height
        // when fullscreen, or to the width to make a square otherwise. In landscape with a known
        // recycler height, the height follows the recycler and the width is narrowed only when
        // that height exceeds the available width: on a 2000x1000 screen the available width is
        // 1700, so a recyclerHeight of 900 leaves the width as it was. With no recycler height,
        // the wrapper takes the whole screen.
        if (screenHeight > screenWidth) {
            viewHolder.imageWrapper.getLayoutParams().width = availableVideoWidth;
            viewHolder.imageWrapper.getLayoutParams().height =
                    isFullscreen ? screenHeight : availableVideoWidth;
        } else if (recyclerHeight > 0) {
            viewHolder.imageWrapper.getLayoutParams().height = recyclerHeight;
            if (recyclerHeight > availableVideoWidth) {
                viewHolder.imageWrapper.getLayoutParams().width = availableVideoWidth;
            }
        } else {
            viewHolder.imageWrapper.getLayoutParams().height = screenHeight;
            viewHolder.imageWrapper.getLayoutParams().width = screenWidth;
        }
        // A height of zero from any branch above becomes WRAP_CONTENT, so the wrapper sizes to its
        // content instead of collapsing.
        if (viewHolder.imageWrapper.getLayoutParams().height == 0) {
            viewHolder.imageWrapper.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // Thumbnail and video both start at half opacity with the spinner showing; onVideoStart
        // later hides the thumbnail and raises the video to full opacity.
        viewHolder.image.setVisibility(View.VISIBLE);
        viewHolder.video.setVisibility(View.VISIBLE);
        viewHolder.videoProgressBar.setVisibility(View.VISIBLE);
        viewHolder.image.setAlpha(0.5f);
        viewHolder.video.setAlpha(0.5f);


        // Without a video URL, only the sizing and visibility above are applied; the thumbnail is
        // optional even when a URL exists.
        if (item.getUrl() != null) {
            String thumbUrl = item.getThumbUrl();
            if (thumbUrl != null) {
                ImageUtils.loadInto(viewHolder.image, viewHolder.videoProgressBar, thumbUrl);
            }
            DetailsData productDetails = item.getDetailsData();

            // Title built from the product id and captured by every analytics call for this item.
            final String videoTitle = productDetails.getProductId() + " Details Page Video";

            try {
                viewHolder.video.setDataSource(item.getUrl(), new AutoPlayVideoView.VideoStatusListener() {
                    @Override
                    public void onVideoLoading() {
                        viewHolder.image.setVisibility(View.VISIBLE);
                        viewHolder.videoProgressBar.setVisibility(View.VISIBLE);
                        viewHolder.videoTopLayer.setVisibility(View.VISIBLE);
                        viewHolder.videoTopLayer.setAlpha(0);
                    }

                    @Override
                    public void onVideoStart() {
                        viewHolder.videoTopLayer.setAlpha(1);

                        // Fades the top layer from opaque to transparent over 1000 ms, starting
                        // 1000 ms after start; fillAfter keeps it transparent once the animation
                        // ends.
                        Animation mAnimation = new AlphaAnimation(1, 0);
                        mAnimation.setInterpolator(new AccelerateInterpolator());
                        mAnimation.setStartOffset(1000);
                        mAnimation.setDuration(1000);
                        mAnimation.setFillAfter(true);
                        viewHolder.videoTopLayer.startAnimation(mAnimation);
                        viewHolder.image.setVisibility(View.INVISIBLE);
                        viewHolder.videoProgressBar.setVisibility(View.INVISIBLE);
                        viewHolder.video.setAlpha(1f);
                        // Once the thumbnail has a drawable, the video takes that drawable's
                        // intrinsic height so the two match.
                        if(viewHolder.image.getDrawable() != null) {
                            viewHolder.image.invalidate();
                            viewHolder.image.requestLayout();
                            viewHolder.video.getLayoutParams().height = viewHolder.image.getDrawable().getIntrinsicHeight();
                        }

                        // A video taller than it is wide is center-cropped; any other shape is
                        // fit-centered.
                        if(viewHolder.video.getHeight() > viewHolder.video.getWidth()) {
                            viewHolder.video.setScalableType(ScalableType.CENTER_CROP);
                        } else {
                            viewHolder.video.setScalableType(ScalableType.FIT_CENTER);
                        }

                        // Each milestone sends a plain named event and then a structured video
                        // event with the same product data.
                        AnalyticsUtils.getInstance().trackEvent(viewHolder.itemView.getContext(), "Product page - video started playback");
                        trackCeddlProductVideoStarted(videoTitle, productDetails, viewHolder.itemView);
                    }

                    @Override
                    public void onVideoError() {
                        AnalyticsUtils.getInstance().trackEvent(viewHolder.itemView.getContext(), "Product page - video error playback");
                        // The current position is divided by 1000 inside the tracker before it is
                        // formatted.
                        trackCeddlProductVideoFailedPlaybackAt(videoTitle, viewHolder.video.getCurrentPosition(), productDetails, viewHolder.itemView);
                    }

                    @Override
                    public void onVideoFinish() {
                        AnalyticsUtils.getInstance().trackEvent(viewHolder.itemView.getContext(), "Product page - video finished playback");
                        trackCeddlProductVideoFinished(videoTitle, productDetails, viewHolder.itemView);
                    }
                });

                // A separate player-level error listener reports a "cannot find" error; returning
                // false marks the error as not handled here.
                viewHolder.video.setOnErrorListener((mp1, what, extra) -> {
                    trackCeddlProductVideoFindDidFailWithError(videoTitle, viewHolder.video.getCurrentPosition(), productDetails, viewHolder.itemView);
                    return false;
                });
                // Mutes both the left and right channels, so autoplay is silent.
                viewHolder.video.setVolume(0,0);
            } catch (IOException e) {
                L.e(viewHolder.image.getContext(), e, "Broken product video url");
            }
            viewHolder.video.prepareAndPlay(AUTO_PLAY_VIDEO_DELAY);
        }
    }

    /**
     * Splits whole seconds into zero-padded hours, minutes and seconds; for example, 3725 gives 1
     * h, 125 % 60 = 5 s and 125 / 60 = 2 min, so "01:02:05". Hours of 100 or more print with every
     * digit.
     */
    private static String formatSeconds(int initSeconds) {
        int sec = initSeconds % 3600 % 60;
        int min = initSeconds % 3600 / 60;
        int hours = initSeconds / 3600;
        return (hours < 10 ? "0" : "") + hours + ":" + (min < 10 ? "0" : "") + min + ":" + (sec < 10 ? "0" : "") + sec;
    }

    /**
     * The four structured trackers fill the same video name, type and player fields and differ
     * only in milestone, event names and, for errors, errorDetails; this one uses the "start"
     * milestone.
     */
    private static void trackCeddlProductVideoStarted(String videoTitle, DetailsData productDetails, View view) {
        Attributes attributes = new Attributes();
        attributes.videoDetails.videoName = videoTitle;
        attributes.videoDetails.videoType = "product page";
        attributes.videoDetails.videoPlayer = "android";
        attributes.videoDetails.milestone = "start";
        Product product = getProductDetailsCeddlObject(productDetails);
        AnalyticsUtils.getInstance().trackCeddlEvent(view, "video play", "video", "product page", "media", attributes, product);
    }

    private static void trackCeddlProductVideoFinished(String videoTitle, DetailsData productDetails, View view) {
        Attributes attributes = new Attributes();
        attributes.videoDetails.videoName = videoTitle;
        attributes.videoDetails.videoType = "product page";
        attributes.videoDetails.videoPlayer = "android";
        attributes.videoDetails.milestone = "complete";
        Product product = getProductDetailsCeddlObject(productDetails);
        AnalyticsUtils.getInstance().trackCeddlEvent(view, "video complete", "video", "product page", "media", attributes, product);
    }

    /**
     * Called from the player error listener, with milestone "cannot find" and the position when
     * the error fired.
     */
    private static void trackCeddlProductVideoFindDidFailWithError(String videoTitle, int positionMillis, DetailsData productDetails, View view) {
        Attributes attributes = new Attributes();
        attributes.videoDetails.videoName = videoTitle;
        attributes.videoDetails.videoType = "product page";
        attributes.videoDetails.videoPlayer = "android";
        attributes.videoDetails.milestone = "cannot find";
        attributes.errorDetails = "at time - " + formatSeconds(positionMillis / 1000);
        Product product = getProductDetailsCeddlObject(productDetails);
        AnalyticsUtils.getInstance().trackCeddlEvent(view, "error - video cannot be found", "error", "video", "user experienced error", attributes, product);
    }

    /**
     * Called from the status listener's onVideoError, with milestone "error" and the position when
     * the error fired.
     */
    private static void trackCeddlProductVideoFailedPlaybackAt(String videoTitle, int positionMillis, DetailsData productDetails, View view) {
        Attributes attributes = new Attributes();
        attributes.videoDetails.videoName = videoTitle;
        attributes.videoDetails.videoType = "product page";
        attributes.videoDetails.videoPlayer = "android";
        attributes.videoDetails.milestone = "error";
        attributes.errorDetails = "at time - " + formatSeconds(positionMillis / 1000);
        Product product = getProductDetailsCeddlObject(productDetails);
        AnalyticsUtils.getInstance().trackCeddlEvent(view, "error - video playback", "error", "video", "user experienced error", attributes, product);
    }

    /**
     * Maps product details onto an analytics Product. Null details leave the product info empty, a
     * missing brand gives a null manufacturer, and a missing price leaves the price fields unset;
     * the stock level is computed by the price object from the product's badges.
     */
    private static Product getProductDetailsCeddlObject(DetailsData productDetails) {
        Product product = new Product();

        if (productDetails != null) {
            product.productInfo.productID = String.valueOf(productDetails.getProductId());
            product.productInfo.productName = productDetails.getName();
            product.productInfo.manufacturer = productDetails.getBrandDesigner() != null ? productDetails.getBrandDesigner().getName() : null;
        }
        Price productPrice = productDetails != null ? productDetails.getPrice() : null;

        if (productPrice != null) {
            product.price.currency = productPrice.getCurrency();
            product.price.baseFullPrice = String.valueOf(productPrice.getOriginalAmount());
            product.price.basePrice = String.valueOf(productPrice.getAmount());
        }
        product.attributes.stock = product.price.getCeddlStockLevel(productDetails.getBadges());

        return product;
    }
}
