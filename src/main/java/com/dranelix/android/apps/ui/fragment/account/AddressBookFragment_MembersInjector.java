/*
 * Fills the presenter factory field of an address-book fragment from a Dagger Provider. create and
 * the constructor keep the provider. Each injectMembers call reads the provider again and writes
 * the field, so the provider's own scope decides whether repeated injections get the same factory.
 */
package com.dranelix.android.apps.ui.fragment.account;

import com.dranelix.android.apps.ui.presenter.account.AddressBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookFragment_MembersInjector implements MembersInjector<AddressBookFragment> {
    private final Provider<AddressBookPresenter.Factory> internalPresenterFactoryProvider;

    public AddressBookFragment_MembersInjector(Provider<AddressBookPresenter.Factory> internalPresenterFactoryProvider) {
        assert internalPresenterFactoryProvider != null;
        this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
    }

    public static MembersInjector<AddressBookFragment> create(Provider<AddressBookPresenter.Factory> internalPresenterFactoryProvider) {
        return new AddressBookFragment_MembersInjector(internalPresenterFactoryProvider);
    }

    public void injectMembers(AddressBookFragment instance) {
        // A null instance gets an explicit NullPointerException with a message, rather than
        // failing on the field write.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.internalPresenterFactory = this.internalPresenterFactoryProvider.get();
        }
    }
}
