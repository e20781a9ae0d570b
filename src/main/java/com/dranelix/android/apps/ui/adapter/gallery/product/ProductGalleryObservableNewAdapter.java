/*
 * Ties the new product gallery's types together: FilteredProductDetails as the model,
 * ProductFilteredFlow as the flow and ProductGalleryItemNewConverter as the converter. That
 * converter orders the items with the E6 shot first, then the other images, then the videos. The
 * class adds no behaviour of its own.
 */
package com.dranelix.android.apps.ui.adapter.gallery.product;

import com.dranelix.android.apps.ui.adapter.gallery.base.GalleryObservableAdapter;
import com.dranelix.android.base.ui.fragment.gallery.GalleryFragment;
import com.dranelix.android.apps.ui.model.pojo.FilteredProductDetails;
import com.dranelix.android.base.ui.presenter.gallery.GalleryPresenter;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.flow.product.ProductFilteredFlow;

/**
 * A gallery adapter that shows the images and videos of product details already filtered to one
 * colour.
 */
public class ProductGalleryObservableNewAdapter extends
        GalleryObservableAdapter<FilteredProductDetails, ProductFilteredFlow, ProductGalleryItemNewConverter> {

    public ProductGalleryObservableNewAdapter(BaseActionBarActivity activity, ProductGalleryItemNewConverter converter,
                                              ProductFilteredFlow uiFlow, GalleryFragment parentFragment,
                                              GalleryPresenter loadingBar) {
        // Every argument is passed on unchanged and in the same order; loadingBar is the
        // GalleryPresenter the base constructor takes.
        super(activity, converter, uiFlow, parentFragment, loadingBar);
    }
}
