/*
 * Hosts a paging image gallery inside a LinearLayout. setLayout records the gallery type, inflates
 * a layout chosen by type and brand, binds the pager and indicator, and applies the ratio read
 * from XML. setAdapter wraps an observable data adapter in a pager adapter and registers this view
 * as its loading listener. When data arrives, onDataLoaded does one of three things: it subscribes
 * the product-details flow for set types, subscribes the EIP preview flow when one was prepared,
 * or rebuilds the gallery directly. Every path reaches updateAdapterGallery whenever a pager
 * adapter exists. setLayout must run before the methods that read viewPager or type.
 */
package com.dranelix.android.apps.ui.view.gallery;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.adapter.base.BaseObservableAdapter;
import com.dranelix.android.base.ui.adapter.gallery.GalleryObservableAdapterNewFactory;
import com.dranelix.android.apps.ui.adapter.gallery.base.GalleryObservableAdapter;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.GalleryObservableOldAdapter;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.ImageGalleryOldItem;
import com.dranelix.android.base.ui.flow.eip.EipPreviewFlow;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOld;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.android.apps.ui.presenter.gallery.AutoScrollInterface;
import com.dranelix.android.base.ui.view.HackyViewPager;
import com.dranelix.android.apps.ui.view.gallery.legacy.GalleryOldAdapter;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.android.base.utils.ImageUtils.Ratio;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.lad.client.ImageShot;
import com.dranelix.api.client.lad.pojo.product.Images;
import com.dranelix.api.client.lad.pojo.product.SummariesResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import com.dranelix.android.base.ui.view.gallery.GalleryViewPagerIndicator;

public class GalleryView extends LinearLayout implements BaseObservableAdapter.DataLoadingListener {

    /**
     * Marks "no ratio attribute": the constructor falls back to -1f, and setLayout compares the
     * stored ratio against this value.
     */
    private static final int INVALID_VALUE = -1;

    @BindView(R.id.gallery_gallery_view_pager) HackyViewPager viewPager;
    @BindView(R.id.gallery_view_pager_indicator) GalleryViewPagerIndicator galleryViewPagerIndicator;
    private AbstractGalleryAdapter galleryAdapter;
    private ProductDetailsOldFlow productDetailsFlow;
    private Observer<ProductDetailsOld> detailsObserver;
    private EipPreviewFlow eipPreviewFlow;
    private Observer<SummariesResponse> eipPreviewObserver;
    private GalleryObservableAdapterNewFactory.Type type;
    private Fragment fragment;
    /**
     * Page restored without animation after every gallery rebuild; it is 0 until setCurrentImage
     * sets it.
     */
    private int currentImageIndex;
    private AutoScrollInterface autoScrollInterface;
    private View placeholderProgressBar;
    /**
     * Reset by onDataLoading and set again once a load result, an API error or a follow-up flow
     * result has rebuilt the gallery.
     */
    private boolean hasDataLoaded;
    /**
     * Notified only when an EIP preview response has summaries; duplicates are rejected on
     * registration.
     */
    private List<EipPreviewContentResolvedListener> eipPreviewContentResolvedListeners = new ArrayList<>();

