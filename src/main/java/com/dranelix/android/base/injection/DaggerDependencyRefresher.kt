/*
 * Interface with one no-argument method for refreshing every dependency.
 */
package com.dranelix.android.base.injection

interface DaggerDependencyRefresher {
    fun refreshAllDependencies()
}
