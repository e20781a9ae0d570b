/*
 * Fills the four dependency fields of an AddCardToCheckoutLiveData object: a Context, a
 * card-adding factory, the session store and a tracker. Providers are stored at construction and
 * resolved only when injectMembers runs, each once per call. The static setters then copy the
 * values into the target's fields. The setters can also be used on their own to set a single
 * field.
 */
package com.dranelix.android.base.ui.livedata.checkout;

import android.content.Context;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.core.qualifiers.ForApplication;
import com.dranelix.persistence.session.AppSessionStore;
import com.obrario.wcs.wallet.addcard.AddCardToCheckoutFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddCardToCheckoutLiveData_MembersInjector implements MembersInjector<AddCardToCheckoutLiveData> {
    /**
     * get() is called on every injectMembers call. Whether injected objects share one Context
     * therefore depends on this provider, not on this class.
     */
    private final Provider<Context> contextProvider;

    private final Provider<AddCardToCheckoutFactory> addCardToCheckoutFactoryProvider;

    private final Provider<AppSessionStore> appSessionStoreProvider;

    private final Provider<TrackerFacade> appTrackerProvider;

    /**
     * Stores the providers without checking them. A null one surfaces only as a
     * NullPointerException inside injectMembers.
     */
    public AddCardToCheckoutLiveData_MembersInjector(Provider<Context> contextProvider,
            Provider<AddCardToCheckoutFactory> addCardToCheckoutFactoryProvider,
            Provider<AppSessionStore> appSessionStoreProvider,
            Provider<TrackerFacade> appTrackerProvider) {
        this.contextProvider = contextProvider;
        this.addCardToCheckoutFactoryProvider = addCardToCheckoutFactoryProvider;
        this.appSessionStoreProvider = appSessionStoreProvider;
        this.appTrackerProvider = appTrackerProvider;
    }

    public static MembersInjector<AddCardToCheckoutLiveData> create(
            Provider<Context> contextProvider,
            Provider<AddCardToCheckoutFactory> addCardToCheckoutFactoryProvider,
            Provider<AppSessionStore> appSessionStoreProvider,
            Provider<TrackerFacade> appTrackerProvider) {
        return
                new AddCardToCheckoutLiveData_MembersInjector(
                        contextProvider,
                        addCardToCheckoutFactoryProvider,
                        appSessionStoreProvider,
                        appTrackerProvider);
    }

    /**
     * Context is set first and the tracker last. If a get() throws, the earlier fields stay
     * assigned and the later ones are left untouched.
     */
    @Override
    public void injectMembers(AddCardToCheckoutLiveData instance) {
        injectContext(instance, contextProvider.get());
        injectAddCardToCheckoutFactory(instance, addCardToCheckoutFactoryProvider.get());
        injectAppSessionStore(instance, appSessionStoreProvider.get());
        injectAppTracker(instance, appTrackerProvider.get());
    }

    /**
     * The ForApplication qualifier is on this setter too. Within this class it does not pick the
     * instance, which is whatever contextProvider returns in injectMembers or whatever a direct
     * caller passes.
     */
    @ForApplication
    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.AddCardToCheckoutLiveData.context")
    public static void injectContext(AddCardToCheckoutLiveData instance, Context context) {
        instance.context = context;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.AddCardToCheckoutLiveData.addCardToCheckoutFactory")
    public static void injectAddCardToCheckoutFactory(AddCardToCheckoutLiveData instance,
            AddCardToCheckoutFactory addCardToCheckoutFactory) {
        instance.addCardToCheckoutFactory = addCardToCheckoutFactory;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.AddCardToCheckoutLiveData.appSessionStore")
    public static void injectAppSessionStore(AddCardToCheckoutLiveData instance,
            AppSessionStore appSessionStore) {
        instance.appSessionStore = appSessionStore;
    }

    /**
     * Overwrites the field unconditionally, including with null.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.AddCardToCheckoutLiveData.appTracker")
    public static void injectAppTracker(AddCardToCheckoutLiveData instance,
            TrackerFacade appTracker) {
        instance.appTracker = appTracker;
    }
}
