/*
 * Shows the re-login dialog as a ReactiveUi yielding a SignedStatus, using the dialog class as
 * both fragment and values type so the base class check always passes. Each constructor may attach
 * a result listener to the dialog, set only when it is non-null.
 */
package com.dranelix.android.base.ui.reactive.ui.legacy;

import androidx.fragment.app.Fragment;

import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.ui.fragment.dialog.legacy.ReLoginOldDialogFragment;
import com.dranelix.android.base.ui.reactive.ui.base.ReactiveUi;
import com.dranelix.api.client.login.pojo.SignedStatus;

import rx.Observer;

public class ReLoginOldReactiveUi extends ReactiveUi<
        ReLoginOldDialogFragment,
        ReLoginOldDialogFragment,
        SignedStatus> {

    public ReLoginOldReactiveUi(Fragment uiFragment, Observer<SignedStatus> productObserver) {
        // Observer-only form: delegates to the next constructor with no result listener.
        this(uiFragment, productObserver, null);
    }

    public ReLoginOldReactiveUi(Fragment uiFragment,
                                Observer<SignedStatus> productObserver,
                                BaseDialogFragment.OnResultOldListener onReLoginResponseListener) {
        super(ReLoginOldDialogFragment.class,
                ReLoginOldDialogFragment.class,
                uiFragment,
                productObserver);
        // A null listener leaves the dialog's own listener as it was.
        if (onReLoginResponseListener != null) {
            reactiveFragment.setResultOldListener(onReLoginResponseListener);
        }
    }

    /**
     * Listener-only form: passes a null observer to the base constructor.
     */
    public ReLoginOldReactiveUi(Fragment uiFragment,
                                BaseDialogFragment.OnResultOldListener onReLoginResponseListener) {
        super(ReLoginOldDialogFragment.class,
                ReLoginOldDialogFragment.class,
                uiFragment,
                null);
        if (onReLoginResponseListener != null) {
            reactiveFragment.setResultOldListener(onReLoginResponseListener);
        }
    }
}
