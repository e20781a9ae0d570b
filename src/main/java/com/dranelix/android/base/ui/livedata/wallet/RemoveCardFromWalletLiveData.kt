/*
 * Runs a remove-card request in a coroutine and reports loading, then either success with the card
 * token or an error, as Resource values.
 */
package com.dranelix.android.base.ui.livedata.wallet

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.core.errors.ApiNewException
import com.obrario.wcs.wallet.removecard.RemoveCardFactory
import com.dranelix.android.base.core.rx.observable.api.RequestManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RemoveCardFromWalletLiveData : TransactionLiveData<Resource<out String>>(), CoroutineScope {

    @Inject lateinit var removeCardFromWalletFactory: RemoveCardFactory

    init {
        // Fills removeCardFromWalletFactory, and it must run before any transaction uses the
        // lateinit field.
        NapApplication.getComponent().inject(this)
    }

    fun removeCardFromWalletTransaction(cardToken: String): Job = launch(Dispatchers.Default) {
        postValue(Resource.loading())

        // The trailing block posts an error that wraps the token; if the call returns null,
        // nothing further is posted.
        RequestManager.executeCall(removeCardFromWalletFactory.createRequest(cardToken)) {
            postValue(Resource.error(ApiNewException(cardToken)))
        }?.isSuccessfulOrElse({

            postValue(Resource.success(cardToken))

        }, {

            postValue(Resource.error(ApiNewException(cardToken)))

        })

    }

}
