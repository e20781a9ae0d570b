/*
 * Dagger members injector for BlockingFragment. injectMembers takes one value from each of two
 * providers and writes them into the fragment's factory and onBoardingAppSetting fields, factory
 * first. The static inject methods each set a single field from its provider, for callers that
 * inject fields one at a time.
 */
package com.dranelix.android.apps.ui.fragment.update;

import com.dranelix.android.apps.core.persistence.settings.OnBoardingAppSetting;
import com.dranelix.android.apps.ui.presenter.update.BlockingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockingFragment_MembersInjector implements MembersInjector<BlockingFragment> {
  private final Provider<BlockingPresenter.Factory> factoryProvider;
  private final Provider<OnBoardingAppSetting> onBoardingAppSettingProvider;

  public BlockingFragment_MembersInjector(Provider<BlockingPresenter.Factory> factoryProvider, Provider<OnBoardingAppSetting> onBoardingAppSettingProvider) {
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
    assert onBoardingAppSettingProvider != null;
    this.onBoardingAppSettingProvider = onBoardingAppSettingProvider;
  }

  public static MembersInjector<BlockingFragment> create(Provider<BlockingPresenter.Factory> factoryProvider, Provider<OnBoardingAppSetting> onBoardingAppSettingProvider) {
    return new BlockingFragment_MembersInjector(factoryProvider, onBoardingAppSettingProvider);
  }

  @Override
  public void injectMembers(BlockingFragment instance) {
    // Null is rejected with a NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.factory = factoryProvider.get();
    instance.onBoardingAppSetting = onBoardingAppSettingProvider.get();
  }

  /**
   * Each call takes a value from the provider and overwrites whatever the field held, so calling
   * it again replaces the earlier value.
   */
  public static void injectFactory(BlockingFragment instance, Provider<BlockingPresenter.Factory> factoryProvider) {
    instance.factory = factoryProvider.get();
  }

  public static void injectOnBoardingAppSetting(BlockingFragment instance, Provider<OnBoardingAppSetting> onBoardingAppSettingProvider) {
    instance.onBoardingAppSetting = onBoardingAppSettingProvider.get();
  }
}
