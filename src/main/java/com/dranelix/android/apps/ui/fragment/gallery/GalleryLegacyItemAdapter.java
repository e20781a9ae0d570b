/*
 * Adapts a list of legacy gallery items to a RecyclerView. It picks an image or a video holder per
 * item and binds each with the zoom, fullscreen and height settings fixed at construction. The
 * host passes its RecyclerView to the zoom and video helpers, which reach attached holders by
 * child index or adapter position. They reset zoom, or stop, clear or rebind video views, and
 * rebinding goes through notifyItemChanged so onBindViewHolder runs again. Private helpers build
 * analytics event attributes and a product object, formatting error times as hh:mm:ss.
 */
package com.dranelix.android.apps.ui.fragment.gallery;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import uk.co.senab.photoview.PhotoView;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.adapter.base.BaseRecyclerAdapter;
import com.dranelix.android.apps.ui.adapter.gallery.base.legacy.GalleryLegacyImage;
import com.dranelix.android.apps.ui.adapter.gallery.base.legacy.GalleryLegacyItem;
import com.dranelix.android.apps.ui.adapter.gallery.base.legacy.GalleryLegacyVideo;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.view.video.AutoPlayVideoView;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.objects.Attributes;
import com.dranelix.android.apps.utils.ceddl.objects.Product;
import com.dranelix.api.client.lad.pojo.product.DetailsData;
import com.dranelix.api.client.lad.pojo.product.Price;

public class GalleryLegacyItemAdapter<OF extends Fragment, P extends BasePresenter<OF>> extends BaseRecyclerAdapter<GalleryLegacyItem> {

    private final boolean isZoomable;
    private final boolean isFullscreen;
    private final int imageType = 0;
    private final int videoType = 1;
    /**
     * Passed unchanged to both binders; a value of 0 or less makes a landscape image cell take the
     * full screen size.
     */
    private int recyclerHeight;

