/*
 * Injects a TrackingConsentsInitializer into the trackingConsentsInitializer field of an
 * AccountFragment. The single provider is held until injectMembers runs. That call reads the
 * provider once and forwards the value to the static injectTrackingConsentsInitializer, which can
 * also be used alone when the caller already holds an initializer.
 */
package com.dranelix.android.base.ui.account.landing.fragment;

import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentsInitializer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider trackingConsentsInitializerProvider;

  public AccountFragment_MembersInjector(
      Provider trackingConsentsInitializerProvider) {
    this.trackingConsentsInitializerProvider = trackingConsentsInitializerProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider trackingConsentsInitializerProvider) {
    return new AccountFragment_MembersInjector(trackingConsentsInitializerProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // The provider is read on every injectMembers call, so injecting the same fragment twice
    // replaces the field with whatever the provider returns the second time.
    injectTrackingConsentsInitializer(instance, (TrackingConsentsInitializer) trackingConsentsInitializerProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.account.landing.fragment.AccountFragment.trackingConsentsInitializer")
  public static void injectTrackingConsentsInitializer(AccountFragment instance,
      TrackingConsentsInitializer trackingConsentsInitializer) {
    // The fragment already exists when this assignment runs, so code that reads the field before
    // injection sees whatever value it held before.
    instance.trackingConsentsInitializer = trackingConsentsInitializer;
  }
}
