/*
 * Shows a product's images as a swipeable full-screen gallery. It is opened for a result from a
 * fragment, with the product details and a starting index. After layout, setGallery turns the
 * images into media items sized to the gallery's width, and a snap helper publishes the settled
 * page to an observer. The observer clears zoom on the page left, updates currentGalleryPosition
 * and moves the indicator strip. That one position field is what getCurrentPosition reports, what
 * onSaveInstanceState stores and what finish returns as CURRENT_IMAGE_INDEX with RESULT_OK.
 */
package com.dranelix.android.base.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dranelix.android.base.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.persistence.settings.SkipClearEventsCacheSetting;
import com.dranelix.android.base.ui.activity.base.BaseFullScreenActivity;
import com.dranelix.android.base.ui.adapter.product_gallery.ProductGalleryIndicatorAdapter;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.ui.fragment.gallery.GalleryItemAdapter;
import com.dranelix.android.base.ui.model.pojo.FilteredProductDetails;
import com.dranelix.android.base.ui.view.GalleryPosition;
import com.dranelix.android.base.ui.view.GallerySnapHelper;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.android.base.utils.MediaItem;
import com.dranelix.android.base.utils.MediaType;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.ViewUtils;

import com.obrario.sdk.product.model.Image;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class FullScreenNewGalleryActivity extends BaseFullScreenActivity implements GalleryPosition {
    public static final String PRODUCT_DETAILS = "PRODUCT_DETAILS";
    public static final String POSITION = "POSITION";
    public static final String ZOOMABLE = "ZOOMABLE";
    public static final int DEFAULT_PRODUCT_COLOUR_POSITION = 0;
    /**
     * Request code used when starting for a result; the calling fragment's onActivityResult
     * receives it together with the CURRENT_IMAGE_INDEX extra.
     */
    public static int CURRENT_IMAGE_REQUEST = 1;
    public static final String CURRENT_IMAGE_INDEX = "CURRENT_IMAGE_INDEX";

    RecyclerView galleryRecyclerView;
    RecyclerView galleryIndicatorRecyclerView;
    FilteredProductDetails filteredProductDetails;

    GallerySnapHelper gallerySnapHelper;

    /**
     * Starts at 0 and is then set from the intent or from saved state; the snap observer changes
     * it on each page change.
     */
    private int currentGalleryPosition = DEFAULT_PRODUCT_COLOUR_POSITION;

    SkipClearEventsCacheSetting skipClearEventsCacheSetting;

    public FullScreenNewGalleryActivity() {
        super();
        // Injection happens in the constructor, so skipClearEventsCacheSetting is set before any
        // lifecycle callback; the setting comes from the component (its committed injector is the
        // older activity base's).
        NapApplication.getComponent().inject(this);
        skipClearEventsCacheSetting = NapApplication.getComponent().skipClearEventsCacheSetting();
    }

    /**
     * Starting through the fragment rather than its activity routes the result back to that
     * fragment's onActivityResult. The details travel as a Serializable extra, so
     * FilteredProductDetails must be serializable.
     */
    public static void startNewInstanceForResult(Fragment callingFragment, boolean zoomable, int position, FilteredProductDetails filteredProductDetails) {
        Intent intent = new Intent(callingFragment.getActivity(), FullScreenNewGalleryActivity.class);
        intent.putExtra(ZOOMABLE, zoomable);
        intent.putExtra(POSITION, position);
        intent.putExtra(PRODUCT_DETAILS, filteredProductDetails);

        callingFragment.startActivityForResult(intent, CURRENT_IMAGE_REQUEST);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dranelix.android.apps.ui.activity.FullScreenNewGalleryActivity");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gallery_full_screen);

        // A fresh launch with a POSITION extra takes the start index from the intent; any other
        // case reads it from the saved state, with 0 when the key is absent.
        if(savedInstanceState == null && getIntent() != null && getIntent().hasExtra(POSITION)) {
            currentGalleryPosition = getIntent().getIntExtra(POSITION, DEFAULT_PRODUCT_COLOUR_POSITION);
        } else {
            currentGalleryPosition = savedInstanceState.getInt(POSITION, DEFAULT_PRODUCT_COLOUR_POSITION);
        }

        galleryRecyclerView = findViewById(R.id.gallery_recycler_view);
        galleryIndicatorRecyclerView = findViewById(R.id.gallery_indicator_recycler_view);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewUtils.setLightStatusBar(getWindow().getDecorView());
            getWindow().setStatusBarColor(ContextCompat.getColor(this,android.R.color.transparent));
        } else {
            setToolbarVisible(true);
        }

        // Saved state wins over the intent, so after recreation the details written by
        // onSaveInstanceState are used instead of the original extras.
        Bundle resultBundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();

        // Posting defers setGallery to a queued runnable, so the recycler's width and height are
        // read after layout has had a chance to run, not at creation when they are still 0.
        galleryRecyclerView.post(() -> setGallery((FilteredProductDetails)resultBundle.getSerializable(PRODUCT_DETAILS)));

        // Fires on every onCreate, including each recreation of the activity.
        AnalyticsUtilsNew.trackEvent(this, "product_detail_page", "pdp", "zoom item", "Open");
    }

    private void setGallery(FilteredProductDetails filteredProductDetails){
        // Kept so that onSaveInstanceState can write it back out.
        this.filteredProductDetails = filteredProductDetails;
        // The adapter takes the recycler's current height, and the width read below picks image
        // sizes through ImageUtils; each image becomes an IMAGE media item with null as its second
        // argument.
        GalleryItemAdapter galleryItemAdapter = new GalleryItemAdapter(true, true, galleryRecyclerView.getHeight());

        int width = galleryRecyclerView.getWidth();
        List<MediaItem> mediaItems = new ArrayList<>();
        for (Image image : ImageUtils.getFinalImages(filteredProductDetails.getImages(), width)) {
            mediaItems.add(new MediaItem(image, null, MediaType.IMAGE));
        }
        galleryItemAdapter.setValues(mediaItems);
        galleryRecyclerView.setAdapter(galleryItemAdapter);

        // The snap helper is handed this activity as its GalleryPosition along with the recycler
        // it snaps.
        gallerySnapHelper = new GallerySnapHelper(this, galleryRecyclerView);
        gallerySnapHelper.attachToRecyclerView(galleryRecyclerView);

        Observer<Integer> positionObserver = RxUtils.getObserver(position -> {
            // Repeated reports of the page already shown are ignored. Swiping from 0 to 2 clears
            // zoom on page 0, stores 2 and highlights indicator 2. clearZoom has to run before the
            // field is overwritten, or it would target the new page and leave the old one zoomed.
            if(position != currentGalleryPosition) {
                galleryItemAdapter.clearZoom(currentGalleryPosition);

                currentGalleryPosition = position;
                ((ProductGalleryIndicatorAdapter) galleryIndicatorRecyclerView.getAdapter()).setSelectedIndicator(position);
            }
        });
        gallerySnapHelper.subscribe(positionObserver);

        // One indicator per media item, so indicator indices line up with gallery positions.
        galleryIndicatorRecyclerView.setAdapter(new ProductGalleryIndicatorAdapter(galleryRecyclerView.getAdapter().getItemCount()));

        // Opens on the start index; with POSITION 3 the fourth image shows and indicator 3 is
        // selected.
        galleryRecyclerView.scrollToPosition(currentGalleryPosition);
        ((ProductGalleryIndicatorAdapter) galleryIndicatorRecyclerView.getAdapter()).setSelectedIndicator(currentGalleryPosition);
    }

    /**
     * Reports the same index the observer keeps, for the GalleryPosition interface.
     */
    @Override
    public int getCurrentPosition() {
        return currentGalleryPosition;
    }

    @Override
    protected void onPause() {
        // Sets the skip-clear setting to true each time the activity pauses, before the base
        // class's onPause runs.
        skipClearEventsCacheSetting.save(true);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // setGallery runs from a posted runnable, so the snap helper may not exist yet if the
        // activity is destroyed first; when it does exist, the observer is detached here.
        if(gallerySnapHelper != null) {
            gallerySnapHelper.unSubscribe();
        }
        super.onDestroy();
    }

    /**
     * With no main fragment and usesFragments returning false, the content comes from the
     * setContentView call in onCreate.
     */
    @Override
    public AbstractBaseFragment getMainFragment() {
        return null;
    }

    @Override
    public boolean usesFragments() {
        return false;
    }

    @Override
    public void finish() {
        // The result has to be set before super.finish, so every path through finish returns the
        // index last shown.
        resultIntent();
        super.finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both keys are read back in onCreate through resultBundle, and POSITION is read again in
        // onRestoreInstanceState.
        outState.putSerializable(PRODUCT_DETAILS, filteredProductDetails);
        outState.putInt(POSITION, currentGalleryPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(PRODUCT_DETAILS)) {
                savedInstanceState.getSerializable(PRODUCT_DETAILS);
            }
            // Runs after onCreate, so a saved POSITION replaces whatever value onCreate chose.
            if (savedInstanceState.containsKey(POSITION)) {
                currentGalleryPosition = savedInstanceState.getInt(POSITION, DEFAULT_PRODUCT_COLOUR_POSITION);
            }
        }
    }

    private void resultIntent() {
        // A fresh intent holding only the current index, so the caller reads the image last shown
        // from CURRENT_IMAGE_INDEX.
        Intent resultIntent = new Intent();
        resultIntent.putExtra(CURRENT_IMAGE_INDEX, currentGalleryPosition);
        setResult(Activity.RESULT_OK, resultIntent);
    }

@Override
protected void onStart() {
    // Records the start time before the base class's onStart.
    AppStartTrace.setLauncherActivityOnStartTime("com.dranelix.android.apps.ui.activity.FullScreenNewGalleryActivity");
    super.onStart();
}

@Override
protected void onResume() {
    AppStartTrace.setLauncherActivityOnResumeTime("com.dranelix.android.apps.ui.activity.FullScreenNewGalleryActivity");
    super.onResume();
}
}
