/*
 * Shows a list of gallery items full screen in a snapping RecyclerView, with an indicator list
 * beneath it, and hands the last viewed position back to the fragment that opened it. A caller
 * starts it with startNewInstanceForResult. onCreate reads the start index, then posts setGallery,
 * which builds both adapters and subscribes to position changes from GallerySnapHelper.
 * currentGalleryPosition is the shared state: the snap observer updates it, the lifecycle methods
 * use it for video, onSaveInstanceState stores it, and finish reports it one-based.
 */
package com.dranelix.android.apps.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.settings.SkipClearEventsCacheSetting;
import com.dranelix.android.apps.ui.activity.base.BaseFullScreenActivity;
import com.dranelix.android.apps.ui.adapter.gallery.base.legacy.GalleryLegacyItem;
import com.dranelix.android.apps.ui.adapter.product_gallery.ProductGalleryIndicatorAdapter;
import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.apps.ui.fragment.gallery.GalleryLegacyItemAdapter;
import com.dranelix.android.apps.ui.view.GalleryPosition;
import com.dranelix.android.apps.ui.view.GallerySnapHelper;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.core.RxUtils;
import com.dranelix.android.apps.utils.ViewUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;

public class FullScreenGalleryActivity extends BaseFullScreenActivity implements GalleryPosition {

    RecyclerView galleryRecyclerView;

    RecyclerView galleryIndicatorRecyclerView;

    /**
     * Zero-based index of the item on screen. onCreate sets it from the intent or saved state, and
     * the snap observer changes it.
     */
    private int currentGalleryPosition = 0;

    @Inject
    SkipClearEventsCacheSetting skipClearEventsCacheSetting;

    public static final String ZOOMABLE = "ZOOMABLE";
    public static final String POSITION = "POSITION";
    public static final String ITEMS = "ITEMS";

    public static final String CURRENT_IMAGE_INDEX = "CURRENT_IMAGE_INDEX";

    public static final int DEFAULT_PRODUCT_COLOUR_POSITION = 0;

    public static int CURRENT_IMAGE_REQUEST = 1;

    GallerySnapHelper gallerySnapHelper;
    /**
     * Kept so that onSaveInstanceState can write the same list back under ITEMS; it stays null
     * until the posted setGallery has run.
     */
    ArrayList<GalleryLegacyItem> items;


    /**
     * Puts the flags, start index and items into the intent and starts the activity from the
     * fragment, so the result returns through that fragment with request code
     * CURRENT_IMAGE_REQUEST. The list travels as a Serializable extra, so every GalleryLegacyItem
     * in it must be serializable.
     */
    public static void startNewInstanceForResult(final Fragment callingFragment, boolean zoomable, int position, ArrayList<GalleryLegacyItem> imageUrls) {
        final Intent intent = new Intent(callingFragment.getActivity(), FullScreenGalleryActivity.class);
        intent.putExtra(ZOOMABLE, zoomable);
        intent.putExtra(POSITION, position);
        intent.putExtra(ITEMS, imageUrls);
        callingFragment.startActivityForResult(intent, CURRENT_IMAGE_REQUEST);
    }

    public FullScreenGalleryActivity() {
        // Injection runs in the constructor, so skipClearEventsCacheSetting is set before any
        // lifecycle callback, such as onPause, uses it.
        NapApplication.getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dranelix.android.apps.ui.activity.FullScreenGalleryActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_full_screen);

        // A fresh launch whose intent carries POSITION takes the start index from the intent; a
        // recreation reads the index saved by onSaveInstanceState, with 0 as the default.
        if (savedInstanceState == null
                && getIntent() != null
                && getIntent().hasExtra(POSITION)) {
            currentGalleryPosition = getIntent().getIntExtra(POSITION, DEFAULT_PRODUCT_COLOUR_POSITION);
        } else {
            currentGalleryPosition = savedInstanceState.getInt(POSITION, DEFAULT_PRODUCT_COLOUR_POSITION);
        }

