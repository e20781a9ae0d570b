/*
 * Fills three fields of a LandingFragment through field injection rather than a constructor: a
 * LandingPresenter.Factory, an AccountAppSetting and an AppSessionStore. create() stores one
 * provider for each field. injectMembers reads every provider and writes the results through the
 * static inject methods, and each of those methods can also be called alone to set a single field.
 */
package com.dranelix.android.base.ui.fragment;

import com.dranelix.android.base.ui.presenter.landing.LandingPresenter;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LandingFragment_MembersInjector implements MembersInjector<LandingFragment> {
  /**
   * Supplies the presenter factory written to the fragment's internalPresenterFactory field.
   */
  private final Provider<LandingPresenter.Factory> internalPresenterFactoryProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  public LandingFragment_MembersInjector(
      Provider<LandingPresenter.Factory> internalPresenterFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider) {
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
  }

  public static MembersInjector<LandingFragment> create(
      Provider<LandingPresenter.Factory> internalPresenterFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider) {
    return new LandingFragment_MembersInjector(internalPresenterFactoryProvider, accountAppSettingProvider, appSessionStoreProvider);
  }

  /**
   * Must run before the fragment uses any of the three fields, since they keep their default
   * values until then. Calling it again replaces them with new results from the providers.
   */
  @Override
  public void injectMembers(LandingFragment instance) {
    // Fields are set in the order presenter factory, account setting, session store, so a provider
    // that throws leaves the fields after it unset.
    injectInternalPresenterFactory(instance, internalPresenterFactoryProvider.get());
    injectAccountAppSetting(instance, accountAppSettingProvider.get());
    injectAppSessionStore(instance, appSessionStoreProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes, and the
   * direct assignment needs that field to be visible from this package.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.LandingFragment.internalPresenterFactory")
  public static void injectInternalPresenterFactory(LandingFragment instance,
      LandingPresenter.Factory internalPresenterFactory) {
    instance.internalPresenterFactory = internalPresenterFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.LandingFragment.accountAppSetting")
  public static void injectAccountAppSetting(LandingFragment instance,
      AccountAppSetting accountAppSetting) {
    instance.accountAppSetting = accountAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.LandingFragment.appSessionStore")
  public static void injectAppSessionStore(LandingFragment instance,
      AppSessionStore appSessionStore) {
    instance.appSessionStore = appSessionStore;
  }
}
