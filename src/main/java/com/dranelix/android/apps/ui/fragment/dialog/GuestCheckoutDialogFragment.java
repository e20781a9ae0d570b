/*
 * Dialog fragment that supplies the guest-checkout presenter factory to its
 * UserDetailsOldDialogFragment parent and exposes that presenter's UiFlow of SignedStatus values.
 * When the secondary button is pressed, it opens a web page of type PURCHASE_GUEST. The
 * constructor injects the fragment through the application component before calling init(), so
 * injected fields such as presenterFactory are already set when init runs.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.core.intents.factories.WebViewIntentFactory;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.UserDetailsOldDialogFragment;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.GuestCheckoutDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.UserDetailsDialogOldPresenter;
import com.dranelix.android.base.ui.presenter.webview.page.WebPageType;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.core.L;
import com.dranelix.api.client.login.pojo.SignedStatus;

import javax.inject.Inject;

public class GuestCheckoutDialogFragment extends UserDetailsOldDialogFragment implements ObservableUi<SignedStatus> {

    @Inject
    GuestCheckoutDialogPresenter.Factory presenterFactory;

    public GuestCheckoutDialogFragment() {
        NapApplication.getComponent().inject(this);
        init();
    }

    /**
     * The arguments are an empty Bundle; setting it anyway means getArguments() returns a Bundle
     * rather than null.
     */
    public static GuestCheckoutDialogFragment newInstance() {
        Bundle args = new Bundle();
        GuestCheckoutDialogFragment fragment = new GuestCheckoutDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected UserDetailsDialogOldPresenter.Factory<SignedStatus> getPresenterFactory() {
        return presenterFactory;
    }


    @Override
    public UiFlow<SignedStatus> getUiFlow() {
        // The inherited presenter field is cast to UserDetailsDialogOldPresenter; a presenter of
        // any other type would throw ClassCastException here.
        return ((UserDetailsDialogOldPresenter) this.presenter).getUiFlow();
    }

    @Override
    protected void onSecondaryButtonPressedCallback() {
        L.d(this, "Guest checkout button callback");
        FragmentActivity context = getActivity();
        Intent activityIntent = WebViewIntentFactory.createWebViewIntent(context, WebPageType.PURCHASE_GUEST);
        // When the factory returns no intent, the press only logs and starts nothing.
        if (activityIntent != null) {
            context.startActivity(activityIntent);
        }
    }


}
