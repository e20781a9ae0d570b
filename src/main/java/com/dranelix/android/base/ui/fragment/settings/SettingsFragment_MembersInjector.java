/*
 * Sets SettingsFragment's internalPresenterFactory field from a provider kept since construction.
 * Each injectMembers call takes one value from the provider and writes it through the static
 * injectInternalPresenterFactory. That setter can also be called directly to set the field with an
 * existing factory.
 */
package com.dranelix.android.base.ui.fragment.settings;

import com.dranelix.android.base.ui.presenter.settings.SettingsPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings("Injectable")
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsPresenter.Factory> internalPresenterFactoryProvider;

  /**
   * Keeps the provider only; no factory is created until injectMembers runs.
   */
  public SettingsFragment_MembersInjector(
      Provider<SettingsPresenter.Factory> internalPresenterFactoryProvider) {
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsPresenter.Factory> internalPresenterFactoryProvider) {
    return new SettingsFragment_MembersInjector(internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The provider is asked anew on every injection, so whether two fragments share one factory
    // depends on the provider's binding.
    injectInternalPresenterFactory(instance, internalPresenterFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.settings.SettingsFragment.internalPresenterFactory")
  public static void injectInternalPresenterFactory(SettingsFragment instance,
      SettingsPresenter.Factory internalPresenterFactory) {
    // Writes the field directly, so internalPresenterFactory must stay visible to this package
    // rather than private.
    instance.internalPresenterFactory = internalPresenterFactory;
  }
}
