/*
 * Hosts a paged image gallery whose content source is chosen by a Type. Static factories pack the
 * type, flags, start position, ratio and item or product data into the arguments bundle, and
 * onRestoreState reads them back from saved state or from those arguments. onViewCreated hands the
 * GalleryView and the progress bar to the presenter, which builds the adapter for that type.
 * Auto-scroll is a self-reposting Runnable on a Handler that turns one page every
 * AUTO_SCROLL_DELAY ms. startAutoScroll and stopAutoScroll swap the ViewPager's scroller and are
 * paired through onPause, onResume and onDestroyView, so no pending callback outlives the view.
 */
package com.dranelix.android.base.ui.fragment.gallery;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.adapter.gallery.GalleryObservableAdapterNewFactory;
import com.dranelix.android.base.ui.adapter.gallery.GalleryObservableAdapterNewFactory.Type;
import com.dranelix.android.apps.ui.adapter.gallery.base.BaseGalleryItem;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsOldFragment;
import com.dranelix.android.apps.ui.model.pojo.FilteredProductDetails;
import com.dranelix.android.base.ui.presenter.gallery.GalleryPresenter;
import com.dranelix.android.apps.ui.view.gallery.GalleryView;
import com.dranelix.android.apps.ui.view.gallery.OnGalleryItemClickListener;
import com.dranelix.android.apps.ui.view.gallery.OnGalleryPageChangeListener;
import com.dranelix.android.apps.utils.CustomDurationScroller;
import com.dranelix.android.base.utils.ImageUtils.Ratio;
import com.dranelix.core.L;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.android.base.utils.ViewUtils;

import java.lang.reflect.Field;

import javax.inject.Inject;

public class GalleryFragment extends BaseFragment<GalleryFragment, GalleryPresenter, GalleryPresenter.Factory> {

    /**
     * Bundle keys used both for the factory arguments and for saved state, so onRestoreState can
     * read either source with the same reads.
     */
    public static final String RATIO = "RATIO";
    public static final String TYPE = "TYPE";
    public static final String ITEM_IDENTIFIER = "ITEM_IDENTIFIER";
    public static final String ZOOMABLE = "ZOOMABLE";
    public static final String POSITION = "POSITION";
    public static final String DESIGNER_KEY = "DESIGNER_KEY";
    public static final String AUTOSCROLL = "AUTOSCROLL";
    /**
     * Delay in ms between automatic page turns; SCROLL_DURATION is the length in ms of each
     * animated turn while auto-scroll is on.
     */
    public static final long AUTO_SCROLL_DELAY = 3000;
    public static final int SCROLL_DURATION = 800;
    public static final String PRODUCT_DETAILS = "PRODUCT_DETAILS";
    public static final String PID = "PID";
    /**
     * Index that getCurrentImageIndex reports when no positive position has been stored.
     */
    private static final int DEFAULT_GALLERY_POSITION = 1;
    private GalleryObservableAdapterNewFactory.Type type;
    private boolean isAutoScroll;
    private String designerKey;
    private int position;

    @Inject
    GalleryPresenter.Factory presenterFactory;

    @BindView(R.id.gallery_view_pager)
    GalleryView galleryView;

    @BindView(R.id.gallery_placeholder_progress_bar)
    ProgressBar placeholderProgressBar;

    private ItemIdentifier itemIdentifier;
    private Boolean isZoomable;

    /**
     * The listeners are kept only in fields, not in the arguments bundle, so a fragment recreated
     * by the system has them null; onDestroyView also clears them.
     */
    private OnGalleryItemClickListener clickListener;

    private OnGalleryPageChangeListener pageListener;

    private Ratio ratio;

    private Handler autoScrollHandler = new Handler();
    /**
     * Turns one page with animation and reposts itself, so it keeps running until it is removed
     * from the handler; if the view or its pager is gone, it stops by not reposting.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (galleryView != null && galleryView.getViewPager() != null) {
                int currentItem = galleryView.getViewPager().getCurrentItem();
                galleryView.getViewPager().setCurrentItem(currentItem + 1, true);
                autoScrollHandler.postDelayed(this, AUTO_SCROLL_DELAY);
            }
        }
    };
    /**
     * Set in onPause, so onResume restarts auto-scroll only when returning from a pause and not on
     * the first resume.
     */
    private boolean fromPause;
    private FilteredProductDetails productDetails;

