/*
 * Makes the gallery loop. addEndViews pads the item list with copies of items from the other end,
 * and when the pager lands on a copy, handleSetCurrentPosition jumps without animation to an index
 * holding the same item. The page change listener attached in the constructor maps each selected
 * pager index to an indicator index, schedules that jump through setCurrentItemWithDelay, stops
 * every tracked video and starts the selected page's one. On scroll state changes it applies
 * pending jumps, resets zoom and logs swipes. Event galleries in landscape use a layout with more
 * copies, so their indices and counts differ.
 */
package com.dranelix.android.apps.ui.view.gallery;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.adapter.gallery.GalleryObservableAdapterFactory;
import com.dranelix.android.apps.ui.adapter.gallery.base.BaseGalleryItem;
import com.dranelix.android.apps.ui.adapter.gallery.base.GalleryObservableAdapter;
import com.dranelix.android.base.ui.view.video.AutoPlayVideoView;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ApplicationUtils;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import com.dranelix.android.base.ui.view.gallery.GalleryViewPagerIndicator;

class GalleryAdapter extends BaseGalleryAdapter {
    /**
     * Used by onPageSelected to delay playback of the newly selected page's video.
     */
    public static final int AUTO_PLAY_VIDEO_DELAY = 1800;
    /**
     * Matches the two copies addEndViews adds in the default layout.
     */
    private static final int INDICATOR_COUNT_OFFSET = 2;
    /**
     * Matches the four copies added for event galleries in landscape.
     */
    private static final int INDICATOR_COUNT_OFFSET_PREVIEW = 4;

    /**
     * The subclass keeps its own references to the adapter and type passed to super;
     * getIndicatorCount and addEndViews read this adapter.
     */
    private GalleryObservableAdapter<?, ?, ?> internalAdapter;
    private GalleryObservableAdapterFactory.Type type;
    /**
     * Pager item at which the current scroll began, captured when the state leaves idle; -1 until
     * the first scroll.
     */
    private int scrollStartPosition = -1;

    public GalleryAdapter(ViewPager viewPager, GalleryObservableAdapter observableAdapter,
                          OnGalleryItemClickListener<BaseGalleryItem> clickListenerReference, boolean isZoomable,
                          GalleryViewPagerIndicator galleryViewPagerIndicator, GalleryObservableAdapterFactory.Type type
    ) {
        super(observableAdapter, clickListenerReference, isZoomable, type);
        this.internalAdapter = observableAdapter;
        this.type = type;
        // Listeners are attached during construction, so the pager reports to this adapter from
        // the start.
        setListeners(viewPager, galleryViewPagerIndicator);
    }

