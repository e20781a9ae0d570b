/*
 * Dagger factory for OnBoardingAppSetting: get takes a KeyValueStore from the provider, creates a
 * new setting with it and lets the members injector fill that instance before returning it. A
 * fresh instance comes from every get, and create is a static wrapper around the constructor.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OnBoardingAppSetting_Factory implements Factory<OnBoardingAppSetting> {
  private final MembersInjector<OnBoardingAppSetting> onBoardingAppSettingMembersInjector;
  private final Provider<KeyValueStore> storeProvider;

  public OnBoardingAppSetting_Factory(
      MembersInjector<OnBoardingAppSetting> onBoardingAppSettingMembersInjector,
      Provider<KeyValueStore> storeProvider) {
    // Checked only when assertions are enabled; with them off a null is stored and fails inside
    // get.
    assert onBoardingAppSettingMembersInjector != null;
    this.onBoardingAppSettingMembersInjector = onBoardingAppSettingMembersInjector;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public OnBoardingAppSetting get() {
    // Both the store lookup and construction happen on each call.
    return MembersInjectors.injectMembers(
        onBoardingAppSettingMembersInjector, new OnBoardingAppSetting(storeProvider.get()));
  }

  public static Factory<OnBoardingAppSetting> create(
      MembersInjector<OnBoardingAppSetting> onBoardingAppSettingMembersInjector,
      Provider<KeyValueStore> storeProvider) {
    return new OnBoardingAppSetting_Factory(onBoardingAppSettingMembersInjector, storeProvider);
  }
}
