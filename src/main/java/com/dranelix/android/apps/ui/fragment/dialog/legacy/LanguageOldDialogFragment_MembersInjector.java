/*
 * Fills a LanguageOldDialogFragment's injected members from two providers: the
 * LanguageOldAppSetting that belongs to the base dialog fragment, and the fragment's own presenter
 * factory. create() and the constructor only store the providers. Each injectMembers call asks
 * them for values, filling the base member first.
 */
package com.dranelix.android.apps.ui.fragment.dialog.legacy;

import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.LanguageOldDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageOldDialogFragment_MembersInjector implements MembersInjector<LanguageOldDialogFragment> {

    /**
     * Passed on to the base class's injector rather than read here.
     */
    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;
    private final Provider<LanguageOldDialogPresenter.Factory> presenterFactoryProvider;

    public LanguageOldDialogFragment_MembersInjector(
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
            Provider<LanguageOldDialogPresenter.Factory> presenterFactoryProvider) {
        // These assert checks run only when assertions are enabled. Otherwise a null provider is
        // stored and fails later at get().
        assert languageOldAppSettingProvider != null;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
        assert presenterFactoryProvider != null;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static MembersInjector<LanguageOldDialogFragment> create(
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
            Provider<LanguageOldDialogPresenter.Factory> presenterFactoryProvider) {
        return new LanguageOldDialogFragment_MembersInjector(
                languageOldAppSettingProvider, presenterFactoryProvider);
    }

    @Override
    public void injectMembers(LanguageOldDialogFragment instance) {
        // A null target fails here with a clear message before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class member is filled before the subclass field.
        BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(
                instance, languageOldAppSettingProvider);
        // get() is called on every injection, so whether fragments share a factory depends on the
        // provider.
        instance.presenterFactory = presenterFactoryProvider.get();
    }

    /**
     * Sets only the presenter factory and leaves the base member untouched, for callers that
     * inject fields one at a time.
     */
    public static void injectPresenterFactory(
            LanguageOldDialogFragment instance,
            Provider<LanguageOldDialogPresenter.Factory> presenterFactoryProvider) {
        instance.presenterFactory = presenterFactoryProvider.get();
    }
}
