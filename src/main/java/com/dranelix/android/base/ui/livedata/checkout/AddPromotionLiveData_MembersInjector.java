/*
 * Sets the promotion factory and the BagUtils helper on an AddPromotionLiveData object.
 * injectMembers resolves both providers, with one get() each per call, and writes the results
 * through the two static setters. Those setters may also be called directly.
 */
package com.dranelix.android.base.ui.livedata.checkout;

import com.dranelix.android.base.utils.BagUtils;
import com.obrario.wcs.bag.promotion.SetPromotionFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddPromotionLiveData_MembersInjector implements MembersInjector<AddPromotionLiveData> {
    private final Provider<SetPromotionFactory> setPromotionFactoryProvider;

    private final Provider<BagUtils> bagUtilsProvider;

    public AddPromotionLiveData_MembersInjector(
            Provider<SetPromotionFactory> setPromotionFactoryProvider,
            Provider<BagUtils> bagUtilsProvider) {
        this.setPromotionFactoryProvider = setPromotionFactoryProvider;
        this.bagUtilsProvider = bagUtilsProvider;
    }

    public static MembersInjector<AddPromotionLiveData> create(
            Provider<SetPromotionFactory> setPromotionFactoryProvider,
            Provider<BagUtils> bagUtilsProvider) {
        return
                new AddPromotionLiveData_MembersInjector(
                        setPromotionFactoryProvider,
                        bagUtilsProvider);
    }

    /**
     * The promotion factory is assigned before BagUtils. If bagUtilsProvider.get() throws, the
     * object is left with only the factory set.
     */
    @Override
    public void injectMembers(AddPromotionLiveData instance) {
        injectSetPromotionFactory(instance, setPromotionFactoryProvider.get());
        injectBagUtils(instance, bagUtilsProvider.get());
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.AddPromotionLiveData.setPromotionFactory")
    public static void injectSetPromotionFactory(AddPromotionLiveData instance,
            SetPromotionFactory setPromotionFactory) {
        instance.setPromotionFactory = setPromotionFactory;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.AddPromotionLiveData.bagUtils")
    public static void injectBagUtils(AddPromotionLiveData instance, BagUtils bagUtils) {
        instance.bagUtils = bagUtils;
    }
}
