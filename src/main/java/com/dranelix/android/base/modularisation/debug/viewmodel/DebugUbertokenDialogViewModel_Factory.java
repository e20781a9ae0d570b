/*
 * Supplies DebugUbertokenDialogViewModel instances from a single SessionAppSetting provider.
 * create() and the constructor only store the provider. get() resolves it once per call and passes
 * the value to newInstance, which calls the view model constructor, so each get() returns a new
 * view model.
 */
package com.dranelix.android.base.modularisation.debug.viewmodel;

import com.dranelix.persistence.settings.SessionAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugUbertokenDialogViewModel_Factory implements Factory<DebugUbertokenDialogViewModel> {
  private final Provider<SessionAppSetting> sessionAppSettingProvider;

  public DebugUbertokenDialogViewModel_Factory(
      Provider<SessionAppSetting> sessionAppSettingProvider) {
    this.sessionAppSettingProvider = sessionAppSettingProvider;
  }

  @Override
  public DebugUbertokenDialogViewModel get() {
    // The provider is asked again on every call. Whether the session setting object is shared
    // between view models depends on its binding, not on this factory.
    return newInstance(sessionAppSettingProvider.get());
  }

  public static DebugUbertokenDialogViewModel_Factory create(
      Provider<SessionAppSetting> sessionAppSettingProvider) {
    return new DebugUbertokenDialogViewModel_Factory(sessionAppSettingProvider);
  }

  public static DebugUbertokenDialogViewModel newInstance(SessionAppSetting sessionAppSetting) {
    return new DebugUbertokenDialogViewModel(sessionAppSetting);
  }
}
