package com.dranelix.android.apps.ui.adapter.gallery.designer;

import com.dranelix.android.base.ui.presenter.gallery.GalleryPresenter;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.adapter.gallery.base.legacy.GalleryObservableOldAdapter;
import com.dranelix.android.base.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.base.ui.fragment.gallery.GalleryFragment;
import com.dranelix.api.client.content.pojo.DLPContentItem;

/**
 * The legacy gallery of a designer landing page: the items its converter makes from the page the
 * flow loads by key.
 */
public class DesignerGalleryObservableAdapter extends GalleryObservableOldAdapter<DLPContentItem, ContentItemByKeyFlow, DesignerGalleryItemConverter> {

    public DesignerGalleryObservableAdapter(BaseActionBarActivity activity, DesignerGalleryItemConverter converter,
                                            ContentItemByKeyFlow flow, GalleryFragment fragment, GalleryPresenter presenter) {
        super(activity, converter, flow, fragment, presenter);
    }
}
