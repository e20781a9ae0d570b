/*
 * Supplies BagViewModelFactory objects through Dagger's Factory interface by gathering nine
 * dependencies from injected providers and passing them to the BagViewModelFactory constructor.
 * The providers are captured once when this factory is built, and none of them is asked for a
 * value until get() runs. Each get() then pulls one value from every provider in a fixed order and
 * hands them to newInstance, which performs the construction. The static create and newInstance
 * methods give callers the same two steps without going through an existing factory object.
 */
package com.dranelix.android.base.zlayer.features.bag.viewmodel;

import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.DeletePromotionUseCase;
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.GetCountryUseCase;
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.MoveItemsToWishListUseCase;
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.MoveRemovedItemsToWishListUseCase;
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.OrderCalculateUseCase;
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.RemoveItemsFromBagUseCase;
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.SetPromotionUseCase;
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.persistence.settings.BagPriceAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagViewModelFactory_Factory implements Factory<BagViewModelFactory> {
    /**
     * Holds providers rather than resolved values, so every get() asks each provider again;
     * whether repeated calls share one object depends on how each Provider is bound, not on this
     * class.
     */
    private final Provider<NetworkLiveData> networkLiveDataProvider;

    private final Provider<OrderCalculateUseCase> orderCalculateUseCaseProvider;

    private final Provider<MoveItemsToWishListUseCase> moveItemsToWishListUseCaseProvider;

    private final Provider<RemoveItemsFromBagUseCase> removeItemsFromBagUseCaseProvider;

    private final Provider<MoveRemovedItemsToWishListUseCase> moveRemovedItemsToWishListUseCaseProvider;

    private final Provider<SetPromotionUseCase> setPromotionUseCaseProvider;

    private final Provider<DeletePromotionUseCase> deletePromotionUseCaseProvider;

    private final Provider<GetCountryUseCase> getCountryUseCaseProvider;

    private final Provider<BagPriceAppSetting> bagPriceAppSettingProvider;

    /**
     * Stores the nine providers as given with no null checks; a null provider only fails, with a
     * NullPointerException, when get() dereferences it.
     */
    public BagViewModelFactory_Factory(Provider<NetworkLiveData> networkLiveDataProvider, Provider<OrderCalculateUseCase> orderCalculateUseCaseProvider, Provider<MoveItemsToWishListUseCase> moveItemsToWishListUseCaseProvider, Provider<RemoveItemsFromBagUseCase> removeItemsFromBagUseCaseProvider, Provider<MoveRemovedItemsToWishListUseCase> moveRemovedItemsToWishListUseCaseProvider, Provider<SetPromotionUseCase> setPromotionUseCaseProvider, Provider<DeletePromotionUseCase> deletePromotionUseCaseProvider, Provider<GetCountryUseCase> getCountryUseCaseProvider, Provider<BagPriceAppSetting> bagPriceAppSettingProvider) {
        this.networkLiveDataProvider = networkLiveDataProvider;
        this.orderCalculateUseCaseProvider = orderCalculateUseCaseProvider;
        this.moveItemsToWishListUseCaseProvider = moveItemsToWishListUseCaseProvider;
        this.removeItemsFromBagUseCaseProvider = removeItemsFromBagUseCaseProvider;
        this.moveRemovedItemsToWishListUseCaseProvider = moveRemovedItemsToWishListUseCaseProvider;
        this.setPromotionUseCaseProvider = setPromotionUseCaseProvider;
        this.deletePromotionUseCaseProvider = deletePromotionUseCaseProvider;
        this.getCountryUseCaseProvider = getCountryUseCaseProvider;
        this.bagPriceAppSettingProvider = bagPriceAppSettingProvider;
    }

    /**
     * Static equivalent of the constructor with the same parameter order; each call returns a
     * separate factory, and nothing is cached between calls.
     */
    public static BagViewModelFactory_Factory create(
            Provider<NetworkLiveData> networkLiveDataProvider,
            Provider<OrderCalculateUseCase> orderCalculateUseCaseProvider,
            Provider<MoveItemsToWishListUseCase> moveItemsToWishListUseCaseProvider,
            Provider<RemoveItemsFromBagUseCase> removeItemsFromBagUseCaseProvider,
            Provider<MoveRemovedItemsToWishListUseCase> moveRemovedItemsToWishListUseCaseProvider,
            Provider<SetPromotionUseCase> setPromotionUseCaseProvider,
            Provider<DeletePromotionUseCase> deletePromotionUseCaseProvider,
            Provider<GetCountryUseCase> getCountryUseCaseProvider,
            Provider<BagPriceAppSetting> bagPriceAppSettingProvider) {
        return new BagViewModelFactory_Factory(networkLiveDataProvider, orderCalculateUseCaseProvider, moveItemsToWishListUseCaseProvider, removeItemsFromBagUseCaseProvider, moveRemovedItemsToWishListUseCaseProvider, setPromotionUseCaseProvider, deletePromotionUseCaseProvider, getCountryUseCaseProvider, bagPriceAppSettingProvider);
    }

    /**
     * Builds the view-model factory directly from ready objects, bypassing providers entirely.
     * Arguments are forwarded in the BagViewModelFactory constructor's order, and because all nine
     * types differ, a misordered argument fails to compile rather than silently swapping two
     * dependencies.
     */
    public static BagViewModelFactory newInstance(NetworkLiveData networkLiveData, OrderCalculateUseCase orderCalculateUseCase, MoveItemsToWishListUseCase moveItemsToWishListUseCase, RemoveItemsFromBagUseCase removeItemsFromBagUseCase, MoveRemovedItemsToWishListUseCase moveRemovedItemsToWishListUseCase, SetPromotionUseCase setPromotionUseCase, DeletePromotionUseCase deletePromotionUseCase, GetCountryUseCase getCountryUseCase, BagPriceAppSetting bagPriceAppSetting) {
        return new BagViewModelFactory(networkLiveData, orderCalculateUseCase, moveItemsToWishListUseCase, removeItemsFromBagUseCase, moveRemovedItemsToWishListUseCase, setPromotionUseCase, deletePromotionUseCase, getCountryUseCase, bagPriceAppSetting);
    }

    @Override
    public BagViewModelFactory get() {
        // Java evaluates these arguments left to right, so providers run in field order,
        // networkLiveDataProvider first and bagPriceAppSettingProvider last; if one throws, the
        // later providers are never called and no BagViewModelFactory is built. Each call
        // constructs a new instance.
        return newInstance(networkLiveDataProvider.get(), orderCalculateUseCaseProvider.get(), moveItemsToWishListUseCaseProvider.get(), removeItemsFromBagUseCaseProvider.get(), moveRemovedItemsToWishListUseCaseProvider.get(), setPromotionUseCaseProvider.get(), deletePromotionUseCaseProvider.get(), getCountryUseCaseProvider.get(), bagPriceAppSettingProvider.get());
    }
}
