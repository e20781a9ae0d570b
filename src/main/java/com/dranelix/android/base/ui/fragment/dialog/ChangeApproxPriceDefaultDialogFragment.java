/*
 * Lets the user pick the default currency for approximate prices in a dialog. onCreateDialog wraps
 * the base class's root view in an AlertDialog. onResume hands the RecyclerView to the presenter
 * and shows the spinner. showProgress, hideProgress and showError then switch between three panes:
 * spinner, list and message. onChangeSuccess returns RESULT_OK with a landing-reset flag and
 * finishes the host activity; other dismissals may log a cancel event.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.SettingsActivity;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.ui.presenter.dialog.ChangeApproxPriceDefaultDialogPresenter;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ViewUtils;


public class ChangeApproxPriceDefaultDialogFragment
        extends BaseDialogFragment<ChangeApproxPriceDefaultDialogFragment, ChangeApproxPriceDefaultDialogPresenter, ChangeApproxPriceDefaultDialogPresenter.Factory> {

    public static String CHANGE_APPROX_CURRENCY_DIALOG_FRAGMENT_TAG = "CHANGE_APPROX_CURRENCY_DIALOG_FRAGMENT_TAG";
    public static final String APPROX_CURRENCY_OFF = "APPROX_CURRENCY_OFF";

    /**
     * The bound view fields are package-private so
     * ChangeApproxPriceDefaultDialogFragment_ViewBinding can assign them; they are null before
     * binding and after unbind.
     */
    @BindView(R.id.dialog_change_approx_currency_confirmation_text)
    TextView confirmationTextView;

    @BindView(R.id.view_dialog_buttons_positive)
    Button dialogPositiveButton;

    @BindView(R.id.view_dialog_buttons_neutral)
    TextView dialogNeutralButton;

    /**
     * Not marked for injection here; the constructor reads it from the application component, and
     * the members injector can also write it because the field is package-private.
     */
    ChangeApproxPriceDefaultDialogPresenter.Factory presenterFactory;
    @BindView(R.id.dialog_approx_currency_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.dialog_change_approx_currency_progress)
    ProgressBar progressBar;
    @BindView(R.id.dialog_change_approx_currency_confirmation)
    LinearLayout confirmationLayout;
    @BindView(R.id.dialog_change_approx_currency_title_card)
    View dialogTitle;

    public static ChangeApproxPriceDefaultDialogFragment newInstance() {
        return new ChangeApproxPriceDefaultDialogFragment();
    }

    public ChangeApproxPriceDefaultDialogFragment() {
        NapApplication.getComponent().inject(this);
        // The presenter factory comes from the component: the fragment's committed injector stays
        // out of the build.
        presenterFactory = NapApplication.getComponent().changeApproxPriceDefaultDialogPresenterFactory();
        // init() runs last, so the injected fields and presenterFactory are already set when it
        // executes.
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_change_approx_currency;
    }

    @Override
    protected ChangeApproxPriceDefaultDialogPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public void hideProgress() {
        onProgressFinish();
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        confirmationLayout.setVisibility(View.GONE);
    }

    public void onChangeSuccess() {
        // The fragment must still be attached, because getActivity() is dereferenced after
        // dismiss() for the toast, the result and finish().
        dismiss();
        ViewUtils.showToast(getActivity(), R.string.change_approx_currency_success, Toast.LENGTH_SHORT);
        Intent accountIntent = new Intent();
        accountIntent.putExtra(SettingsActivity.RESET_LANDING_EXTRA, true);
        getActivity().setResult(Activity.RESULT_OK, accountIntent);
        getActivity().finish();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Calls the base class's onCreateView directly, bypassing the override below that returns
        // null; the view it returns becomes the whole dialog body.
        View rootView = super.onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(rootView);
        builder.setTitle(null);
        // alertDialog is kept so onResume can look up the title view inside the dialog.
        alertDialog = builder.create();

        return alertDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment builds the dialog before calling onCreateView, so the bound recyclerView
        // and dialogTitle should already be set here; returning null keeps the content view
        // already set on the AlertDialog.
        this.setElevationHandling(recyclerView, dialogTitle);
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearOnElevationHandling(recyclerView);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // onChangeSuccess finishes the activity, so the isFinishing check can keep that path from
        // being logged as a cancel.
        if (sendAnalytics && getActivity() != null && !getActivity().isFinishing()) {
            // The host must be a BaseActionBarActivity, or this cast throws ClassCastException.
            BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Approx price currency change - change canceled");
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the foreground repeats prepareRecyclerView and
        // shows the spinner again.
        presenter.prepareRecyclerView(recyclerView);

        TextView title = (TextView) alertDialog.findViewById(R.id.alertTitle);
        ViewUtils.setTextViewSecondaryFont(title);

        showProgress();
    }

    /**
     * Reuses the message pane's buttons: positive becomes Retry, which repeats prepareRecyclerView
     * without calling showProgress, and neutral dismisses the dialog. Each call replaces both
     * listeners.
     */
    public void showError(String errorMessage) {
        onProgressFinish();

        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        confirmationLayout.setVisibility(View.VISIBLE);

        confirmationTextView.setText(errorMessage);

        dialogPositiveButton.setText(getString(R.string.button_retry));
        dialogPositiveButton.setOnClickListener(v -> {
            // The null checks cover a click that arrives after the presenter or views are gone.
            if (presenter != null && recyclerView != null) {
                presenter.prepareRecyclerView(recyclerView);
            }
        });

        dialogNeutralButton.setOnClickListener(v -> dismiss());
    }

    @Override
    public void showProgress() {
        onProgressStart();
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        confirmationLayout.setVisibility(View.GONE);
    }
}
