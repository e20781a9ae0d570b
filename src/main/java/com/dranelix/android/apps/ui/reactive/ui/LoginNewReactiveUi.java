package com.dranelix.android.apps.ui.reactive.ui;

import androidx.fragment.app.Fragment;

import com.dranelix.android.apps.ui.fragment.dialog.LoginNewDialogFragment;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.ui.reactive.ui.base.ReactiveUi;
import com.obrario.wcs.user.model.User;

import rx.Observer;

/**
 * The sign-in dialog of the newer API. showProceedAsGuest turns its cancel button into "checkout
 * as guest"; the result listener hears how the sign-in ended.
 */
public class LoginNewReactiveUi extends ReactiveUi<
        LoginNewDialogFragment,
        LoginNewDialogFragment,
        User> {

    public LoginNewReactiveUi(Fragment uiFragment,
                              Observer<User> userObserver,
                              boolean showProceedAsGuest,
                              BaseDialogFragment.OnResultNewListener onResultListener) {
        super(LoginNewDialogFragment.class,
                LoginNewDialogFragment.class,
                uiFragment,
                userObserver);
        reactiveFragment.setShowProceedAsGuest(showProceedAsGuest);
        // A null listener leaves the dialog's result listener untouched.
        if (onResultListener != null) {
            reactiveFragment.setResultNewListener(onResultListener);
        }
    }
}
