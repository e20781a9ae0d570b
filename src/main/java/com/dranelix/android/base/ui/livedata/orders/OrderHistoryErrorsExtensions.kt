package com.dranelix.android.base.ui.livedata.orders

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.account.order.error.OrderHistoryErrors
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The order-history failure as the screens show it; an unauthenticated user is an expired session. */
internal fun OrderHistoryErrors.toApiNewException(): ApiNewException {
    val app = NapApplication.getInstance()
    var exception = ApiNewException(app.getString(R.string.order_invalid_error), ApiError.UNSPECIFIED)
    handle(invalidDate = { exception = ApiNewException(app.getString(R.string.order_invalid_date_error), ApiError.UNSPECIFIED) },
        invalidPageNumber = { exception = ApiNewException(app.getString(R.string.order_invalid_page_number_error), ApiError.UNSPECIFIED) },
        invalidPageSize = { exception = ApiNewException(app.getString(R.string.order_invalid_page_size_error), ApiError.UNSPECIFIED) },
        notAuthenticated = { exception = ApiNewException(app.getString(R.string.session_expired_error), ApiError.EXPIRED_SESSION) },
        default = { })
    return exception
}

/** The order's placed date (ISO 8601, e.g. 2024-10-02T10:15:00Z), or null when it can't be read. */
internal fun placedDateOf(placedDate: String): Date? =
    try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US).parse(placedDate)
    } catch (e: ParseException) {
        null
    }
