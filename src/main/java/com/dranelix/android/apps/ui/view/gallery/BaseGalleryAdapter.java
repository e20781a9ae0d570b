/*
 * Adapts a GalleryObservableAdapter's item list to a ViewPager. instantiateItem asks the inner
 * adapter for each page's frame, records it in views by position, and wires clicks to a weakly
 * held listener plus analytics; destroyItem removes it again. Subclasses supply the paging rules
 * through setListeners, handleSetCurrentPosition, addEndViews and getIndicatorCount, and use the
 * shared helpers here. setCurrentItemWithDelay posts a jump, and the swipe helpers either apply it
 * at once when the pager is idle or park it in delayedPositionState for handleSetDelayedPosition.
 * Methods that insert items reset addedEndViews, so end views must be added again after them.
 */
package com.dranelix.android.apps.ui.view.gallery;

import androidx.annotation.IntDef;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.adapter.gallery.GalleryObservableAdapterFactory;
import com.dranelix.android.apps.ui.adapter.gallery.base.BaseGalleryItem;
import com.dranelix.android.apps.ui.adapter.gallery.base.GalleryObservableAdapter;
import com.dranelix.android.apps.ui.adapter.gallery.base.ImageGalleryItem;
import com.dranelix.android.apps.ui.adapter.gallery.event.FlavourEvent;
import com.dranelix.android.base.ui.view.video.AutoPlayVideoView;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.RemoteConfigUtils;
import com.dranelix.android.base.utils.UrlUtils;
import com.dranelix.api.client.event.pojo.PromotionType;
import com.dranelix.api.client.lad.client.ImageShot;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;

abstract class BaseGalleryAdapter extends PagerAdapter {

    /**
     * Marks currentPosition as unset until a page has been selected; resumeVideo does nothing
     * while it holds this value.
     */
    protected static final int INVALID_INDEX = -1;
    /**
     * Delay handed to AutoPlayVideoView.prepareAndPlay when a visible video on the current page is
     * resumed.
     */
    protected static final int AUTO_PLAY_VIDEO_DELAY = 1800;
    /**
     * Post delay in milliseconds for setCurrentItemWithDelay while the user drags; otherwise 800
     * ms is used.
     */
    protected static final int SCROLL_DELAY = 100;

    /**
     * Held weakly so the adapter does not keep the listener alive; it stays null with the
     * listener-less constructor, and clear() sets it back to null.
     */
    private WeakReference<OnGalleryItemClickListener<BaseGalleryItem>> clickListener;

    /**
     * Live page frames keyed by adapter position, filled by instantiateItem and emptied by
     * destroyItem and clear; the video and zoom helpers only reach pages in this map.
     */
    protected final SparseArray<ViewGroup> views = new SparseArray<>();
    protected int currentPosition = INVALID_INDEX;
    /**
     * Holds one jump that could not run because the pager was moving.
     */
    protected SetDelayedPositionHandler delayedPositionState = new SetDelayedPositionHandler(SetDelayedPositionHandler.SET_POSITION_NOT_DELAYED);
    /**
     * Last raw scroll state reported by the pager, written by the subclass listener; the swipe
     * helpers jump at once only when it is idle.
     */
    protected int viewPagerState;
    private GalleryObservableAdapter<?, ?, ?> internalAdapter;
    private GalleryObservableAdapterFactory.Type type;
    protected final boolean isZoomable;
    /**
     * True once end copies are in the item list; while true, instantiateItem also attaches each
     * new frame to the pager directly.
     */
    protected boolean addedEndViews;
    /**
     * The subclass listener skips the event swipe analytics while this is set.
     */
    protected boolean autoScroll;


    /**
     * Filtered scroll state kept by updateScrollState; it can differ from viewPagerState because a
     * settle that follows a drag is not recorded.
     */
    private volatile int scrollState;

