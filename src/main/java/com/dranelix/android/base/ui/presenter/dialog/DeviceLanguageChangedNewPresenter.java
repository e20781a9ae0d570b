/*
 * Each submit shows progress and publishes the chosen ISO into a SubjectUiFlow. The flow's
 * function sets the app-language-changed flag and turns the ISO into a Language, which the
 * fragment observes through getUiFlow. onDismiss, called separately, resets the
 * device-language-changed flag. Nothing here saves the Language itself.
 */
package com.dranelix.android.base.ui.presenter.dialog;

import javax.inject.Inject;

import com.dranelix.android.base.ui.flow.base.SubjectUiFlow;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.dialog.DeviceLanguageChangedNewDialogFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.persistence.settings.LanguageManagementSetting;

import rx.Observable;

/**
 * Presenter for the device-language-changed dialog on the new language settings. A submitted ISO
 * marks the app language as changed and reaches the flow's observers as a Language.
 */
public class DeviceLanguageChangedNewPresenter extends BasePresenter<DeviceLanguageChangedNewDialogFragment> {

    private final LanguageManagementSetting languageManagementSetting;
    private final SubjectUiFlow<String, Language> changeLanguageFlow;

    DeviceLanguageChangedNewPresenter(DeviceLanguageChangedNewDialogFragment fragment,
                                      ConnectivityStateFlow connectivityStateFlow,
                                      LanguageManagementSetting languageManagementSetting) {
        super(fragment, connectivityStateFlow);
        this.languageManagementSetting = languageManagementSetting;
        // Observable.fromCallable defers its body, so the flag is set when the Observable built
        // for a published ISO is subscribed, not when the presenter is created.
        this.changeLanguageFlow = new SubjectUiFlow<>(iso -> Observable.fromCallable(() -> {
            languageManagementSetting.setIsAppLanguageChanged(true);
            return Language.getLanguage(iso);
        }));
    }

    /**
     * Progress is shown before publishing, so it is up before any result can arrive.
     */
    public void submit(String selectedLanguage) {
        fragment.showProgress();
        changeLanguageFlow.publish(selectedLanguage);
    }

    /**
     * The same flow that submit publishes into; observers get the Language for each submitted ISO.
     */
    public UiFlow<Language> getUiFlow() {
        return changeLanguageFlow;
    }

    /**
     * Clears only the device-language-changed flag.
     */
    public void onDismiss() {
        // The app-language-changed flag set by a submit is left as it is.
        languageManagementSetting.setIsDeviceLanguageChanged(false);
    }

    public static class Factory extends BasePresenter.Factory<DeviceLanguageChangedNewDialogFragment, DeviceLanguageChangedNewPresenter> {

        private final LanguageManagementSetting languageManagementSetting;

        @Inject
        public Factory(ConnectivityStateFlow connectivityStateFlow, LanguageManagementSetting languageManagementSetting) {
            super(connectivityStateFlow);
            this.languageManagementSetting = languageManagementSetting;
        }

        @Override
        public DeviceLanguageChangedNewPresenter create(DeviceLanguageChangedNewDialogFragment fragment) {
            return new DeviceLanguageChangedNewPresenter(fragment, connectivityStateFlow, languageManagementSetting);
        }
    }
}
