/*
 * Creates AddressBookViewModel objects from a GetAddressBookUseCase, a RemoveAddressUseCase, an
 * AddressBookSectionFactory and a TrackerFacade. The factory holds one provider per dependency.
 * get asks each provider in turn and passes the results to newInstance, which calls the
 * constructor. create and the public constructor are two equivalent ways to build the factory.
 */
package com.dranelix.android.base.ui.account.addressbook.viewmodel;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.account.addressbook.model.AddressBookSectionFactory;
import com.dranelix.domain.account.addressbook.usecase.GetAddressBookUseCase;
import com.dranelix.domain.account.addressbook.usecase.RemoveAddressUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressBookViewModel_Factory implements Factory<AddressBookViewModel> {
  /**
   * The four providers line up with the view model's constructor parameters, and get relies on
   * that order, so a new dependency must go in the same position in the fields, constructor,
   * create and newInstance.
   */
  private final Provider getAddressBookUseCaseProvider;

  private final Provider removeAddressUseCaseProvider;

  private final Provider sectionFactoryProvider;

  private final Provider appTrackerProvider;

  public AddressBookViewModel_Factory(Provider getAddressBookUseCaseProvider,
      Provider removeAddressUseCaseProvider,
      Provider sectionFactoryProvider,
      Provider appTrackerProvider) {
    this.getAddressBookUseCaseProvider = getAddressBookUseCaseProvider;
    this.removeAddressUseCaseProvider = removeAddressUseCaseProvider;
    this.sectionFactoryProvider = sectionFactoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public AddressBookViewModel get() {
    // Each get call reads all four providers afresh. Whether view models share their use cases or
    // tracker therefore depends only on how those providers are bound. A provider that throws
    // stops construction before the later providers are asked.
    return newInstance((GetAddressBookUseCase) getAddressBookUseCaseProvider.get(), (RemoveAddressUseCase) removeAddressUseCaseProvider.get(), (AddressBookSectionFactory) sectionFactoryProvider.get(), (TrackerFacade) appTrackerProvider.get());
  }

  public static AddressBookViewModel_Factory create(
      Provider getAddressBookUseCaseProvider,
      Provider removeAddressUseCaseProvider,
      Provider sectionFactoryProvider,
      Provider appTrackerProvider) {
    return new AddressBookViewModel_Factory(getAddressBookUseCaseProvider, removeAddressUseCaseProvider, sectionFactoryProvider, appTrackerProvider);
  }

  public static AddressBookViewModel newInstance(GetAddressBookUseCase getAddressBookUseCase,
      RemoveAddressUseCase removeAddressUseCase, AddressBookSectionFactory sectionFactory,
      TrackerFacade appTracker) {
    return new AddressBookViewModel(getAddressBookUseCase, removeAddressUseCase, sectionFactory, appTracker);
  }
}
