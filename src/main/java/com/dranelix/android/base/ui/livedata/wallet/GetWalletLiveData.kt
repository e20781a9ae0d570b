/*
 * Loads the user's wallet on Dispatchers.IO and publishes it as a Resource<Wallet> LiveData value.
 * getWalletTransaction posts loading, runs the factory request through RequestManager, then posts
 * either the Wallet or an ApiNewException tagged ApiError.UNSPECIFIED. The factory is injected in
 * init, before any call can use it.
 */
package com.dranelix.android.base.ui.livedata.wallet

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.wcs.wallet.model.Wallet
import com.obrario.wcs.wallet.getwallet.GetWalletFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GetWalletLiveData : TransactionLiveData<Resource<Wallet>>(), CoroutineScope {

    @Inject
    lateinit var getWalletFactory: GetWalletFactory

    init {
        NapApplication.getComponent().inject(this)
    }

    fun getWalletTransaction(): Job {
        return launch(Dispatchers.IO) {
            postValue(Resource.loading())
            // This block posts an error with an empty message; a null response then skips both the
            // success and failure branches below.
            val response = RequestManager.executeCall(getWalletFactory.createRequest()) {
                postValue(Resource.error(ApiNewException("", ApiError.UNSPECIFIED)))
            }
            response?.isSuccessfulOrElse(
                    { wallet: Wallet ->
                        postValue(Resource.success(wallet))
                    },
                    {
                        // Any failure details are dropped and replaced by this one fixed message.
                        postValue(Resource.error(ApiNewException("Error loading wallet", ApiError.UNSPECIFIED)))
                    }
            )
        }
    }
}
