/*
 * Shows a dialog for choosing the site country and reports each step to analytics. A presenter
 * built from the injected factory prepares the RecyclerView on resume and starts the change when
 * the positive button is tapped. showProgress, hideProgress, showConfirmation and showError switch
 * which of the list, border, progress bar and confirmation panel is visible. On success the dialog
 * closes, Smart Lock is switched off, and the host activity finishes with a result asking for the
 * landing screen to be reset. The actionCompleted flag links onSuccess to onDismiss, so a finished
 * change is not also reported as cancelled.
 */
package com.dranelix.android.apps.ui.fragment.dialog.legacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.persistence.settings.EnableSmartLockAppSetting;
import com.dranelix.android.base.ui.activity.SettingsActivity;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.ChangeCountryOldDialogPresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.core.L;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.objects.Attributes;
import com.dranelix.api.client.country.pojo.Country;

import javax.inject.Inject;

public class ChangeCountryOldDialogFragment extends BaseDialogFragment<ChangeCountryOldDialogFragment, ChangeCountryOldDialogPresenter, ChangeCountryOldDialogPresenter.Factory> implements ObservableUi<Country> {

    /**
     * Filled by Butter Knife; these are usable only while a view binding is active.
     */
    @BindView(R.id.view_dialog_buttons_positive)
    Button dialogPositiveButton;
    @BindView(R.id.dialog_change_country_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.dialog_change_country_progress)
    ProgressBar progressBar;
    @BindView(R.id.dialog_change_country_confirmation)
    LinearLayout confirmationLayout;

    @BindView(R.id.dialog_change_country_confirmation_text)
    TextView confirmationTextView;

    @BindView(R.id.dialog_change_country_border)
    View listViewBorder;

    /**
     * Injected through the application component in the constructor; getPresenterFactory hands it
     * to the base class.
     */
    @Inject
    ChangeCountryOldDialogPresenter.Factory presenterFactory;

    /**
     * onSuccess checks this for null before using it.
     */
    @Inject
    EnableSmartLockAppSetting enableSmartLockAppSetting;

    /**
     * Set only in onSuccess, and read in onDismiss to tell a completed change from a cancel.
     */
    private boolean actionCompleted;

    /**
     * Fields are injected at construction, before init() runs, rather than in a lifecycle
     * callback.
     */
    public ChangeCountryOldDialogFragment() {
        NapApplication.getComponent().inject(this);
        init();
    }

