/*
 * Loops a gallery by padding the item list with copies at both ends, keeps a page indicator on the
 * real item, and plays video only on the selected page. addEndViews pads the list and sets
 * addedEndViews. The page change listener, added in the constructor, maps each selected position
 * to an indicator index. It also stops every recorded video, starts the selected one and schedules
 * handleSetCurrentPosition, which moves the pager from a copy at an edge to a page holding the
 * same item. Landscape event galleries use wider padding, so each position formula has a second
 * branch for them.
 */
package com.dranelix.android.apps.ui.view.gallery;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import uk.co.senab.photoview.PhotoView;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.adapter.gallery.GalleryObservableAdapterNewFactory.Type;
import com.dranelix.android.apps.ui.adapter.gallery.base.BaseGalleryItem;
import com.dranelix.android.apps.ui.adapter.gallery.base.GalleryObservableAdapter;
import com.dranelix.android.base.ui.view.video.AutoPlayVideoView;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ApplicationUtils;

import java.util.ArrayList;
import com.dranelix.android.base.ui.view.gallery.GalleryViewPagerIndicator;

class GalleryNewAdapter extends BaseGalleryNewAdapter {

    /**
     * Passed to prepareAndPlay, so the selected page's video starts after this delay.
     */
    public static final int AUTO_PLAY_VIDEO_DELAY = 1800;

    /**
     * Padding copies added in landscape event mode: one in front and three at the end.
     */
    private static final int INDICATOR_COUNT_OFFSET_PREVIEW = 4;
    /**
     * Padding copies added in every other mode: one at each end.
     */
    private static final int INDICATOR_COUNT_OFFSET = 2;

    private Type type;

    /**
     * Holds the same adapter passed to the base constructor. getIndicatorCount and addEndViews
     * read it through this field.
     */
    private GalleryObservableAdapter<?, ?, ?> internalAdapter;

    public GalleryNewAdapter(final ViewPager viewPager,
                             GalleryObservableAdapter adapter,
                             OnGalleryItemClickListener onGalleryItemClickListener,
                             boolean zoomable,
                             GalleryViewPagerIndicator galleryView,
                             Type type) {

        super(adapter, onGalleryItemClickListener, zoomable, type);
        this.internalAdapter = adapter;
        this.type = type;
        setListeners(viewPager, galleryView);
    }