    public GalleryLegacyItemAdapter(boolean isZoomable, boolean isFullscreen, int recyclerHeight) {
        super();
        this.isZoomable = isZoomable;
        this.isFullscreen = isFullscreen;
        this.recyclerHeight = recyclerHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both holder types inflate the same layout; the holder class decides which of its views
        // are used.
        if (viewType == imageType) {
            return new GalleryLegacyImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_gallery_item, parent, false));
        } else {
            return new GalleryLegacyVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtag_gallery_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GalleryLegacyItem item = getPojo(position);
        // Any item that is not an image is cast to a video item, whose thumbnail stands in as the
        // url.
        String url = (item instanceof GalleryLegacyImage) ?
                item.getUrl() :
                ((GalleryLegacyVideo) item).getThumbUrl();

        // Matches getItemViewType, which uses the same instanceof test, so the holder cast agrees
        // with the holder created for this type.
        if (getItemViewType(position) == imageType) {
            GalleryLegacyImageViewHolder.bindImage(((GalleryLegacyImageViewHolder) holder), url, recyclerHeight, isFullscreen, isZoomable);
        } else {
            GalleryLegacyVideoViewHolder.bindVideo((GalleryLegacyVideo) item, ((GalleryLegacyVideoViewHolder) holder), url, recyclerHeight, isFullscreen);
        }
    }

    @Override
    public int getItemViewType(int position) {
        GalleryLegacyItem item = cachedItemList.get(position);
        return (item instanceof GalleryLegacyImage) ? imageType : videoType;
    }

    /**
     * Only the last item is checked; an empty list makes the index -1.
     */
    public boolean hasVideo(){
        GalleryLegacyItem item = cachedItemList.get(cachedItemList.size() - 1);
        return (item instanceof GalleryLegacyVideo);
    }

    /**
     * Walks only the children currently attached, so recycled holders are not touched.
     */
    public void clearZoom(RecyclerView recyclerView) {
        //reset zoom state of the attached images
        for (int i = 0, count = recyclerView.getChildCount(); i < count; i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (viewHolder instanceof GalleryLegacyImageViewHolder) {
                PhotoView imageView = ((GalleryLegacyImageViewHolder) viewHolder).image;
                // Only zoomed images are reset, faded in as their scale returns to 1.
                if (imageView.getScale() != 1) {
                    ViewUtils.fadeInView(imageView);
                    imageView.setScale(1);
                }
            }
        }
    }

    /**
     * Stops every attached video, then asks for the item at position to be bound again so its
     * video view is set up afresh.
     */
    public void handleVideoItem(RecyclerView recyclerView, int position) {
        //stop all video playback
        for (int i = 0; i < getItemCount(); i++) {
            final AutoPlayVideoView videoView = getVideoView(recyclerView, i);
            if (videoView != null) {
                videoView.stopPlayback();
            }
        }

        //rebind the visible video at the current position
        AutoPlayVideoView videoView = getVideoView(recyclerView, position);
        // Image cells leave their video view GONE in bindImage, so this check rebinds only video
        // cells.
        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            notifyItemChanged(position);
        }

    }

    public void clearVideoListeners(RecyclerView recyclerView) {
        for (int i = 0; i < getItemCount(); i++) {
            final AutoPlayVideoView videoView = getVideoView(recyclerView, i);
            if (videoView != null) {
                videoView.clearListeners();
            }
        }
    }

    /**
     * Same stopping loop as in handleVideoItem, without the rebind.
     */
    public void pauseVideo(RecyclerView recyclerView) {
        for (int i = 0; i < getItemCount(); i++) {
            final AutoPlayVideoView videoView = getVideoView(recyclerView, i);
            if (videoView != null) {
                videoView.stopPlayback();
            }
        }
    }

    /**
     * Rebinds the item at position whenever an attached video view is visible; the loop index only
     * selects which views are checked.
     */
    public void resumeVideo(RecyclerView recyclerView, int position) {
        for (int i = 0; i < getItemCount(); i++) {
            AutoPlayVideoView videoView = getVideoView(recyclerView, i);
            if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Returns null when the list has no children or the position has no laid-out holder. The cast
     * expects the item layout's root to be a FrameLayout.
     */
    private AutoPlayVideoView getVideoView(RecyclerView recyclerView, int i) {

        AutoPlayVideoView videoView = null;

        if (recyclerView.getChildCount() > 0) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder != null) {
                FrameLayout customViewLayout = (FrameLayout) viewHolder.itemView;
                if (customViewLayout != null) {
                    videoView = (AutoPlayVideoView) customViewLayout.findViewById(R.id.viewtag_video_view);
                }
            }
        }
        return videoView;
    }

    /**
     * Splits seconds into zero-padded parts, e.g. 3725 gives 1 hour, remainder 125, then 2 minutes
     * and 5 seconds, so "01:02:05"; 100 hours or more prints three hour digits.
     */
    private String formatSeconds(int initSeconds) {
        int hours = initSeconds / 3600;
        int remainder = initSeconds % 3600;
        int minutes = remainder / 60;
        int seconds = remainder % 60;

        String finalFormattedValue = ((hours < 10 ? "0" : "") + hours
                + ":" + (minutes < 10 ? "0" : "") + minutes
                + ":" + (seconds < 10 ? "0" : "") + seconds);

        return finalFormattedValue;
    }

    /**
     * Each tracking helper fills the video name, type, player and a milestone, then sends the
     * event with the product built from detailsData.
     */
    private void trackCeddlProductVideoStarted(String name, DetailsData detailsData) {
        Attributes attributes = new Attributes();
        attributes.videoDetails.videoName = name;
        attributes.videoDetails.videoType = "product page";
        attributes.videoDetails.videoPlayer = "android";
        attributes.videoDetails.milestone = "start";

        Product product = getProductDetailsCeddlObject(detailsData);
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "video play", "video", "product page", "media", attributes, product);

    }

    private void trackCeddlProductVideoFinished(String name, DetailsData detailsData) {
        Attributes attributes = new Attributes();
        attributes.videoDetails.videoName = name;
        attributes.videoDetails.videoType = "product page";
        attributes.videoDetails.videoPlayer = "android";
        attributes.videoDetails.milestone = "complete";

        Product product = getProductDetailsCeddlObject(detailsData);
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "video complete", "video", "product page", "media", attributes, product);

    }

    private void trackCeddlProductVideoFindDidFailWithError(String name, int milliSeconds, DetailsData detailsData) {
        Attributes attributes = new Attributes();
        attributes.videoDetails.videoName = name;
        attributes.videoDetails.videoType = "product page";
        attributes.videoDetails.videoPlayer = "android";
        attributes.videoDetails.milestone = "cannot find";
        // Integer division truncates, e.g. 65999 ms becomes 65 seconds, so "at time - 00:01:05".
        attributes.errorDetails = "at time - " + formatSeconds(milliSeconds / 1000);

        Product product = getProductDetailsCeddlObject(detailsData);
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "error - video cannot be found", "error", "video", "user experienced error", attributes, product);
    }

    private void trackCeddlProductVideoFailedPlaybackAt(String name, int milliSeconds, DetailsData detailsData) {
        Attributes attributes = new Attributes();
        attributes.videoDetails.videoName = name;
        attributes.videoDetails.videoType = "product page";
        attributes.videoDetails.videoPlayer = "android";
        attributes.videoDetails.milestone = "error";
        attributes.errorDetails = "at time - " + formatSeconds(milliSeconds / 1000);

        Product product = getProductDetailsCeddlObject(detailsData);
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "error - video playback", "error", "video", "user experienced error", attributes, product);
    }

    /**
     * A null detailsData yields an empty product. The manufacturer is null when there is no brand
     * designer, and price fields stay unset when there is no price. The stock level comes from the
     * badges via the product's price object.
     */
    private Product getProductDetailsCeddlObject(DetailsData detailsData) {
        Product product = new Product();
        if (detailsData != null) {
            product.productInfo.productID = String.valueOf(detailsData.getProductId());
            product.productInfo.productName = detailsData.getName();
            product.productInfo.manufacturer = detailsData.getBrandDesigner() != null ? detailsData.getBrandDesigner().getName() : null;
        }
        final Price price = detailsData != null ? detailsData.getPrice() : null;
        if (price != null) {
            product.price.currency = price.getCurrency();
            product.price.baseFullPrice = String.valueOf(price.getOriginalAmount());
            product.price.basePrice = String.valueOf(price.getAmount());
        }
        if (detailsData != null) {
            product.attributes.stock = product.price.getCeddlStockLevel(detailsData.getBadges());
        }
        return product;
    }
}
