/*
 * Dagger factory for HttpLoggingAppSetting: get obtains a KeyValueStore from the provider, builds
 * a new setting with it and passes it through the members injector, returning the injected
 * instance. Nothing is cached between calls, and create simply forwards both dependencies to the
 * constructor.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HttpLoggingAppSetting_Factory implements Factory<HttpLoggingAppSetting> {
  private final MembersInjector<HttpLoggingAppSetting> httpLoggingAppSettingMembersInjector;
  private final Provider<KeyValueStore> storeProvider;

  public HttpLoggingAppSetting_Factory(
      MembersInjector<HttpLoggingAppSetting> httpLoggingAppSettingMembersInjector,
      Provider<KeyValueStore> storeProvider) {
    // These null checks run only with assertions enabled; otherwise a null reaches get and fails
    // there.
    assert httpLoggingAppSettingMembersInjector != null;
    this.httpLoggingAppSettingMembersInjector = httpLoggingAppSettingMembersInjector;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public HttpLoggingAppSetting get() {
    // The setting's default level id is computed inside its constructor, so each get recomputes
    // it.
    return MembersInjectors.injectMembers(
        httpLoggingAppSettingMembersInjector, new HttpLoggingAppSetting(storeProvider.get()));
  }

  public static Factory<HttpLoggingAppSetting> create(
      MembersInjector<HttpLoggingAppSetting> httpLoggingAppSettingMembersInjector,
      Provider<KeyValueStore> storeProvider) {
    return new HttpLoggingAppSetting_Factory(httpLoggingAppSettingMembersInjector, storeProvider);
  }
}