    /**
     * One pending jump: state tells whether one is waiting and from which swipe direction,
     * position tells where to go; position is read only while state is not
     * SET_POSITION_NOT_DELAYED.
     */
    protected static class SetDelayedPositionHandler {

        @Retention(RetentionPolicy.SOURCE)
        @IntDef({SET_POSITION_NOT_DELAYED, SET_POSITION_DELAYED_LEFT, SET_POSITION_DELAYED_RIGHT})
        public @interface State {
        }

        public static final int SET_POSITION_NOT_DELAYED = 0;
        public static final int SET_POSITION_DELAYED_LEFT = 1;
        public static final int SET_POSITION_DELAYED_RIGHT = 2;

        @State
        int state;
        int position;

        public SetDelayedPositionHandler(@State int state) {
            this.state = state;
        }

        /**
         * Leaves position untouched; it is ignored once the state is cleared.
         */
        public void clearState() {
            state = SET_POSITION_NOT_DELAYED;
        }

        public void setState(@State int state, int position) {
            this.state = state;
            this.position = position;
        }

        @State
        public int getState() {
            return state;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Without a click listener, frame clicks neither notify anything nor send analytics, because
     * the click handler requires a live listener.
     */
    public BaseGalleryAdapter(GalleryObservableAdapter observableAdapter, boolean isZoomable, GalleryObservableAdapterFactory.Type type) {
        this.internalAdapter = observableAdapter;
        this.isZoomable = isZoomable;
        this.type = type;
    }

    public BaseGalleryAdapter(GalleryObservableAdapter observableAdapter, OnGalleryItemClickListener<BaseGalleryItem> clickListenerReference, boolean isZoomable, GalleryObservableAdapterFactory.Type type) {
        this.internalAdapter = observableAdapter;
        this.clickListener = new WeakReference<>(clickListenerReference);
        this.isZoomable = isZoomable;
        this.type = type;
    }

    /**
     * ViewPager calls this after a data change; an object not found in the item list yields
     * POSITION_NONE, which makes the pager drop that page and instantiate it again.
     */
    @Override
    public int getItemPosition(Object object) {
        return internalAdapter.getValues().contains(object) ? internalAdapter.getValues().indexOf(object) : POSITION_NONE;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    @Override
    public ViewGroup instantiateItem(ViewGroup container, final int position) {
        ViewPager viewPager = (ViewPager) container;
        // A fresh view is built for every page, since no convertView is passed.
        FrameLayout frameLayout = (FrameLayout) internalAdapter.getView(position, null, container);
        final PhotoView imageView = (PhotoView) frameLayout.findViewById(R.id.viewtag_gallery_image_view);
        final BaseGalleryItem galleryItem = internalAdapter.getPojo(position);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics below are sent only while the weakly held listener is still alive.
                if (clickListener != null && clickListener.get() != null) {
                    OnGalleryItemClickListener<BaseGalleryItem> listener = clickListener.get();
                    if (listener != null) {
                        listener.onGalleryItemClick(position, galleryItem);
                    }
                    if(type == GalleryObservableAdapterFactory.Type.EVENT) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("Position", position);
                        // Line breaks in the link URL become spaces so the tracked name stays on
                        // one line.
                        params.put("Name", galleryItem.getLinkUrl().replaceAll("\n", " "));
                        AnalyticsUtils.getInstance().trackEvent(BaseGalleryAdapter.this, "Event - event selected", params);
                    } else {
                        AnalyticsUtils.getInstance().trackEvent(BaseGalleryAdapter.this, "Product page - gallery full size selected");
                    }
                }
            }
        });

        // With zoom off, the pager keeps every page alive by raising the offscreen limit to the
        // full count.
        if (!isZoomable) {
            imageView.setZoomable(false);
            viewPager.setOffscreenPageLimit(getCount());
        }

        views.put(position, frameLayout);

        // After end views are added, the frame is also attached to the pager here.
        if (addedEndViews) {
            viewPager.addView(frameLayout);
        }

