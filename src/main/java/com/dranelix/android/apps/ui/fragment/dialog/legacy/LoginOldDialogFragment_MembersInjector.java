/*
 * Fills a LoginOldDialogFragment's injected members from three providers: the
 * LanguageOldAppSetting belonging to the base dialog fragment, a Brand, and the login presenter
 * factory. The constructor and create() only store the providers. Each injectMembers call asks
 * them for values in a fixed order: base member, then brand, then presenter factory.
 */
package com.dranelix.android.apps.ui.fragment.dialog.legacy;

import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.LoginDialogOldPresenter;
import com.dranelix.api.client.core.env.Brand;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginOldDialogFragment_MembersInjector implements MembersInjector<LoginOldDialogFragment> {

    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;
    /**
     * Its value goes straight into the fragment's brand field.
     */
    private final Provider<Brand> brandProvider;
    private final Provider<LoginDialogOldPresenter.Factory> presenterFactoryProvider;

    public LoginOldDialogFragment_MembersInjector(
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
            Provider<Brand> brandProvider,
            Provider<LoginDialogOldPresenter.Factory> presenterFactoryProvider) {
        // These checks run only with assertions enabled. Without them, a null provider is accepted
        // and fails at its first get().
        assert languageOldAppSettingProvider != null;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
        assert brandProvider != null;
        this.brandProvider = brandProvider;
        assert presenterFactoryProvider != null;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public static MembersInjector<LoginOldDialogFragment> create(
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
            Provider<Brand> brandProvider,
            Provider<LoginDialogOldPresenter.Factory> presenterFactoryProvider) {
        return new LoginOldDialogFragment_MembersInjector(
                languageOldAppSettingProvider, brandProvider, presenterFactoryProvider);
    }

    @Override
    public void injectMembers(LoginOldDialogFragment instance) {
        // A null target fails here before any provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class setting is injected through the base injector before the fields declared
        // lower in the hierarchy.
        BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(
                instance, languageOldAppSettingProvider);
        instance.brand = brandProvider.get();
        // Each call takes a fresh get() from the provider; sharing depends on how the provider is
        // bound.
        instance.presenterFactory = presenterFactoryProvider.get();
    }

    /**
     * Sets only the presenter factory; brand and the base setting are left as they are.
     */
    public static void injectPresenterFactory(
            LoginOldDialogFragment instance,
            Provider<LoginDialogOldPresenter.Factory> presenterFactoryProvider) {
        instance.presenterFactory = presenterFactoryProvider.get();
    }
}
