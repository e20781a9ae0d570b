package com.dranelix.core

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/**
 * Stores the value for an Activity. No view lifecycle owner is tracked, so the value is not
 * cleared automatically.
 */
internal class ActivityAutoClearedValue<T : Any> constructor(
    private val activity: AppCompatActivity,
    provider: () -> T
) : AutoClearedValue<AppCompatActivity, T>(provider) {

    override val lifecycle: Lifecycle
        get() = activity.lifecycle

    /**
     * With no view owner, the observers in initObserver are never registered and the value is
     * never cleared.
     */
    override val lifecycleOwnerLiveData: LiveData<LifecycleOwner>?
        get() = null

    init {
        // Called here, not in the base class, because lifecycle reads activity, which is assigned
        // only after the base constructor runs.
        initObserver()
    }
}
