/*
 * Binds one gallery item to a page that shows either a zoomable image or a muted, auto-playing
 * video over a placeholder image. populate switches on the item's class. Image items hide the
 * video and load the image. Video items dim both views, load the placeholder and register a status
 * listener that swaps the placeholder for the video once playback starts. Playback start, finish
 * and errors are each sent as an analytics event, paired with a structured event that the private
 * helpers build from the item's product details.
 */
package com.dranelix.android.apps.ui.viewtag.gallery;

import android.content.Context;
import android.media.MediaPlayer;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.gallery.GalleryObservableAdapterNewFactory;
import com.dranelix.android.apps.ui.adapter.gallery.base.BaseGalleryItem;
import com.dranelix.android.apps.ui.adapter.gallery.base.ImageGalleryItem;
import com.dranelix.android.apps.ui.adapter.gallery.base.VideoGalleryItem;
import com.dranelix.android.base.ui.view.video.AutoPlayVideoView;
import com.dranelix.android.base.ui.view.video.VideoStatusListener;
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.core.L;
import com.dranelix.objects.Attributes;
import com.dranelix.objects.Product;
import com.dranelix.api.client.lad.pojo.product.DetailsData;
import com.dranelix.api.client.lad.pojo.product.Price;
import com.yqritc.scalablevideoview.ScalableType;

import java.io.IOException;

import uk.co.senab.photoview.PhotoView;

public class GalleryViewTag extends PojoViewTag<BaseGalleryItem> {
    private PhotoView image;
    private AutoPlayVideoView video;
    private ProgressBar progressBar;
    private ProgressBar videoProgressBar;
    /**
     * Overlay that turns opaque when playback starts and then fades away over the video.
     */
    private View videoTopLayer;

    public GalleryViewTag(Context context) {
        super(context);
        image = (PhotoView) getView(R.id.viewtag_gallery_image_view);
        video = (AutoPlayVideoView) getView(R.id.viewtag_video_view);
        progressBar = (ProgressBar) getView(R.id.viewtag_gallery_progress_bar);
        videoProgressBar = (ProgressBar) getView(R.id.viewtag_video_progress_bar);
        videoTopLayer = getView(R.id.viewtag_video_view_top_layer);
    }