        return frameLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page is looked up by position in views rather than from the object argument; a
        // position with no tracked frame is ignored.
        ViewGroup viewGroup = views.get(position);

        if (viewGroup != null) {
            viewGroup.setOnClickListener(null);
            container.removeView(viewGroup);
            views.remove(position);
        }
    }

    public abstract void addEndViews();

    @Override
    public int getCount() {
        return internalAdapter != null ? internalAdapter.getCount() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public abstract int getIndicatorCount();

    protected void setCurrentItemWithDelay(final ViewPager viewPager, final int position, boolean isDragging) {
        // Example: a page picked during a drag is handled 100 ms later, one reached by a settle or
        // a programmatic change 800 ms later.
        long delay = isDragging ? SCROLL_DELAY : 800;
        viewPager.postDelayed(new Runnable() {
            public void run() {
                handleSetCurrentPosition(viewPager, position);
            }
        }, delay);
    }

    public abstract void handleSetCurrentPosition(ViewPager viewPager, int position);

    protected void updateScrollState(int state) {
        // Once the state is DRAGGING only IDLE can replace it, so a DRAGGING, SETTLING, IDLE
        // sequence records DRAGGING then IDLE and isDragging stays true through the settle.
        if (scrollState != state) {
            //Ignore auto-scroll from DRAGGING to SETTLING
            if (scrollState != ViewPager.SCROLL_STATE_DRAGGING || state == ViewPager.SCROLL_STATE_IDLE) {
                scrollState = state;
            }
        }
    }

    protected boolean isDragging() {
        return scrollState == ViewPager.SCROLL_STATE_DRAGGING;
    }

    /**
     * Inserts a set shot into the item list. IN goes at index 1 when the first item is already an
     * IN image, otherwise at index 2, or last when there are fewer items. CU goes before the last item
     * when there are two or fewer items or the last is not an image, otherwise at the end. An
     * empty list throws. Other shots insert nothing but still notify. End views must be added
     * again afterwards.
     */
    public void addSetView(ImageGalleryItem imageGalleryItem) {
        ArrayList<BaseGalleryItem> values = internalAdapter.getValues();
        switch (imageGalleryItem.getImageShot()) {
            case IN:

                if (!(values.get(0) instanceof ImageGalleryItem) || ((ImageGalleryItem) values.get(0)).getImageShot() != ImageShot.IN) {
                    // Example: with a single item that is not an IN image, the index is min(2, 1)
                    // = 1, so the shot lands at the end.
                    values.add(Math.min(2, values.size()), imageGalleryItem);
                } else {
                    values.add(1, imageGalleryItem);
                }
                break;
            case CU:

                if (values.size() <= 2 || !(values.get(values.size() - 1) instanceof ImageGalleryItem)) {
                    // Example: with [A, B] the CU shot goes to index 1, giving [A, CU, B].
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

    public void addEipPreviewView() {
        ArrayList<BaseGalleryItem> values = internalAdapter.getValues();
        // The promo URL comes from remote config under "eip_promo", falling back to the bundled
        // string resource.
        String eipPromoUrl = com.dranelix.android.apps.utils.RemoteConfigUtils.getString("eip_promo", NapApplication.getInstance().getString(R.string.eip_promo));
        ImageGalleryItem eipItem = new ImageGalleryItem(UrlUtils.modifyEipPromoUrl(eipPromoUrl, false), PromotionType.EIP_PREVIEW);
        // The preview goes in front of every other item; as with addSetView, end views have to be
        // added again afterwards.
        values.add(0, eipItem);
        internalAdapter.setValues(values);
        internalAdapter.notifyDataSetChanged();
        addedEndViews = false;
    }

    public void addStyleCouncilView() {
        FlavourEvent.addStyleCouncilView(internalAdapter);
    }

    /**
     * The tracked videos are cleared before the frame map is emptied, because clearVideo finds
     * them through it; afterwards getCount returns 0 and clicks notify no one.
     */
    public void clear() {
        if (views != null) {
            clearVideo();
            views.clear();
        }
        internalAdapter = null;
        clickListener = null;
    }

    public GalleryObservableAdapter<?, ?, ?> getInternalAdapter() {
        return internalAdapter;
    }

    public void resumeVideo() {
        // currentPosition is set by the subclass when a page is selected; before that nothing
        // resumes.
        if (currentPosition != INVALID_INDEX) {
            resumeVideoAtPosition(currentPosition);
        }
    }

    public void pauseVideo() {
        if (views != null) {
            // Stops playback on every tracked page, not only the current one.
            for (int i = 0; i < views.size(); i++) {
                AutoPlayVideoView pastVideoView = getVideoView(views.keyAt(i));
                if (pastVideoView != null) {
                    pastVideoView.stopPlayback();
                }
            }
        }
    }

    private void clearVideo() {
        for (int i = 0; i < views.size(); i++) {
            AutoPlayVideoView pastVideoView = getVideoView(views.keyAt(i));
            if (pastVideoView != null) {
                pastVideoView.clear();
            }
        }
    }

    private void resumeVideoAtPosition(int position) {
        AutoPlayVideoView videoView = getVideoView(position);
        // Hidden video views are left alone.
        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            videoView.prepareAndPlay(AUTO_PLAY_VIDEO_DELAY);
        }
    }

    /**
     * Returns null when no frame is tracked for the position or the frame has no video view.
     */
    protected AutoPlayVideoView getVideoView(int position) {
        AutoPlayVideoView videoView = null;
        if (views != null) {
            FrameLayout frameLayout = (FrameLayout) views.get(position);
            if (frameLayout != null) {
                videoView = (AutoPlayVideoView) frameLayout.findViewById(R.id.viewtag_video_view);
            }
        }
        return videoView;
    }

    protected void handleSetDelayedPosition(ViewPager viewPager) {
        // Either delayed direction jumps without animation to the stored position; the request is
        // then cleared so it runs once.
        if (delayedPositionState.getState() != SetDelayedPositionHandler.SET_POSITION_NOT_DELAYED) {
            if (delayedPositionState.getState() == SetDelayedPositionHandler.SET_POSITION_DELAYED_LEFT) {
                viewPager.setCurrentItem(delayedPositionState.getPosition(), false);
            } else if (delayedPositionState.getState() == SetDelayedPositionHandler.SET_POSITION_DELAYED_RIGHT) {
                viewPager.setCurrentItem(delayedPositionState.getPosition(), false);
            }
            delayedPositionState.clearState();
        }
    }

    protected void setPositionOnLeftSwipe(ViewPager viewPager, int position) {
        // When idle the jump runs now without animation; otherwise it is stored and
        // handleSetDelayedPosition applies it on the next scroll state change the subclass
        // forwards, and a later call before then replaces the stored target.
        if (viewPagerState == ViewPager.SCROLL_STATE_IDLE) {
            viewPager.setCurrentItem(position, false);
            delayedPositionState.clearState();
        } else {
            delayedPositionState.setState(SetDelayedPositionHandler.SET_POSITION_DELAYED_LEFT, position);
        }
    }

    protected void setPositionOnRightSwipe(ViewPager viewPager, int position) {
        // Same as the left-swipe case except for the stored direction.
        if (viewPagerState == ViewPager.SCROLL_STATE_IDLE) {
            viewPager.setCurrentItem(position, false);
            delayedPositionState.clearState();
        } else {
            delayedPositionState.setState(SetDelayedPositionHandler.SET_POSITION_DELAYED_RIGHT, position);
        }
    }

    public abstract void setListeners(ViewPager viewPager, GalleryViewPagerIndicator galleryViewPagerIndicator);
}
