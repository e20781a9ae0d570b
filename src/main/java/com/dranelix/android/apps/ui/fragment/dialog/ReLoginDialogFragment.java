/*
 * Shows a dialog that starts a re-login request through its presenter as soon as the dialog is
 * built, and reports the outcome to an optional result listener. onSuccess notifies the listener,
 * marks the action complete and dismisses; any other dismissal, including the one made by onError,
 * reaches onDismiss with actionCompleted still false and is reported to the listener as an
 * ApiException when sendAnalytics is set.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.presenter.dialog.ReLoginDialogPresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.login.pojo.SignedStatus;

import javax.inject.Inject;

public class ReLoginDialogFragment
        extends BaseDialogFragment<ReLoginDialogFragment, ReLoginDialogPresenter, ReLoginDialogPresenter.Factory>
        implements ObservableUi<SignedStatus> {

    @Inject
    ReLoginDialogPresenter.Factory presenterFactory;

    private boolean actionCompleted;
    private OnResultListener resultListener;

    public ReLoginDialogFragment() {
        NapApplication.getComponent().inject(this);
        init();
    }

    public static ReLoginDialogFragment newInstance() {

        Bundle args = new Bundle();

        ReLoginDialogFragment fragment = new ReLoginDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ReLoginDialogPresenter.Factory getPresenterFactory(){
        return presenterFactory;
    }

    @Override
    public UiFlow getUiFlow() {
        return presenter.getUiFlow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_relogin;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // No view is returned here because the inflated root is given to the AlertDialog in
        // onCreateDialog.
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View root = super.onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(root);

        // The request starts while the dialog is being built, with no user action needed; its
        // result comes back through onSuccess or onError.
        presenter.submit();

        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A null listener or unset sendAnalytics means the dismissal is not reported.
        if (!actionCompleted && resultListener != null && sendAnalytics) {
            resultListener.onError(new ApiException(ApiException.ErrorType.UNSPECIFIED, "Dialog dismissed without action completed"));
        }
        super.onDismiss(dialog);
    }

    @Override
    public void setResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void onSuccess() {
        if (resultListener != null) {
            resultListener.onSuccess();
        }
        // The listener is told first, then the flag is set before dismiss so onDismiss does not
        // also report an error.
        actionCompleted = true;
        dismiss();
    }

    public void onError() {
        // Leaves actionCompleted false, so the resulting onDismiss sends the listener a generic
        // UNSPECIFIED ApiException.
        dismiss();
    }
}
