package com.dranelix.domain.common

import com.dranelix.android.base.ui.domain.DataSourceResult

/** A call's result as the data sources hand it on: the value, or the failure when it is an exception. */
fun <T> Result<T>.toDataSourceResult(): DataSourceResult<T> =
    fold({ DataSourceResult.SuccessResult(it) }, { DataSourceResult.ErrorResult(it as? Exception) })
