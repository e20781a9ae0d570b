/*
 * Fills a ReLoginOldDialogFragment's injected members from two providers: the base dialog
 * fragment's LanguageOldAppSetting and the re-login presenter factory. The constructor and
 * create() only keep the providers. injectMembers asks them for values each time it runs, filling
 * the base member first.
 */
package com.dranelix.android.apps.ui.fragment.dialog.legacy;

import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.ReLoginDialogOldPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReLoginOldDialogFragment_MembersInjector implements MembersInjector<ReLoginOldDialogFragment> {

    /**
     * Forwarded to the base class's injector rather than assigned here.
     */
    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;
    private final Provider<ReLoginDialogOldPresenter.Factory> presenterFactoryProvider;

    public ReLoginOldDialogFragment_MembersInjector(
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
            Provider<ReLoginDialogOldPresenter.Factory> presenterFactoryProvider) {
        // These assert checks run only when assertions are enabled; otherwise a null provider is
        // kept and fails at get().
        assert languageOldAppSettingProvider != null;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
        assert presenterFactoryProvider != null;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static MembersInjector<ReLoginOldDialogFragment> create(
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
            Provider<ReLoginDialogOldPresenter.Factory> presenterFactoryProvider) {
        return new ReLoginOldDialogFragment_MembersInjector(
                languageOldAppSettingProvider, presenterFactoryProvider);
    }

    @Override
    public void injectMembers(ReLoginOldDialogFragment instance) {
        // Rejects a null target with an explicit message before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base member is set before the subclass field.
        BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(
                instance, languageOldAppSettingProvider);
        // Takes a fresh get() on each injection; whether the factory is shared depends on the
        // provider.
        instance.presenterFactory = presenterFactoryProvider.get();
    }

    /**
     * Injects only the presenter factory and leaves the base setting untouched.
     */
    public static void injectPresenterFactory(
            ReLoginOldDialogFragment instance,
            Provider<ReLoginDialogOldPresenter.Factory> presenterFactoryProvider) {
        instance.presenterFactory = presenterFactoryProvider.get();
    }
}
