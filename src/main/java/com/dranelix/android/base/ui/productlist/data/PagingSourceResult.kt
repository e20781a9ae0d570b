/*
 * A paging load outcome: either a success holding a value or an error with an optional exception.
 */
package com.dranelix.android.base.ui.productlist.data

sealed class PagingSourceResult<out T, out V : Any> {

    data class SuccessResult<T, out V : Any>(val value: T) : PagingSourceResult<T, V>()

    data class ErrorResult(val exception: Exception? = null) : PagingSourceResult<Nothing, Nothing>()
}
