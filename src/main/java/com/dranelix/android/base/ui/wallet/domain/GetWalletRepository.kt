/*
 * Loads the wallet through RequestManager.executeCall using a request from GetWalletFactory, then
 * reduces the outcome to a RepositoryResult<Wallet>. It uses the same three-way check as the
 * payment-methods repository: success with a body first, then server errors, then the exception in
 * second.
 */
package com.dranelix.android.base.ui.wallet.domain

import javax.inject.Inject
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.domain.CallResult
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.core.Schedulers
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.wcs.wallet.model.Wallet
import com.obrario.wcs.wallet.getwallet.GetWalletFactory

class GetWalletRepository @Inject constructor(private val getWalletFactory: GetWalletFactory,
                          private val schedulers: Schedulers) {

    private fun getError(): ApiNewException {
        return ApiNewException("", ApiError.UNSPECIFIED)
    }

    suspend operator fun invoke(): RepositoryResult<Wallet> {

        val result = RequestManager.executeCall(getWalletFactory.createRequest(), "", schedulers.io)

        val callResult = if (result.first?.body() != null && result.first?.isSuccessful == true) {
            CallResult.SuccessResult(result.first?.body()!!)
        } else if (result.first?.errors() != null) {
            CallResult.ErrorResult(getError())
        } else {
            // Throws rather than returning a result when second is also null.
            CallResult.ErrorResult(result.second ?: throw ApiNewException("Illegal usage of new executeCall"))
        }

        return callResult.toRepositoryResult()
    }
}
