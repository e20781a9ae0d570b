package com.dranelix.android.base.ui.livedata.bag

import com.dranelix.android.base.ui.livedata.TransactionLiveData

/**
 * A [TransactionLiveData] whose request a screen re-runs on a swipe to refresh: each run posts
 * loading, then success or an error, in the live data's own coroutine scope.
 */
open class SwipeRefreshLiveData<T> : TransactionLiveData<T>()