        galleryRecyclerView = ((RecyclerView) findViewById(R.id.gallery_recycler_view));
        galleryIndicatorRecyclerView = ((RecyclerView) findViewById(R.id.gallery_indicator_recycler_view));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewUtils.setLightStatusBar(getWindow().getDecorView());
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        } else {
            setToolbarVisible(true);
        }

        // The item list comes from the same source as the position: the saved state after a
        // recreation, otherwise the launch extras.
        final Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();

        // Posted so that it runs after the view has been laid out. The adapter is built with
        // galleryRecyclerView.getHeight(), which is still 0 at this point in onCreate.
        galleryRecyclerView.post(() -> setGallery((ArrayList<GalleryLegacyItem>) bundle.getSerializable(ITEMS)));

        AnalyticsUtilsNew.trackEvent(this, "product_detail_page", "pdp", "zoom item", "Open");
    }

    private void setGallery(ArrayList<GalleryLegacyItem> images) {
        items = images;
        GalleryLegacyItemAdapter galleryItemAdapter = new GalleryLegacyItemAdapter(true, true, galleryRecyclerView.getHeight());

        galleryItemAdapter.setValues(images);

        // Keeps at most one off-screen item view cached instead of RecyclerView's default of two.
        galleryRecyclerView.setItemViewCacheSize(1);
        galleryRecyclerView.setAdapter(galleryItemAdapter);

        gallerySnapHelper = new GallerySnapHelper(this, galleryRecyclerView);
        gallerySnapHelper.attachToRecyclerView(galleryRecyclerView);

        // Runs for each position the snap helper emits and ignores the index already shown.
        // Example: opened at 2 and swiped to 3, it clears zoom, lets the adapter handle video at
        // 3, stores 3 and moves the indicator to 3.
        Observer<Integer> positionObserver = RxUtils.getObserver(position -> {
            if (position != currentGalleryPosition) {
                galleryItemAdapter.clearZoom(galleryRecyclerView);
                galleryItemAdapter.handleVideoItem(galleryRecyclerView, position);
                currentGalleryPosition = position;

                ((ProductGalleryIndicatorAdapter) galleryIndicatorRecyclerView.getAdapter()).setSelectedIndicator(position);
            }
        });
        gallerySnapHelper.subscribe(positionObserver);

        // Creates one indicator per gallery item and tells the indicator adapter whether the
        // gallery adapter reports a video.
        galleryIndicatorRecyclerView.setAdapter(new ProductGalleryIndicatorAdapter(galleryRecyclerView.getAdapter().getItemCount(), galleryItemAdapter.hasVideo()));

        // Shows and highlights the start index only once both adapters exist.
        galleryRecyclerView.scrollToPosition(currentGalleryPosition);
        ((ProductGalleryIndicatorAdapter) galleryIndicatorRecyclerView.getAdapter()).setSelectedIndicator(currentGalleryPosition);
    }

    /**
     * Implements GalleryPosition; this activity is passed to GallerySnapHelper as its first
     * constructor argument.
     */
    @Override
    public int getCurrentPosition() {
        return currentGalleryPosition;
    }

    /**
     * The null checks here and in pauseVideo and resumeVideo matter because onPause, onResume and
     * onDestroy can run before the posted setGallery has set an adapter.
     */
    private void clearVideo() {
        if (galleryRecyclerView != null && galleryRecyclerView.getAdapter() != null) {
            ((GalleryLegacyItemAdapter) galleryRecyclerView.getAdapter()).clearVideoListeners(galleryRecyclerView);
        }
    }

    private void pauseVideo() {
        if (galleryRecyclerView != null && galleryRecyclerView.getAdapter() != null) {
            ((GalleryLegacyItemAdapter) galleryRecyclerView.getAdapter()).pauseVideo(galleryRecyclerView);
        }
    }

    private void resumeVideo() {
        if (galleryRecyclerView != null && galleryRecyclerView.getAdapter() != null) {
            ((GalleryLegacyItemAdapter) galleryRecyclerView.getAdapter()).resumeVideo(galleryRecyclerView, currentGalleryPosition);
        }
    }

    @Override
    protected void onPause() {
        skipClearEventsCacheSetting.save(true);
        pauseVideo();
        super.onPause();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dranelix.android.apps.ui.activity.FullScreenGalleryActivity");
        super.onResume();
        resumeVideo();
    }

    @Override
    protected void onDestroy() {
        // The snap helper exists only after setGallery has run, so it is null if the activity is
        // destroyed before then.
        if (gallerySnapHelper != null) {
            gallerySnapHelper.unSubscribe();
        }

        clearVideo();
        super.onDestroy();
    }

    @Override
    public AbstractBaseFragment getMainFragment() {
        // Returns null, and usesFragments returns false, because the gallery is built from views,
        // not fragments.
        return null;
    }

    @Override
    public boolean usesFragments() {
        return false;
    }

    @Override
    public void finish() {
        // The result is set before super.finish so that it is delivered as the activity finishes.
        resultIntent();
        super.finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(ITEMS, items);
        // onCreate reads both values back from this bundle on recreation.
        outState.putInt(POSITION, currentGalleryPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(ITEMS)) {
                savedInstanceState.getSerializable(ITEMS);
            }
            if (savedInstanceState.containsKey(POSITION)) {
                // Sets the position again from the saved bundle, with the same default of 0 that
                // onCreate uses.
                currentGalleryPosition = savedInstanceState.getInt(POSITION, DEFAULT_PRODUCT_COLOUR_POSITION);
            }
        }
    }

    private void resultIntent() {
        final Intent resultIntent = new Intent();
        // Reported one-based: index 0 returns 1, and index 4 returns 5.
        resultIntent.putExtra(CURRENT_IMAGE_INDEX, currentGalleryPosition + 1);
        setResult(Activity.RESULT_OK, resultIntent);
    }

    @Override
    protected void onStart() {
        // Records the start time for Firebase Performance app start tracing, as onCreate and
        // onResume do for their own phases.
        AppStartTrace.setLauncherActivityOnStartTime("com.dranelix.android.apps.ui.activity.FullScreenGalleryActivity");
        super.onStart();
    }
}
