/*
 * Sets the registerFastUserFactory field of a FastRegisteredUserLiveData. The constructor and
 * create keep a Provider of RegisterFastUserFactory. injectMembers resolves it and delegates to
 * the static setter, which assigns the value directly, so the field can also be set without a
 * Provider.
 */
package com.dranelix.android.base.ui.livedata;

import com.obrario.wcs.user.register.RegisterFastUserFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FastRegisteredUserLiveData_MembersInjector implements MembersInjector<FastRegisteredUserLiveData> {
  private final Provider<RegisterFastUserFactory> registerFastUserFactoryProvider;

  public FastRegisteredUserLiveData_MembersInjector(
      Provider<RegisterFastUserFactory> registerFastUserFactoryProvider) {
    this.registerFastUserFactoryProvider = registerFastUserFactoryProvider;
  }

  public static MembersInjector<FastRegisteredUserLiveData> create(
      Provider<RegisterFastUserFactory> registerFastUserFactoryProvider) {
    return new FastRegisteredUserLiveData_MembersInjector(registerFastUserFactoryProvider);
  }

  @Override
  public void injectMembers(FastRegisteredUserLiveData instance) {
    // Any exception from get() propagates out of injectMembers and leaves the field unassigned,
    // because the setter is never reached.
    injectRegisterFastUserFactory(instance, registerFastUserFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.FastRegisteredUserLiveData.registerFastUserFactory")
  public static void injectRegisterFastUserFactory(FastRegisteredUserLiveData instance,
      RegisterFastUserFactory registerFastUserFactory) {
    instance.registerFastUserFactory = registerFastUserFactory;
  }
}
