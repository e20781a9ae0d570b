/*
 * Shows a list of GalleryLegacyItem entries full screen in a ViewPager2, with a RecyclerView of
 * page indicators kept in step with the selected page. The items and the starting page arrive as
 * intent extras from startNewInstanceForResult, or from the saved-state bundle after recreation.
 * currentGalleryPosition is the shared state. The page callback updates it, the lifecycle methods
 * use it to resume, pause and release video on that page, and finish() returns it to the caller as
 * a one-based index. The gallery itself is built only after the pager has been laid out.
 */
package com.dranelix.android.base.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.base.BaseFullScreenActivity;
import com.dranelix.android.apps.ui.adapter.gallery.base.legacy.GalleryLegacyItem;
import com.dranelix.android.base.ui.adapter.product_gallery.ProductGalleryIndicatorAdapter;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.ui.fragment.gallery.GalleryLegacyItemAdapter;
import com.dranelix.android.apps.ui.view.GalleryPosition;
import com.dranelix.android.base.utils.AnalyticsNewUtils;
import com.dranelix.persistence.settings.SkipClearEventsCacheSetting;

import java.util.ArrayList;

import javax.inject.Inject;

public class FullScreenGalleryActivity extends BaseFullScreenActivity implements GalleryPosition {

    /**
     * Keys shared by the launching intent, the saved-state bundle and the result intent.
     * CURRENT_IMAGE_REQUEST is the request code the caller matches in onActivityResult.
     */
    public static final String ZOOMABLE = "ZOOMABLE";
    public static final String POSITION = "POSITION";
    public static final String ITEMS = "ITEMS";
    public static final String CURRENT_IMAGE_INDEX = "CURRENT_IMAGE_INDEX";
    public static final int CURRENT_IMAGE_REQUEST = 1;

    public static final int DEFAULT_PRODUCT_COLOUR_POSITION = 0;

    ViewPager2 galleryViewPager;
    RecyclerView galleryIndicatorRecyclerView;

    @Inject
    SkipClearEventsCacheSetting skipClearEventsCacheSetting;

    /**
     * Zero-based index of the page in view, written by onCreate, state restore and the page
     * callback. The video methods, getCurrentPosition and the result intent read it.
     */
    private int currentGalleryPosition = 0;
    ArrayList<GalleryLegacyItem> items;

    // region LifeCycle
    public FullScreenGalleryActivity() {
        // Injection runs in the constructor, so skipClearEventsCacheSetting is set before onCreate
        // or any other lifecycle method.
        NapApplication.getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_full_screen);

        // On first launch the position comes from the intent extra. After recreation it comes from
        // the bundle written in onSaveInstanceState.
        if (savedInstanceState == null && getIntent() != null && getIntent().hasExtra(POSITION)) {
            currentGalleryPosition = getIntent().getIntExtra(POSITION, DEFAULT_PRODUCT_COLOUR_POSITION);
        } else {
            currentGalleryPosition = savedInstanceState.getInt(POSITION, DEFAULT_PRODUCT_COLOUR_POSITION);
        }

        galleryViewPager = (ViewPager2) findViewById(R.id.gallery_view_pager);
        galleryIndicatorRecyclerView = (RecyclerView) findViewById(R.id.gallery_indicator_recycler_view);

        // Items are read from the same source as the position, so a recreated activity shows the
        // list it saved.
        final Bundle args = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        // Posting defers setup until after layout, because setGallery sizes the adapter with the
        // pager's height, which is zero before the first layout pass.
        galleryViewPager.post(() ->
                setGallery((ArrayList<GalleryLegacyItem>) args.getSerializable(ITEMS)));

        trackOpenGalleryEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeVideo();
    }

    @Override
    protected void onPause() {
        skipClearEventsCacheSetting.save(true);
        pauseVideo();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        clearVideo();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(ITEMS, items);
        outState.putInt(POSITION, currentGalleryPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        extractSavedInstanceState(savedInstanceState);
    }
    // endregion

    //region Functionality
    private void extractSavedInstanceState(Bundle savedInstanceState) {
        //make sure to initialise current position
        if (savedInstanceState.containsKey(FullScreenGalleryActivity.ITEMS)) {
            savedInstanceState.getSerializable(FullScreenGalleryActivity.ITEMS);
        }
        // onRestoreInstanceState runs after onCreate, so the saved position is applied again only
        // when the key is present. Otherwise the value from onCreate stands.
        if (savedInstanceState.containsKey(FullScreenGalleryActivity.POSITION)) {
            currentGalleryPosition = savedInstanceState.getInt(FullScreenGalleryActivity.POSITION, DEFAULT_PRODUCT_COLOUR_POSITION);
        }
    }

    private void setGallery(ArrayList<GalleryLegacyItem> items) {
        this.items = items;
        // The adapter receives the pager's measured height, which is why this runs from the
        // callback posted in onCreate.
        GalleryLegacyItemAdapter galleryItemAdapter = new GalleryLegacyItemAdapter(true, true, galleryViewPager.getHeight());

        galleryItemAdapter.setValues(items);
        galleryViewPager.setAdapter(galleryItemAdapter);
        galleryViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Page left by the last selection, reset once scrolling stops.
            private int previousPosition = 0;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Once the pager has settled (state 0 is idle), reset the page that was left
                if (state == 0) {
                    galleryViewPager.post(() -> {
                        galleryItemAdapter.clearZoom(previousPosition);
                        galleryItemAdapter.handleVideoItem(previousPosition);
                    });
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selecting the current page again changes nothing, so previousPosition keeps
                // pointing at the page that was actually left.
                if (position != currentGalleryPosition) {
                    previousPosition = currentGalleryPosition;
                    currentGalleryPosition = position;
                    ((ProductGalleryIndicatorAdapter) galleryIndicatorRecyclerView.getAdapter()).setSelectedIndicator(currentGalleryPosition);
                }
            }
        });

        // Gives false when the adapter has a video and null otherwise, and the indicator adapter
        // receives the value unchanged.
        Boolean isVideoShown = galleryItemAdapter.hasVideo() ? false : null;

        // One indicator per adapter item. This must follow setAdapter on the pager, because the
        // count is read from that adapter.
        galleryIndicatorRecyclerView.setAdapter(new ProductGalleryIndicatorAdapter(galleryViewPager.getAdapter().getItemCount(), isVideoShown));
        // Jumps to the starting page without animation. When that page equals
        // currentGalleryPosition, onPageSelected changes nothing, so the indicator is selected
        // explicitly below.
        galleryViewPager.setCurrentItem(currentGalleryPosition, false);

        ((ProductGalleryIndicatorAdapter) galleryIndicatorRecyclerView.getAdapter()).setSelectedIndicator(currentGalleryPosition);
    }

    private void resumeVideo() {
        // The adapter exists only after the posted setGallery has run, so lifecycle calls that
        // arrive earlier do nothing.
        if (galleryViewPager != null && galleryViewPager.getAdapter() != null) {
            GalleryLegacyItemAdapter adapter = (GalleryLegacyItemAdapter) galleryViewPager.getAdapter();
            adapter.resumeVideo(currentGalleryPosition);
        }
    }

    private void pauseVideo() {
        if (galleryViewPager != null && galleryViewPager.getAdapter() != null) {
            GalleryLegacyItemAdapter adapter = (GalleryLegacyItemAdapter) galleryViewPager.getAdapter();
            adapter.pauseVideo(currentGalleryPosition);
        }
    }

    private void clearVideo() {
        if (galleryViewPager != null && galleryViewPager.getAdapter() != null) {
            GalleryLegacyItemAdapter adapter = (GalleryLegacyItemAdapter) galleryViewPager.getAdapter();
            adapter.clearVideoListeners(currentGalleryPosition);
        }
    }

    /**
     * Launches from a fragment so the result goes back to that fragment under
     * CURRENT_IMAGE_REQUEST. The items travel as a Serializable extra, so each element must be
     * serializable.
     */
    public static void startNewInstanceForResult(Fragment fragment,
                                                 boolean isZoomable,
                                                 int position,
                                                 ArrayList<GalleryLegacyItem> items) {
        Intent intent = new Intent(fragment.getActivity(), FullScreenGalleryActivity.class);
        intent.putExtra(FullScreenGalleryActivity.ZOOMABLE, isZoomable);
        intent.putExtra(FullScreenGalleryActivity.POSITION, position);
        intent.putExtra(FullScreenGalleryActivity.ITEMS, items);
        fragment.startActivityForResult(intent, CURRENT_IMAGE_REQUEST);
    }

    private void resultIntent() {
        Intent intent = new Intent();
        intent.putExtra(
                FullScreenGalleryActivity.CURRENT_IMAGE_INDEX, currentGalleryPosition + 1);
        setResult(RESULT_OK, intent);
    }

    private void trackOpenGalleryEvent() {
        AnalyticsNewUtils.trackEvent(
                this, "product_detail_page",
                "product detail page", "zoom item", "open");
    }
    // endregion

    //region OverloadedMethods
    @Override
    public boolean usesFragments() {
        // The gallery is drawn directly from the activity layout, so no main fragment is supplied.
        return false;
    }

    @Override
    public AbstractBaseFragment getMainFragment() {
        return null;
    }

    @Override
    public void finish() {
        // The result is set before super.finish() so it reaches the caller when the activity
        // closes.
        resultIntent();
        super.finish();
    }
    // endregion

    @Override
    public int getCurrentPosition() {
        // Reports the zero-based page, unlike the one-based value in the result intent.
        return currentGalleryPosition;
    }
}
