/*
 * Builds the gallery adapters for products, events and designer landing pages, passing each one an
 * item converter, a data flow, the fragment and the presenter. The three converters are created
 * once in the constructor and reused by every adapter this factory makes. The event converter
 * reads the channel from the country setting at construction time, so a later change to that
 * setting does not reach this instance. Product and designer adapters get a new flow per id or
 * key, while event adapters all share one EventsFlow.
 */
package com.dranelix.android.apps.ui.adapter.gallery;

import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.adapter.gallery.base.GalleryObservableAdapter;
import com.dranelix.android.apps.ui.adapter.gallery.designer.DesignerGalleryItemConverter;
import com.dranelix.android.apps.ui.adapter.gallery.designer.DesignerGalleryObservableAdapter;
import com.dranelix.android.base.ui.adapter.gallery.event.EventGalleryItemConverter;
import com.dranelix.android.base.ui.adapter.gallery.event.EventGalleryObservableAdapter;
import com.dranelix.android.apps.ui.adapter.gallery.product.ProductGalleryItemConverter;
import com.dranelix.android.apps.ui.adapter.gallery.product.ProductGalleryObservableAdapter;
import com.dranelix.android.base.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.apps.ui.flow.event.EventsFlow;
import com.dranelix.android.apps.ui.flow.product.ProductDetailsFlow;
import com.dranelix.android.base.ui.fragment.gallery.GalleryFragment;
import com.dranelix.android.base.ui.presenter.gallery.GalleryPresenter;

import javax.inject.Inject;
import javax.inject.Named;

public class GalleryObservableAdapterFactory {
    private final ProductDetailsFlow.Factory productDetailsFlowFactory;
    private final ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory;
    private final EventsFlow eventsFlow;
    private final ProductGalleryItemConverter productConverter;
    private final EventGalleryItemConverter eventConverter;
    private final DesignerGalleryItemConverter designerGalleryItemConverter;

    @Inject
    public GalleryObservableAdapterFactory(ProductDetailsFlow.Factory productDetailsFlowFactory,
                                           ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory,
                                           EventsFlow eventsFlow,
                                           CountryAppSetting countryAppSetting,
                                           @Named("isTablet") boolean isTablet){
        this.productDetailsFlowFactory = productDetailsFlowFactory;
        this.contentItemByKeyFlowFactory = contentItemByKeyFlowFactory;
        this.eventsFlow = eventsFlow;
        this.productConverter = new ProductGalleryItemConverter();
        // The channel is read once here; adapters made later still use this value.
        this.eventConverter = new EventGalleryItemConverter(countryAppSetting.get().getChannel(), isTablet);
        this.designerGalleryItemConverter = new DesignerGalleryItemConverter();
    }

    /**
     * Each call creates a new product details flow for pid, so two product galleries do not share
     * a flow.
     */
    public GalleryObservableAdapter createProductAdapter(BaseActionBarActivity activity,
                                                         GalleryFragment fragment,
                                                         GalleryPresenter presenter,
                                                         int pid) {
       return new ProductGalleryObservableAdapter(activity,
               productConverter, productDetailsFlowFactory.create(pid), fragment, presenter);
    }

    /**
     * Every event adapter gets the same eventsFlow instance that was injected into this factory.
     */
    public GalleryObservableAdapter createEventAdapter(BaseActionBarActivity activity,
                                               GalleryFragment fragment,
                                               GalleryPresenter presenter) {
        return new EventGalleryObservableAdapter(activity,
                eventConverter, eventsFlow, fragment, presenter);
    }

    /**
     * designerKey selects the content item that the flow loads for the landing page.
     */
    public GalleryObservableAdapter createDesignerLandingPageAdapter(BaseActionBarActivity activity,
                                                               GalleryFragment fragment,
                                                               GalleryPresenter presenter,
                                                               String designerKey) {
        return new DesignerGalleryObservableAdapter(activity,
                designerGalleryItemConverter, contentItemByKeyFlowFactory.create(designerKey), fragment, presenter);
    }

    /**
     * Lists the kinds of gallery; isSet is true only for FULLSCREEN_SET and PRODUCT_SET.
     */
    public enum Type {
        DESIGNER_PAGE(false), DESIGNER_PAGE_PREVIEW(false), EVENT(false), FULLSCREEN(false),
        FULLSCREEN_SET(true), PRODUCT(false), PRODUCT_SET(true);

        Type(boolean set) {
            this.isSet = set;
        }

        private boolean isSet;

        public boolean isSet() {
            return isSet;
        }
    }
}
