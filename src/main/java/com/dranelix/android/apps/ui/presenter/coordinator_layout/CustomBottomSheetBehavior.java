package com.dranelix.android.apps.ui.presenter.coordinator_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A product list sheet whose dragging can be switched off (while the list is not yet resolved)
 * and on again.
 */
public class CustomBottomSheetBehavior<V extends View> extends ViewPagerBottomSheetBehavior<V> {

    public CustomBottomSheetBehavior() {
        super();
    }

    public CustomBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        setDraggable(scroll);
    }
}
