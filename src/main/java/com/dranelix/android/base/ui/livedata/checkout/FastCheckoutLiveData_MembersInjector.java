/*
 * Fills five fields of a FastCheckoutLiveData object: the checkout-profile and order-calculation
 * factories, BagUtils, the session store and a tracker. The constructor or create stores the
 * providers. injectMembers queries each one once and hands the value to its static setter, which
 * writes the target's field directly. The setters can also be called on their own.
 */
package com.dranelix.android.base.ui.livedata.checkout;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.utils.BagUtils;
import com.dranelix.persistence.session.AppSessionStore;
import com.obrario.wcs.bag.applyCheckoutProfile.ApplyCheckoutProfileFactory;
import com.obrario.wcs.bag.ordercalculate.OrderCalculateFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FastCheckoutLiveData_MembersInjector implements MembersInjector<FastCheckoutLiveData> {
    /**
     * Not resolved until injectMembers runs. Each call to it invokes get() afresh, so sharing
     * across objects is up to the provider.
     */
    private final Provider<ApplyCheckoutProfileFactory> applyCheckoutProfileFactoryProvider;

    private final Provider<OrderCalculateFactory> orderCalculateFactoryProvider;

    private final Provider<BagUtils> bagUtilsProvider;

    private final Provider<AppSessionStore> appSessionStoreProvider;

    private final Provider<TrackerFacade> appTrackerProvider;

    /**
     * Keeps the providers as given, with no null checks. A null provider fails only when
     * injectMembers reaches it.
     */
    public FastCheckoutLiveData_MembersInjector(
            Provider<ApplyCheckoutProfileFactory> applyCheckoutProfileFactoryProvider,
            Provider<OrderCalculateFactory> orderCalculateFactoryProvider,
            Provider<BagUtils> bagUtilsProvider,
            Provider<AppSessionStore> appSessionStoreProvider,
            Provider<TrackerFacade> appTrackerProvider) {
        this.applyCheckoutProfileFactoryProvider = applyCheckoutProfileFactoryProvider;
        this.orderCalculateFactoryProvider = orderCalculateFactoryProvider;
        this.bagUtilsProvider = bagUtilsProvider;
        this.appSessionStoreProvider = appSessionStoreProvider;
        this.appTrackerProvider = appTrackerProvider;
    }

    public static MembersInjector<FastCheckoutLiveData> create(
            Provider<ApplyCheckoutProfileFactory> applyCheckoutProfileFactoryProvider,
            Provider<OrderCalculateFactory> orderCalculateFactoryProvider,
            Provider<BagUtils> bagUtilsProvider,
            Provider<AppSessionStore> appSessionStoreProvider,
            Provider<TrackerFacade> appTrackerProvider) {
        return
                new FastCheckoutLiveData_MembersInjector(
                        applyCheckoutProfileFactoryProvider,
                        orderCalculateFactoryProvider,
                        bagUtilsProvider,
                        appSessionStoreProvider,
                        appTrackerProvider);
    }

    /**
     * Injects in a fixed order: profile factory, order calculation factory, BagUtils, session
     * store, tracker. If, for instance, bagUtilsProvider.get() throws, both factories are set
     * while BagUtils, the session store and the tracker keep their previous values. A null
     * instance still lets the first get() run before the write throws.
     */
    @Override
    public void injectMembers(FastCheckoutLiveData instance) {
        injectApplyCheckoutProfileFactory(instance, applyCheckoutProfileFactoryProvider.get());
        injectOrderCalculateFactory(instance, orderCalculateFactoryProvider.get());
        injectBagUtils(instance, bagUtilsProvider.get());
        injectAppSessionStore(instance, appSessionStoreProvider.get());
        injectAppTracker(instance, appTrackerProvider.get());
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.FastCheckoutLiveData.applyCheckoutProfileFactory")
    public static void injectApplyCheckoutProfileFactory(FastCheckoutLiveData instance,
            ApplyCheckoutProfileFactory applyCheckoutProfileFactory) {
        instance.applyCheckoutProfileFactory = applyCheckoutProfileFactory;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.FastCheckoutLiveData.orderCalculateFactory")
    public static void injectOrderCalculateFactory(FastCheckoutLiveData instance,
            OrderCalculateFactory orderCalculateFactory) {
        instance.orderCalculateFactory = orderCalculateFactory;
    }

    /**
     * Overwrites the field unconditionally, null included.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.FastCheckoutLiveData.bagUtils")
    public static void injectBagUtils(FastCheckoutLiveData instance, BagUtils bagUtils) {
        instance.bagUtils = bagUtils;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.FastCheckoutLiveData.appSessionStore")
    public static void injectAppSessionStore(FastCheckoutLiveData instance,
            AppSessionStore appSessionStore) {
        instance.appSessionStore = appSessionStore;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.FastCheckoutLiveData.appTracker")
    public static void injectAppTracker(FastCheckoutLiveData instance, TrackerFacade appTracker) {
        instance.appTracker = appTracker;
    }
}
