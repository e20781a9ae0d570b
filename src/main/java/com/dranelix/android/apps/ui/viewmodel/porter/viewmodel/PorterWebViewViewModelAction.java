/*
 * Wraps one of four view-model error emitters as a no-argument callable, so a caller can keep both
 * the view model and the choice of emitter and run it later through invoke().
 */
package com.dranelix.android.apps.ui.viewmodel.porter.viewmodel;

import unnamed.ThunkFunction;
import com.dranelix.android.apps.ui.viewmodel.porter.viewmodel.PorterWebViewViewModel;

public final class PorterWebViewViewModelAction implements ThunkFunction {
    public final int actionIndex;
    public final PorterWebViewViewModel viewModel;

    @Override
    public final Object invoke() {
        // Indexes 0 and 1 pick the add-to-bag select-size and failed emitters, and 2 picks the
        // wish-list select-size emitter. Any other value, including 3, negatives or out-of-range
        // numbers, falls to the wish-list failed emitter. For example, actionIndex 7 runs the
        // wish-list failed emitter.
        switch (this.actionIndex) {
            case 0:
                return PorterWebViewViewModel$addToBag$1.emitAddToBagErrorSelectSize(this.viewModel);
            case 1:
                return PorterWebViewViewModel$addToBag$1.emitAddToBagErrorFailed(this.viewModel);
            case 2:
                return PorterWebViewViewModel$addToWishListUrl$1.emitAddToWishListErrorSelectSize(this.viewModel);
            default:
                return PorterWebViewViewModel$addToWishListUrl$1.emitAddToWishListErrorFailed(this.viewModel);
        }
    }

    public PorterWebViewViewModelAction(PorterWebViewViewModel viewModel, int actionIndex) {
        this.actionIndex = actionIndex;
        this.viewModel = viewModel;
    }
}
