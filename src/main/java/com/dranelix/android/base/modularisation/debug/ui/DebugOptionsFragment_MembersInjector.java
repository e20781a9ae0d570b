/*
 * Fills the SmartLockManager dependency of an existing DebugOptionsFragment. The injector keeps
 * one provider; injectMembers asks it for a value on each call and passes that value to the static
 * injectSmartLockManager, which writes the fragment's field directly.
 */
package com.dranelix.android.base.modularisation.debug.ui;

import com.dranelix.android.base.ui.smartlock.SmartLockManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DebugOptionsFragment_MembersInjector implements MembersInjector<DebugOptionsFragment> {
  private final Provider<SmartLockManager> smartLockManagerProvider;

  public DebugOptionsFragment_MembersInjector(Provider<SmartLockManager> smartLockManagerProvider) {
    this.smartLockManagerProvider = smartLockManagerProvider;
  }

  public static MembersInjector<DebugOptionsFragment> create(
      Provider<SmartLockManager> smartLockManagerProvider) {
    return new DebugOptionsFragment_MembersInjector(smartLockManagerProvider);
  }

  @Override
  public void injectMembers(DebugOptionsFragment instance) {
    // The provider is asked again on every call. Whether two injected fragments share one manager
    // is decided by how the provider is bound, not by this injector.
    injectSmartLockManager(instance, smartLockManagerProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.modularisation.debug.ui.DebugOptionsFragment.smartLockManager")
  public static void injectSmartLockManager(DebugOptionsFragment instance,
      SmartLockManager smartLockManager) {
    // This writes the field directly, so the field must be visible from this package. It
    // overwrites any value already held.
    instance.smartLockManager = smartLockManager;
  }
}