    @Override
    public void setListeners(final ViewPager viewPager, final GalleryViewPagerIndicator galleryViewPagerIndicator) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i2) {
                //Don't handle here, waiting for swipe to finish
            }

            @Override
            public void onPageSelected(int i) {
                int count = getCount();
                if (type == GalleryObservableAdapterFactory.Type.EVENT && ApplicationUtils.isLandscapeOrientation()) {
                    // Example with three real items: the padded list is [C, A, B, C, A, B, C],
                    // count 7 and indicator count 3, so index 2 shows indicator 1, index 3 shows
                    // 2, and any index below 2 or above 3 shows 0.
                    if (i > 1 && i <= getIndicatorCount() ) {
                        if (i >= count - 2) { //Special case for the end
                            galleryViewPagerIndicator.setCurrent(count - 3);
                        } else {
                            galleryViewPagerIndicator.setCurrent(i - 1);
                        }
                    } else {
                        galleryViewPagerIndicator.setCurrent(0);
                    }
                } else {
                    // Example with the default padded list [C, A, B, C, A]: index 0, a copy of C,
                    // shows indicator 2, index 4, a copy of A, shows 0, and index 2 shows 1.
                    if (i == 0) {
                        galleryViewPagerIndicator.setCurrent(count - 3);
                    } else if (i == count - 1) {
                        galleryViewPagerIndicator.setCurrent(0);
                    } else {
                        galleryViewPagerIndicator.setCurrent(i - 1);
                    }
                }

                // The jump to the same item deeper in the list is deferred; isDragging picks the
                // shorter delay while the user drags.
                setCurrentItemWithDelay(viewPager, i, isDragging());

                // Every tracked video is stopped first, so only the selected page's video is
                // started below.
                for (int n = 0; n < views.size(); n++) {
                    int key = views.keyAt(n);
                    FrameLayout frameLayout = (FrameLayout) views.get(key);
                    if (frameLayout != null) {
                        AutoPlayVideoView videoView = (AutoPlayVideoView) frameLayout.findViewById(R.id.viewtag_video_view);
                        if (videoView != null) {
                            videoView.stopPlayback();
                        }
                    }
                }

                AutoPlayVideoView videoView = getVideoView(i);
                if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                    videoView.prepareAndPlay(AUTO_PLAY_VIDEO_DELAY);
                }

                // Set last, after the handling above.
                currentPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Records the start item only on the transition out of idle, so a drag followed by
                // a settle keeps the first value.
                if (viewPagerState == ViewPager.SCROLL_STATE_IDLE && state != ViewPager.SCROLL_STATE_IDLE) {
                    scrollStartPosition = viewPager.getCurrentItem();
                }
                viewPagerState = state;
                updateScrollState(state);
                // A jump parked while the pager was moving runs on this state change.
                handleSetDelayedPosition(viewPager);

                if (viewPagerState == ViewPager.SCROLL_STATE_IDLE) {

                    int currentItem = viewPager.getCurrentItem();
                    // Zoom is reset and a swipe is tracked only when the pager rests on an item
                    // other than the one the scroll started from.
                    if (currentItem != scrollStartPosition) {
                        // Resets zoom on every tracked page, not only the one left behind.
                        for (int i = 0; i < views.size(); i++) {
                            PhotoView view = (PhotoView) views.valueAt(i).findViewById(R.id.viewtag_gallery_image_view);
                            view.setScale(1.0f);
                        }

                        if (type == GalleryObservableAdapterFactory.Type.EVENT) {
                            // Automatic scrolling in event galleries is not reported as a swipe.
                            if (!autoScroll) {
                                AnalyticsUtils.getInstance().trackEvent(this, "Event swiped");
                            }
                        } else {
                            AnalyticsUtils.getInstance().trackEvent(this, "Gallery swiped", "Gallery View", type.toString());
                        }
                    }
                }

            }
        });
    }

    @Override
    public void handleSetCurrentPosition(ViewPager viewPager, int position) {
        // Default example with count 5: landing on 0 jumps to 3 and landing on 4 jumps to 1.
        // Landscape event example with count 7: landing on 1 jumps to 4 and landing on 5 jumps to
        // 2. Other indices need no jump.
        int count = getCount();
        if (type == GalleryObservableAdapterFactory.Type.EVENT && ApplicationUtils.isLandscapeOrientation()) {
            if (position == 1) {
                setPositionOnLeftSwipe(viewPager, count - 3);
            } else if (position == count - 2) {
                setPositionOnRightSwipe(viewPager, 2);
            }
        } else {
            if (position == 0) {
                setPositionOnLeftSwipe(viewPager, count - 2);
            } else if (position == count - 1) {
                setPositionOnRightSwipe(viewPager, 1);
            }
        }
    }

    @Override
    public int getIndicatorCount() {
        // Subtracts the number of copies addEndViews adds, so the result is the real item count
        // once end views are in place.
        int offset = type == GalleryObservableAdapterFactory.Type.EVENT && ApplicationUtils.isLandscapeOrientation() ? INDICATOR_COUNT_OFFSET_PREVIEW : INDICATOR_COUNT_OFFSET;
        return internalAdapter.getCount() - offset;
    }

    @Override
    public void addEndViews() {
        ArrayList<BaseGalleryItem> values = internalAdapter.getValues();
        if (values != null && !values.isEmpty()) {
            // The unpadded list is pushed and notified first; copies are added only when there are
            // at least two items, so a single item gets no loop.
            internalAdapter.setValues(values);
            internalAdapter.notifyDataSetChanged();
            if (values.size() > 1) {
                if (type == GalleryObservableAdapterFactory.Type.EVENT && ApplicationUtils.isLandscapeOrientation()) {
                    BaseGalleryItem secondItem = values.get(0);
                    BaseGalleryItem thirdItem = values.get(1);
                    BaseGalleryItem lastItem = values.get(values.size() - 1);
                    // Example: [A, B, C] becomes [C, A, B, C, A, B, C], one copy in front and
                    // three behind.
                    values.add(0, lastItem);
                    values.add(secondItem);
                    values.add(thirdItem);
                    values.add(lastItem);
                } else {
                    BaseGalleryItem first = values.get(0);
                    BaseGalleryItem last = values.get(values.size() - 1);
                    // Example: [A, B, C] becomes [C, A, B, C, A], one copy at each end.
                    values.add(0, last);
                    values.add(first);
                }

                internalAdapter.setValues(values);
                internalAdapter.notifyDataSetChanged();
            }
        }
        // Set even when nothing was padded, which makes instantiateItem also attach new frames to
        // the pager.
        addedEndViews = true;
    }
}
