/*
 * Drives a gallery view pager for a GalleryFragment. The presenter picks an adapter by gallery
 * type, attaches it to the GalleryView, and listens to the pager to forward the selected index and
 * to pause or resume the fragment's auto-scroll. One of the prepare methods has to run first,
 * because it stores the view, start position and type-specific data in fields that the later
 * callbacks, setCurrentImage and clearConnectionListeners read. When the start position is past
 * the first page, the view stays hidden until its data is laid out. The nested Factory holds the
 * injected dependencies and builds one presenter per fragment.
 */
package com.dranelix.android.base.ui.presenter.gallery;

import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.gallery.GalleryObservableAdapterNewFactory;
import com.dranelix.android.base.ui.adapter.gallery.GalleryObservableAdapterOldFactory;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.base.ui.flow.eip.EipPreviewFlow;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.gallery.GalleryFragment;
import com.dranelix.android.apps.ui.model.pojo.FilteredProductDetails;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.view.gallery.GalleryView;
import com.dranelix.android.apps.ui.view.gallery.OnGalleryItemClickListener;
import com.dranelix.android.apps.ui.view.gallery.OnGalleryPageChangeListener;
import com.dranelix.android.base.utils.ImageUtils.Ratio;
import com.dranelix.api.client.core.env.Brand;

import javax.inject.Inject;

public class GalleryPresenter extends BasePresenter<GalleryFragment> {

    private final GalleryObservableAdapterOldFactory adapterFactory;
    private final GalleryObservableAdapterNewFactory newAdapterFactory;
    private GalleryView galleryView;
    private ProgressBar placeholderProgressBar;
    /**
     * Page to open on; setCurrentImage also updates it, and the deferred show reads it when it
     * runs, not when it is scheduled.
     */
    private int currentPosition;
    /**
     * Written only by prepareGallerySetAdapter; the productDetails overload forwards whatever was
     * stored here earlier, or null.
     */
    private ItemIdentifier itemIdentifier;
    private FilteredProductDetails productDetails;
    private Brand brand;
    private AccountAppSetting accountAppSetting;
    private ProductDetailsOldFlow.Factory productDetailsFlowFactory;
    private EipPreviewFlow.Factory getEipPreviewFlowFactory;


    protected GalleryPresenter(GalleryFragment fragment,
                               ConnectivityStateFlow connectivityStateFlow,
                               Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                               GalleryObservableAdapterOldFactory galleryObservableAdapterFactory,
                               GalleryObservableAdapterNewFactory galleryObservableAdapterNewFactory,
                               Brand brand, ProductDetailsOldFlow.Factory productDetailsFlowFactory, AccountAppSetting accountAppSetting, EipPreviewFlow.Factory getEipPreviewFlowFactory) {
        super(fragment, connectivityStateFlow);

        this.adapterFactory = galleryObservableAdapterFactory;
        this.newAdapterFactory = galleryObservableAdapterNewFactory;
        this.brand = brand;
        this.productDetailsFlowFactory = productDetailsFlowFactory;
        this.getEipPreviewFlowFactory = getEipPreviewFlowFactory;
        this.accountAppSetting = accountAppSetting;
    }

    /**
     * Entry for identifier-based galleries: it records the identifier and delegates with no
     * designer key. The designer branches read that key, so they need the full overload.
     */
    public void prepareGallerySetAdapter(GalleryView galleryView, ProgressBar placeholderProgressBar, BaseActionBarActivity activity, GalleryObservableAdapterNewFactory.Type type, ItemIdentifier itemIdentifier, Ratio outputRatio, Boolean isZoomable, Integer currentPosition, OnGalleryItemClickListener onGalleryItemClickListener, OnGalleryPageChangeListener listener) {
        this.itemIdentifier = itemIdentifier;
        this.prepareGalleryAdapter(galleryView, placeholderProgressBar, activity, type, itemIdentifier, null, outputRatio, isZoomable, currentPosition, onGalleryItemClickListener, listener);

    }

