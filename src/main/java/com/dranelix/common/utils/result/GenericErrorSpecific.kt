package com.dranelix.common.utils.result

import com.dranelix.common.models.errors.ApiErrorSpecificType

/** The errors any area of the API can give: none in particular, a generic one, an expired session. */
enum class GenericErrorSpecific : ApiErrorSpecificType {
    NO_ERROR,
    GENERIC,
    SESSION_EXPIRED
}
