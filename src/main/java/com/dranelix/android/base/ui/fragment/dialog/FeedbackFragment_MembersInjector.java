/*
 * Injects a FeedbackFragment's presenter factory. injectMembers fetches one value from the stored
 * provider per call and assigns it directly to the fragment's field.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import com.dranelix.android.base.ui.presenter.dialog.FeedbackPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  // Queried once on every injectMembers call rather than cached.
  private final Provider<FeedbackPresenter.Factory> presenterFactoryProvider;

  public FeedbackFragment_MembersInjector(Provider<FeedbackPresenter.Factory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<FeedbackPresenter.Factory> presenterFactoryProvider) {
    return new FeedbackFragment_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  // Static so the single field can be injected without an injector instance; it writes the
  // non-private field directly.
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.FeedbackFragment.presenterFactory")
  public static void injectPresenterFactory(FeedbackFragment instance,
      FeedbackPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
