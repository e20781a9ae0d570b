/*
 * Sets the two @Inject fields of BagDrawerOldFragment from providers: injectMembers fills both for
 * a non-null fragment, and the static helpers fill one field each.
 */
package com.dranelix.android.apps.ui.fragment.drawer.legacy;

import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.ui.presenter.drawer.legacy.BagDrawerOldPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagDrawerOldFragment_MembersInjector implements MembersInjector<BagDrawerOldFragment> {
  private final Provider<BagDrawerOldPresenter.Factory> presenterFactoryProvider;

  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  public BagDrawerOldFragment_MembersInjector(
      Provider<BagDrawerOldPresenter.Factory> presenterFactoryProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later,
    // with a NullPointerException at its first get call.
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
    assert bagCountAppSettingProvider != null;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
  }

  public static MembersInjector<BagDrawerOldFragment> create(
      Provider<BagDrawerOldPresenter.Factory> presenterFactoryProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider) {
    return new BagDrawerOldFragment_MembersInjector(presenterFactoryProvider, bagCountAppSettingProvider);
  }

  /**
   * Asks each provider again on every call, so whether two fragments share one factory or setting
   * depends on the provider, not on this class.
   */
  @Override
  public void injectMembers(BagDrawerOldFragment instance) {
    // A null fragment is rejected up front with a NullPointerException that names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterFactory = presenterFactoryProvider.get();
    instance.bagCountAppSetting = bagCountAppSettingProvider.get();
  }

  public static void injectPresenterFactory(BagDrawerOldFragment instance,
      Provider<BagDrawerOldPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  public static void injectBagCountAppSetting(BagDrawerOldFragment instance,
      Provider<BagCountAppSetting> bagCountAppSettingProvider) {
    instance.bagCountAppSetting = bagCountAppSettingProvider.get();
  }
}