    public static GalleryFragment newEventInstance(Boolean isZoomable,
                                                   Boolean isAutoScroll,
                                                   Integer position,
                                                   OnGalleryItemClickListener clickListener,
                                                   OnGalleryPageChangeListener pageListener) {
        // Event galleries pass neither an item identifier nor product details.
        return newInstance(Type.EVENT, null, null, isZoomable, isAutoScroll, position, Ratio.EVENT_PREVIEW, clickListener, pageListener);
    }

    public static GalleryFragment newDesignerPageInstance(String designerKey,
                                                          Boolean isZoomable,
                                                          Boolean isAutoScroll,
                                                          Boolean hasPreview,
                                                          Integer position) {

        // hasPreview picks between the two designer types; like the other wrapper parameters it is
        // unboxed, so null throws.
        return newDesignerInstance(designerKey, hasPreview ? Type.DESIGNER_PAGE_PREVIEW : Type.DESIGNER_PAGE, null, isZoomable, isAutoScroll, position, Ratio.DESIGNER, null, null);
    }

    public static GalleryFragment newLegacyProductInstance(ItemIdentifier itemIdentifier,
                                                           Boolean isZoomable,
                                                           Boolean isAutoScroll,
                                                           Integer position,
                                                           OnGalleryItemClickListener<BaseGalleryItem> clickListener,
                                                           OnGalleryPageChangeListener pageListener) {
        return newInstance(Type.LEGACY_PRODUCT, itemIdentifier, null, isZoomable, isAutoScroll, position, Ratio.PRODUCT, clickListener, pageListener);
    }

    public static GalleryFragment newProductInstance(FilteredProductDetails productDetails,
                                                     Boolean isZoomable,
                                                     Boolean isAutoScroll,
                                                     Integer position,
                                                     OnGalleryItemClickListener<BaseGalleryItem> clickListener,
                                                     OnGalleryPageChangeListener pageListener) {
        return newInstance(Type.PRODUCT, null, productDetails, isZoomable, isAutoScroll, position, Ratio.PRODUCT, clickListener, pageListener);
    }

    public static GalleryFragment newProductSetInstance(ItemIdentifier itemIdentifier,
                                                        Boolean isZoomable,
                                                        Boolean isAutoScroll,
                                                        Integer position,
                                                        OnGalleryItemClickListener<BaseGalleryItem> clickListener,
                                                        OnGalleryPageChangeListener pageListener) {
        return newInstance(Type.PRODUCT_SET, itemIdentifier, null, isZoomable, isAutoScroll, position, Ratio.PRODUCT, clickListener, pageListener);
    }

    public static GalleryFragment newLegacyFullScreenInstance(ItemIdentifier itemIdentifier,
                                                              Boolean isZoomable,
                                                              Boolean isAutoScroll,
                                                              Integer position, OnGalleryItemClickListener listener) {
        // itemIdentifier must be non-null. isSet() picks FULLSCREEN_SET, which takes the set
        // adapter path in onViewCreated, and otherwise LEGACY_FULLSCREEN; fullscreen instances get
        // no page listener.
        return newInstance(itemIdentifier.isSet() ? Type.FULLSCREEN_SET : Type.LEGACY_FULLSCREEN, itemIdentifier, null, isZoomable, isAutoScroll, position, Ratio.FULLSCREEN, listener, null);
    }


    public static GalleryFragment newFullScreenInstance(FilteredProductDetails productDetails,
                                                        Boolean isZoomable,
                                                        Boolean isAutoScroll,
                                                        Integer position, OnGalleryItemClickListener listener) {
        return newInstance(Type.FULLSCREEN, null, productDetails, isZoomable, isAutoScroll, position, Ratio.FULLSCREEN, listener, null);
    }

    private static GalleryFragment newDesignerInstance(String designerKey,
                                                       Type type,
                                                       ItemIdentifier itemIdentifier,
                                                       Boolean isZoomable,
                                                       Boolean isAutoScroll,
                                                       Integer position,
                                                       Ratio ratio,
                                                       OnGalleryItemClickListener clickListener,
                                                       OnGalleryPageChangeListener pageListener) {
        // Builds the normal arguments first, then adds the designer key to that same bundle.
        GalleryFragment fragment = newInstance(type, itemIdentifier, null, isZoomable, isAutoScroll, position, ratio, clickListener, pageListener);
        Bundle args = fragment.getArguments();
        args.putString(DESIGNER_KEY, designerKey);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every factory ends here. isZoomable, isAutoScroll and position are unboxed into the bundle,
     * so they must be non-null, while the item identifier, product details and ratio are stored
     * only when present.
     */
    private static GalleryFragment newInstance(GalleryObservableAdapterNewFactory.Type type,
                                               ItemIdentifier itemIdentifier,
                                               FilteredProductDetails productDetails,
                                               Boolean isZoomable,
                                               Boolean isAutoScroll,
                                               Integer position,
                                               Ratio ratio,
                                               OnGalleryItemClickListener clickListener,
                                               OnGalleryPageChangeListener pageListener) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putSerializable(TYPE, type);
        args.putBoolean(ZOOMABLE, isZoomable);
        args.putBoolean(AUTOSCROLL, isAutoScroll);
        args.putInt(POSITION, position);

        if (itemIdentifier != null) {
            args.putSerializable(ITEM_IDENTIFIER, itemIdentifier);
        }

        if (productDetails != null) {
            args.putSerializable(PRODUCT_DETAILS, productDetails);
        }

        if (ratio != null) {
            args.putSerializable(RATIO, ratio);
        }

        fragment.setArguments(args);
        fragment.clickListener = clickListener;
        fragment.pageListener = pageListener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NapApplication.getComponent().inject(this);
        init();
    }

