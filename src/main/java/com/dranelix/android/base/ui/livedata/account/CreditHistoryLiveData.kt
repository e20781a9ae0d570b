/*
 * Loads the credit history on the IO dispatcher and posts loading, then the history or an error
 * whose ApiError type separates the cases. The first handler passed to errors.handle maps a 404 to
 * EMPTY_CREDITS_HISTORY and any other status to UNSPECIFIED, both with the loading-error text. The
 * second handler posts EXPIRED_SESSION with the session-expired text. The executeCall failure
 * callback posts the loading error as UNSPECIFIED.
 */
package com.dranelix.android.base.ui.livedata.account

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.account.credit.model.CreditsHistory
import com.obrario.wcs.account.credit.getcreditshistory.GetCreditsHistoryFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The signed-in user's store credit history. */
class CreditHistoryLiveData : TransactionLiveData<Resource<CreditsHistory>>(), CoroutineScope {

    companion object {
        /** The shop answers "not found" for an account that never had credit. */
        private const val NO_HISTORY_STATUS = 404
    }

    @Inject
    lateinit var getCreditsHistoryFactory: GetCreditsHistoryFactory

    init {
        NapApplication.getComponent().inject(this)
    }

    /**
     * Returns the launched Job. Earlier loads are not cancelled.
     */
    fun loadData() = launch(Dispatchers.IO) {
        postValue(Resource.loading())
        RequestManager.executeCall(getCreditsHistoryFactory.createRequest()) {
            postValue(Resource.error(ApiNewException(NapApplication.getInstance().getString(R.string.error_loading_data_top), ApiError.UNSPECIFIED)))
        }?.isSuccessfulOrElse(
            { history -> postValue(Resource.success(history)) },
            { errors ->
                errors.handle({ error ->
                    val type = if (error.statusCode == NO_HISTORY_STATUS) ApiError.EMPTY_CREDITS_HISTORY else ApiError.UNSPECIFIED
                    // For example, statusCode 404 gives EMPTY_CREDITS_HISTORY and 500 gives
                    // UNSPECIFIED. The message text is the same for both, so only the type tells
                    // them apart.
                    postValue(Resource.error(ApiNewException(NapApplication.getInstance().getString(R.string.error_loading_data_top), type)))
                }, {
                    // Both the message and the type differ from the other branch.
                    postValue(Resource.error(ApiNewException(NapApplication.getInstance().getString(R.string.session_expired_error), ApiError.EXPIRED_SESSION)))
                })
            })
    }
}
