package com.dranelix.persistence.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** The LiveData of an [AppSetting]: it sets the current value when it becomes active. */
abstract class AppSettingLiveData<T> : LiveData<T>() {

    /** The same setting without the value present when observing starts: only later changes. */
    fun skipInitialValue(): LiveData<T> = MediatorLiveData<T>().also { mediator ->
        var initial = true
        mediator.addSource(this) { if (initial) initial = false else mediator.value = it }
    }
}
