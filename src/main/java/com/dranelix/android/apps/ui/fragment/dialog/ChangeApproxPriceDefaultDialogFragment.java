/*
 * Shows a dialog for picking the default currency used for approximate prices, backed by a
 * presenter from the injected factory that fills a RecyclerView of choices. The constructor
 * injects dependencies and runs the base init. onCreateDialog builds the root view through the
 * base onCreateView and wraps it in an AlertDialog. Each resume asks the presenter to load the
 * list and switches to the loading state. hideProgress, showError and onChangeSuccess then move
 * the dialog to the list, error or finished state. Only one of list, spinner and confirmation area
 * is visible at a time.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.activity.SettingsActivity;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.presenter.dialog.ChangeApproxPriceDefaultDialogPresenter;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.ViewUtils;

import javax.inject.Inject;

public class ChangeApproxPriceDefaultDialogFragment extends BaseDialogFragment<ChangeApproxPriceDefaultDialogFragment, ChangeApproxPriceDefaultDialogPresenter, ChangeApproxPriceDefaultDialogPresenter.Factory> {

	public static String CHANGE_APPROX_CURRENCY_DIALOG_FRAGMENT_TAG = "CHANGE_APPROX_CURRENCY_DIALOG_FRAGMENT_TAG";
	public static final String APPROX_CURRENCY_OFF = "APPROX_CURRENCY_OFF";

	/**
	 * Returned by getPresenterFactory. It is filled by inject(this) in the constructor, which runs
	 * before init().
	 */
	@Inject ChangeApproxPriceDefaultDialogPresenter.Factory presenterFactory;
	@BindView(R.id.dialog_approx_currency_recyclerview) RecyclerView recyclerView;
	@BindView(R.id.dialog_change_approx_currency_list_view_border) View listViewBorder;
	@BindView(R.id.dialog_change_approx_currency_progress) ProgressBar progressBar;
	@BindView(R.id.dialog_change_approx_currency_confirmation) LinearLayout confirmationLayout;
	@BindView(R.id.dialog_change_approx_currency_confirmation_text) TextView confirmationTextView;
	@BindView(R.id.view_dialog_buttons_neutral) TextView dialogNeutralButton;
	@BindView(R.id.view_dialog_buttons_positive) Button dialogPositiveButton;

	/**********************
	 * Constructor
	 **********************/

	public ChangeApproxPriceDefaultDialogFragment() {
		// Injection comes first, so presenterFactory is already set if init() reads it.
		NapApplication.getComponent().inject(this);
		init();
	}

	/**********************
	 * Public methods
	 **********************/

	public static ChangeApproxPriceDefaultDialogFragment newInstance() {
		return new ChangeApproxPriceDefaultDialogFragment();
	}

	@Override
	protected ChangeApproxPriceDefaultDialogPresenter.Factory getPresenterFactory() {
		return presenterFactory;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_dialog_change_approx_currency;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Returning null keeps the framework from placing a content view of its own; the layout is
		// built in onCreateDialog instead.
		return null;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Calls the base onCreateView, not the null-returning override above, to get the root
		// view. No container is passed because the AlertDialog supplies its own.
		View root = super.onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(root);
		builder.setTitle(null);

		// Kept in the inherited alertDialog field because onResume looks up views through it.
		alertDialog = builder.create();
		return alertDialog;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the currency list on every resume, then shows the spinner; hideProgress or
		// showError later switch out of the loading state.
		presenter.prepareRecyclerView(recyclerView);

		ViewUtils.setTextViewCustomFont((TextView) alertDialog.findViewById(R.id.alertTitle));
		showProgress();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Analytics fire only when the sendAnalytics flag is on and the host activity is still
		// present and not finishing. The cast requires the host to be a BaseActionBarActivity.
		if (sendAnalytics && getActivity() != null && !getActivity().isFinishing()) {
			BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
			AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Approx price currency change - change canceled");
		}

		super.onDismiss(dialog);
	}

	/**
	 * Closes the dialog and confirms with a short toast. It then ends the host activity with
	 * RESULT_OK and RESET_LANDING_EXTRA set to true.
	 */
	public void onChangeSuccess() {
		dismiss();
		ViewUtils.showToast(getActivity(), R.string.change_approx_currency_success, Toast.LENGTH_SHORT);

		Intent returnIntent = new Intent();
		returnIntent.putExtra(SettingsActivity.RESET_LANDING_EXTRA, true);
		getActivity().setResult(Activity.RESULT_OK, returnIntent);
		getActivity().finish();
	}

	@Override
	public void showProgress() {
		// Loading state: only the progress bar is visible.
		onProgressStart();
		this.recyclerView.setVisibility(View.GONE);
		this.listViewBorder.setVisibility(View.GONE);
		this.progressBar.setVisibility(View.VISIBLE);
		this.confirmationLayout.setVisibility(View.GONE);
	}

	@Override
	public void hideProgress() {
		// List state: the list and its border are visible, while the spinner and confirmation area
		// are hidden.
		onProgressFinish();
		this.recyclerView.setVisibility(View.VISIBLE);
		this.listViewBorder.setVisibility(View.VISIBLE);
		this.progressBar.setVisibility(View.GONE);
		this.confirmationLayout.setVisibility(View.GONE);
	}

	/**
	 * Error state: hides the list and spinner and shows errorText in the confirmation area. The
	 * positive button becomes Retry and reloads the list through the presenter; the neutral button
	 * closes the dialog. setOnClickListener replaces the previous handler, so repeated errors do
	 * not stack handlers.
	 */
	public void showError(String errorText) {
		onProgressFinish();

		this.recyclerView.setVisibility(View.GONE);
		this.listViewBorder.setVisibility(View.GONE);
		this.progressBar.setVisibility(View.GONE);
		this.confirmationLayout.setVisibility(View.VISIBLE);
		this.confirmationTextView.setText(errorText);

		dialogPositiveButton.setText(getString(R.string.button_retry));

		this.dialogPositiveButton.setOnClickListener((view) -> {
			// The retry is skipped if the presenter or the bound list is no longer set when the
			// click arrives.
			if (presenter != null && recyclerView != null) {
				presenter.prepareRecyclerView(recyclerView);
			}
		});

		dialogNeutralButton.setOnClickListener((view) -> {
			dismiss();
		});
	}
}
