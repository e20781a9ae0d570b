/*
 * Loops a preview gallery built on the legacy adapter and keeps a page indicator on the real item.
 * addEndViews may double a short list, then adds copies at both ends. The listener added in the
 * constructor maps each selected position to an indicator index. For positions other than the
 * outermost two, it also stops all recorded videos, starts the selected one and schedules
 * handleSetCurrentPosition, which moves the pager from an edge copy to a page holding the same
 * item. When the pager settles after a page change, zoom is reset and a swipe is logged.
 */
package com.dranelix.android.apps.ui.view.gallery;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import uk.co.senab.photoview.PhotoView;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.adapter.gallery.GalleryObservableAdapterNewFactory.Type;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.BaseGalleryOldItem;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.GalleryObservableOldAdapter;
import com.dranelix.android.apps.ui.view.gallery.legacy.BaseGalleryOldAdapter;
import com.dranelix.android.base.ui.view.video.AutoPlayVideoView;
import com.dranelix.android.base.utils.AnalyticsUtils;

import java.util.ArrayList;
import com.dranelix.android.base.ui.view.gallery.GalleryViewPagerIndicator;

class GalleryPreviewAdapter extends BaseGalleryOldAdapter {

    public static final int AUTO_PLAY_VIDEO_DELAY = 1800;

    private static final int INDICATOR_COUNT_OFFSET_PREVIEW = 4;
    /**
     * Lists shorter than this are doubled before padding.
     */
    private static final int MINIMUM_ITEMS_FOR_PREVIEW = 4;
    /**
     * The original item count when the list was doubled, otherwise 0. It drives the indicator
     * modulo and the indicator count.
     */
    private int previewDuplicatedItems = 0;

    private Type type;

    private GalleryObservableOldAdapter<?, ?, ?> internalAdapter;

    public GalleryPreviewAdapter(final ViewPager viewPager,
                                 GalleryObservableOldAdapter adapter,
                                 boolean zoomable,
                                 GalleryViewPagerIndicator galleryView,
                                 Type type) {

        super(adapter, zoomable, type);
        this.internalAdapter = adapter;
        this.type = type;
        setListeners(viewPager, galleryView);
    }

    @Override
    public void setListeners(final ViewPager viewPager, final GalleryViewPagerIndicator galleryViewPagerIndicator) {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private boolean pageChanged;

            @Override
            public void onPageSelected(final int position) {
                int length = getCount();
                // Set before the edge check below, so selecting an outermost copy still triggers
                // the zoom reset and swipe log on idle.
                pageChanged = true;

                // Example with items A, B, C, doubled and padded to C A B C A B C A B C with
                // previewDuplicatedItems 3: position 1 gives (1 + 2) % 3 = 0, position 3 gives 2,
                // and position 4 gives 0 again. The check keeps the modulo away from zero when no
                // doubling took place.
                if (previewDuplicatedItems > 0) {
                    galleryViewPagerIndicator.setCurrent((position + previewDuplicatedItems - 1) % previewDuplicatedItems);
                }
                else if (position > 1 && position <= getIndicatorCount()) {
                    if (position >= length - 2) {
                        galleryViewPagerIndicator.setCurrent(length - 3);
                    } else {
                        galleryViewPagerIndicator.setCurrent(position - 1);
                    }
                }
                else{
                    galleryViewPagerIndicator.setCurrent(0);
                }

                // The outermost positions, 0 and length - 1, skip the delayed move, video handling
                // and the currentPosition update.
                if (position < 1 || position > length - 2)
                    return;

                setCurrentItemWithDelay(viewPager, position, isDragging());

                // Every recorded page's video is stopped before the selected one is started.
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

                AutoPlayVideoView videoView = (AutoPlayVideoView) getVideoView(position);
                if (videoView != null && videoView.getVisibility() == View.VISIBLE)
                    videoView.prepareAndPlay(AUTO_PLAY_VIDEO_DELAY);

                currentPosition = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                viewPagerState = state;
                updateScrollState(state);
                handleSetDelayedPosition(viewPager);

                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (pageChanged) {
                        pageChanged = false;
                        // Resets each recorded page's PhotoView to scale 1. Each page must contain
                        // that view.
                        for (int i = 0; i < views.size(); i++) {
                            ViewGroup viewGroup = views.valueAt(i);
                            PhotoView photoView = viewGroup.findViewById(R.id.viewtag_gallery_image_view);
                            photoView.setScale(1);
                        }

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

        // With A to E padded to length 9, position 1 (A) leads to 6 (A) and position 7 (B) leads
        // to 2 (B). With A, B, C padded to length 10, position 1 leads to 7 and position 8 leads
        // to 2, each holding the same item.
        if (position == 1) {
            setPositionOnLeftSwipe(viewPager, length - 3);
        } else if (position == length - 2) {
            setPositionOnRightSwipe(viewPager, 2);
        }
    }

    @Override
    public int getIndicatorCount() {
        // Four padding copies plus the doubled half are subtracted. For A, B, C this gives 10 - (4
        // + 3) = 3.
        int offset = INDICATOR_COUNT_OFFSET_PREVIEW + previewDuplicatedItems;
        return internalAdapter.getCount() - offset;
    }

    @Override
    public void addEndViews() {

        ArrayList<BaseGalleryOldItem> galleryItems = internalAdapter.getValues();
        if (galleryItems != null && !galleryItems.isEmpty()) {
            // The list is republished once before any doubling or padding, even when neither
            // happens.
            internalAdapter.setValues(galleryItems);
            internalAdapter.notifyDataSetChanged();

            // For example, a single item A becomes A A with previewDuplicatedItems 1. That list is
            // still too short for padding, which needs more than two items.
            if (galleryItems.size() < MINIMUM_ITEMS_FOR_PREVIEW){
                previewDuplicatedItems = galleryItems.size();
                galleryItems.addAll(galleryItems);
            }

            if (galleryItems.size() > 2) {
                // The first three items and the last are read before inserting, so A B C D E
                // becomes E A B C D E A B C.
                BaseGalleryOldItem zeroItem = galleryItems.get(0);
                BaseGalleryOldItem oneItem = galleryItems.get(1);
                BaseGalleryOldItem twoItem = galleryItems.get(2);
                BaseGalleryOldItem sizeMinus1Item = galleryItems.get(galleryItems.size() - 1);

                galleryItems.add(0, sizeMinus1Item);
                galleryItems.add(zeroItem);
                galleryItems.add(oneItem);
                galleryItems.add(twoItem);

                internalAdapter.setValues(galleryItems);
                internalAdapter.notifyDataSetChanged();
            }
        }
        // Set whether or not any doubling or padding was done, including for an empty or null
        // list.
        addedEndViews = true;
    }
}
