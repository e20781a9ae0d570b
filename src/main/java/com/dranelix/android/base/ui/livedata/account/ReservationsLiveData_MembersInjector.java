/*
 * Wires a GetReservationsFactory into a ReservationsLiveData by plain field assignment. The
 * injector keeps one provider, and each injectMembers call asks it for a value and stores that
 * value in the target's field, replacing whatever was there before.
 */
package com.dranelix.android.base.ui.livedata.account;

import com.obrario.wcs.account.reservations.getreservations.GetReservationsFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ReservationsLiveData_MembersInjector implements MembersInjector<ReservationsLiveData> {
  private final Provider<GetReservationsFactory> getReservationsFactoryProvider;

  public ReservationsLiveData_MembersInjector(
      Provider<GetReservationsFactory> getReservationsFactoryProvider) {
    this.getReservationsFactoryProvider = getReservationsFactoryProvider;
  }

  public static MembersInjector<ReservationsLiveData> create(
      Provider<GetReservationsFactory> getReservationsFactoryProvider) {
    return new ReservationsLiveData_MembersInjector(getReservationsFactoryProvider);
  }

  @Override
  public void injectMembers(ReservationsLiveData instance) {
    injectGetReservationsFactory(instance, getReservationsFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.account.ReservationsLiveData.getReservationsFactory")
  public static void injectGetReservationsFactory(ReservationsLiveData instance,
      GetReservationsFactory getReservationsFactory) {
    // No check is made on the value, so a null returned by the provider is stored as is.
    instance.getReservationsFactory = getReservationsFactory;
  }
}
