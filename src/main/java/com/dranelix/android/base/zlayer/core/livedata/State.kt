package com.dranelix.android.base.zlayer.core.livedata

import com.dranelix.common.models.errors.ApiError

/**
 * What a screen shows of a load: still loading (with placeholders to show meanwhile), loaded
 * with its data, or failed (with the error, when there is one).
 */
sealed class State<out T> {
    data class Loading<out T>(val placeHolder: T? = null) : State<T>()

    data class Loaded<out T>(val data: T) : State<T>()

    data class Error(val apiError: ApiError? = null) : State<Nothing>()
}