    @Override
    public void setListeners(final ViewPager viewPager, final GalleryViewPagerIndicator galleryViewPagerIndicator) {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Set on each selection and cleared when the pager next goes idle, so the zoom reset
            // and swipe logging run once per page change.
            private boolean pageChanged;

            @Override
            public void onPageSelected(final int position) {
                int length = getCount();

                if (type == Type.EVENT && ApplicationUtils.isLandscapeOrientation()) {
                    // Example in landscape event mode with items A, B, C: the list is C A B C A B
                    // C, length 7, indicator count 3. Positions 2 and 3 show 1 and 2, while
                    // positions 0, 1, 4, 5 and 6 all show 0.
                    if (position > 1 && position <= getIndicatorCount()) {
                        if (position >= length - 2) {
                            galleryViewPagerIndicator.setCurrent(length - 3);
                        } else {
                            galleryViewPagerIndicator.setCurrent(position - 1);
                        }
                    } else {
                        galleryViewPagerIndicator.setCurrent(0);
                    }
                } else {

                    // Example with items A, B, C: the list is C A B C A, length 5. Position 0 is
                    // the copy of C and shows length - 3 = 2. Position 4 is the copy of A and
                    // shows 0. Positions 1 to 3 show 0 to 2.
                    if (position == 0) {
                        galleryViewPagerIndicator.setCurrent(length - 3);
                    } else if (position == length - 1) {
                        galleryViewPagerIndicator.setCurrent(0);
                    } else {
                        galleryViewPagerIndicator.setCurrent(position - 1);
                    }
                }

                // Dragging shortens the wait before handleSetCurrentPosition checks whether the
                // pager sits on an edge copy.
                setCurrentItemWithDelay(viewPager, position, isDragging());


                // Every recorded page's video is stopped first, so only the selected page's video
                // can be started afterwards.
                for (int i = 0; i < views.size(); i++) {
                    int viewKey = views.keyAt(i);
                    FrameLayout view = (FrameLayout) views.get(viewKey);

                    if (view != null) {
                        AutoPlayVideoView videoView = view.findViewById(R.id.viewtag_video_view);
                        if (videoView != null) {
                            videoView.stopPlayback();
                        }
                    }

                }

                // Only a visible video on the newly selected page is started.
                AutoPlayVideoView videoView = (AutoPlayVideoView) getVideoView(position);
                if (videoView != null && videoView.getVisibility() == View.VISIBLE)
                    videoView.prepareAndPlay(AUTO_PLAY_VIDEO_DELAY);

                currentPosition = position;
                pageChanged = true;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // handleSetDelayedPosition runs on every state change, after the drag state has
                // been updated.
                viewPagerState = state;
                updateScrollState(state);
                handleSetDelayedPosition(viewPager);

                if (viewPagerState == ViewPager.SCROLL_STATE_IDLE) {
                    if (pageChanged) {
                        pageChanged = false;
                        // Resets each recorded page's PhotoView to scale 1, so pages come back
                        // unzoomed. Each recorded page must contain that view.
                        for (int i = 0; i < views.size(); i++) {
                            ViewGroup viewGroup = views.valueAt(i);
                            PhotoView photoView = viewGroup.findViewById(R.id.viewtag_gallery_image_view);
                            photoView.setScale(1);
                        }

                        // Event galleries skip the swipe log while autoScroll is set, so only user
                        // swipes are counted.
                        if (type == Type.EVENT) {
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
    public void handleSetCurrentPosition(final ViewPager viewPager, final int position) {
        int length = getCount();

        // In landscape event mode with list C A B C A B C (length 7), position 1 (A) leads to
        // length - 3 = 4 (A), and position 5 (B) leads to 2 (B).
        if (type == Type.EVENT && ApplicationUtils.isLandscapeOrientation()) {
            if (position == 1) {
                setPositionOnLeftSwipe(viewPager, length - 3);
            } else if (position == length - 2) {
                setPositionOnRightSwipe(viewPager, 2);
            }
        } else {
            // With list C A B C A (length 5), the leading copy at 0 leads to 3, the real C. The
            // trailing copy at 4 leads to 1, the real A. Middle positions need no move.
            if (position == 0) {
                setPositionOnLeftSwipe(viewPager, length - 2);
            } else if (position == length - 1) {
                setPositionOnRightSwipe(viewPager, 1);
            }
        }
    }

    @Override
    public int getIndicatorCount() {
        // The number of real items is the padded count minus the copies addEndViews added: 2
        // normally, 4 in landscape event mode.
        int offset = INDICATOR_COUNT_OFFSET;
        if (type == Type.EVENT && ApplicationUtils.isLandscapeOrientation()) {
            offset = INDICATOR_COUNT_OFFSET_PREVIEW;
        }
        return internalAdapter.getCount() - offset;
    }

    @Override
    public void addEndViews() {

        ArrayList<BaseGalleryItem> galleryItems = internalAdapter.getValues();
        // The first setValues and notify run even for a single item. Padding needs at least two
        // items, but addedEndViews is set in every case, including an empty or null list.
        if (galleryItems != null && !galleryItems.isEmpty()) {
            internalAdapter.setValues(galleryItems);
            internalAdapter.notifyDataSetChanged();
            if (galleryItems.size() > 1) {

                // Items are read before inserting, so A, B, C becomes C A B C A B C. The last item
                // goes in front, then the first, second and last items are appended.
                if (type == Type.EVENT && ApplicationUtils.isLandscapeOrientation()) {
                    BaseGalleryItem zeroItem = galleryItems.get(0);
                    BaseGalleryItem oneItem = galleryItems.get(1);
                    BaseGalleryItem sizeMinus1Item = galleryItems.get(galleryItems.size() - 1);

                    galleryItems.add(0, sizeMinus1Item);
                    galleryItems.add(zeroItem);
                    galleryItems.add(oneItem);
                    galleryItems.add(sizeMinus1Item);
                } else {
                    // A, B, C becomes C A B C A: a copy of the last item in front and a copy of
                    // the first at the end.
                    BaseGalleryItem zeroItem = galleryItems.get(0);
                    BaseGalleryItem sizeMinus1Item = galleryItems.get(galleryItems.size() - 1);

                    galleryItems.add(0, sizeMinus1Item);
                    galleryItems.add(zeroItem);
                }
                // Republishing the grown list lets the pager see the copies.
                internalAdapter.setValues(galleryItems);
                internalAdapter.notifyDataSetChanged();
            }
        }
        addedEndViews = true;
    }
}
