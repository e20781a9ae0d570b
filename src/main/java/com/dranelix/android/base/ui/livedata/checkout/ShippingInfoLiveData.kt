/*
 * Sends a shipping-information update for the bag on a background coroutine and publishes its
 * loading, success or error state as a Resource through this LiveData. The injected collaborators
 * are set at construction. updateShippingInfo then builds a request from only the arguments that
 * are not null and runs it with a retry on session expiry. On success it refreshes app settings
 * from the returned bag. On failure handleUpdateShippingInfoErrors maps the errors to an
 * ApiNewException, and an expired session resets the stored session before the error is posted.
 */
package com.dranelix.android.base.ui.livedata.checkout

import androidx.annotation.StringRes
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.BagUtils
import com.dranelix.android.base.utils.extensions.executeAndRetryIfSessionExpired
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.session.AppSessionStore
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.PackagingOptionType
import com.obrario.sdk.shippingdetails.error.UpdateShippingMethodsErrors
import com.obrario.wcs.shippingmethods.updateshippinginfo.UpdateShippingInfoFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Observers receive Resource values wrapping a Bag, and updateShippingInfo launches its work in
 * the scope this class implements.
 */
class ShippingInfoLiveData : TransactionLiveData<Resource<out Bag>>(), CoroutineScope {

    @Inject
    lateinit var appSessionStore: AppSessionStore

    @Inject
    lateinit var updateShippingInfoFactory: UpdateShippingInfoFactory

    @Inject
    lateinit var appTracker: TrackerFacade

    @Inject
    lateinit var bagUtils: BagUtils

    init {
        // Injection runs in init, so the lateinit fields are filled before updateShippingInfo can
        // use them.
        NapApplication.getComponent().inject(this)
    }

    /**
     * Builds the fallback exception from the given localized string with the UNSPECIFIED error
     * type.
     */
    private fun getDefaultError(@StringRes resourceId: Int) = ApiNewException(NapApplication.getInstance().getString(resourceId), ApiError.UNSPECIFIED)

    /**
     * Of the fourteen handlers passed to handle, only the thirteenth yields session_expired_error
     * with EXPIRED_SESSION, and every other one yields checkout_unknown_error with UNSPECIFIED, so
     * callers can only branch on whether the session expired.
     */
    internal fun handleUpdateShippingInfoErrors(errors: UpdateShippingMethodsErrors): ApiNewException {
        // Nullable because it is assigned inside a handler lambda and stays null if handle invokes
        // none of them.
        var exception: ApiNewException? = null
        errors.handle(
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.session_expired_error), ApiError.EXPIRED_SESSION) },
                { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) }
        )
        // The fallback makes the function return an exception in every case.
        return exception ?: getDefaultError(R.string.checkout_unknown_error)
    }

    /**
     * Every parameter defaults to null, and a null argument leaves that field unset on the
     * request, so a caller can change a single field, for example only shippingMethodId. The call
     * returns the Job from launch.
     */
    fun updateShippingInfo(
        addressId: String? = null,
        shippingMethodId: String? = null,
        requestedShippingDate: String? = null,
        requestedTimeSlot: Int? = null,
        isGift: Boolean? = null,
        giftLabel: String? = null,
        giftMessage: String? = null,
        packagingOption: PackagingOptionType? = null,
        signatureRequired: Boolean? = null
    ) = launch(Dispatchers.Default) {
        // Loading is posted before any request work so observers can show progress, and postValue
        // is used because this runs on Dispatchers.Default.
        postValue(Resource.loading())

        // Each setter's result is reassigned to request, so every non-null argument below builds
        // on the previous ones.
        var request = updateShippingInfoFactory.createRequest()
        addressId?.let {
            request = request.addressId(it)
        }
        shippingMethodId?.let {
            request = request.shippingMethodId(it)
        }
        requestedShippingDate?.let {
            request = request.requestedDate(it)
        }
        requestedTimeSlot?.let {
            request = request.requestedTimeSlot(it)
        }
        isGift?.let {
            request = request.isGift(it)
        }
        giftLabel?.let {
            request = request.giftLabel(it)
        }
        giftMessage?.let {
            request = request.giftMessage(it)
        }
        packagingOption?.let {
            request = request.packagingOption(it)
        }
        signatureRequired?.let {
            request = request.signatureRequired(it)
        }

        // Retries only when the failure is an expired session
        request.executeAndRetryIfSessionExpired { errors ->
            val exception = handleUpdateShippingInfoErrors(errors)
            // Every mapped failure seen by the retry predicate is reported as non-fatal, including
            // the expired-session ones.
            appTracker.trackNonFatal(exception)
            // True requests a retry. If the execution yields null, the safe call skips both
            // branches and nothing follows the loading value.
            exception.errorType == ApiError.EXPIRED_SESSION
        }?.isSuccessfulOrElse({ bag ->
            bagUtils.updateAppSettings(bag, false)
            // Success is posted only after bagUtils.updateAppSettings has run on the returned bag.
            postValue(Resource.success(bag))
        }, { errors ->
            val exception = handleUpdateShippingInfoErrors(errors)
            if (exception.errorType == ApiError.EXPIRED_SESSION) {
                // Reaching this branch with EXPIRED_SESSION means the retry did not recover the
                // session, so the stored session is reset before the error is posted.
                appSessionStore.reset()
            }
            postValue(Resource.error(exception))
        })
    }
}
