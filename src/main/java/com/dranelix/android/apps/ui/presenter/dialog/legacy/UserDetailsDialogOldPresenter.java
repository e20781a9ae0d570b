/*
 * Declares the common shape of presenters for the user-details dialog: a presenter bound to a
 * UserDetailsOldDialogFragment that also publishes values of type RETURN through ObservableUi.
 * Subclasses supply consent checking, answered through the CheckConsents callback, and submission
 * of a name and password, reported through an OnResultOldListener.
 */
package com.dranelix.android.apps.ui.presenter.dialog.legacy;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.UserDetailsOldDialogFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.obrario.gdpr.pojo.UserConsents;

public abstract class UserDetailsDialogOldPresenter<RETURN> extends BasePresenter<UserDetailsOldDialogFragment>
        implements ObservableUi<RETURN> {

    public interface CheckConsents {
        void onResult(UserConsents consents);
    }

    /**
     * Package-private, so only subclasses in this package can call it; note that the base
     * constructor takes the handler before the flow, the reverse of this parameter order.
     */
    UserDetailsDialogOldPresenter(UserDetailsOldDialogFragment viewInterface
            , ConnectivityStateFlow flow
            , Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        super(viewInterface, uncaughtExceptionHandler, flow);
    }


    public abstract static class Factory<RETURN> extends BasePresenter.Factory<UserDetailsOldDialogFragment, UserDetailsDialogOldPresenter<RETURN>> {
        protected Factory(Thread.UncaughtExceptionHandler handler, ConnectivityStateFlow flow) {
            super(handler, flow);
        }
    }

    public abstract void checkConsents(CheckConsents listener);
    public abstract void submit(String name, String password, BaseDialogFragment.OnResultOldListener listener);


}
