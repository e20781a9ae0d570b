/*
 * Non-cancelable dialog that starts a re-login request through its presenter as soon as the dialog
 * is created and reports the outcome to an optional OnResultOldListener. onCreateDialog calls
 * presenter.submit and enters the progress state. The presenter answers through onSuccess or
 * onError; each acts only while the fragment is still active, ends the progress state and
 * dismisses. A successful run gives the listener onSuccess, and onDismiss turns any dismissal
 * without success into onError for it.
 */
package com.dranelix.android.base.ui.fragment.dialog.legacy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.ui.presenter.dialog.legacy.ReLoginDialogOldPresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.utils.extensions.FragmentExtensions;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.login.pojo.SignedStatus;

import javax.inject.Inject;

public class ReLoginOldDialogFragment extends BaseDialogFragment<ReLoginOldDialogFragment, ReLoginDialogOldPresenter, ReLoginDialogOldPresenter.Factory> implements ObservableUi<SignedStatus> {

    @Inject ReLoginDialogOldPresenter.Factory presenterFactory;

    /**
     * Set only after a success; onDismiss reads it to decide whether to report an error.
     */
    private boolean actionCompleted;
    /**
     * Null unless setResultOldListener has been called; each use checks for null first.
     */
    private BaseDialogFragment.OnResultOldListener resultListener;

    @Override
    protected ReLoginDialogOldPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    public ReLoginOldDialogFragment() {
        NapApplication.getComponent().inject(this);
        init();
    }

    public static ReLoginOldDialogFragment newInstance() {
        Bundle args = new Bundle();

        ReLoginOldDialogFragment fragment = new ReLoginOldDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_relogin;
    }

    // The view is inflated in onCreateDialog instead.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = super.onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
        alertBuilder.setView(dialogView);

        // The user cannot close the dialog with back or an outside tap while the request is
        // running.
        setCancelable(false);

        // Submitting here means the request starts again every time the framework creates the
        // dialog, including when it recreates it.
        presenter.submit();

        alertDialog = alertBuilder.create();
        showProgress();

        return alertDialog;
    }

    @Override
    public void showProgress() {
        onProgressStart();
    }

    @Override
    public void hideProgress() {
        onProgressFinish();
    }

    public void onSuccess() {
        // A result that arrives after the fragment is no longer active is dropped, and the
        // listener is not called.
        if (FragmentExtensions.isActiveNoView(this)) {
            if (resultListener != null) {
                resultListener.onSuccess();
            }
            // Set before dismiss so that onDismiss does not also report an error to the listener.
            actionCompleted = true;
            hideProgress();
            dismiss();
        }
    }

    /**
     * actionCompleted is still false here, so the dismiss leads onDismiss to deliver an
     * UNSPECIFIED error to the listener.
     */
    public void onError() {
        if (FragmentExtensions.isActiveNoView(this)) {
            hideProgress();
            dismiss();
        }
    }

    @Override
    public UiFlow getUiFlow() {
        return presenter.getUiFlow();
    }

    @Override
    public void setResultOldListener(BaseDialogFragment.OnResultOldListener listener) {
        this.resultListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Any dismissal without success reports an UNSPECIFIED ApiException, but only when a
        // listener is set.
        if (!actionCompleted && resultListener != null) {
            resultListener.onError(new ApiException(ApiException.ErrorType.UNSPECIFIED, "Dialog dismissed without action completed"));
        }

        super.onDismiss(dialog);
    }

}
