/*
 * Sets DesignerFragment's viewModelFactory field through Dagger's MembersInjector contract. Each
 * injectMembers call takes one DesignerViewModelFactory from the held provider and passes it to
 * the static setter, which writes the field directly.
 */
package com.dranelix.android.base.ui.designer.fragment;

import com.dranelix.android.base.ui.designer.viewmodel.DesignerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DesignerFragment_MembersInjector implements MembersInjector<DesignerFragment> {
  /**
   * Queried once per injectMembers call, so whether fragments share a factory depends on the
   * provider's binding.
   */
  private final Provider<DesignerViewModelFactory> viewModelFactoryProvider;

  public DesignerFragment_MembersInjector(Provider<DesignerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DesignerFragment> create(
      Provider<DesignerViewModelFactory> viewModelFactoryProvider) {
    return new DesignerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DesignerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.designer.fragment.DesignerFragment.viewModelFactory")
  public static void injectViewModelFactory(DesignerFragment instance,
      DesignerViewModelFactory viewModelFactory) {
    // This direct assignment needs the field to be non-private and visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
