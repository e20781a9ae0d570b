/*
 * Fills the contentByPageFactory field of a CoreMediaLiveData from a GetContentByPageFactory
 * Provider. Both create and the constructor only capture the Provider. Nothing is resolved until
 * injectMembers runs, which calls get() and passes the result to the static setter.
 */
package com.dranelix.android.base.ui.livedata;

import com.obrario.coremedia.getcontentbypage.GetContentByPageFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CoreMediaLiveData_MembersInjector implements MembersInjector<CoreMediaLiveData> {
  private final Provider<GetContentByPageFactory> contentByPageFactoryProvider;

  public CoreMediaLiveData_MembersInjector(Provider<GetContentByPageFactory> contentByPageFactoryProvider) {
    this.contentByPageFactoryProvider = contentByPageFactoryProvider;
  }

  public static MembersInjector<CoreMediaLiveData> create(Provider<GetContentByPageFactory> contentByPageFactoryProvider) {
    return new CoreMediaLiveData_MembersInjector(contentByPageFactoryProvider);
  }

  @Override
  public void injectMembers(CoreMediaLiveData instance) {
    // Resolution is deferred to this point, so an exception from the Provider comes out of
    // injectMembers rather than out of construction.
    injectContentByPageFactory(instance, contentByPageFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.CoreMediaLiveData.contentByPageFactory")
  public static void injectContentByPageFactory(CoreMediaLiveData instance,
      GetContentByPageFactory contentByPageFactory) {
    instance.contentByPageFactory = contentByPageFactory;
  }
}
