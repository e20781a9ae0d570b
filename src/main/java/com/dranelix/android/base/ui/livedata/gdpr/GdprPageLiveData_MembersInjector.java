/*
 * Sets the single contentByPageFactory field of an existing GdprPageLiveData from a stored
 * Provider. The constructor and create only keep the provider. injectMembers calls get() once per
 * call and passes the result to the static setter, which assigns it directly, so the field must be
 * reachable from this package.
 */
package com.dranelix.android.base.ui.livedata.gdpr;

import com.obrario.coremedia.getcontentbypage.GetContentByPageFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GdprPageLiveData_MembersInjector implements MembersInjector<GdprPageLiveData> {
  private final Provider<GetContentByPageFactory> contentByPageFactoryProvider;

  public GdprPageLiveData_MembersInjector(
      Provider<GetContentByPageFactory> contentByPageFactoryProvider) {
    this.contentByPageFactoryProvider = contentByPageFactoryProvider;
  }

  public static MembersInjector<GdprPageLiveData> create(
      Provider<GetContentByPageFactory> contentByPageFactoryProvider) {
    return new GdprPageLiveData_MembersInjector(contentByPageFactoryProvider);
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.gdpr.GdprPageLiveData.contentByPageFactory")
  public static void injectContentByPageFactory(GdprPageLiveData instance,
      GetContentByPageFactory contentByPageFactory) {
    instance.contentByPageFactory = contentByPageFactory;
  }

  @Override
  public void injectMembers(GdprPageLiveData instance) {
    // Whatever get() returns, null included, is assigned without a check.
    injectContentByPageFactory(instance, contentByPageFactoryProvider.get());
  }
}
