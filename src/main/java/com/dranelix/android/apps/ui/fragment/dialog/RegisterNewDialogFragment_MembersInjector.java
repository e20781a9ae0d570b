/*
 * Fills the injectable fields of a RegisterNewDialogFragment from two providers. The language
 * setting goes in through the base dialog fragment's injector, and the presenter factory is
 * assigned directly. The constructor and create only store the providers, and nothing is fetched
 * until injectMembers runs.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.RegisterDialogNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterNewDialogFragment_MembersInjector implements MembersInjector<RegisterNewDialogFragment> {

    /**
     * Providers are kept rather than values, so each injectMembers call takes a fresh get() at
     * that moment.
     */
    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;
    private final Provider<RegisterDialogNewPresenter.Factory> presenterFactoryProvider;

    public RegisterNewDialogFragment_MembersInjector(Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
                                                     Provider<RegisterDialogNewPresenter.Factory> presenterFactoryProvider) {
        // These asserts only run when the JVM has assertions enabled. With them off, a null
        // provider is stored and the NullPointerException appears at the first get() instead.
        assert languageOldAppSettingProvider != null;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
        assert presenterFactoryProvider != null;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static MembersInjector<RegisterNewDialogFragment> create(
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
            Provider<RegisterDialogNewPresenter.Factory> presenterFactoryProvider) {
        return new RegisterNewDialogFragment_MembersInjector(
                languageOldAppSettingProvider, presenterFactoryProvider);
    }

    @Override
    public void injectMembers(RegisterNewDialogFragment instance) {
        // A null target fails here, before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The inherited field is filled first, through the base class's injector, so inherited and
        // own fields are set in one pass.
        BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider);
        instance.presenterFactory = presenterFactoryProvider.get();
    }

    /**
     * Sets only presenterFactory and leaves the language setting untouched, for callers that
     * inject one field at a time.
     */
    public static void injectPresenterFactory(
            RegisterNewDialogFragment instance,
            Provider<RegisterDialogNewPresenter.Factory> presenterFactoryProvider) {
        instance.presenterFactory = presenterFactoryProvider.get();
    }
}
