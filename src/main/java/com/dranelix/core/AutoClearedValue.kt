/*
 * A property delegate that builds its value through the provider on first read and caches it until
 * cleared. Subclasses supply the host lifecycle and, optionally, a LiveData of view lifecycle
 * owners, and they must call initObserver themselves. When the host is created, the delegate
 * watches that LiveData. On each view owner's destroy, it posts a task that nulls the value, so
 * the next read rebuilds it. With a null LiveData, nothing is ever cleared.
 */
package com.dranelix.core

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class AutoClearedValue<O, T : Any> internal constructor(
    val provider: () -> T
) : ReadWriteProperty<O, T> {
    /**
     * Made by the provider on first read, not when the delegate is created: a fragment's view
     * binding can only be made once the fragment has its view.
     */
    private var _value: T? = null

    /**
     * The handler is made on the first view destroy and posts to the main looper, so clearing
     * waits until the current destroy callbacks have finished.
     */
    private val clearHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    /**
     * Reads return the cached value, or they call the provider and store its result.
     */
    override fun getValue(thisRef: O, property: KProperty<*>): T {
        return _value ?: provider().also {
            _value = it
        } ?: error("invalid auto-cleared-value access")
    }

    override fun setValue(thisRef: O, property: KProperty<*>, value: T) {
        _value = value
    }

    abstract val lifecycle: Lifecycle

    abstract val lifecycleOwnerLiveData: LiveData<LifecycleOwner>?

    /**
     * Clears the value once the current view lifecycle owner is destroyed.
     */
    fun initObserver() {
        val lifecycleObserver = object : DefaultLifecycleObserver {

            val viewLifecycleOwnerLiveDataObserver: Observer<LifecycleOwner?> =
                Observer<LifecycleOwner?> {
                    // Null owners are ignored, so clearing is tied only to real views.
                    if (it == null) return@Observer

                    it.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            clearHandler.post {
                                _value = null
                            }
                        }
                    })
                }

            override fun onCreate(owner: LifecycleOwner) {
                // The observer is added with observeForever, so it does not depend on any owner's
                // state, and it is removed in onDestroy.
                lifecycleOwnerLiveData?.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                lifecycleOwnerLiveData?.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        }
        lifecycle.addObserver(lifecycleObserver)
    }
}