    @Override
    public void populate(BaseGalleryItem item) {
        if (item instanceof ImageGalleryItem) {
            // Alpha and visibility are reset here because a page last used for a video leaves the
            // image at half alpha and the video visible.
            image.setAlpha(1f);
            image.setVisibility(View.VISIBLE);
            video.setVisibility(View.GONE);

            videoProgressBar.setVisibility(View.INVISIBLE);

            ImageGalleryItem imageItem = (ImageGalleryItem) item;

            // Without a URL the image comes from the item's drawable resource, so nothing loads
            // asynchronously and the progress bar is hidden at once.
            if (imageItem.getImageUrl() == null) {
                image.setAdjustViewBounds(true);
                image.setImageDrawable(ContextCompat.getDrawable(context,imageItem.getImageDrawable()));
                progressBar.setVisibility(View.GONE);
            } else {
                // Designer page previews are cropped to fill the view. Other items keep whatever
                // scale type the view already has.
                if ((imageItem.getImageGalleryType() != null) && (imageItem.getImageGalleryType() == GalleryObservableAdapterNewFactory.Type.DESIGNER_PAGE_PREVIEW)) {
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                ImageUtils.loadInto(image, progressBar, imageItem.getImageUrl());
            }
        } else if (item instanceof VideoGalleryItem) {
            // Both views show at half alpha while the video prepares. The status listener restores
            // full alpha once playback starts.
            image.setVisibility(View.VISIBLE);
            video.setVisibility(View.VISIBLE);

            videoProgressBar.setVisibility(View.VISIBLE);

            image.setAlpha(.5f);
            video.setAlpha(.5f);

            final VideoGalleryItem videoItem = (VideoGalleryItem) item;

            // Items without a video URL stop here, leaving the dimmed views and the visible video
            // progress bar.
            if (videoItem.getVideoUrl() != null) {
                final String imageUrl = videoItem.getImageUrl();
                if (imageUrl != null) {
                    ImageUtils.loadInto(image, progressBar, imageUrl);
                }
                final DetailsData productDetails = videoItem.getProductDetails().getDetailsData();
                final int productId = productDetails.getProductId();
                // Example: product id 1234 gives the title "1234 Details Page Video", which every
                // tracking call for this item shares.
                final String videoTitle = productId + " Details Page Video";
                try {
                    video.setDataSource(videoItem.getVideoUrl(), new VideoStatusListener() {
                        @Override
                        public void onVideoLoading() {
                            // While loading, the placeholder stays visible and the top layer is
                            // shown but fully transparent, ready for the fade that follows the
                            // start.
                            image.setVisibility(View.VISIBLE);
                            videoProgressBar.setVisibility(View.VISIBLE);
                            videoTopLayer.setVisibility(View.VISIBLE);
                            videoTopLayer.setAlpha(0f);
                        }

                        @Override
                        public void onVideoStart(MediaPlayer player) {
                            // The top layer jumps to opaque and then fades out. It waits 1000 ms,
                            // then fades over 1000 ms with acceleration, and fill-after keeps it
                            // transparent once the animation ends.
                            videoTopLayer.setAlpha(1f);
                            Animation animFadeout = new AlphaAnimation(1.0f, 0.0f);
                            animFadeout.setInterpolator(new AccelerateInterpolator());
                            animFadeout.setStartOffset(1000);
                            animFadeout.setDuration(1000);
                            animFadeout.setFillAfter(true);
                            videoTopLayer.startAnimation(animFadeout);

                            image.setVisibility(View.INVISIBLE);
                            videoProgressBar.setVisibility(View.INVISIBLE);

                            video.setAlpha(1f);

                            // Portrait videos, taller than wide, are cropped to fill the view.
                            // Landscape and square videos are fitted inside it.
                            if (player.getVideoHeight() > player.getVideoWidth()) {
                                video.setScalableType(ScalableType.CENTER_CROP);
                            } else {
                                video.setScalableType(ScalableType.FIT_CENTER);
                            }

                            // Match the video height to the placeholder image height.
                            Drawable drawable = image.getDrawable();
                            // Without a placeholder drawable, the video keeps its existing layout
                            // height.
                            if (drawable != null) {
                                ViewGroup.LayoutParams videoParams = video.getLayoutParams();
                                videoParams.height = drawable.getIntrinsicHeight();
                                video.setLayoutParams(videoParams);
                            }

                            // The analytics calls cast the context to BaseActionBarActivity, so
                            // this view tag must be created with such an activity.
                            AnalyticsUtils.getInstance().trackEvent(((BaseActionBarActivity) context).getCurrentFragment(), "Product page - video started playback");
                            trackCeddlProductVideoStarted(videoTitle, productDetails);
                        }

                        @Override
                        public void onVideoError() {
                            AnalyticsUtils.getInstance().trackEvent(((BaseActionBarActivity) context).getCurrentFragment(), "Product page - video error playback");
                            // Playback errors report the position reached, read from the video
                            // view at the moment of the error.
                            trackCeddlProductVideoFailedPlaybackAt(videoTitle, video.getCurrentPosition(), productDetails);

                        }

                        @Override
                        public void onVideoFinish() {
                            AnalyticsUtils.getInstance().trackEvent(((BaseActionBarActivity) context).getCurrentFragment(), "Product page - video finished playback");
                            trackCeddlProductVideoFinished(videoTitle, productDetails);
                        }
                    });
                    // Errors raised by the video view itself are tracked apart from onVideoError,
                    // with the "cannot find" milestone and the position at failure. Returning
                    // false marks the error as not handled by this listener.
                    video.setOnErrorListener((mp, what, extra) -> {
                        trackCeddlProductVideoFindDidFailWithError(videoTitle, video.getCurrentPosition(), productDetails);
                        return false;
                    });
                    // Setting both channels to zero mutes playback.
                    video.setVolume(0f, 0f);
                } catch (IOException e) {
                    // A data source that cannot be opened is only logged, and the page keeps
                    // showing the dimmed placeholder.
                    L.e(
                            this,
                            e,
                            "Broken product video url"
                    );
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewtag_gallery_item;
    }

    /**
     * Splits a count of seconds into zero-padded hours, minutes and seconds, so 3725 gives
     * "01:02:05". Padding only brings values up to two digits, so 360000 seconds gives
     * "100:00:00".
     */
    private String formatSeconds(int initSeconds)
    {
        int hours = initSeconds / 3600;
        int minutes = (initSeconds % 3600) / 60;
        int seconds = initSeconds % 60;

        String hoursString = (hours < 10 ? "0" : "") + hours;
        String minutesString = (minutes < 10 ? "0" : "") + minutes;
        String secondsString = (seconds < 10 ? "0" : "") + seconds;

        return hoursString + ":" + minutesString + ":" + secondsString;
    }

    /**
     * The four tracking helpers fill the same video name, type and player fields. They differ only
     * in milestone and event names, and the two failure helpers also add an error detail.
     */
    private void trackCeddlProductVideoStarted(String videoName, DetailsData productDetails) {
        Attributes attributes = new Attributes();
        attributes.videoDetails.videoName = videoName;
        attributes.videoDetails.videoType = "product page";
        attributes.videoDetails.videoPlayer = "android";
        attributes.videoDetails.milestone = "start";

        Product product = getProductDetailsCeddlObject(productDetails);

        AnalyticsUtils.getInstance().trackCeddlEvent(this, "video play", "video", "product page", "media", attributes, product);
    }

    private void trackCeddlProductVideoFinished(String videoName, DetailsData productDetails) {
        Attributes attributes = new Attributes();
        attributes.videoDetails.videoName = videoName;
        attributes.videoDetails.videoType = "product page";
        attributes.videoDetails.videoPlayer = "android";
        attributes.videoDetails.milestone = "complete";

        Product product = getProductDetailsCeddlObject(productDetails);

        AnalyticsUtils.getInstance().trackCeddlEvent(this, "video complete", "video", "product page", "media", attributes, product);
    }

    private void trackCeddlProductVideoFindDidFailWithError(String videoName, int milliseconds, DetailsData productDetails) {
        Attributes attributes = new Attributes();
        attributes.videoDetails.videoName = videoName;
        attributes.videoDetails.videoType = "product page";
        attributes.videoDetails.videoPlayer = "android";
        attributes.videoDetails.milestone = "cannot find";
        // The position in milliseconds is truncated to whole seconds, so 65400 ms becomes "at time
        // - 00:01:05".
        attributes.errorDetails = "at time - " + formatSeconds(milliseconds / 1000);

        Product product = getProductDetailsCeddlObject(productDetails);

        AnalyticsUtils.getInstance().trackCeddlEvent(this, "error - video cannot be found", "error", "video", "user experienced error", attributes, product);
    }

    private void trackCeddlProductVideoFailedPlaybackAt(String videoName, int milliseconds, DetailsData productDetails) {
        Attributes attributes = new Attributes();
        attributes.videoDetails.videoName = videoName;
        attributes.videoDetails.videoType = "product page";
        attributes.videoDetails.videoPlayer = "android";
        attributes.videoDetails.milestone = "error";
        attributes.errorDetails = "at time - " + formatSeconds(milliseconds / 1000);

        Product product = getProductDetailsCeddlObject(productDetails);

        AnalyticsUtils.getInstance().trackCeddlEvent(this, "error - video playback", "error", "video", "user experienced error", attributes, product);
    }

    /**
     * Builds the product block for structured events. Id, name and manufacturer are filled only
     * when details exist, and manufacturer stays null when there is no brand designer. Currency
     * and both amounts are copied only when a price exists, with the amounts turned into strings
     * by String.valueOf. Stock level is derived from the product's badges.
     */
    private Product getProductDetailsCeddlObject(DetailsData productDetails) {
        Product product = new Product();
        if (productDetails != null) {
            product.productInfo.productID = String.valueOf(productDetails.getProductId());
            product.productInfo.productName = productDetails.getName();
            product.productInfo.manufacturer = productDetails.getBrandDesigner() != null ? productDetails.getBrandDesigner().getName() : null;
        }

        Price price = productDetails != null ? productDetails.getPrice() : null;
        if (price != null) {
            product.price.currency = price.getCurrency();
            product.price.baseFullPrice = String.valueOf(price.getOriginalAmount());
            product.price.basePrice = String.valueOf(price.getAmount());
        }

        product.attributes.stock = product.price.getCeddlStockLevel(productDetails.getBadges());

        return product;
    }
}
