/*
 * Dialog that lets the user pick a new site country. The presenter, built from the injected
 * factory in the constructor, fills the list on each resume and is asked to submit the change when
 * the positive button is pressed. The public show methods switch the dialog body between the list,
 * a spinner and a message, while onSuccess finishes the flow. On success the dialog marks the
 * action done, dismisses itself, and then either returns a result to the settings screen or resets
 * the landing screen, depending on ApplicationUtils.enableNewSettingsScreen(). Button presses, an
 * unfinished dismissal, errors and success each send analytics events, and the completion flag
 * keeps a successful change from also being logged as canceled.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.LandingActivity;
import com.dranelix.android.base.ui.activity.SettingsActivity;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.presenter.dialog.ChangeCountryDialogPresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.objects.Attributes;
import com.dranelix.api.client.country.pojo.Country;

import javax.inject.Inject;

public class ChangeCountryDialogFragment extends BaseDialogFragment<ChangeCountryDialogFragment, ChangeCountryDialogPresenter, ChangeCountryDialogPresenter.Factory> implements ObservableUi<Country> {

    @BindView(R.id.dialog_change_country_listview)
    ListView listView;

    @BindView(R.id.dialog_change_country_listview_border)
    View listViewBorder;

    @BindView(R.id.dialog_change_country_progress)
    ProgressBar progressBar;

    @BindView(R.id.dialog_change_country_confirmation)
    LinearLayout confirmationLayout;

    @BindView(R.id.dialog_change_country_confirmation_text)
    TextView confirmationTextView;

    @BindView(R.id.view_dialog_buttons_positive)
    Button dialogPositiveButton;

    @Inject
    ChangeCountryDialogPresenter.Factory presenterFactory;

    /**
     * Set in onCreateDialog; the same dialog instance is returned to the framework.
     */
    private AlertDialog alertDialog;
    /**
     * Set only in onSuccess, before dismiss(), so that onDismiss can tell a completed change from
     * a cancel.
     */
    private boolean actionCompleted;

    /**
     * Injection and init() run in the constructor, so the presenter factory is set before any
     * lifecycle callback, including on an instance the system re-creates through this no-argument
     * constructor.
     */
    public ChangeCountryDialogFragment() {
        NapApplication.getComponent().inject(this);
        init();
    }

    public static ChangeCountryDialogFragment newInstance() {
        Bundle args = new Bundle();
        ChangeCountryDialogFragment fragment = new ChangeCountryDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ChangeCountryDialogPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public UiFlow getUiFlow() {
        return presenter.getUiFlow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_change_country;
    }

    @OnClick(R.id.view_dialog_buttons_positive)
    public void onPositiveButtonClick() {
        // submit(false) is sent on every press, including after showError has relabelled the
        // button as retry.
        presenter.submit(false);
        BaseActionBarActivity baseShoppingActivity;
        // The host must match the flag: a SettingsActivity when the new settings screen is on,
        // otherwise a BaseShoppingActivity, or the cast throws.
        if (ApplicationUtils.enableNewSettingsScreen()) {
            baseShoppingActivity = (SettingsActivity) getActivity();
        }else{
            baseShoppingActivity = (BaseShoppingActivity) getActivity();
        }
        AnalyticsUtils.getInstance().trackEvent(baseShoppingActivity.getCurrentFragment(), "Country change - change button selected");
    }

    @OnClick(R.id.view_dialog_buttons_neutral)
    public void onNegativeButtonClick() {
        // Besides this cancel-button event, onDismiss may also log a change-canceled event,
        // because actionCompleted is still false here.
        dismiss();
        BaseActionBarActivity baseShoppingActivity;
        if (ApplicationUtils.enableNewSettingsScreen()) {
            baseShoppingActivity = (SettingsActivity) getActivity();
        }else{
            baseShoppingActivity = (BaseShoppingActivity) getActivity();
        }
        AnalyticsUtils.getInstance().trackEvent(baseShoppingActivity.getCurrentFragment(), "Country change - cancel button selected");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null leaves the dialog as the only view; the layout is built in onCreateDialog
        // instead.
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Calls the base class's onCreateView directly, bypassing the null override above, to
        // build the content view for the AlertDialog.
        View view = super.onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setView(view);

        alertDialogBuilder.setTitle(getString(R.string.change_country_dialog_title));

        alertDialog = alertDialogBuilder.create();
        // Taps outside the dialog do not dismiss it, so the user has to choose an action.
        alertDialog.setCanceledOnTouchOutside(false);

        AnalyticsUtils.getInstance().trackCeddlPage(this, "app settings - change country");
        return alertDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is prepared again whenever the dialog comes back to
        // the foreground.
        presenter.prepareListView(listView);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Logs a cancel only when no change has completed and the base-class sendAnalytics flag is
        // on.
        if (!actionCompleted && sendAnalytics) {
            BaseActionBarActivity baseShoppingActivity;
            if (ApplicationUtils.enableNewSettingsScreen()) {
                baseShoppingActivity = (SettingsActivity) getActivity();
            }else{
                baseShoppingActivity = (BaseShoppingActivity) getActivity();
            }

            // The event is skipped when the activity is gone or finishing, or when the fragment is
            // detached.
            if (baseShoppingActivity != null && !baseShoppingActivity.isFinishing() && !isDetached()) {
                AnalyticsUtils.getInstance()
                        .trackEvent(baseShoppingActivity.getCurrentFragment(), "Country change - change canceled");
            }
        }
        // super.onDismiss runs in every case, after the optional event.
        super.onDismiss(dialog);
    }

    /**
     * Each show method sets all four body views, so the result does not depend on which state was
     * shown before.
     */
    public void showProgress() {
        listView.setVisibility(View.GONE);
        listViewBorder.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        confirmationLayout.setVisibility(View.GONE);
    }

    public void showConfirmation(String confirmationText) {
        listView.setVisibility(View.GONE);
        listViewBorder.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        confirmationLayout.setVisibility(View.VISIBLE);
        confirmationTextView.setText(confirmationText);
    }

    /**
     * Reuses the confirmation area for the error text and relabels the positive button as retry,
     * so the next press submits again.
     */
    public void showError(String errorText) {
        listView.setVisibility(View.GONE);
        listViewBorder.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        confirmationLayout.setVisibility(View.VISIBLE);
        confirmationTextView.setText(errorText);
        dialogPositiveButton.setText(getString(R.string.button_retry));
        trackCeddlErrorChangingCountry(errorText);
    }

    public void onSuccess() {
        // Set before dismiss() so that the dismiss handler does not record this as a cancel.
        actionCompleted = true;
        dismiss();
        Toast.makeText(getActivity(), R.string.change_country_success, Toast.LENGTH_SHORT).show();

        trackCeddlChangedCountrySuccess();

        // With the new settings screen, the settings activity finishes with RESULT_OK and
        // RESET_LANDING_EXTRA set to true for its caller; otherwise the host must be a
        // LandingActivity, whose landing fragment is reset in place.
        if (ApplicationUtils.enableNewSettingsScreen()) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(SettingsActivity.RESET_LANDING_EXTRA, true);
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            getActivity().finish();
        }else {
            ((LandingActivity) getActivity()).resetLandingFragment(null, true);
        }
    }

    @Override
    public String getPageName() {
        return "app settings - change country";
    }

    @Override
    public String getPageType() {
        return "app settings";
    }

    @Override
    public String getPrimaryCategory() {
        return "app settings";
    }

    @Override
    public String getSubCategory1() {
        return "app settings - change country";
    }

    /**
     * CEDDL
     */

    private void trackCeddlErrorChangingCountry(String error) {
        // The error text shown to the user is sent as the error details.
        Attributes attributes = new Attributes();
        attributes.errorDetails = error;
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "error - change country fail", "error", "app settings", "user experienced error", attributes);
    }

    /**
     * Public, unlike the other trackers, and logs the move from the current to the selected
     * country, while the success event logs the move from the previous country.
     */
    public void trackCeddlChangedCountry() {
        Attributes attributes = new Attributes();
        attributes.changeDetails.from = presenter.getCurrentCountry();
        attributes.changeDetails.to = presenter.getSelectedCountry();
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "change site country - select country", "change site version", "app settings", "none", attributes);
    }

    private void trackCeddlChangedCountrySuccess() {
        Attributes attributes = new Attributes();
        attributes.changeDetails.from = presenter.getPreviousCountry();
        attributes.changeDetails.to = presenter.getSelectedCountry();
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "change site country - success", "change site version", "app settings", "change site version", attributes);
    }
}
