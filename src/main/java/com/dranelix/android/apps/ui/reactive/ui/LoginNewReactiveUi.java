package com.dranelix.android.apps.ui.reactive.ui;

import androidx.fragment.app.Fragment;

import com.dranelix.android.base.ui.fragment.ViewFactory;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.obrario.wcs.user.model.User;

import rx.Observer;

/**
 * Sign-in for the newer API, as the older screens ask for it: the account screen's sign-in opens,
 * through ViewFactory's LoginOldReactiveUi (the sign-in dialog of the older version is not part
 * of the app). That screen hands no result back, so the observer and the result listener are not
 * called.
 */
public class LoginNewReactiveUi {
    private final Fragment uiFragment;

    public LoginNewReactiveUi(Fragment uiFragment,
                              Observer<User> userObserver,
                              boolean showProceedAsGuest,
                              BaseDialogFragment.OnResultNewListener onResultListener) {
        this.uiFragment = uiFragment;
    }

    public void react() {
        new ViewFactory.LoginOldReactiveUi(uiFragment, null, null).react();
    }
}
