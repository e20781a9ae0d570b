package com.dranelix.android.apps.ui.view.gallery;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.adapter.base.BaseObservableAdapter;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.ImageGalleryOldItem;
import com.dranelix.android.base.ui.view.gallery.GalleryViewPagerIndicator;
import com.dranelix.android.base.ui.view.video.AutoPlayVideoView;
import com.dranelix.android.base.utils.RemoteConfigUtils;
import com.dranelix.android.base.utils.UrlUtils;
import com.dranelix.api.client.event.pojo.PromotionType;
import com.dranelix.api.client.lad.client.ImageShot;

import java.util.ArrayList;

/**
 * What the gallery view asks of its pager adapter, whichever gallery adapter (legacy or new) feeds
 * it: the pages kept by position, the circular end copies, the deferred jump to the real page,
 * video playback and the set and EIP preview pages. Subclasses set internalAdapter and build the
 * pages.
 */
public abstract class AbstractGalleryAdapter extends PagerAdapter {

    protected static final int INVALID_INDEX = -1;
    protected static final int AUTO_PLAY_VIDEO_DELAY = 1800;

    protected final SparseArray<ViewGroup> views = new SparseArray<>();
    protected BaseObservableAdapter internalAdapter;
    protected boolean isZoomable;
    protected boolean addedEndViews;
    protected boolean autoScroll;
    protected int currentPosition = INVALID_INDEX;
    protected int viewPagerState;
    protected volatile int scrollState;

    private int delayedPosition = INVALID_INDEX;

    public abstract void setListeners(ViewPager viewPager, GalleryViewPagerIndicator galleryViewPagerIndicator);

    public abstract void handleSetCurrentPosition(ViewPager viewPager, int position);

    public abstract int getIndicatorCount();

    public abstract void addEndViews();

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public BaseObservableAdapter getInternalAdapter() {
        return internalAdapter;
    }

    /**
     * Inserts a set shot: IN goes second when the first item is already an IN image, otherwise
     * third, or last when there are fewer items; CU goes before the last item when there are two or fewer items or the last is no
     * image, otherwise at the end. The end copies must be added again afterwards.
     */
    @SuppressWarnings("unchecked")
    public void addSetView(ImageGalleryOldItem imageGalleryItem) {
        ArrayList values = internalAdapter.getValues();
        switch (imageGalleryItem.getImageShot()) {
            case IN:
                if (!(values.get(0) instanceof ImageGalleryOldItem) || ((ImageGalleryOldItem) values.get(0)).getImageShot() != ImageShot.IN) {
                    values.add(Math.min(2, values.size()), imageGalleryItem);
                } else {
                    values.add(1, imageGalleryItem);
                }
                break;
            case CU:
                if (values.size() <= 2 || !(values.get(values.size() - 1) instanceof ImageGalleryOldItem)) {
                    values.add(values.size() - 1, imageGalleryItem);
                } else {
                    values.add(imageGalleryItem);
                }
                break;
        }
        internalAdapter.setValues(values);
        internalAdapter.notifyDataSetChanged();
        addedEndViews = false;
    }

    /**
     * Puts the EIP promotion first; the remote config value wins over the string resource.
     */
    @SuppressWarnings("unchecked")
    public void addEipPreviewView() {
        ArrayList values = internalAdapter.getValues();
        String eipPromoUrl = RemoteConfigUtils.getString("eip_promo", NapApplication.getInstance().getString(R.string.eip_promo));
        values.add(0, new ImageGalleryOldItem(UrlUtils.modifyEipPromoUrl(eipPromoUrl, false), null, null, PromotionType.EIP_PREVIEW));
        internalAdapter.setValues(values);
        internalAdapter.notifyDataSetChanged();
        addedEndViews = false;
    }

    /**
     * Video views are cleared before the pages are forgotten, because they are found through them.
     * Afterwards the adapter has no pages.
     */
    public void clear() {
        for (int i = 0; i < views.size(); i++) {
            AutoPlayVideoView videoView = getVideoView(views.keyAt(i));
            if (videoView != null) {
                videoView.clear();
            }
        }
        views.clear();
        internalAdapter = null;
    }

    /**
     * Does nothing until a page has been selected.
     */
    public void resumeVideo() {
        if (currentPosition != INVALID_INDEX) {
            AutoPlayVideoView videoView = getVideoView(currentPosition);
            if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                videoView.prepareAndPlay(AUTO_PLAY_VIDEO_DELAY);
            }
        }
    }

    public void pauseVideo() {
        for (int i = 0; i < views.size(); i++) {
            AutoPlayVideoView videoView = getVideoView(views.keyAt(i));
            if (videoView != null) {
                videoView.stopPlayback();
            }
        }
    }

    /**
     * Null when no page is kept at this position or the page has no video.
     */
    protected AutoPlayVideoView getVideoView(int position) {
        FrameLayout page = (FrameLayout) views.get(position);
        return page != null ? (AutoPlayVideoView) page.findViewById(R.id.viewtag_video_view) : null;
    }

    /**
     * A jump asked for while the pager moved is applied, without animation, on its next scroll
     * state change, and only once.
     */
    protected void handleSetDelayedPosition(ViewPager viewPager) {
        if (delayedPosition != INVALID_INDEX) {
            viewPager.setCurrentItem(delayedPosition, false);
            delayedPosition = INVALID_INDEX;
        }
    }

    protected void setPositionOnLeftSwipe(ViewPager viewPager, int position) {
        setPositionWhenIdle(viewPager, position);
    }

    protected void setPositionOnRightSwipe(ViewPager viewPager, int position) {
        setPositionWhenIdle(viewPager, position);
    }

    private void setPositionWhenIdle(ViewPager viewPager, int position) {
        if (viewPagerState == ViewPager.SCROLL_STATE_IDLE) {
            viewPager.setCurrentItem(position, false);
            delayedPosition = INVALID_INDEX;
        } else {
            delayedPosition = position;
        }
    }
}
