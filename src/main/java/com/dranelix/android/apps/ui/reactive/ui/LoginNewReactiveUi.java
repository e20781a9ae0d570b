package com.dranelix.android.apps.ui.reactive.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dranelix.android.base.ui.activity.AccountActivity;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.utils.ViewType;
import com.obrario.wcs.user.model.User;

import rx.Observer;

/**
 * Sign-in for the newer API, as the older screens ask for it: the account screen's sign-in opens
 * (the sign-in dialog of the older version is not part of the app). That screen hands no result
 * back, so the observer and the result listener are not called.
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
        final Intent intent = new Intent(uiFragment.getActivity(), AccountActivity.class);
        intent.putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN);
        uiFragment.startActivity(intent);
    }
}
