/*
 * Ties the legacy product gallery's types together: ProductDetailsOld as the model,
 * ProductDetailsOldFlow as the flow and ProductGalleryItemOldConverter as the converter. It
 * mirrors ProductGalleryObservableNewAdapter but is built on GalleryObservableOldAdapter instead
 * of GalleryObservableAdapter, and it adds no behaviour of its own.
 */
package com.dranelix.android.apps.ui.adapter.gallery.product.legacy;

import com.dranelix.android.base.ui.presenter.gallery.GalleryPresenter;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.GalleryObservableOldAdapter;
import com.dranelix.android.base.ui.adapter.gallery.product.legacy.ProductGalleryItemOldConverter;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOld;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.android.base.ui.fragment.gallery.GalleryFragment;

/**
 * The legacy gallery of one product: the images and videos of the product details its flow loads.
 */
public class ProductGalleryObservableOldAdapter extends
        GalleryObservableOldAdapter<ProductDetailsOld, ProductDetailsOldFlow, ProductGalleryItemOldConverter> {

    public ProductGalleryObservableOldAdapter(BaseActionBarActivity activity, ProductGalleryItemOldConverter converter,
                                              ProductDetailsOldFlow uiFlow, GalleryFragment parentFragment,
                                              GalleryPresenter loadingBar) {
        // Forwarded unchanged and in order, so the converter's type fixes which items this gallery
        // can show.
        super(activity, converter, uiFlow, parentFragment, loadingBar);
    }
}
