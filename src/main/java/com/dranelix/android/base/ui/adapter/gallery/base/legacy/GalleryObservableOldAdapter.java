package com.dranelix.android.base.ui.adapter.gallery.base.legacy;

import com.dranelix.android.base.ui.presenter.gallery.GalleryPresenter;
import com.dranelix.android.apps.ui.viewtag.gallery.GalleryOldViewTag;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.base.BaseObservableAdapter;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.fragment.gallery.GalleryFragment;

import java.util.List;

/**
 * The legacy gallery's adapter: it fills itself with the gallery items its converter makes from the
 * parent pojo its flow loads, or with the converter's fallback images when the load fails.
 */
public abstract class GalleryObservableOldAdapter<PARENT_POJO, F extends UiFlow<PARENT_POJO>, C extends GalleryItemOldConverter<PARENT_POJO>>
        extends BaseObservableAdapter<BaseGalleryOldItem, PARENT_POJO, GalleryFragment, GalleryPresenter, F> {

    private final C converter;

    public GalleryObservableOldAdapter(BaseActionBarActivity activity, C converter, F uiFlow, GalleryFragment parentFragment, GalleryPresenter loadingBar) {
        super(activity, GalleryOldViewTag.class, uiFlow, parentFragment, loadingBar);
        // Set before loadData(), which reads both.
        this.converter = converter;
        showLoadingBar = false;
        loadData();
    }

    @Override
    protected List<BaseGalleryOldItem> getPojoListFromParent(PARENT_POJO parent) {
        return converter.from(parent);
    }

    @Override
    protected void onDataLoadError(Throwable error) {
        cachedItemList = converter.getFallbackImagesFromEventMap(true, null);
        super.onDataLoadError(error);
    }
}
