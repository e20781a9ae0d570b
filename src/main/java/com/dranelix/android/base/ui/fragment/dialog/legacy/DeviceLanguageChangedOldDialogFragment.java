/*
 * Shows a confirmation dialog that offers to switch the app to the device's current language, and
 * passes the chosen language to a presenter. onCreateDialog inflates the layout through the base
 * class and reads the system locale. It maps that language code to a supported app language, fills
 * in the message and button labels, and wires the buttons: the positive one submits that language
 * and dismisses, while the neutral one only dismisses. The presenter reports back through the
 * progress, error and success methods. onSuccess resets the landing screen, which requires the
 * host activity to be a LandingActivity.
 */
package com.dranelix.android.base.ui.fragment.dialog.legacy;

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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.settings.FlavourLanguageLegacyUtils;
import com.dranelix.android.base.ui.activity.LandingActivity;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.ui.presenter.dialog.legacy.DeviceLanguageChangedOldPresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.api.client.core.env.Language;

import java.util.Locale;

import javax.inject.Inject;

import org.apache.commons.lang3.text.WordUtils;

public class DeviceLanguageChangedOldDialogFragment extends BaseDialogFragment<DeviceLanguageChangedOldDialogFragment, DeviceLanguageChangedOldPresenter, DeviceLanguageChangedOldPresenter.Factory> implements ObservableUi<Language> {

    /**
     * Tag under which this dialog is added to a fragment manager and can later be found again.
     */
    public static String DEVICE_LANGUAGE_CHANGED_OLD_DIALOG_TAG = "DEVICE_LANGUAGE_CHANGED_OLD_DIALOG_TAG";

    @Inject DeviceLanguageChangedOldPresenter.Factory presenterFactory;

    @BindView(R.id.dialog_change_device_language_confirmation_text) TextView mainDialogText;
    @BindView(R.id.dialog_language_progress) ProgressBar progressBar;
    @BindView(R.id.view_dialog_buttons_positive) Button dialogPositiveButton;
    @BindView(R.id.view_dialog_buttons_neutral) Button dialogNeutralButton;


    /**
     * Set to true when the user confirms or when the change succeeds.
     */
    private boolean actionCompleted;
    /**
     * Supported language code chosen in onCreateDialog from the device locale; a positive click
     * submits exactly this value.
     */
    private String newDeviceLanguage;

    @Override
    protected DeviceLanguageChangedOldPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    /**
     * Injection runs before init(), so anything init() reads from the injected fields is already
     * set.
     */
    public DeviceLanguageChangedOldDialogFragment() {
        NapApplication.getComponent().inject(this);
        init();
    }

    /**
     * Attaches an empty argument bundle; nothing in this class reads from it.
     */
    public static DeviceLanguageChangedOldDialogFragment newInstance() {
        Bundle args = new Bundle();

        DeviceLanguageChangedOldDialogFragment fragment = new DeviceLanguageChangedOldDialogFragment();
        fragment.setArguments(args);
        return fragment;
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
        // Inflates the base class layout with a null parent, so the view is attached to no
        // container and goes to the AlertDialog builder instead; the bound text and button fields
        // used below must already be set by this call.
        View dialogView = super.onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
        alertBuilder.setView(dialogView);
        alertBuilder.setTitle(getString(R.string.change_language_dialog_title));
        // Reads the system Resources rather than the activity's, so the locale is the device
        // setting and not whatever configuration the app's own context carries.
        Locale currentDeviceLocale = Resources.getSystem().getConfiguration().locale;
        newDeviceLanguage = FlavourLanguageLegacyUtils.getSupportedLanguage(currentDeviceLocale.getLanguage());

        // The device language name shown to the user is its display name with each word's first
        // letter upper-cased, for example "español" becomes "Español".
        String changeDeviceLanguageLocaleCapitalized = WordUtils.capitalize(currentDeviceLocale.getDisplayLanguage());
        String appName = getString(R.string.app_name).toUpperCase();
        // The app-side name is looked up from the mapped code in newDeviceLanguage, not from the
        // raw device language code.
        String appLanguageLocaleCapitalized = Language.getLanguage(newDeviceLanguage).displayName;

        // The format string receives three arguments in order: the device language name, the
        // upper-cased app name and the app language name.
        this.mainDialogText.setText(getString(R.string.change_device_language, changeDeviceLanguageLocaleCapitalized, appName, appLanguageLocaleCapitalized));
        this.dialogPositiveButton.setText(R.string.button_change);
        this.dialogNeutralButton.setText(R.string.button_no);

        setButtonListeners(dialogView);

        return alertBuilder.create();
    }

    /**
     * Returns without wiring any buttons when inflation produced no view.
     */
    private void setButtonListeners(View dialogView) {
        if (dialogView == null) {
            return;
        }

        // Submit is called before dismiss, so the presenter already has the request when onDismiss
        // calls presenter.onDismiss.
        dialogView.findViewById(R.id.view_dialog_buttons_positive).setOnClickListener(view -> {
            presenter.submit(newDeviceLanguage);
            actionCompleted = true;
            dismiss();
        });
        dialogView.findViewById(R.id.view_dialog_buttons_neutral).setOnClickListener(view -> dismiss());
    }

    @Override
    public void showProgress() {
        onProgressStart();
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        onProgressFinish();
        progressBar.setVisibility(View.GONE);
    }

    public void showError(String customError) {
        hideProgress();
    }

    /**
     * Dismisses first and then still uses getActivity() for the toast and the reset; the cast
     * throws ClassCastException if the host is not a LandingActivity.
     */
    public void onSuccess() {
        actionCompleted = true;
        dismiss();
        ViewUtils.showToast(getActivity(), R.string.change_language_success, Toast.LENGTH_SHORT);
        ((LandingActivity) getActivity()).resetLandingFragment(null, true);
    }

    /**
     * The presenter is told about every dismissal, whether it came from a button, from success or
     * from a cancel, before the framework finishes the dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        presenter.onDismiss();
        super.onDismiss(dialog);
    }

    @Override
    public UiFlow getUiFlow() {
        return presenter.getUiFlow();
    }

}
