/*
 * Fills the address form fragment's three dependency fields from providers. The providers are
 * stored at construction. Each injectMembers call asks every provider for a value and writes it
 * straight into the matching field through the static inject methods. Those methods can also be
 * called alone to set a single field.
 */
package com.dranelix.android.base.ui.fragment.account;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.base.ui.presenter.account.AddressFormPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddressFormFragment_MembersInjector implements MembersInjector<AddressFormFragment> {
    /**
     * One provider per injected field; none is queried until injectMembers runs.
     */
    private final Provider<AddressFormPresenter.Factory> internalPresenterFactoryProvider;

    private final Provider<CountryOldObservables> countryOldObservablesProvider;

    private final Provider<TrackerFacade> appTrackerProvider;

    public AddressFormFragment_MembersInjector(
        Provider<AddressFormPresenter.Factory> internalPresenterFactoryProvider,
        Provider<CountryOldObservables> countryOldObservablesProvider,
        Provider<TrackerFacade> appTrackerProvider) {
        this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
        this.countryOldObservablesProvider = countryOldObservablesProvider;
        this.appTrackerProvider = appTrackerProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order:
     * presenter factory, country observables, tracker.
     */
    public static MembersInjector<AddressFormFragment> create(
            Provider<AddressFormPresenter.Factory> internalPresenterFactoryProvider,
            Provider<CountryOldObservables> countryOldObservablesProvider,
            Provider<TrackerFacade> appTrackerProvider) {
        return new AddressFormFragment_MembersInjector(internalPresenterFactoryProvider, countryOldObservablesProvider, appTrackerProvider);
    }

    @Override
    public void injectMembers(AddressFormFragment instance) {
        // A new get on each provider per injection means the object received depends on how that
        // provider is bound, not on this class. Fields are written in the order the providers are
        // declared.
        injectInternalPresenterFactory(instance, internalPresenterFactoryProvider.get());
        injectCountryOldObservables(instance, countryOldObservablesProvider.get());
        injectAppTracker(instance, appTrackerProvider.get());
    }

    /**
     * The annotation names the fully qualified target field. The method assigns directly with no
     * null check, so a null argument leaves the field null.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.account.AddressFormFragment.internalPresenterFactory")
    public static void injectInternalPresenterFactory(AddressFormFragment instance, AddressFormPresenter.Factory internalPresenterFactory) {
        instance.internalPresenterFactory = internalPresenterFactory;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.account.AddressFormFragment.countryOldObservables")
    public static void injectCountryOldObservables(AddressFormFragment instance, CountryOldObservables countryOldObservables) {
        instance.countryOldObservables = countryOldObservables;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.account.AddressFormFragment.appTracker")
    public static void injectAppTracker(AddressFormFragment instance, TrackerFacade appTracker) {
        instance.appTracker = appTracker;
    }
}
