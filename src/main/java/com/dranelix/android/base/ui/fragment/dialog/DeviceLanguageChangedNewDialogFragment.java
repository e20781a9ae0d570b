/*
 * Builds an alert dialog that offers to switch the app to the device's language. onCreateDialog
 * reads the system locale and maps its language code to a supported app language. It fills the
 * message with the device language, the app name and that language's display name, then wires the
 * buttons. The positive button submits the language to the presenter and closes the dialog; the
 * neutral one only closes it. The presenter is told of every dismissal, and getUiFlow exposes its
 * flow to observers of this ObservableUi.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.settings.FlavourLanguageLegacyUtils;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.ui.presenter.dialog.DeviceLanguageChangedNewPresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.api.client.core.env.Language;

import java.util.Locale;

import javax.inject.Inject;

import org.apache.commons.lang3.text.WordUtils;

/**
 * Asks whether the app language should follow the device language, on the new language settings.
 * The positive button submits the supported language mapped from the device locale.
 */
public class DeviceLanguageChangedNewDialogFragment extends BaseDialogFragment<DeviceLanguageChangedNewDialogFragment, DeviceLanguageChangedNewPresenter, DeviceLanguageChangedNewPresenter.Factory> implements ObservableUi<Language> {

    public static String DEVICE_LANGUAGE_CHANGED_NEW_DIALOG_TAG = "DEVICE_LANGUAGE_CHANGED_NEW_DIALOG_TAG";

    /**
     * Filled by the inject call in the constructor and handed to the base class through
     * getPresenterFactory.
     */
    @Inject DeviceLanguageChangedNewPresenter.Factory dialogPresenterFactory;

    private TextView mainDialogText;
    private ProgressBar progressBar;

    private String newDeviceLanguage;

    /**
     * The fields are injected from the application component on construction, before init runs.
     */
    public DeviceLanguageChangedNewDialogFragment() {
        NapApplication.getComponent().inject(this);
        init();
    }

    public static DeviceLanguageChangedNewDialogFragment newInstance() {
        DeviceLanguageChangedNewDialogFragment fragment = new DeviceLanguageChangedNewDialogFragment();
        // An empty arguments bundle is set, so argument reads get a bundle instead of null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected DeviceLanguageChangedNewPresenter.Factory getPresenterFactory() {
        return dialogPresenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_change_device_language;
    }

    // The view is inflated in onCreateDialog instead.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base class's onCreateView is called directly, with no container, because this
        // class's own override returns null. The view it returns becomes the dialog's content.
        View dialogView = super.onCreateView(requireActivity().getLayoutInflater(), null, savedInstanceState);
        mainDialogText = dialogView.findViewById(R.id.dialog_change_device_language_confirmation_text);
        progressBar = dialogView.findViewById(R.id.dialog_language_progress);
        Button positiveButton = dialogView.findViewById(R.id.view_dialog_buttons_positive);
        Button neutralButton = dialogView.findViewById(R.id.view_dialog_buttons_neutral);

        // The system locale, not the app's resources, so an in-app language does not mask it.
        Locale currentDeviceLocale = Resources.getSystem().getConfiguration().locale;
        // Kept in a field so the positive button submits exactly the language named in the
        // message.
        newDeviceLanguage = FlavourLanguageLegacyUtils.getSupportedLanguage(currentDeviceLocale.getLanguage());

        // Capitalized because a locale's display language can begin in lower case.
        String deviceLanguageName = WordUtils.capitalize(currentDeviceLocale.getDisplayLanguage());
        String appName = getString(R.string.app_name).toUpperCase();
        String appLanguageName = Language.getLanguage(newDeviceLanguage).displayName;
        mainDialogText.setText(getString(R.string.change_device_language, deviceLanguageName, appName, appLanguageName));
        positiveButton.setText(R.string.button_change);
        neutralButton.setText(R.string.button_no);

        // Submits before dismissing; onDismiss then notifies the presenter as well.
        positiveButton.setOnClickListener(view -> {
            presenter.submit(newDeviceLanguage);
            dismiss();
        });
        neutralButton.setOnClickListener(view -> dismiss());

        return new AlertDialog.Builder(requireActivity())
                .setTitle(getString(R.string.change_language_dialog_title))
                .setView(dialogView)
                .create();
    }

    @Override
    public void showProgress() {
        // progressBar is only assigned in onCreateDialog, so the progress calls are expected after
        // the dialog has been created.
        onProgressStart();
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        onProgressFinish();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every dismissal, whether from either button or from outside the dialog, and
        // before the superclass handling.
        presenter.onDismiss();
        super.onDismiss(dialog);
    }

    @Override
    public UiFlow<Language> getUiFlow() {
        return presenter.getUiFlow();
    }
}