    @Override
    protected GalleryPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gallery;
    }

    @Override
    public boolean supportCollapsingToolbar() {
        return false;
    }

    @Override
    public ViewType getViewType() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        // Returns null when nested in a parent fragment and true when the fragment stands alone.
        return getParentFragment() != null ? null : true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The placeholder progress bar is shown up front only when this fragment is nested in the
        // legacy product details screen.
        if (getParentFragment() != null && getParentFragment() instanceof ProductDetailsOldFragment) {
            placeholderProgressBar.setVisibility(View.VISIBLE);
        }
        BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
        // A parent that implements the preview listener is registered with the view, so it is told
        // when preview content is resolved.
        if (getParentFragment() instanceof GalleryView.EipPreviewContentResolvedListener) {
            galleryView.setEipPreviewContentResolvedListener((GalleryView.EipPreviewContentResolvedListener) getParentFragment());
        }
        // The type selects both the presenter entry point and whether an auto-scroll callback is
        // wired.
        switch (type) {
            case DESIGNER_PAGE:
            case DESIGNER_PAGE_PREVIEW:
                // No break: designer pages force auto-scroll off, then fall through to the shared
                // branch, so the view gets a null callback.
                isAutoScroll = false;
            case EVENT:
            case LEGACY_PRODUCT:
            case LEGACY_FULLSCREEN:
                // The view receives startAutoScroll as its callback, or null when auto-scroll is
                // off.
                galleryView.setAutoScrollInterface(isAutoScroll ? this::startAutoScroll : null);
                presenter.prepareGalleryAdapter(galleryView, placeholderProgressBar, activity, type, itemIdentifier, designerKey, ratio, isZoomable, position, this.clickListener, this.pageListener);
                break;
            case PRODUCT:
            case FULLSCREEN:
                galleryView.setAutoScrollInterface(isAutoScroll ? this::startAutoScroll : null);
                presenter.prepareGalleryAdapter(galleryView, placeholderProgressBar, activity, type, productDetails, ratio, isZoomable, position, this.clickListener, this.pageListener);
                break;
            case PRODUCT_SET:
            case FULLSCREEN_SET:
                // Set types never hand an auto-scroll callback to the view here.
                presenter.prepareGallerySetAdapter(galleryView, placeholderProgressBar, activity, type, itemIdentifier, ratio, isZoomable, position, this.clickListener, this.pageListener);
                break;
        }
    }

    /**
     * Replaces the product details and rebuilds the adapter through the product overload, keeping
     * the type, ratio, flags and stored position; the host activity must be a
     * BaseShoppingActivity.
     */
    public void filterGalleryByColour(FilteredProductDetails filteredProductDetails) {
        this.productDetails = filteredProductDetails;
        galleryView.setAutoScrollInterface(isAutoScroll ? this::startAutoScroll : null);
        presenter.prepareGalleryAdapter(galleryView, placeholderProgressBar, (BaseShoppingActivity) getActivity(), type, productDetails, ratio, isZoomable, position, this.clickListener, this.pageListener);
    }

    public FilteredProductDetails getCurrentDetails() {
        return productDetails;
    }


    @Override
    public void onDestroyView() {
        this.clickListener = null;
        this.pageListener = null;
        // Removing the runnable keeps a pending page turn from reaching a destroyed view; the
        // drawables are then unbound before the base teardown.
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
        ViewUtils.unbindDrawables(galleryView);
        super.onDestroyView();
    }

    public void addToParentFragment(ViewGroup placeHolder, Fragment parentFragment) {
        // The parent's child fragment manager ties this fragment's lifecycle to the parent.
        // replace swaps out any fragment already in the placeholder. commitAllowingStateLoss lets
        // the commit run after the parent's state is saved, but then the change may not survive a
        // restore.
        FragmentManager fm = parentFragment.getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(placeHolder.getId(), this, null);
        ft.commitAllowingStateLoss();
    }

    public void setCurrentPagePosition(int position) {
        // Only records the position, whereas setCurrentPageIndex also moves the presenter's
        // current image.
        this.position = position;
    }

    public int getCurrentImageIndex() {
        // Positions of zero or less map to 1: a stored 0 yields 1, and a stored 3 yields 3.
        return position > 0 ? position : DEFAULT_GALLERY_POSITION;
    }

    public void setCurrentPageIndex(int index) {
        this.position = index;
        presenter.setCurrentImage(index);
    }

    public void startAutoScroll() {
        // Does nothing unless auto-scroll was requested. Stopping first removes any pending
        // runnable, so repeated calls never stack two timers; then the custom-duration scroller is
        // installed for the animated turns.
        if (isAutoScroll && autoScrollHandler != null) {
            stopAutoScroll();
            autoScrollHandler.postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY);
            setViewPagerScroller(false);
            galleryView.setAutoScroll(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fromPause) {
            startAutoScroll();
        }
        fromPause = false;
        galleryView.resumeVideo();
    }

    private void setViewPagerScroller(boolean defaultScroller) {
        try {
            // The scroller is swapped through ViewPager's private mScroller field by reflection;
            // any failure is only logged, and the pager keeps its current scroller.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            CustomDurationScroller scroller =
                    new CustomDurationScroller(galleryView.getViewPager().getContext(), new FastOutSlowInInterpolator());
            scroller.setScrollerDuration(SCROLL_DURATION);
            // startAutoScroll passes false and stopAutoScroll passes true; each call installs a
            // new CustomDurationScroller either way.
            scroller.setDefaultScroller(defaultScroller);
            scrollerField.set(galleryView.getViewPager(), scroller);
        } catch (Exception e) {
            L.e(this, e, e.getMessage());
        }
    }

    public void stopAutoScroll() {
        // Mirrors startAutoScroll: tells the view that auto-scroll is off, cancels the pending
        // runnable and installs a scroller with the default flag set.
        if (isAutoScroll && autoScrollHandler != null) {
            galleryView.setAutoScroll(false);
            autoScrollHandler.removeCallbacks(autoScrollRunnable);
            setViewPagerScroller(true);
        }
    }

    @Override
    public void onPause() {
        // Auto-scroll and video are paused before the base pause runs; fromPause lets onResume
        // restore auto-scroll.
        stopAutoScroll();
        fromPause = true;
        galleryView.pauseVideo();
        super.onPause();
    }

    @Override
    protected void onSaveState(Bundle outState) {
        // Writes the same keys as newInstance, so onRestoreState can read saved state and
        // arguments alike.
        if (ratio != null) {
            outState.putSerializable(RATIO, ratio);
        }

        if (itemIdentifier != null) {
            outState.putSerializable(ITEM_IDENTIFIER, itemIdentifier);
        }

        if (productDetails != null) {
            outState.putSerializable(PRODUCT_DETAILS, productDetails);
        }

        outState.putSerializable(TYPE, type);
        outState.putBoolean(ZOOMABLE, isZoomable);
        outState.putBoolean(AUTOSCROLL, isAutoScroll);
        outState.putInt(POSITION, position);
        outState.putString(DESIGNER_KEY, designerKey);
        super.onSaveState(outState);
    }

    @Override
    protected void onRestoreState(Bundle outState) {
        super.onRestoreState(outState);
        // Saved state is used when present and the factory arguments otherwise, so a first
        // creation and a recreation take the same path.
        Bundle args = outState != null ? outState : getArguments();
        type = (Type) args.getSerializable(TYPE);
        itemIdentifier = (ItemIdentifier) args.getSerializable(ITEM_IDENTIFIER);
        productDetails = (FilteredProductDetails) args.getSerializable(PRODUCT_DETAILS);
        isZoomable = args.getBoolean(ZOOMABLE);
        isAutoScroll = args.getBoolean(AUTOSCROLL);
        position = args.getInt(POSITION);
        // The ratio keeps its current value when the key is absent, because newInstance stores it
        // only when non-null.
        ratio = args.containsKey(RATIO) ? (Ratio) args.getSerializable(RATIO) : ratio;
        designerKey = args.getString(DESIGNER_KEY, "");
    }
}
