/*
 * Sets the single presenterFactory field of a FeedbackFragment from a stored provider, either
 * through the MembersInjector contract or through the static helper.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import com.dranelix.android.apps.ui.presenter.dialog.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("NullableProblems")
public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<FeedbackPresenter.Factory> presenterFactoryProvider;

  public FeedbackFragment_MembersInjector(
      Provider<FeedbackPresenter.Factory> presenterFactoryProvider) {
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<FeedbackPresenter.Factory> presenterFactoryProvider) {
    return new FeedbackFragment_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // Unlike injectPresenterFactory below, this path checks for a null fragment and throws with a
    // message rather than failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  /**
   * Reads the provider on each call, so calling it again replaces the stored factory with whatever
   * the provider yields at that moment.
   */
  public static void injectPresenterFactory(
      FeedbackFragment instance,
      Provider<FeedbackPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }
}
