package com.dranelix.android.base.zlayer.core.livedata

/**
 * The one-off event LiveData stands in ui.livedata; this name points at it.
 */
typealias SingleLiveEvent<T> = com.dranelix.android.base.ui.livedata.SingleLiveEvent<T>
