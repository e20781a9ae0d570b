/*
 * Each submit shows progress and publishes the chosen ISO. The flow's function looks up its
 * Language, saves it to LanguageOldAppSetting, sets the app-language-changed flag and emits it.
 * The legacy setting is held only in that function's closure, not in a field. Observers read the
 * result through getUiFlow, and onDismiss resets the device-language-changed flag.
 */
package com.dranelix.android.base.ui.presenter.dialog.legacy;

import com.dranelix.android.base.ui.flow.base.SubjectUiFlow;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.dialog.legacy.DeviceLanguageChangedOldDialogFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.persistence.settings.LanguageManagementSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import javax.inject.Inject;

import rx.Observable;

/**
 * Presenter for the device-language-changed dialog on the legacy language setting (as the older
 * app's DeviceLanguageChangedPresenter): a submitted ISO (already mapped to a supported one) is saved to the legacy setting, marks the
 * app language as changed and reaches the flow's observers as a Language.
 */
public class DeviceLanguageChangedOldPresenter extends BasePresenter<DeviceLanguageChangedOldDialogFragment> {

    private final SubjectUiFlow<String, Language> changeLanguageFlow;
    private final LanguageManagementSetting languageManagementSetting;

    DeviceLanguageChangedOldPresenter(DeviceLanguageChangedOldDialogFragment fragment,
                                      ConnectivityStateFlow connectivityStateFlow,
                                      LanguageOldAppSetting languageOldAppSetting,
                                      LanguageManagementSetting languageManagementSetting) {
        super(fragment, connectivityStateFlow);
        this.languageManagementSetting = languageManagementSetting;
        // fromCallable defers this body until the Observable made for an ISO is subscribed. The
        // single Language found is both saved and emitted, so the setting and the result match.
        // The order is save, then flag, then emit.
        this.changeLanguageFlow = new SubjectUiFlow<>(iso -> Observable.fromCallable(() -> {
            Language language = Language.getLanguage(iso);
            languageOldAppSetting.save(language);
            languageManagementSetting.setIsAppLanguageChanged(true);
            return language;
        }));
    }

    public void submit(String selectedLanguage) {
        // Progress goes up before the ISO is published.
        fragment.showProgress();
        changeLanguageFlow.publish(selectedLanguage);
    }

    /**
     * Exposes the flow that submit publishes into.
     */
    public UiFlow<Language> getUiFlow() {
        return changeLanguageFlow;
    }

    /** Clears only the device-language-changed flag. */
    public void onDismiss() {
        // The saved language and the app-language-changed flag stay as submit left them.
        languageManagementSetting.setIsDeviceLanguageChanged(false);
    }

    /**
     * Keeps both settings so each presenter it creates gets the same instances; the legacy setting
     * goes only into the flow's function.
     */
    public static class Factory extends BasePresenter.Factory<DeviceLanguageChangedOldDialogFragment, DeviceLanguageChangedOldPresenter> {

        private final LanguageOldAppSetting languageOldAppSetting;
        private final LanguageManagementSetting languageManagementSetting;

        @Inject
        public Factory(ConnectivityStateFlow connectivityStateFlow, LanguageOldAppSetting languageOldAppSetting,
                       LanguageManagementSetting languageManagementSetting) {
            super(connectivityStateFlow);
            this.languageOldAppSetting = languageOldAppSetting;
            this.languageManagementSetting = languageManagementSetting;
        }

        @Override
        public DeviceLanguageChangedOldPresenter create(DeviceLanguageChangedOldDialogFragment fragment) {
            return new DeviceLanguageChangedOldPresenter(fragment, connectivityStateFlow, languageOldAppSetting, languageManagementSetting);
        }
    }
}
