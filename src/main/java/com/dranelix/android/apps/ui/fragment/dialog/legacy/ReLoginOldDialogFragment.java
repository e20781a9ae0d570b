/*
 * Runs a re-login in a non-cancelable AlertDialog. onCreateDialog builds the dialog, calls
 * presenter.submit() straight away and shows progress, so no button input is involved. The
 * presenter reports back through onSuccess() or onError(), and both end progress and dismiss. An
 * optional OnResultOldListener, set through setResultOldListener, is told about success directly
 * and about failure through onDismiss while actionCompleted is still false.
 */
package com.dranelix.android.apps.ui.fragment.dialog.legacy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.flow.base.UiFlow;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.ReLoginDialogOldPresenter;
import com.dranelix.android.apps.ui.reactive.ui.base.ObservableUi;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.login.pojo.SignedStatus;

import javax.inject.Inject;

public class ReLoginOldDialogFragment extends BaseDialogFragment<ReLoginOldDialogFragment, ReLoginDialogOldPresenter, ReLoginDialogOldPresenter.Factory>
        implements ObservableUi<SignedStatus> {

    //region Variables
    @Inject ReLoginDialogOldPresenter.Factory presenterFactory;

    /**
     * Optional; when it is null, neither outcome is reported to anyone.
     */
    private OnResultOldListener resultListener;
    /**
     * Becomes true only in onSuccess(), before dismiss(), so that onDismiss can tell success from
     * failure.
     */
    private boolean actionCompleted;
    //endregion


    //region Lifecycle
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
    //endregion


    @Override
    protected ReLoginDialogOldPresenter.Factory getPresenterFactory() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null keeps DialogFragment from using this as its content view; the layout
        // lives in the AlertDialog built below.
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The root view comes from the base class's onCreateView with a null parent, since the
        // dialog hosts it.
        View root = super.onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(root);

        // Not cancelable, so the back key or a tap outside cannot close it; it ends only through
        // dismiss() in onSuccess() or onError().
        setCancelable(false);
        // The request starts before create(). showProgress() runs only after alertDialog has been
        // assigned.
        presenter.submit();

        this.alertDialog = builder.create();
        showProgress();

        return alertDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!actionCompleted && resultListener != null) {
            // Reported only when a listener exists. This is also the path
            // by which onError() reaches the listener, as an UNSPECIFIED ApiException.
            resultListener.onError(new ApiException(ApiException.ErrorType.UNSPECIFIED, "Dialog dismissed without action completed"));
        }

        super.onDismiss(dialog);
    }

    @Override
    public void setResultOldListener(OnResultOldListener resultListener) {
        this.resultListener = resultListener;
    }

    //region Observable
    public void onSuccess() {
        // The listener is told first. actionCompleted is set before dismiss() so that onDismiss
        // reports no error.
        if (resultListener != null) {
            resultListener.onSuccess();
        }

        actionCompleted = true;

        hideProgress();
        dismiss();
    }

    public void onError() {
        // Ends progress before dismissing, so nothing stays in the busy state once the dialog is
        // gone.
        hideProgress();
        dismiss();
    }

    @Override
    public void showProgress() {
        // Only delegates to the base class; unlike the language dialog, no views are toggled here.
        onProgressStart();
    }

    @Override
    public void hideProgress() {
        onProgressFinish();
    }
    //endregion
}
