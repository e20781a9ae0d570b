/*
 * Supplies an EmailPreferencesFragment with its AppSessionStore by writing the value from a single
 * provider straight into the fragment's sessionStore field.
 */
package com.dranelix.android.base.ui.fragment.emailpreferences;

import com.dranelix.persistence.session.AppSessionStore;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EmailPreferencesFragment_MembersInjector implements MembersInjector<EmailPreferencesFragment> {
  private final Provider<AppSessionStore> sessionStoreProvider;

  public EmailPreferencesFragment_MembersInjector(Provider<AppSessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<EmailPreferencesFragment> create(
      Provider<AppSessionStore> sessionStoreProvider) {
    return new EmailPreferencesFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(EmailPreferencesFragment instance) {
    // The provider is asked for a value on every call, so re-injecting a fragment overwrites
    // sessionStore with whatever the provider returns at that moment.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  /**
   * Can be called without a provider, for example to set a prepared store directly.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.emailpreferences.EmailPreferencesFragment.sessionStore")
  public static void injectSessionStore(EmailPreferencesFragment instance,
      AppSessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