    public static ChangeCountryOldDialogFragment newInstance() {
        // The Bundle is attached with nothing put into it.
        Bundle args = new Bundle();
        ChangeCountryOldDialogFragment fragment = new ChangeCountryOldDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected ChangeCountryOldDialogPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public UiFlow getUiFlow() {
        // Delegates to presenter, so it can only be called once the presenter exists.
        return presenter.getUiFlow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_change_country;
    }

    /**
     * submit(false) starts the change. After hideProgress the same button reads Retry, and a tap
     * submits again in the same way.
     */
    @OnClick(R.id.view_dialog_buttons_positive)
    public void onPositiveButtonClick() {
        presenter.submit(false);
        // The cast requires the host to be a BaseActionBarActivity, or it throws
        // ClassCastException; the event is logged against that activity's current fragment.
        BaseActionBarActivity activity = (BaseActionBarActivity)getActivity();
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Country change - change button selected");
    }

    /**
     * A cancel tap can yield two events: "cancel button selected" here and, from onDismiss,
     * "change canceled" when sendAnalytics is set and the host is still live.
     */
    @OnClick(R.id.view_dialog_buttons_neutral)
    public void onNegativeButtonClick() {
        dismiss();
        BaseActionBarActivity activity = (BaseActionBarActivity)getActivity();
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Country change - cancel button selected");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The content view is inflated in onCreateDialog instead
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base class's onCreateView builds the root view with the activity's inflater and no
        // container. AlertDialog then wraps that view, with no title, and the dialog is stored in
        // the inherited alertDialog field.
        View root = super.onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(root);
        builder.setTitle(null);
        alertDialog = builder.create();
        // The page view is recorded each time the dialog is created, including recreation.
        AnalyticsUtils.getInstance().trackCeddlPage(this, "app settings - change country");
        return alertDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after super, so the list is prepared again whenever the dialog
        // returns to the foreground.
        presenter.prepareRecyclerView(recyclerView);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancellation is reported only if onSuccess has not run, sendAnalytics is on, and the
        // host activity exists and is not finishing. super is called last, so tracking runs while
        // the fragment is still in place.
        if (!actionCompleted && sendAnalytics && getActivity() != null && !getActivity().isFinishing()) {
            BaseActionBarActivity activity = (BaseActionBarActivity)getActivity();
            if (activity != null && !activity.isFinishing() && !isDetached()) {
                AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Country change - change canceled");
            }
        }
        super.onDismiss(dialog);
    }

    @Override
    public void showProgress() {
        // Leaves only the progress bar visible, after the inherited onProgressStart hook.
        onProgressStart();
        recyclerView.setVisibility(View.GONE);
        listViewBorder.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        confirmationLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // The list does not come back here: the confirmation panel is shown and the positive
        // button is relabelled Retry.
        onProgressFinish();
        recyclerView.setVisibility(View.GONE);
        listViewBorder.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        confirmationLayout.setVisibility(View.VISIBLE);
        dialogPositiveButton.setText(getString(R.string.button_retry));
    }

    /**
     * Unlike hideProgress, this changes no button label and calls no progress hook.
     */
    public void showConfirmation(String confirmationText) {
        recyclerView.setVisibility(View.GONE);
        listViewBorder.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        confirmationLayout.setVisibility(View.VISIBLE);
        confirmationTextView.setText(confirmationText);
    }

    public void showError(String errorText) {
        // Changes only the text, so it is visible only if the confirmation panel is already shown,
        // for example after hideProgress.
        confirmationTextView.setText(errorText);
        trackCeddlErrorChangingCountry(errorText);
    }

    public void onSuccess() {
        // Set before dismiss, so onDismiss sees a completed action and skips the "change canceled"
        // event.
        actionCompleted = true;
        dismiss();
        ViewUtils.showToast(getActivity(), R.string.change_country_success, Toast.LENGTH_SHORT);
        trackCeddlChangedCountrySuccess();

        if (enableSmartLockAppSetting != null) {
            // Smart Lock is turned off after a country change; the null check skips this when the
            // setting was never injected.
            enableSmartLockAppSetting.save(false);
            L.d(this, "Smart Lock disabled.");
        }

        Intent returnIntent = new Intent();
        // setResult runs before finish, so the caller receives RESULT_OK with RESET_LANDING_EXTRA
        // set to true.
        returnIntent.putExtra(SettingsActivity.RESET_LANDING_EXTRA, true);
        getActivity().setResult(Activity.RESULT_OK,returnIntent);
        getActivity().finish();
    }


    /**
     * These four getters return fixed analytics page data; getPageName matches the name passed to
     * trackCeddlPage.
     */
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

    private void trackCeddlErrorChangingCountry(String error) {
        Attributes attributes = new Attributes();
        attributes.errorDetails = error;
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "error - change country fail", "error", "app settings", "user experienced error", attributes);
    }

    /**
     * Records a "from" of the current country, while the success event uses the previous country;
     * both record the selected country as "to".
     */
    public void trackCeddlChangedCountry() {
        Attributes attributes = new Attributes();
        attributes.changeDetails.from = presenter.getCurrentCountry();
        attributes.changeDetails.to = presenter.getSelectedCountry();
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "change site country - select country", "change site version", "app settings", "none", attributes);
    }

    /**
     * Runs only from onSuccess, after the dialog has been dismissed.
     */
    private void trackCeddlChangedCountrySuccess() {
        Attributes attributes = new Attributes();
        attributes.changeDetails.from = presenter.getPreviousCountry();
        attributes.changeDetails.to = presenter.getSelectedCountry();
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "change site country - success", "change site version", "app settings", "change site version", attributes);
    }
}
