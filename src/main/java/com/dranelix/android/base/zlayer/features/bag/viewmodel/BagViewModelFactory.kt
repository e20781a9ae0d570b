/*
 * ViewModel factory that gets every dependency of the bag view model through Dagger constructor
 * injection and hands them to a new BagViewModel whenever the provider asks for one. It keeps no
 * state beyond these injected references, so each view model it creates shares the same use case,
 * network and settings instances.
 */
package com.dranelix.android.base.zlayer.features.bag.viewmodel

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.DeletePromotionUseCase
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.GetCountryUseCase
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.MoveItemsToWishListUseCase
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.MoveRemovedItemsToWishListUseCase
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.OrderCalculateUseCase
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.RemoveItemsFromBagUseCase
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.SetPromotionUseCase
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.persistence.settings.BagPriceAppSetting

/**
 * These arguments are passed positionally to BagViewModel in create, so adding or reordering a
 * dependency means editing both places together.
 */
class BagViewModelFactory @Inject constructor(private val networkLiveData: NetworkLiveData,
                          private val orderCalculateUseCase: OrderCalculateUseCase,
                          private val moveItemsToWishListUseCase: MoveItemsToWishListUseCase,
                          private val removeItemsFromBagUseCase: RemoveItemsFromBagUseCase,
                          private val moveRemovedItemsToWishListUseCase: MoveRemovedItemsToWishListUseCase,
                          private val setPromotionUseCase: SetPromotionUseCase,
                          private val deletePromotionUseCase: DeletePromotionUseCase,
                          private val getCountryUseCase: GetCountryUseCase,
                          private val bagPriceAppSetting: BagPriceAppSetting) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted; each call builds a fresh BagViewModel and casts it unchecked to
     * T, so this factory serves only BagViewModel requests.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BagViewModel(networkLiveData, orderCalculateUseCase, moveItemsToWishListUseCase,
            removeItemsFromBagUseCase, moveRemovedItemsToWishListUseCase, setPromotionUseCase, deletePromotionUseCase, getCountryUseCase,
            bagPriceAppSetting) as T
    }
}
