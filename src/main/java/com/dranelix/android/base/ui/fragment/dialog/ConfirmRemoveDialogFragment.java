/*
 * Asks the user to confirm removing an item, using an AlertDialog built in onCreateDialog rather
 * than a layout. Pressing OK calls the optional result listener and then dismisses the dialog.
 * Cancel only dismisses. Dependencies are injected in the constructor, and the injected presenter
 * factory is handed to the base class through getPresenterFactory.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.ui.presenter.dialog.ConfirmRemoveItemDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.OnRemoveItemDialogConfirmationListener;

import javax.inject.Inject;

public class ConfirmRemoveDialogFragment extends BaseDialogFragment<ConfirmRemoveDialogFragment
        , ConfirmRemoveItemDialogPresenter, ConfirmRemoveItemDialogPresenter.Factory> {


    public static String CONFIRM_REMOVE_DIALOG_FRAGMENT_TAG = "CONFIRM_REMOVE_DIALOG_FRAGMENT_TAG";
    @Inject
    ConfirmRemoveItemDialogPresenter.Factory presenterFactory;

    private OnRemoveItemDialogConfirmationListener resultListener;

    public ConfirmRemoveDialogFragment() {
        // Fields are injected before init() runs, so they are already set when it is called.
        NapApplication.getComponent().inject(this);
        init();
    }

    public static ConfirmRemoveDialogFragment newInstance() {
        // The arguments bundle is left empty because this fragment takes no parameters.
        Bundle args = new Bundle();
        ConfirmRemoveDialogFragment fragment = new ConfirmRemoveDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.bag_confirm_remove_item_title));
        builder.setMessage(R.string.bag_confirm_remove_item_text);
        builder.setPositiveButton(R.string.button_ok, (dialog, which) -> {
            // The listener is optional; with none set, OK just closes the dialog.
            if (resultListener != null) {
                resultListener.onRemoveConfirmation();
            }
            ConfirmRemoveDialogFragment.this.dismiss();
        });
        builder.setNegativeButton(R.string.button_cancel, (dialog, which) -> ConfirmRemoveDialogFragment.this.dismiss());
        // The built dialog is stored in the inherited alertDialog field before being returned.
        alertDialog = builder.create();
        onProgressStart();
        return alertDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Returns null because the dialog's whole content comes from onCreateDialog.
        return null;
    }

    /**
     * The dialog has no progress indicator, so both progress hooks do nothing.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {

    }

    /**
     * Ends the progress started in onCreateDialog and closes the dialog.
     */
    public void onSuccess() {
        onProgressFinish();
        this.dismiss();
    }

    public void setResultListener(OnRemoveItemDialogConfirmationListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    protected ConfirmRemoveItemDialogPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        // -1 is not a resource id; no layout exists because onCreateView returns null.
        return -1;
    }

}
