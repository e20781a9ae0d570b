/*
 * Builds gallery adapters for the newer product model. Flow factories and settings arrive through
 * the constructor, which also creates the three item converters once. Those converters are shared
 * by every adapter this instance makes, while each create call builds a fresh flow for the data it
 * is given. The injected constructor delegates to the full one.
 */
package com.dranelix.android.base.ui.adapter.gallery;

import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.adapter.gallery.designer.DesignerGalleryItemConverter;
import com.dranelix.android.base.ui.adapter.gallery.event.EventGalleryItemConverter;
import com.dranelix.android.apps.ui.adapter.gallery.product.ProductGalleryItemNewConverter;
import com.dranelix.android.apps.ui.adapter.gallery.product.ProductGalleryObservableNewAdapter;
import com.dranelix.android.base.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.base.ui.flow.event.legacy.EventsFlow;
import com.dranelix.android.base.ui.flow.product.ProductDetailsNewFlow;
import com.dranelix.android.base.ui.flow.product.ProductFilteredFlow;
import com.dranelix.android.base.ui.fragment.gallery.GalleryFragment;
import com.dranelix.android.apps.ui.model.pojo.FilteredProductDetails;
import com.dranelix.android.base.ui.presenter.gallery.GalleryPresenter;

import javax.inject.Inject;
import javax.inject.Named;

public class GalleryObservableAdapterNewFactory {

    /**
     * Gallery kinds. isSet is true only for FULLSCREEN_SET and PRODUCT_SET.
     */
    public enum Type {DESIGNER_PAGE(false),
        DESIGNER_PAGE_PREVIEW(false),
        EVENT(false),
        FULLSCREEN(false),
        LEGACY_FULLSCREEN(false),
        FULLSCREEN_SET(true),
        PRODUCT(false),
        LEGACY_PRODUCT(false),
        PRODUCT_SET(true);

        /**
         * Fixed per constant by the enum constructor and never reassigned.
         */
        private boolean isSet;

        Type(boolean isSet) {
            this.isSet = isSet;
        }

        public boolean isSet() {
            return isSet;
        }
    }

    private final ProductDetailsNewFlow.Factory productDetailsFlowFactory;
    private final ProductFilteredFlow.Factory productFilteredFlowFactory;
    private final ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory;
    private final EventsFlow eventsFlow;

    private final ProductGalleryItemNewConverter productConverter;
    private final EventGalleryItemConverter eventConverter;
    private final DesignerGalleryItemConverter designerGalleryItemConverter;

    public GalleryObservableAdapterNewFactory(ProductDetailsNewFlow.Factory productDetailsFlowFactory,
                                              ProductFilteredFlow.Factory productFilteredFlowFactory,
                                              ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory,
                                              EventsFlow eventsFlow,
                                              CountryOldAppSetting countryOldAppSetting,
                                              @Named("isTablet") boolean isTablet) {
        this.productDetailsFlowFactory = productDetailsFlowFactory;
        this.productFilteredFlowFactory = productFilteredFlowFactory;
        this.contentItemByKeyFlowFactory = contentItemByKeyFlowFactory;
        this.eventsFlow = eventsFlow;
        this.productConverter = new ProductGalleryItemNewConverter();
        // The setting's channel is read once here, so the event converter keeps that channel for
        // the life of this factory even if the setting changes later. Both the setting and its
        // value must be non-null, or construction throws.
        this.eventConverter = new EventGalleryItemConverter(countryOldAppSetting.get().getChannel(), isTablet);
        this.designerGalleryItemConverter = new DesignerGalleryItemConverter();
    }

    /**
     * The injected form, as its Dagger factory builds it: no events flow (no adapter here reads it).
     */
    @Inject
    public GalleryObservableAdapterNewFactory(ProductDetailsNewFlow.Factory productDetailsFlowFactory,
                                              ProductFilteredFlow.Factory productFilteredFlowFactory,
                                              ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory,
                                              CountryOldAppSetting countryOldAppSetting,
                                              @Named("isTablet") boolean isTablet) {
        this(productDetailsFlowFactory, productFilteredFlowFactory, contentItemByKeyFlowFactory, null, countryOldAppSetting, isTablet);
    }

    /**
     * Each call wraps productDetails in a new filtered flow, so adapters never share flow state.
     * All of them do share the single productConverter.
     */
    public ProductGalleryObservableNewAdapter createLocalProductAdapter(BaseActionBarActivity activity,
                                                                        GalleryFragment fragment,
                                                                        GalleryPresenter presenter,
                                                                        FilteredProductDetails productDetails) {
        return new ProductGalleryObservableNewAdapter(activity, productConverter, productFilteredFlowFactory.create(productDetails), fragment, presenter);
    }

}
