/*
 * Provides a sign-in dialog built on UserDetailsOldDialogFragment by supplying a
 * LoginDialogOldPresenter factory and analytics page details. The constructor injects dependencies
 * before init(), and onCreateDialog records a page view before leaving dialog construction to the
 * parent. The remaining overrides return fixed page name, type and category strings, and the
 * secondary button only logs.
 */
package com.dranelix.android.apps.ui.fragment.dialog.legacy;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.LoginDialogOldPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.UserDetailsDialogOldPresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.core.L;
import com.dranelix.api.client.login.pojo.SignedStatus;

import javax.inject.Inject;

public class LoginOldDialogFragment extends UserDetailsOldDialogFragment implements ObservableUi<SignedStatus> {

    //region Variables
    @Inject LoginDialogOldPresenter.Factory presenterFactory;
    //endregion


    //region Lifecycle
    public LoginOldDialogFragment() {
        // Injection comes first, so presenterFactory is set before init() runs.
        NapApplication.getComponent().inject(this);

        init();
    }

    public static LoginOldDialogFragment newInstance() {
        Bundle args = new Bundle();
        LoginOldDialogFragment fragment = new LoginOldDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }
    //endregion

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Tracked each time the dialog is created, before the parent builds it.
        AnalyticsUtils.getInstance().trackCeddlPage(this,"my account - sign in");
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    protected UserDetailsDialogOldPresenter.Factory<SignedStatus> getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public UiFlow<SignedStatus> getUiFlow() {
        // The cast is needed because the parent types presenter more loosely. It assumes the
        // factory above produced a UserDetailsDialogOldPresenter.
        return ((UserDetailsDialogOldPresenter) presenter).getUiFlow();
    }

    @Override
    protected void onSecondaryButtonPressedCallback() {
        // Only logs; this class adds no other action for the secondary button.
        L.d(this, "Cancel button callback");
    }

    @Override
    public String getPageName() {
        // The same string that onCreateDialog passes to trackCeddlPage.
        return "my account - sign in";
    }

    @Override
    public String getPageType() {
        return "my account";
    }

    @Override
    public String getPrimaryCategory() {
        return "sign in";
    }

    @Override
    public String getSubCategory1() {
        return "app - sign in";
    }
}
