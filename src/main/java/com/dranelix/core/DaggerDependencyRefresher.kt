package com.dranelix.core

import android.app.Activity

/**
 * Implemented by the Application: rebuilds the dependency graph, e.g. after a change of country.
 */
interface DaggerDependencyRefresher {
    fun refreshAllDependencies()

    /**
     * Rebuilds the graph from a screen (the session store's refresh); with force, even when the
     * settings it depends on have not changed.
     */
    fun refreshAllDependencies(activity: Activity, force: Boolean)
}