    /**
     * Width-to-height ratio, since the height is computed as width divided by it; -1 when the XML
     * attribute is absent.
     */
    private final Float attributeRatio;

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The ratio is copied into a field before recycle, because the TypedArray must not be read
        // after it is recycled.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GalleryView);
        attributeRatio = a.getFloat(R.styleable.GalleryView_ratio, -1f);
        a.recycle();
    }

    /**
     * Set the xml file to inflate depending on the type passed.
     *
     * @param type    gallery type deciding which layout to inflate
     */
    public void setLayout(final Context context, final GalleryObservableAdapterNewFactory.Type type, Brand brand) {
        // Stored before the switch because overlayGallerySelectors reads this field rather than
        // its argument.
        this.type = type;

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (type) {
            case LEGACY_FULLSCREEN:
            case FULLSCREEN:
            case FULLSCREEN_SET:
                inflater.inflate(R.layout.view_gallery_zoom, this, true);
                break;
            default:
                boolean overlaySelectors = overlayGallerySelectors(brand);
                int layout = overlaySelectors ?
                        R.layout.view_gallery_overlay_selectors :
                        R.layout.view_gallery;

                inflater.inflate(layout, this, true);
                break;
        }

        // Binding must follow inflation, because the bound views exist only once a layout has been
        // inflated into this view.
        ButterKnife.bind(this);

        // The XML ratio is applied only here, because setFixedRatio needs the bound viewPager.
        if (attributeRatio != INVALID_VALUE)
            setFixedRatio(attributeRatio);
    }

    public void showIndicators() {
        if (galleryViewPagerIndicator.getVisibility() != VISIBLE) {
            galleryViewPagerIndicator.setVisibility(VISIBLE);
        }
    }

    /**
     * Method for overlaying the indicator and image selectors on top of the image for the MRP brand and
     * making the image fill the whole width of the screen.
     */
    private boolean overlayGallerySelectors(Brand brand) {
        // EVENT overlays only for an MRP brand, while both designer page types overlay for any
        // brand.
        return (brand.isMrp() && type == GalleryObservableAdapterNewFactory.Type.EVENT)
                || type == GalleryObservableAdapterNewFactory.Type.DESIGNER_PAGE
                || type == GalleryObservableAdapterNewFactory.Type.DESIGNER_PAGE_PREVIEW;
    }

    /**
     * Adjusts height of the gallery to {@link Ratio}
     * @param desiredRatio new {@link Ratio} ratio value for gallery
     */
    private void setFixedRatio(Ratio desiredRatio) {
        setFixedRatio(desiredRatio.getValue());
    }

    /**
     * Adjusts height of the gallery to given custom ratio
     * @param ratio custom desired ratio value
     */
    private void setFixedRatio(final Float ratio) {
        final ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // A null ratio makes the pager fill its parent in both directions instead of using a
        // computed height.
        if (ratio != null) {

            // The width is only known after layout, so the height is worked out in a global layout
            // callback.
            ViewUtils.autoOnGlobalLayoutListener(this, () -> {
                int width = getWidth();
                Point screenSize = NapApplication.getInstance().getScreenSize();
                int height;
                // Example: a 1080x1920 screen gives screenRatio 0.5625. A ratio of 0.5 falls below
                // it, so height equals width. A ratio of 1.5 on a 1080-wide view gives a height of
                // 720.
                float screenRatio = (float) screenSize.x / screenSize.y;
                if (ratio < screenRatio) {
                    height = width;
                } else {
                    height = (int) (width / ratio);
                }

                // This edits the same params object already handed to viewPager, so the requested
                // layout picks up the new height.
                layoutParams.height = height;
                requestLayout();
            });
        } else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // Runs at once in both branches; in the ratio branch the height is only filled in later by
        // the callback.
        viewPager.setLayoutParams(layoutParams);
        viewPager.requestLayout();
    }

    /**
     * Must follow setLayout, since setFixedRatio reads the bound viewPager.
     */
    public void prepareViewPager(Fragment fragment, Ratio desiredRatio) {
        this.fragment = fragment;
        setFixedRatio(desiredRatio);
    }

    /**
     * Only prepares the observer and the flow. onDataLoaded subscribes later, for set types.
     * Results go to onSetPairDetailsLoaded and errors go to onDataLoadError.
     */
    public void setPairPid(int pid, Fragment fragment, ProductDetailsOldFlow.Factory getProductDetailsFlowFactory) {
        this.fragment = fragment;

        detailsObserver = RxUtils.getObserver(
                this::onSetPairDetailsLoaded,
                this::onDataLoadError
        );

        productDetailsFlow = getProductDetailsFlowFactory.create(pid);
    }

    /**
     * Leaving eipPreviewObserver non-null is what routes non-set types into the preview branch of
     * onDataLoaded.
     */
    public void setEipPreviewImage(Fragment fragment, EipPreviewFlow.Factory getEipPreviewFlowFactory) {
        this.fragment = fragment;

        eipPreviewObserver = RxUtils.getObserver(
                this::onEipPreviewLoaded,
                this::onDataLoadError
        );

        eipPreviewFlow = getEipPreviewFlowFactory.create();
    }

    /**
     * Drops the pager, the adapter and the fragment. After this, setCurrentImage and the video and
     * auto-scroll methods skip their work through their null checks.
     */
    public void clearViewPager() {
        if (viewPager != null) {
            viewPager.clearOnPageChangeListeners();
            viewPager.removeAllViews();
            viewPager = null;
        }

        if (galleryAdapter != null) {
            galleryAdapter.clear();
            galleryAdapter = null;
        }

        fragment = null;
    }

    public void setAdapter(GalleryObservableOldAdapter adapter,
                           View progressBar,
                           boolean isZoomable,
                           OnGalleryItemClickListener galleryItemClick) {

        // Registers this view so the adapter's loading, loaded and API-error callbacks drive the
        // gallery.
        adapter.setDataLoadingListener(this);

        // The designer page preview always gets the padded pager and the preview adapter, which
        // takes no click listener. EVENT gets the padding only in landscape.
        if (type == GalleryObservableAdapterNewFactory.Type.DESIGNER_PAGE_PREVIEW) {

            setPreview();
            galleryAdapter = new GalleryPreviewAdapter(
                    viewPager,
                    adapter,
                    isZoomable,
                    galleryViewPagerIndicator,
                    type
            );

        } else {

            if (type == GalleryObservableAdapterNewFactory.Type.EVENT && ApplicationUtils.isLandscapeOrientation()) {
                setPreview();
            }

            galleryAdapter = new GalleryOldAdapter(
                    viewPager,
                    adapter,
                    galleryItemClick,
                    isZoomable,
                    galleryViewPagerIndicator,
                    type
            );

        }

        viewPager.setAdapter(galleryAdapter);
        // Kept so the first loaded or failed callback can hide it.
        placeholderProgressBar = progressBar;
    }

    public void setAdapter(GalleryObservableAdapter adapter,
                           View progressBar,
                           boolean isZoomable,
                           OnGalleryItemClickListener galleryItemClick) {


        // The pager adapter is always built with the PRODUCT type, whatever type setLayout stored.
        galleryAdapter = new GalleryNewAdapter(
                viewPager,
                adapter,
                galleryItemClick,
                isZoomable,
                galleryViewPagerIndicator,
                GalleryObservableAdapterNewFactory.Type.PRODUCT
        );

        adapter.setDataLoadingListener(this);
        placeholderProgressBar = progressBar;

        viewPager.setAdapter(galleryAdapter);
        placeholderProgressBar = progressBar;
    }

    private void setPreview() {
        // With clipping off, the neighbouring pages show inside the side padding.
        viewPager.setClipToPadding(false);

        int screenWidth = ViewUtils.getScreenWidth();
        // Example: a 1080 px screen, a factor of 6 and a density of 3 give 1080 / 18 = 60. The
        // result is then converted from dp to pixels and applied to both sides.
        final float padding = screenWidth / (float) (getResources().getInteger(R.integer.gallery_preview_padding_factor) * ViewUtils.getDisplayDensity());
        final int paddingInDp = ViewUtils.getDpToPx((int) padding);

        viewPager.setPadding(paddingInDp, 0, paddingInDp, 0);
    }

    /**
     * Marks the data as loaded after a data load error
     */
    private void onDataLoadError(Throwable error) {
        // Rebuilds from the items the adapter already holds, so a failed follow-up flow still
        // shows the base images.
        updateAdapter();
        hasDataLoaded = true;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAutoScrollInterface(AutoScrollInterface autoScrollInterface) {
        this.autoScrollInterface = autoScrollInterface;
    }

    public boolean isDataLoaded() {
        return hasDataLoaded;
    }

    @Override
    public void onDataLoading() {
        hasDataLoaded = false;
    }

    @Override
    public void onDataLoaded(Object pojo) {

        // The landing progress bar is looked up only when the fragment is attached to an activity
        // that is not finishing.
        View view = null;
        if (fragment != null
                && fragment.getActivity() != null
                && !fragment.getActivity().isFinishing()) {

            view = fragment.getActivity().findViewById(R.id.landing_progress_bar);
        }

        if (view != null
                && view.getVisibility() == VISIBLE) {

            view.setVisibility(INVISIBLE);
        }

        // Set types show the base images at once and then fetch the paired product. The rebuild
        // and hasDataLoaded wait for that flow, so setAdapter and setPairPid must have run first.
        if (type.isSet()) {
            galleryAdapter.notifyDataSetChanged();
            productDetailsFlow.subscribe(detailsObserver, fragment);
        } else if (eipPreviewObserver != null) {
            if (galleryAdapter != null) {
                galleryAdapter.notifyDataSetChanged();
            }

            // Without an attached fragment the preview flow is never subscribed, and hasDataLoaded
            // stays false.
            if (fragment != null) {
                eipPreviewFlow.subscribe(eipPreviewObserver, fragment);
            }
        } else {
            updateAdapter();
            hasDataLoaded = true;
        }

        // Hidden in every branch, even while a follow-up flow is still pending.
        if (placeholderProgressBar != null && placeholderProgressBar.getVisibility() == VISIBLE) {
            placeholderProgressBar.setVisibility(GONE);
        }
    }

    @Override
    public void onDataLoadingApiError(Throwable error) {
        // An API error still rebuilds the gallery from the existing items and counts as loaded.
        updateAdapter();
        hasDataLoaded = true;

        if (placeholderProgressBar != null && placeholderProgressBar.getVisibility() == VISIBLE) {
            placeholderProgressBar.setVisibility(GONE);
        }
    }

    private void onSetPairDetailsLoaded(ProductDetailsOld productDetails) {
        updateAdapter(productDetails);
        hasDataLoaded = true;
    }

    private void onEipPreviewLoaded( SummariesResponse summariesResponse ) {
        updateAdapter(summariesResponse);
        hasDataLoaded = true;
    }
    
    private void updateAdapter() {
        if (galleryAdapter != null) {
            updateAdapterGallery();
        }
    }

    /**
     * For set types, one item is appended for each IN or CU shot, built from the images' URL
     * template, and other shots are skipped. The gallery is rebuilt even when productDetails is
     * null.
     */
    private void updateAdapter(final ProductDetailsOld productDetails) {
        if (galleryAdapter != null) {
            if (type.isSet() && productDetails != null) {
                ImageShot imageShot;
                Images images = productDetails.getDetailsData().getImages();
                if (images != null) {
                    for (String shot : images.getShots()) {
                        switch (ImageShot.from(shot)) {
                            case IN:
                            case CU:
                                imageShot = ImageShot.from(shot);
                                galleryAdapter.addSetView(new ImageGalleryOldItem(ImageUtils.createImageUrl(images.getUrlTemplate(), shot), imageShot));
                                break;
                        }
                    }
                }
            }
            updateAdapterGallery();
        }
    }

    private void updateAdapter(SummariesResponse summariesResponse) {
        // The preview page is added and listeners are told only when summaries are non-empty; the
        // final updateAdapter rebuilds the gallery in every case.
        if (galleryAdapter != null && summariesResponse != null) {
            if (summariesResponse.getSummaries() != null && !summariesResponse.getSummaries().isEmpty()) {
                galleryAdapter.addEipPreviewView();

                for (EipPreviewContentResolvedListener eipPreviewContentResolvedListener : eipPreviewContentResolvedListeners) {
                    eipPreviewContentResolvedListener.onEipPreviewContentResolved(true);
                }
            }
        }

        updateAdapter();
    }

    private void updateAdapterGallery() {
        // End views are appended before the notify, so the pager and the indicator count include
        // them.
        galleryAdapter.addEndViews();
        galleryAdapter.notifyDataSetChanged();

        galleryViewPagerIndicator.setItems(galleryAdapter.getInternalAdapter().getValues());

        // The indicator total comes from the adapter's own count, which may differ from the number
        // of pages.
        int indicatorCount = galleryAdapter.getIndicatorCount();
        galleryViewPagerIndicator.setTotal(indicatorCount);

        viewPager.setCurrentItem(currentImageIndex, false);

        if (autoScrollInterface != null) {
            autoScrollInterface.startAutoScroll();
        }

        // With a single indicator, swiping is locked; nothing here unlocks the pager again.
        if (indicatorCount == 1) {
            viewPager.setLocked(true);
        }
    }

    /**
     * Stored so the next rebuild returns to this page, and applied at once while the pager exists.
     */
    public void setCurrentImage(int currentImageIndex) {
        this.currentImageIndex = currentImageIndex;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentImageIndex, false);
        }
    }

    public void setAutoScroll(boolean autoScroll) {
        if(galleryAdapter != null) {
            galleryAdapter.setAutoScroll(autoScroll);
        }
    }

    public void resumeVideo() {
        if (galleryAdapter != null) {
            galleryAdapter.resumeVideo();
        }
    }

    public void pauseVideo() {
        if (galleryAdapter != null) {
            galleryAdapter.pauseVideo();
        }
    }

    /**
     * Registering the same listener again has no effect, and nothing here removes listeners.
     */
    public void setEipPreviewContentResolvedListener(EipPreviewContentResolvedListener eipPreviewContentResolvedListener) {
        if (!eipPreviewContentResolvedListeners.contains(eipPreviewContentResolvedListener)) {
            eipPreviewContentResolvedListeners.add(eipPreviewContentResolvedListener);
        }
    }

    public interface EipPreviewContentResolvedListener {

        /**
         * The shown code only ever passes true.
         */
        void onEipPreviewContentResolved(boolean resolved);
    }
}
