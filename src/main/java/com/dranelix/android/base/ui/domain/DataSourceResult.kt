/*
 * Models a data-source outcome: a value on success, or an optional exception on error.
 */
package com.dranelix.android.base.ui.domain

sealed class DataSourceResult<out T> {
    data class SuccessResult<T>(val value: T) : DataSourceResult<T>()
    data class ErrorResult(val exception: Exception? = null) : DataSourceResult<Nothing>()
}
