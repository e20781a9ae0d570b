/*
 * Asks the user to confirm removing an item from the bag in an AlertDialog with a title, a
 * message, OK and Cancel. OK notifies the listener set through setResultListener, if there is one,
 * then closes. Cancel records an analytics event and closes. onSuccess ends the progress that was
 * started when the dialog was built, then dismisses.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.presenter.dialog.ConfirmRemoveItemDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.OnRemoveItemDialogConfirmationListener;
import com.dranelix.android.apps.utils.AnalyticsUtils;

import javax.inject.Inject;

public class ConfirmRemoveDialogFragment extends BaseDialogFragment<ConfirmRemoveDialogFragment, ConfirmRemoveItemDialogPresenter, ConfirmRemoveItemDialogPresenter.Factory> {

	public static String CONFIRM_REMOVE_DIALOG_FRAGMENT_TAG = "CONFIRM_REMOVE_DIALOG_FRAGMENT_TAG";

	/**
	 * Returned by getPresenterFactory and set by inject(this) in the constructor before init()
	 * runs.
	 */
	@Inject ConfirmRemoveItemDialogPresenter.Factory presenterFactory;

	/**
	 * Optional; when it is null, OK only dismisses the dialog.
	 */
	private OnRemoveItemDialogConfirmationListener resultListener;

	/**********************
	 * Constructor
	 **********************/

	public ConfirmRemoveDialogFragment() {
		NapApplication.getComponent().inject(this);
		init();
	}

	/**********************
	 * Public methods
	 **********************/

	public static ConfirmRemoveDialogFragment newInstance() {
		// An empty Bundle is still attached, so getArguments() returns a Bundle, not null.
		Bundle args = new Bundle();

		ConfirmRemoveDialogFragment fragment = new ConfirmRemoveDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected ConfirmRemoveItemDialogPresenter.Factory getPresenterFactory() {
		return presenterFactory;
	}

	@Override
	protected int getLayoutId() {
		return -1;
	}

	/**
	 * Returning null leaves all dialog content to the AlertDialog builder in onCreateDialog.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setTitle(getString(R.string.bag_confirm_remove_item_title));
		builder.setMessage(R.string.bag_confirm_remove_item_text);

		// The listener runs before dismiss, so it is notified while the dialog is still showing.
		builder.setPositiveButton(R.string.button_ok, (dialog, id) -> {
			if (resultListener != null) {
				resultListener.onRemoveConfirmation();
			}
			dismiss();
		});

		builder.setNegativeButton(R.string.button_cancel, (dialog, id) -> {
			// Analytics is recorded only on the cancel path.
			AnalyticsUtils.getInstance().trackEvent(this, "Bag item - remove from bag ");
			dismiss();
		});

		alertDialog = builder.create();
		// Progress is marked as started as soon as the dialog exists; onSuccess calls the matching
		// onProgressFinish.
		onProgressStart();
		return alertDialog;
	}

	public void setResultListener(OnRemoveItemDialogConfirmationListener resultListener) {
		this.resultListener = resultListener;
	}

	public void onSuccess() {
		onProgressFinish();
		dismiss();
	}

	/**
	 * The dialog has no views to toggle, so both progress hooks do nothing.
	 */
	@Override
	public void showProgress() {}

	@Override
	public void hideProgress() {}
}
