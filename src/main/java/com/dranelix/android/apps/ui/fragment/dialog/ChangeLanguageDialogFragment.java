/*
 * Shows a dialog that lets the user pick an app language from a list prepared by its presenter,
 * submits the choice, and on success restarts the app's screens in the new language. The presenter
 * drives the dialog through showProgress, showError and onSuccess, while the button handlers
 * forward clicks to the presenter and log analytics events against the host activity's current
 * fragment. The actionCompleted flag is shared between onSuccess and onDismiss, so only dismissals
 * without a completed change are reported as cancellations. The host must be a SettingsActivity
 * when the new settings screen is enabled and a BaseShoppingActivity otherwise, because every
 * analytics path casts to one of them.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;
import com.dranelix.persistence.settings.LanguageManagementSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.language.LanguageManagementPojo;
import com.dranelix.android.base.ui.activity.LandingActivity;
import com.dranelix.android.base.ui.activity.SettingsActivity;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.presenter.dialog.ChangeLanguageDialogPresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.api.client.core.env.Language;

import javax.inject.Inject;

public class ChangeLanguageDialogFragment
        extends BaseDialogFragment<ChangeLanguageDialogFragment, ChangeLanguageDialogPresenter, ChangeLanguageDialogPresenter.Factory>
        implements ObservableUi<Language> {

    public static String CHANGE_LANGUAGE_DIALOG_FRAGMENT_TAG = "CHANGE_LANGUAGE_DIALOG_FRAGMENT_TAG";

    @BindView(R.id.dialog_change_language_listview)
    ListView listView;
    @BindView(R.id.dialog_change_language_listview_border)
    View listViewBorder;
    @BindView(R.id.dialog_change_language_progress)
    ProgressBar progressBar;
    @BindView(R.id.dialog_change_language_confirmation)
    LinearLayout confirmationLayout;
    @BindView(R.id.dialog_change_language_confirmation_text)
    TextView confirmationTextView;
    @BindView(R.id.view_dialog_buttons_positive)
    Button dialogPositiveButton;

    @Inject
    LanguageManagementSetting languageManagementSetting;
    @Inject
    LanguageAppSetting languageAppSetting;
    /**
     * Written with its full name because the imported Language type, used as the ObservableUi
     * result, has the same simple name; this one holds the language cookie that onSuccess updates.
     */
    @Inject
    com.dranelix.api.client.core.http.session.cookie.var.Language language;
    @Inject
    ChangeLanguageDialogPresenter.Factory presenterFactory;

    /**
     * Set only in onSuccess, before dismiss, so onDismiss can tell a completed change from a
     * cancel.
     */
    private boolean actionCompleted;

    public ChangeLanguageDialogFragment() {
        // Injection runs before init() so the injected fields, including presenterFactory, are
        // already set when init() runs.
        NapApplication.getComponent().inject(this);
        init();
    }

    public static ChangeLanguageDialogFragment newInstance() {

        Bundle args = new Bundle();

        ChangeLanguageDialogFragment fragment = new ChangeLanguageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ChangeLanguageDialogPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public UiFlow getUiFlow() {
        return presenter.getUiFlow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_change_language;
    }

    @OnClick(R.id.view_dialog_buttons_positive)
    public void onPositiveButtonClick() {
        presenter.submit();
        BaseActionBarActivity activity;
        // The flag decides which activity type hosts this dialog; a host of the other type makes
        // the cast fail.
        if (ApplicationUtils.enableNewSettingsScreen()) {
            activity = ((SettingsActivity) getActivity());
        } else {
            activity = ((BaseShoppingActivity) getActivity());
        }
        AnalyticsUtils.getInstance().trackEvent(
                activity.getCurrentFragment(),
                "Language change - change button selected");
    }

    @OnClick(R.id.view_dialog_buttons_neutral)
    public void onNegativeButtonClick() {
        // Dismissing here leaves actionCompleted false, so onDismiss also logs a change-canceled
        // event when sendAnalytics is set, in addition to the cancel-button event below.
        dismiss();
        BaseActionBarActivity activity;
        if (ApplicationUtils.enableNewSettingsScreen()) {
            activity = ((SettingsActivity) getActivity());
        } else {
            activity = ((BaseShoppingActivity) getActivity());
        }
        AnalyticsUtils.getInstance().trackEvent(
                activity.getCurrentFragment(),
                "Language change - cancel button selected");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returns no view because the content goes into the AlertDialog built by onCreateDialog; a
        // non-null view here would also be set as the dialog's content by DialogFragment.
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The root is built by the base class's onCreateView with no parent, since the
        // AlertDialog, not a container, will hold it.
        final View root = super.onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(root);

        builder.setTitle(getString(R.string.change_language_dialog_title));

        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.prepareListView(listView);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only a dismissal that did not follow a successful change, and only when sendAnalytics is
        // set, is logged as canceled.
        if (!actionCompleted && sendAnalytics) {
            BaseActionBarActivity activity;
            if (ApplicationUtils.enableNewSettingsScreen()) {
                activity = ((SettingsActivity) getActivity());
            } else {
                activity = ((BaseShoppingActivity) getActivity());
            }
            AnalyticsUtils.getInstance().trackEvent(
                    activity.getCurrentFragment(),
                    "Language change - change canceled");
        }
        super.onDismiss(dialog);
    }

    public void showProgress() {
        listView.setVisibility(View.GONE);
        listViewBorder.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        confirmationLayout.setVisibility(View.GONE);
    }

    public void showError(String errorText) {
        listView.setVisibility(View.GONE);
        listViewBorder.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // Replaces the list with the message and relabels the positive button so that pressing it
        // retries the submit.
        confirmationLayout.setVisibility(View.VISIBLE);
        confirmationTextView.setText(errorText);
        dialogPositiveButton.setText(getString(R.string.button_retry));
    }

    public void onSuccess() {
        // record that the app language was changed

        LanguageManagementPojo languageManagementPojo = new LanguageManagementPojo(languageManagementSetting.get());
        languageManagementPojo.setAppLanguageChanged(true);
        languageManagementSetting.save(languageManagementPojo);

        // The cookie is updated only when both the cookie holder and the chosen app language
        // exist; otherwise it keeps its old value.
        if (language.get() != null && languageAppSetting.get() != null) {
            language.get().setCookieValue(languageAppSetting.get().iso);
            language.save(language.get());
        }

        // Set before dismiss so the onDismiss it triggers does not log a cancellation.
        actionCompleted = true;
        dismiss();
        if (ApplicationUtils.enableNewSettingsScreen()) {

            Activity activity = getActivity();
            Context context = activity.getApplicationContext();
            PackageManager packageManager = context.getPackageManager();
            // Relaunches the app from its own launch intent; CLEAR_TASK together with NEW_TASK
            // removes the existing task so no old screen stays on the back stack, and finishing
            // the current activity closes it at once.
            Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            activity.finish();
        } else {
            ((LandingActivity) getActivity()).resetLandingFragment(null, true);
        }
    }
}
