/*
 * Product gallery adapter that binds the product details flow to the product converter. It adds no
 * state of its own; loading starts inside the inherited constructor.
 */
package com.dranelix.android.apps.ui.adapter.gallery.product;

import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.adapter.gallery.base.GalleryObservableAdapter;
import com.dranelix.android.apps.ui.flow.product.ProductDetails;
import com.dranelix.android.apps.ui.flow.product.ProductDetailsFlow;
import com.dranelix.android.base.ui.fragment.gallery.GalleryFragment;
import com.dranelix.android.base.ui.presenter.gallery.GalleryPresenter;

/**
 * A gallery adapter that populates itself with the images and videos of a product's details
 */
public class ProductGalleryObservableAdapter extends
        GalleryObservableAdapter<ProductDetails, ProductDetailsFlow, ProductGalleryItemConverter> {

    public ProductGalleryObservableAdapter(BaseActionBarActivity activity, ProductGalleryItemConverter converter,
                                           ProductDetailsFlow uiFlow, GalleryFragment parentFragment,
                                           GalleryPresenter loadingBar) {

        // The super constructor stores the converter and calls loadData. Loading therefore begins
        // before this constructor returns, and any field added here would not be set during that
        // first load.
        super(activity, converter, uiFlow, parentFragment, loadingBar);
    }
}
