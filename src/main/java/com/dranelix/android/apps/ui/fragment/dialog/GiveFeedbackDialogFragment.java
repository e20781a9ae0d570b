/*
 * Shows a feedback dialog whose list is set up by a GiveFeedbackDialogPresenter, and builds a
 * plain-text email body describing the app and device. onCreate injects the settings and presenter
 * factory through the application graph. onCreateDialog puts the base fragment's inflated layout
 * into an AlertDialog, and onResume hands the bound ListView to the presenter.
 * getEmailBodyTemplate reads the injected settings, so it needs onCreate to have run and an
 * attached activity.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.presenter.dialog.GiveFeedbackDialogPresenter;

import javax.inject.Inject;

import org.apache.commons.lang3.text.WordUtils;

public class GiveFeedbackDialogFragment extends BaseDialogFragment<GiveFeedbackDialogFragment, GiveFeedbackDialogPresenter, GiveFeedbackDialogPresenter.Factory> {

    public static String GIVE_FEEDBACK_DIALOG_FRAGMENT_TAG = "GIVE_FEEDBACK_DIALOG_FRAGMENT_TAG";

    @Inject CountryAppSetting countryAppSetting;
    @Inject LanguageAppSetting languageAppSetting;
    @Inject GiveFeedbackDialogPresenter.Factory presenterFactory;

    @Bind(R.id.dialog_give_feedback_listview) ListView listView;

    /**
     * Attaches an empty argument Bundle, so getArguments is non-null even when the framework
     * recreates the fragment.
     */
    public static GiveFeedbackDialogFragment newInstance() {
        final Bundle args = new Bundle();
        final GiveFeedbackDialogFragment fragment = new GiveFeedbackDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected GiveFeedbackDialogPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_give_feedback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills countryAppSetting, languageAppSetting and presenterFactory; until this line runs,
        // getPresenterFactory returns null.
        NapApplication.getGraph().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in onCreateDialog instead
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = super.onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState); // Inflate the layout through the base fragment

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(root);
        builder.setTitle(getString(R.string.give_feedback_dialog_title));
        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the presenter prepares the same ListView again each time the
        // dialog comes back to the foreground.
        presenter.prepareListView(listView);
    }

    public void onSuccess() {
        dismiss();
    }

    /**
     * Builds the body in order: a blank first line, a line naming the app, a blank line, then
     * lines for app version, Android version, device, country and language, all with localized
     * labels.
     */
    public String getEmailBodyTemplate() {
        String emailBody = "\n";
        emailBody += getString(R.string.feedback_email_feedback_on) + " " + getString(R.string.app_name) + " " +
                getString(R.string.feedback_email_android_app) + "\n\n";

        try {
            // Flags 0 asks only for basic package info. If the app's own package cannot be found,
            // the version line is skipped and the rest of the body still builds.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = pInfo.versionName;
            int versionCode = pInfo.versionCode;
            // With versionName 2.1 and versionCode 42, this appends "label: 2.1 (42)" followed by
            // a newline.
            emailBody += getString(R.string.feedback_email_app_version) + ": " + version + " (" + versionCode + ")\n";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        emailBody += getString(R.string.feedback_email_android_version) + ": " + Build.VERSION.RELEASE + "(" + getString(R.string.feedback_email_build) + " " + Build.ID + ")\n";
        // WordUtils.capitalize capitalizes the first letter of each whitespace-separated word, so
        // "abc def" becomes "Abc Def"; the model is used as is.
        emailBody += getString(R.string.feedback_email_device) + ": " + WordUtils.capitalize(Build.MANUFACTURER) + " " + Build.MODEL + "\n";
        // Both setting lines call get on the injected settings, which are null until onCreate has
        // injected them.
        emailBody += getString(R.string.feedback_email_app_country) + ": " + countryAppSetting.get().getCountryIso() + "\n";
        emailBody += getString(R.string.feedback_email_app_language) + ": " + languageAppSetting.get().displayName + "\n";

        return emailBody;
    }
}
