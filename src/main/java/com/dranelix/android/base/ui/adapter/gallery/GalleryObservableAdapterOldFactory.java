/*
 * Builds the gallery adapters for products, events and designer landing pages in the older model.
 * The constructor stores the flow factories and the events flow, and it creates the item
 * converters once for reuse by every adapter. Each create method pairs one converter with a flow
 * and hands both, along with the activity, fragment and presenter, to a new adapter, which is
 * returned as the shared base type.
 */
package com.dranelix.android.base.ui.adapter.gallery;

import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.GalleryObservableOldAdapter;
import com.dranelix.android.apps.ui.adapter.gallery.designer.DesignerGalleryItemConverter;
import com.dranelix.android.apps.ui.adapter.gallery.designer.DesignerGalleryObservableAdapter;
import com.dranelix.android.base.ui.adapter.gallery.event.EventGalleryItemConverter;
import com.dranelix.android.base.ui.adapter.gallery.event.EventGalleryObservableAdapter;
import com.dranelix.android.base.ui.adapter.gallery.product.legacy.ProductGalleryItemOldConverter;
import com.dranelix.android.apps.ui.adapter.gallery.product.legacy.ProductGalleryObservableOldAdapter;
import com.dranelix.android.base.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.base.ui.flow.event.legacy.EventsFlow;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.android.base.ui.fragment.gallery.GalleryFragment;
import com.dranelix.android.base.ui.presenter.gallery.GalleryPresenter;

import javax.inject.Inject;
import javax.inject.Named;

public class GalleryObservableAdapterOldFactory {

    private final ProductDetailsOldFlow.Factory productDetailsFlowFactory;
    private final ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory;
    private final EventsFlow eventsFlow;

    private final ProductGalleryItemOldConverter productConverter;
    private final EventGalleryItemConverter eventConverter;
    private final DesignerGalleryItemConverter designerGalleryItemConverter;

    public GalleryObservableAdapterOldFactory(ProductDetailsOldFlow.Factory productDetailsFlowFactory, ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory, EventsFlow eventsFlow, CountryOldAppSetting countryOldAppSetting, @Named("isTablet") boolean isTablet) {
        this.productDetailsFlowFactory = productDetailsFlowFactory;
        this.contentItemByKeyFlowFactory = contentItemByKeyFlowFactory;
        this.eventsFlow = eventsFlow;
        this.productConverter = new ProductGalleryItemOldConverter();
        // The country channel is read once, at construction, and stays fixed in the event
        // converter afterward. The setting and its value must be non-null.
        this.eventConverter = new EventGalleryItemConverter(countryOldAppSetting.get().getChannel(), isTablet);
        this.designerGalleryItemConverter = new DesignerGalleryItemConverter();
    }

    /**
     * The injected form, as AdapterModule and the Dagger factory build it: with no events flow,
     * it serves the product and designer galleries only.
     */
    @Inject
    public GalleryObservableAdapterOldFactory(ProductDetailsOldFlow.Factory productDetailsFlowFactory, ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory, CountryOldAppSetting countryOldAppSetting, @Named("isTablet") boolean isTablet) {
        // Delegates with a null events flow, so createEventAdapter on an instance built this way
        // passes null on to its adapter.
        this(productDetailsFlowFactory, contentItemByKeyFlowFactory, null, countryOldAppSetting, isTablet);
    }

    public GalleryObservableOldAdapter createProductAdapter(BaseActionBarActivity activity, GalleryFragment fragment, GalleryPresenter presenter, int pid) {
        // Builds a new details flow for each product id, so every adapter tracks its own product.
        // All of them share the one product converter.
        return new ProductGalleryObservableOldAdapter(activity, productConverter, productDetailsFlowFactory.create(pid), fragment, presenter);
    }

    public GalleryObservableOldAdapter createEventAdapter(BaseActionBarActivity activity, GalleryFragment fragment, GalleryPresenter presenter) {
        // Passes the stored events flow as is; no new flow is created for each call.
        return new EventGalleryObservableAdapter(activity, eventConverter, eventsFlow, fragment, presenter);
    }

    public GalleryObservableOldAdapter createDesignerLandingPageAdapter(BaseActionBarActivity activity, GalleryFragment fragment, GalleryPresenter presenter, String designerKey) {
        // Builds a content flow keyed by designerKey for each call and reuses the shared designer
        // converter.
        return new DesignerGalleryObservableAdapter(activity, designerGalleryItemConverter, contentItemByKeyFlowFactory.create(designerKey), fragment, presenter);
    }
}
