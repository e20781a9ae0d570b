/*
 * Sends one card update on Dispatchers.Default and reports it as loading, then true on success or
 * an error with the wallet's generic message. A failed call and an error answer from the wallet
 * both end in that same error.
 */
package com.dranelix.android.base.ui.livedata.wallet

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.wcs.wallet.updatecard.UpdateCardFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Updates a saved card in the wallet: its expiry, card holder and billing address, and whether it
 * is the primary one.
 */
class UpdateCardLiveData : TransactionLiveData<Resource<Boolean>>(), CoroutineScope {

    @Inject
    lateinit var updateCardFactory: UpdateCardFactory

    init {
        NapApplication.getComponent().inject(this)
    }

    /**
     * The lock on this instance is held only while the coroutine is launched. The request runs
     * after the method returns, so the lock does not keep two updates apart.
     */
    @Synchronized
    fun updateCardTransaction(
        cardToken: String,
        primary: Boolean,
        expiryMonth: Int,
        expiryYear: Int,
        firstName: String,
        lastName: String,
        country: String,
        province: String,
        city: String,
        postalCode: String,
        address: String
    ): Job = launch(Dispatchers.Default) {
        postValue(Resource.loading())
        // The factory takes expiryYear before expiryMonth, the reverse of this method's parameter
        // order. primary, postal code and province are set on the request afterwards.
        val response = RequestManager.executeCall(
            updateCardFactory.createRequest(cardToken, expiryYear, expiryMonth, firstName, lastName, country, city, address)
                .primary(primary)
                .postalCode(postalCode)
                .province(province)
        ) {
            postValue(Resource.error(getError()))
        }
        response?.isSuccessfulOrElse(
            { postValue(Resource.success(true)) },
            { postValue(Resource.error(getError())) }
        )
    }

    private fun getError() =
        ApiNewException(NapApplication.getInstance().getString(R.string.wallet_error_unknown), ApiError.UNSPECIFIED)
}
