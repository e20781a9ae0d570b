/*
 * Builds UserChangedStateFlow instances for Dagger: each get() pulls a preference
 * Observable<String> and a UserAppSetting from their providers, constructs the flow with them,
 * then runs the members injector on it before returning it. The providers themselves are kept, not
 * their values, so every get() asks them again.
 */
package com.dranelix.android.apps.ui.flow.state;

import com.dranelix.android.apps.core.persistence.settings.UserAppSetting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Observable;

public final class UserChangedStateFlow_Factory implements Factory<UserChangedStateFlow> {
  private final MembersInjector<UserChangedStateFlow> userChangedStateFlowMembersInjector;
  private final Provider<Observable<String>> preferenceObservableProvider;
  private final Provider<UserAppSetting> userAppSettingProvider;

  public UserChangedStateFlow_Factory(
      MembersInjector<UserChangedStateFlow> userChangedStateFlowMembersInjector,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<UserAppSetting> userAppSettingProvider) {
    // These asserts reject null collaborators only when the JVM runs with assertions enabled;
    // otherwise a null is stored here and only fails later, inside get().
    assert userChangedStateFlowMembersInjector != null;
    this.userChangedStateFlowMembersInjector = userChangedStateFlowMembersInjector;
    assert preferenceObservableProvider != null;
    this.preferenceObservableProvider = preferenceObservableProvider;
    assert userAppSettingProvider != null;
    this.userAppSettingProvider = userAppSettingProvider;
  }

  @Override
  public UserChangedStateFlow get() {
    // The constructor runs first so that field and method injection act on a fully built object;
    // injectMembers hands back that same instance.
    return MembersInjectors.injectMembers(
        userChangedStateFlowMembersInjector,
        new UserChangedStateFlow(preferenceObservableProvider.get(), userAppSettingProvider.get()));
  }

  public static Factory<UserChangedStateFlow> create(
      MembersInjector<UserChangedStateFlow> userChangedStateFlowMembersInjector,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<UserAppSetting> userAppSettingProvider) {
    return new UserChangedStateFlow_Factory(
        userChangedStateFlowMembersInjector, preferenceObservableProvider, userAppSettingProvider);
  }
}
