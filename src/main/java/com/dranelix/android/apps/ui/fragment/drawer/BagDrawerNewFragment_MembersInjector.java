/*
 * Fills the two injected fields of a BagDrawerNewFragment, its presenter factory and its bag count
 * setting, by asking one Provider for each. The constructor or create stores the providers, and
 * injectMembers then sets both fields in one call. The two static inject methods each set a single
 * field from a provider passed in at call time.
 */
package com.dranelix.android.apps.ui.fragment.drawer;

import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.ui.presenter.drawer.BagDrawerNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagDrawerNewFragment_MembersInjector implements MembersInjector<BagDrawerNewFragment> {
  private final Provider<BagDrawerNewPresenter.Factory> presenterFactoryProvider;
  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;
  
  public BagDrawerNewFragment_MembersInjector(Provider<BagDrawerNewPresenter.Factory> presenterFactoryProvider, Provider<BagCountAppSetting> bagCountAppSettingProvider) {  
    // These asserts only run when the JVM has assertions enabled, so otherwise a null provider is
    // stored and fails later at get().
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;  
    assert bagCountAppSettingProvider != null;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
  }

  public static MembersInjector<BagDrawerNewFragment> create(Provider<BagDrawerNewPresenter.Factory> presenterFactoryProvider, Provider<BagCountAppSetting> bagCountAppSettingProvider) {  
    return new BagDrawerNewFragment_MembersInjector(presenterFactoryProvider, bagCountAppSettingProvider);
  }

  @Override
  public void injectMembers(BagDrawerNewFragment instance) {  
    // A null fragment is rejected up front, so the error names the cause instead of failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so its binding decides whether fragments
    // share one instance or each get a new one.
    instance.presenterFactory = presenterFactoryProvider.get();
    instance.bagCountAppSetting = bagCountAppSettingProvider.get();
  }
  
  public static void injectPresenterFactory(BagDrawerNewFragment instance, Provider<BagDrawerNewPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }
  
  public static void injectBagCountAppSetting(BagDrawerNewFragment instance, Provider<BagCountAppSetting> bagCountAppSettingProvider) {
    instance.bagCountAppSetting = bagCountAppSettingProvider.get();
  }

}
