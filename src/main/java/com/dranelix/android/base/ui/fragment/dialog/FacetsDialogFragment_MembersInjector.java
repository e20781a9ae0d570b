/*
 * Sets the single injected field of a FacetsDialogFragment, its internal presenter factory. Each
 * injectMembers call pulls one value from the stored provider and writes it straight into the
 * fragment.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import com.dranelix.android.base.ui.presenter.dialog.FacetsDialogPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacetsDialogFragment_MembersInjector implements MembersInjector<FacetsDialogFragment> {
  // Only internalPresenterFactory is injected here; no tracker or language setting is set for this
  // fragment.
  private final Provider<FacetsDialogPresenter.Factory> internalPresenterFactoryProvider;

  public FacetsDialogFragment_MembersInjector(
      Provider<FacetsDialogPresenter.Factory> internalPresenterFactoryProvider) {
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  // Static factory equal to the constructor.
  public static MembersInjector<FacetsDialogFragment> create(
      Provider<FacetsDialogPresenter.Factory> internalPresenterFactoryProvider) {
    return new FacetsDialogFragment_MembersInjector(internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(FacetsDialogFragment instance) {
    injectInternalPresenterFactory(instance, internalPresenterFactoryProvider.get());
  }

  // Direct field write, so the field must stay visible within this package.
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.FacetsDialogFragment.internalPresenterFactory")
  public static void injectInternalPresenterFactory(FacetsDialogFragment instance,
      FacetsDialogPresenter.Factory internalPresenterFactory) {
    instance.internalPresenterFactory = internalPresenterFactory;
  }
}
