/*
 * Base for gallery adapters that fill themselves with items the converter builds from the flow's
 * parent pojo. The converter is stored before the constructor calls loadData, so both hooks below
 * can use it from the first load. On a load error the cached item list is replaced by the
 * converter's fallback items, and then the base error handling runs.
 */
package com.dranelix.android.apps.ui.adapter.gallery.base;

import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.base.BaseObservableAdapter;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.fragment.gallery.GalleryFragment;
import com.dranelix.android.base.ui.presenter.gallery.GalleryPresenter;
import com.dranelix.android.apps.ui.viewtag.gallery.GalleryViewTag;

import java.util.ArrayList;
import java.util.List;

/**
 * An ObservableAdapter that generically populates itself with gallery items converted from its parent pojo or else uses some fallback
 */
public abstract class GalleryObservableAdapter<PARENT_POJO, F extends UiFlow<PARENT_POJO>, C extends GalleryItemConverter<PARENT_POJO>>
	extends BaseObservableAdapter<BaseGalleryItem, PARENT_POJO, GalleryFragment, GalleryPresenter, F> {

    private final C converter;

    /**
     * The base class receives GalleryViewTag as the view tag class, so every item is shown through
     * that tag.
     */
    public GalleryObservableAdapter(BaseActionBarActivity activity, C converter, F uiFlow, GalleryFragment parentFragment, GalleryPresenter loadingBar) {
        super(activity, GalleryViewTag.class, uiFlow, parentFragment, loadingBar);
        this.converter = converter;
        // The loading bar is turned off after the super call and before loadData, so this first
        // load runs without it.
        showLoadingBar = false;
        loadData();
    }

    @Override
    protected List<BaseGalleryItem> getPojoListFromParent(PARENT_POJO parent) {
        // The converter decides the count and order of items; an empty list gives an empty
        // gallery.
        return converter.from(parent);
    }

    @Override
    protected void onDataLoadError(Throwable error) {
        //Fallback
        cachedItemList = new ArrayList<>();
        // Fallback items are requested in error state, with the landscape flag left null; the
        // result becomes the cached list before super handles the error.
        cachedItemList = converter.getFallbackImagesFromEventMap(true, null);
        super.onDataLoadError(error);
    }

}
