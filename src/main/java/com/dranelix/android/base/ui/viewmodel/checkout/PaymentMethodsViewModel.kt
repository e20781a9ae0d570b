/*
 * Applies and removes promotion codes on the bag for the payment methods screen. Each action
 * returns the Job from its live data, and the resulting Bag arrives as a Resource on the matching
 * read-only getter. Nothing is reloaded on reconnect.
 */
package com.dranelix.android.base.ui.viewmodel.checkout

import androidx.lifecycle.LiveData

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.livedata.checkout.AddPromotionLiveData
import com.dranelix.android.base.ui.livedata.checkout.DeletePromotionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.obrario.sdk.bag.model.Bag

import kotlinx.coroutines.Job

class PaymentMethodsViewModel : BaseViewModel() {

    private val _addPromotionLiveData = AddPromotionLiveData()
    private val _deletePromotionLiveData = DeletePromotionLiveData()

    init {
        NapApplication.getComponent().inject(this)
    }

    /**
     * bagId defaults to null and is passed to setPromotion unchanged.
     */
    fun addPromotion(promotion: String, bagId: String? = null): Job = _addPromotionLiveData.setPromotion(promotion, bagId)

    /**
     * Removal takes only the promotion code, with no bag id.
     */
    fun deletePromotion(promotion: String): Job = _deletePromotionLiveData.deletePromotion(promotion)

    fun getAddPromotionLiveData(): LiveData<Resource<Bag>> {
        return _addPromotionLiveData
    }

    fun getDeletePromotionLiveData(): LiveData<Resource<Bag>> {
        return _deletePromotionLiveData
    }

    override fun reloadOnReconnect() {
    }
}
