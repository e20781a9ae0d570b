/*
 * Fills three injectable fields of a ChangeCountryOldDialogFragment: the language setting through
 * the base dialog fragment's injector, then the presenter factory and the Smart Lock setting
 * directly. The constructor and create only store providers. injectMembers reads all three, and
 * the static helpers set one field each.
 */
package com.dranelix.android.apps.ui.fragment.dialog.legacy;

import com.dranelix.persistence.settings.EnableSmartLockAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.ChangeCountryOldDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeCountryOldDialogFragment_MembersInjector
        implements MembersInjector<ChangeCountryOldDialogFragment> {
    /**
     * Providers are held so that each injection takes a fresh get().
     */
    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;
    private final Provider<ChangeCountryOldDialogPresenter.Factory> presenterFactoryProvider;
    private final Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider;

    public ChangeCountryOldDialogFragment_MembersInjector(
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
            Provider<ChangeCountryOldDialogPresenter.Factory> presenterFactoryProvider,
            Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider) {
        // Null checks that hold only when JVM assertions are enabled.
        assert languageOldAppSettingProvider != null;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
        assert presenterFactoryProvider != null;
        this.presenterFactoryProvider = presenterFactoryProvider;
        assert enableSmartLockAppSettingProvider != null;
        this.enableSmartLockAppSettingProvider = enableSmartLockAppSettingProvider;
    }

    public static MembersInjector<ChangeCountryOldDialogFragment> create(
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
            Provider<ChangeCountryOldDialogPresenter.Factory> presenterFactoryProvider,
            Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider) {
        return new ChangeCountryOldDialogFragment_MembersInjector(
                languageOldAppSettingProvider, presenterFactoryProvider, enableSmartLockAppSettingProvider);
    }

    @Override
    public void injectMembers(ChangeCountryOldDialogFragment instance) {
        // Rejects a null target before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class field first, then this class's two fields.
        BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider);
        instance.presenterFactory = presenterFactoryProvider.get();
        // Whatever the provider returns is stored; the fragment's onSuccess skips the Smart Lock
        // step if this is null.
        instance.enableSmartLockAppSetting = enableSmartLockAppSettingProvider.get();
    }

    /**
     * Sets only presenterFactory, leaving the other two fields as they are.
     */
    public static void injectPresenterFactory(
            ChangeCountryOldDialogFragment instance,
            Provider<ChangeCountryOldDialogPresenter.Factory> presenterFactoryProvider) {
        instance.presenterFactory = presenterFactoryProvider.get();
    }

    /**
     * Sets only enableSmartLockAppSetting.
     */
    public static void injectEnableSmartLockAppSetting(
            ChangeCountryOldDialogFragment instance,
            Provider<EnableSmartLockAppSetting> enableSmartLockAppSettingProvider) {
        instance.enableSmartLockAppSetting = enableSmartLockAppSettingProvider.get();
    }
}
