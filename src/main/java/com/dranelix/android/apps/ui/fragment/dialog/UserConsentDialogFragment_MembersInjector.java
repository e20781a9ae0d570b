/*
 * Fills a UserConsentDialogFragment's injectable fields from two providers. The language setting
 * goes in through the base dialog fragment's injector, then the consent presenter factory is
 * assigned directly. Providers are stored at construction and read only inside injectMembers, with
 * each call taking a fresh get().
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.UserConsentDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserConsentDialogFragment_MembersInjector implements MembersInjector<UserConsentDialogFragment> {

    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;
    private final Provider<UserConsentDialogPresenter.Factory> userConsentPresenterFactoryProvider;

    public UserConsentDialogFragment_MembersInjector(Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
                                                     Provider<UserConsentDialogPresenter.Factory> userConsentPresenterFactoryProvider) {
        // Only enforced when JVM assertions are enabled; otherwise a null provider surfaces as a
        // NullPointerException inside injectMembers.
        assert languageOldAppSettingProvider != null;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
        assert userConsentPresenterFactoryProvider != null;
        this.userConsentPresenterFactoryProvider = userConsentPresenterFactoryProvider;
    }

    public static MembersInjector<UserConsentDialogFragment> create(Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
                                                                    Provider<UserConsentDialogPresenter.Factory> userConsentPresenterFactoryProvider) {
        return new UserConsentDialogFragment_MembersInjector(
                languageOldAppSettingProvider, userConsentPresenterFactoryProvider);
    }

    @Override
    public void injectMembers(UserConsentDialogFragment instance) {
        // Rejects a null target before touching either provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class field is set first, then this class's own field.
        BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider);
        // No static per-field helper exists here, so injectMembers is the only path in this file
        // that sets userConsentPresenterFactory.
        instance.userConsentPresenterFactory = userConsentPresenterFactoryProvider.get();
    }
}