    /**
     * Entry for galleries built from product details already loaded: the details go into a field
     * that the PRODUCT and FULLSCREEN branches pass to the new adapter factory.
     */
    public void prepareGalleryAdapter(GalleryView galleryView, ProgressBar placeholderProgressBar, BaseActionBarActivity activity, GalleryObservableAdapterNewFactory.Type type, FilteredProductDetails productDetails, Ratio outputRatio, Boolean isZoomable, Integer currentPosition, OnGalleryItemClickListener onGalleryItemClickListener, OnGalleryPageChangeListener listener) {
        this.productDetails = productDetails;
        this.prepareGalleryAdapter(galleryView, placeholderProgressBar, activity, type, itemIdentifier, null, outputRatio, isZoomable, currentPosition, onGalleryItemClickListener, listener);

    }

    /**
     * Preconditions: currentPosition must be non-null because it is unboxed into an int.
     * itemIdentifier must be non-null when type.isSet() is true. designerKey must be non-null for
     * the designer types.
     */
    public void prepareGalleryAdapter(GalleryView galleryView, ProgressBar placeholderProgressBar, BaseActionBarActivity activity, GalleryObservableAdapterNewFactory.Type type, ItemIdentifier itemIdentifier, String designerKey, Ratio outputRatio, Boolean isZoomable, Integer currentPosition, OnGalleryItemClickListener onGalleryItemClickListener, OnGalleryPageChangeListener pageChangeListener) {

        this.galleryView = galleryView;
        this.currentPosition = currentPosition;
        this.placeholderProgressBar = placeholderProgressBar;
        // Layout and pager are set up before any adapter is attached, so setAdapter works on a
        // prepared pager.
        galleryView.setLayout(activity, type, brand);
        galleryView.prepareViewPager(fragment, outputRatio);
        // Set types also show a paired product, taken from the identifier's second pid.
        if (type.isSet())
            galleryView.setPairPid(itemIdentifier.getSecondPid(), fragment, productDetailsFlowFactory);
        switch (type) {
            case LEGACY_PRODUCT:
            case LEGACY_FULLSCREEN:
            case PRODUCT_SET:
            case FULLSCREEN_SET:
                // Legacy and set types load through the older factory by the first pid; a null
                // identifier passes a null pid instead of failing here.
                galleryView.setAdapter(adapterFactory.createProductAdapter(activity, fragment, this, (itemIdentifier != null ? itemIdentifier.getFirstPid() : null)), placeholderProgressBar, isZoomable, onGalleryItemClickListener);
                break;
            case PRODUCT:
            case FULLSCREEN:
                galleryView.setAdapter(newAdapterFactory.createLocalProductAdapter(activity, fragment, this, productDetails), placeholderProgressBar, isZoomable, onGalleryItemClickListener);
                break;
            // For events, an EIP account first gets the preview image, and then the event adapter
            // is attached in both cases.
            case EVENT:
                if (isEip())
                    galleryView.setEipPreviewImage(fragment, getEipPreviewFlowFactory);
                galleryView.setAdapter(adapterFactory.createEventAdapter(activity, fragment, this), placeholderProgressBar, isZoomable, onGalleryItemClickListener);
                break;
            case DESIGNER_PAGE:
            case DESIGNER_PAGE_PREVIEW:
                // An empty key leaves the pager without an adapter instead of throwing.
                if (!designerKey.isEmpty()) {
                    galleryView.setAdapter(adapterFactory.createDesignerLandingPageAdapter(activity, fragment, this, designerKey), placeholderProgressBar, isZoomable, onGalleryItemClickListener);
                }
                break;
            // Any type not listed above is rejected here.
            default:
                throw new IllegalArgumentException("Unimplemented type: " + type);
        }
        // Example: currentPosition 0 shows the first page as laid out, while currentPosition 4
        // hides the gallery and jumps to page 4 once its data is loaded.
        if (this.currentPosition > 0) {
            prepareAndShowGallery(galleryView);
        }
        // With no listener given, selections go to onPageChanged, which stores the index in the
        // fragment. Each call adds another pager listener, and clearConnectionListeners removes
        // them all together.
        OnGalleryPageChangeListener listener = pageChangeListener != null ? pageChangeListener : this::onPageChanged;
        galleryView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (listener != null)
                    listener.onGalleryPageChangeListener(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING and state 0 is SCROLL_STATE_IDLE, so
                // a user drag pauses auto-scroll and it resumes once the pager settles; the
                // settling state 2 changes nothing.
                if (state == 1) {
                    fragment.stopAutoScroll();
                }
                if (state == 0) {
                    fragment.startAutoScroll();
                }

            }
        });
    }

    /**
     * True only when the setting, its account value and the account class are all present and the
     * class reports EIP; a null anywhere along that chain gives false.
     */
    private boolean isEip() {
        return accountAppSetting != null && accountAppSetting.get() != null && accountAppSetting.get().getAccountClass() != null && accountAppSetting.get().getAccountClass().isEip();
    }

    // Keeps the gallery hidden until its data is laid out, then jumps to the current position and shows it.
    private void prepareAndShowGallery(GalleryView galleryView) {
        // INVISIBLE, unlike GONE, keeps the view in layout, so layout changes still fire and the
        // check below can run.
        galleryView.setVisibility(View.INVISIBLE);
        galleryView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Layout passes before the data arrives are ignored, and the listener stays
                // attached for the next pass.
                if (galleryView.isDataLoaded()) {
                    // Posting defers the jump until the current layout pass ends; the no-argument
                    // Handler binds to the calling thread's looper. The lambda reads
                    // currentPosition when it runs, so a setCurrentImage call in between changes
                    // the target page.
                    new Handler().post(() -> {
                        galleryView.setCurrentImage(currentPosition);
                        galleryView.setVisibility(View.VISIBLE);
                        galleryView.showIndicators();
                    });
                    // Removed right after the first loaded layout, so the show happens only once.
                    galleryView.removeOnLayoutChangeListener(this);
                }
            }
        });
    }

    /**
     * Default page listener: it passes the selected index straight to the fragment.
     */
    private void onPageChanged(int index) {
        fragment.setCurrentPageIndex(index);
    }

    @Override
    public void clearConnectionListeners() {
        // Tears down in order: the adapter is detached, page listeners are dropped, the pager is
        // cleared, and then the reference is nulled so that setCurrentImage afterwards only
        // records the index.
        super.clearConnectionListeners();
        if (galleryView != null) {
            if (galleryView.getViewPager() != null) {
                galleryView.getViewPager().setAdapter(null);
                galleryView.getViewPager().clearOnPageChangeListeners();
                galleryView.clearViewPager();
            }
            galleryView = null;
        }
    }


    public void setCurrentImage(int index) {
        currentPosition = index;
        // While the gallery is hidden and waiting for layout, the index is only stored, and the
        // pending show then uses it.
        if (galleryView != null && galleryView.getVisibility() == View.VISIBLE)
            galleryView.setCurrentImage(currentPosition);
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Holds dependencies injected once and passes them into each presenter it creates;
     * connectivityStateFlow comes from the base factory.
     */
    public static class Factory extends BasePresenter.Factory<GalleryFragment, GalleryPresenter> {

        private final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        private final GalleryObservableAdapterOldFactory galleryObservableAdapterFactory;
        private final GalleryObservableAdapterNewFactory galleryObservableAdapterNewFactory;
        private Brand brand;
        private ProductDetailsOldFlow.Factory productDetailsFlowFactory;
        private AccountAppSetting accountAppSetting;
        private EipPreviewFlow.Factory getEipPreviewFlowFactory;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow,
                       GalleryObservableAdapterOldFactory galleryObservableAdapterFactory,
                       GalleryObservableAdapterNewFactory galleryObservableAdapterNewFactory,
                       Brand brand,
                       ProductDetailsOldFlow.Factory productDetailsFlowFactory,
                       AccountAppSetting accountAppSetting,
                       EipPreviewFlow.Factory getEipPreviewFlowFactory) {
            super(connectivityStateFlow);
            this.uncaughtExceptionHandler = uncaughtExceptionHandler;

            this.galleryObservableAdapterFactory = galleryObservableAdapterFactory;
            this.galleryObservableAdapterNewFactory = galleryObservableAdapterNewFactory;
            this.brand = brand;
            this.productDetailsFlowFactory = productDetailsFlowFactory;
            this.accountAppSetting = accountAppSetting;
            this.getEipPreviewFlowFactory = getEipPreviewFlowFactory;
        }

        @Override
        public GalleryPresenter create(GalleryFragment fragment) {
            // Builds a new presenter for each fragment, and all of them share this factory's
            // dependency objects.
            return new GalleryPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler, galleryObservableAdapterFactory, galleryObservableAdapterNewFactory, brand, productDetailsFlowFactory, accountAppSetting, getEipPreviewFlowFactory);
        }

    }
}
