package com.dranelix.android.base.ui.fragment.dialog;

import com.dranelix.android.base.ui.presenter.dialog.FacetsDialogPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import f.a.a;

/**
 * Sets only internalPresenterFactory; no base dialog fields are assigned here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacetsDialogFragment_MembersInjector implements MembersInjector<FacetsDialogFragment> {
  private final a<FacetsDialogPresenter.Factory> internalPresenterFactoryProvider;

  public FacetsDialogFragment_MembersInjector(
      a<FacetsDialogPresenter.Factory> internalPresenterFactoryProvider) {
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<FacetsDialogFragment> create(
      a<FacetsDialogPresenter.Factory> internalPresenterFactoryProvider) {
    return new FacetsDialogFragment_MembersInjector(internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(FacetsDialogFragment instance) {
    // get() is called once per injected instance.
    injectInternalPresenterFactory(instance, internalPresenterFactoryProvider.get());
  }

  // Direct field write; internalPresenterFactory must stay visible in this package.
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.FacetsDialogFragment.internalPresenterFactory")
  public static void injectInternalPresenterFactory(FacetsDialogFragment instance,
      FacetsDialogPresenter.Factory internalPresenterFactory) {
    instance.internalPresenterFactory = internalPresenterFactory;
  }
}
