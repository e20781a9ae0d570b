/*
 * Writes an AddAddressFactory into the addAddressFactory field of a GuestCheckoutLiveData. The
 * Provider is kept from construction. injectMembers resolves it with get() each time it is called,
 * and the static setter performs the assignment, which callers may also invoke directly.
 */
package com.dranelix.android.base.ui.livedata;

import com.obrario.wcs.account.address.addaddress.AddAddressFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GuestCheckoutLiveData_MembersInjector implements MembersInjector<GuestCheckoutLiveData> {
    private final Provider<AddAddressFactory> addAddressFactoryProvider;

    public GuestCheckoutLiveData_MembersInjector(Provider<AddAddressFactory> addAddressFactoryProvider) {
        this.addAddressFactoryProvider = addAddressFactoryProvider;
    }

    public static MembersInjector<GuestCheckoutLiveData> create(Provider<AddAddressFactory> addAddressFactoryProvider) {
        return new GuestCheckoutLiveData_MembersInjector(addAddressFactoryProvider);
    }

    @Override
    public void injectMembers(GuestCheckoutLiveData instance) {
        // Nothing stops repeated injection; a second call overwrites the field with whatever the
        // Provider then returns.
        injectAddAddressFactory(instance, addAddressFactoryProvider.get());
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.GuestCheckoutLiveData.addAddressFactory")
    public static void injectAddAddressFactory(GuestCheckoutLiveData instance,
            AddAddressFactory addAddressFactory) {
        instance.addAddressFactory = addAddressFactory;
    }
}
