/*
 * Base fragment that holds bottom-sheet and gallery layout values for its subclasses: portrait and
 * landscape gallery placeholder heights, a BottomSheetStateListener that callers set, and a sheet
 * state value that getBottomSheetState returns.
 */
package com.dranelix.android.apps.ui.fragment.base;

import androidx.fragment.app.Fragment;

import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;

public abstract class BaseAppBarFragment<F extends Fragment, P extends BasePresenter<F>, BF extends BasePresenter.PresenterFactory<F, P>> extends BaseFragment<F, P, BF>
    implements BottomSheetStateListener {

    protected int galleryPlaceholderHeightPortrait;
    protected int galleryPlaceholderHeightLandscape;
    protected BottomSheetStateListener bottomSheetStateListenerListener;
    protected int bottomSheetState;

    public void setBottomSheetStateListenerListener(BottomSheetStateListener bottomSheetStateListenerListener) {
        this.bottomSheetStateListenerListener = bottomSheetStateListenerListener;
    }

    public int getBottomSheetState() {
        return bottomSheetState;
    }

    /**
     * Does nothing in this class; subclasses can override it to react to a new height.
     */
    public void resizeCoordinatorLayout(int height) {

    }
}
