/*
 * Sets the promotion-deleting factory and the BagUtils helper on a DeletePromotionLiveData object.
 * The two providers are stored at construction and resolved once each per injectMembers call. The
 * results are then written through the static setters, which can also be used alone.
 */
package com.dranelix.android.base.ui.livedata.checkout;

import com.dranelix.android.base.utils.BagUtils;
import com.obrario.wcs.bag.promotion.DeletePromotionFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DeletePromotionLiveData_MembersInjector implements MembersInjector<DeletePromotionLiveData> {
    private final Provider<DeletePromotionFactory> deletePromotionFactoryProvider;

    private final Provider<BagUtils> bagUtilsProvider;

    public DeletePromotionLiveData_MembersInjector(
            Provider<DeletePromotionFactory> deletePromotionFactoryProvider,
            Provider<BagUtils> bagUtilsProvider) {
        this.deletePromotionFactoryProvider = deletePromotionFactoryProvider;
        this.bagUtilsProvider = bagUtilsProvider;
    }

    public static MembersInjector<DeletePromotionLiveData> create(
            Provider<DeletePromotionFactory> deletePromotionFactoryProvider,
            Provider<BagUtils> bagUtilsProvider) {
        return
                new DeletePromotionLiveData_MembersInjector(
                        deletePromotionFactoryProvider,
                        bagUtilsProvider);
    }

    /**
     * The factory is written before BagUtils. A failure in bagUtilsProvider.get() leaves only the
     * factory assigned.
     */
    @Override
    public void injectMembers(DeletePromotionLiveData instance) {
        injectDeletePromotionFactory(instance, deletePromotionFactoryProvider.get());
        injectBagUtils(instance, bagUtilsProvider.get());
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.DeletePromotionLiveData.deletePromotionFactory")
    public static void injectDeletePromotionFactory(DeletePromotionLiveData instance,
            DeletePromotionFactory deletePromotionFactory) {
        instance.deletePromotionFactory = deletePromotionFactory;
    }

    /**
     * Plain assignment with no null check. Passing null clears the field.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.DeletePromotionLiveData.bagUtils")
    public static void injectBagUtils(DeletePromotionLiveData instance, BagUtils bagUtils) {
        instance.bagUtils = bagUtils;
    }
}
