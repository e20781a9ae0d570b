/*
 * A tap on a page goes to the weakly held listener and is logged as an analytics event, and each
 * page is kept by position so that destroyItem and the video lookups can find it again. Swipe
 * handling is split with subclasses. updateScrollState keeps the dragging state until the pager is
 * idle. setCurrentItemWithDelay later calls the subclass's handleSetCurrentPosition to jump away
 * from the circular end copies.
 */
package com.dranelix.android.apps.ui.view.gallery.legacy;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import uk.co.senab.photoview.PhotoView;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.adapter.gallery.GalleryObservableAdapterNewFactory;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.BaseGalleryOldItem;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.GalleryObservableOldAdapter;
import com.dranelix.android.apps.ui.view.gallery.AbstractGalleryAdapter;
import com.dranelix.android.apps.ui.view.gallery.OnGalleryItemClickListener;
import com.dranelix.android.base.utils.AnalyticsUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Pager adapter that builds each page from the wrapped GalleryObservableOldAdapter and keeps the
 * page views in views, keyed by position.
 */
public abstract class BaseGalleryOldAdapter extends AbstractGalleryAdapter {

    /**
     * Picks which analytics event a tap sends: the event-selected event for EVENT, and the
     * full-size event for any other type.
     */
    protected GalleryObservableAdapterNewFactory.Type type;

    /**
     * Stays null when the constructor without a listener is used, and then taps neither notify
     * anyone nor log anything.
     */
    protected WeakReference<OnGalleryItemClickListener> clickListener;

    public BaseGalleryOldAdapter(GalleryObservableOldAdapter adapter,
                                 OnGalleryItemClickListener onGalleryItemClickListener,
                                 boolean zoomable,
                                 GalleryObservableAdapterNewFactory.Type type) {
        this.internalAdapter = adapter;
        this.clickListener = new WeakReference<>(onGalleryItemClickListener);
        this.isZoomable = zoomable;
        this.type = type;
    }

    public BaseGalleryOldAdapter(GalleryObservableOldAdapter adapter,
                                 boolean zoomable,
                                 GalleryObservableAdapterNewFactory.Type type) {
        this.internalAdapter = adapter;
        this.isZoomable = zoomable;
        this.type = type;
    }

    /**
     * Returns POSITION_NONE for objects that are no longer among the adapter's values
     */
    @Override
    public int getItemPosition(Object object) {
        // Objects are matched by equals, and the returned index is the object's place in the
        // wrapped adapter's values.
        if (internalAdapter.getValues().contains(object))
            return internalAdapter.getValues().indexOf(object);
        else
            return POSITION_NONE;
    }

    @Override
    public ViewGroup instantiateItem(ViewGroup container, final int position) {

        ViewPager viewPager = (ViewPager) container;
        // Passing null as the convert view means a fresh page is built on every call.
        FrameLayout view = (FrameLayout) internalAdapter.getView(position, null, container);

        final PhotoView galleryImageView = view.findViewById(R.id.viewtag_gallery_image_view);
        // Read once here and captured by the tap handler, which uses its link URL as the event
        // name.
        final BaseGalleryOldItem galleryItem = (BaseGalleryOldItem) internalAdapter.getPojo(position);

        view.setOnClickListener(v -> {
            // The weak reference is read twice, so the inner null check covers a listener that has
            // been cleared between the two reads.
            if (clickListener != null && clickListener.get() != null) {
                OnGalleryItemClickListener listener = clickListener.get();
                if (listener != null)
                    listener.onGalleryItemClick(position, null);

                if (type == GalleryObservableAdapterNewFactory.Type.EVENT) {
                    Map<String, Object> eventTrackingParamsMap = new HashMap<>();
                    eventTrackingParamsMap.put("Position", position);
                    // Line breaks in the link URL become spaces, so "a\nb" is logged as "a b".
                    eventTrackingParamsMap.put("Name", galleryItem.getLinkUrl().replaceAll("\n", " "));
                    AnalyticsUtils.getInstance().trackEvent(this, "Event - event selected", eventTrackingParamsMap);
                } else {
                    AnalyticsUtils.getInstance().trackEvent(this, "Product page - gallery full size selected");
                }
            }
        });

        // When zoom is off, the offscreen limit is set to the page count, so the pager keeps every
        // page instantiated.
        if (!isZoomable) {
            galleryImageView.setZoomable(false);
            viewPager.setOffscreenPageLimit(getCount());
        }

        // Replaces any page stored earlier at this position; clear, getVideoView and destroyItem
        // all look pages up here.
        views.put(position, view);
        View galleryView = view;

        // The page is added to the pager here only after addEndViews has run; before that it is
        // returned without being attached.
        if (addedEndViews)
            viewPager.addView(galleryView);

        // The key object is the page view itself, which isViewFromObject compares by identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The lookup is by position, not by the object argument, and nothing is removed when no
        // page is kept at this position.
        ViewGroup galleryView = views.get(position);
        if (galleryView != null) {
            galleryView.setOnClickListener(null);
            container.removeView(galleryView);
            views.remove(position);
        }
    }

    @Override
    public int getCount() {
        // Returns zero after clear() has set the wrapped adapter to null.
        return internalAdapter != null ? internalAdapter.getCount() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    protected void setCurrentItemWithDelay(final ViewPager viewPager, final int position, boolean isDragging) {

        // The wait is 100 ms while the user is dragging and 800 ms otherwise, so a jump from an
        // end copy comes quickly during a drag.
        viewPager.postDelayed(() -> handleSetCurrentPosition(viewPager, position), isDragging ? 100L : 800L);
    }

    protected void updateScrollState(int state) {

        if (scrollState != state) {
            // Once the state is dragging, only idle can replace it. For example, dragging then
            // settling keeps dragging, while dragging then idle is stored.
            if (scrollState != ViewPager.SCROLL_STATE_DRAGGING || state == ViewPager.SCROLL_STATE_IDLE) {
                scrollState = state;
            }
        }
    }

    protected boolean isDragging() {

        // Stays true through settling, because updateScrollState holds dragging until the pager
        // reports idle.
        return scrollState == ViewPager.SCROLL_STATE_DRAGGING;
    }
}
