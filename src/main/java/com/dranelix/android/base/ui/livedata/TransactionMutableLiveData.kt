package com.dranelix.android.base.ui.livedata

import androidx.lifecycle.MutableLiveData

/**
 * The TransactionMutableLiveData is an extension of MutableLiveData that
 * never keeps its value longer than it has active observers:
 * once it becomes inactive, its value is reset to null.
 */
open class TransactionMutableLiveData<T> : MutableLiveData<T>() {
    override fun onInactive() {
        super.onInactive()
        // Clearing here means a later observer starts from null, not the previous transaction's
        // value.
        postValue(null)
    }
}
