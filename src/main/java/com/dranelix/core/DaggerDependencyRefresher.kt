package com.dranelix.core

/**
 * Implemented by the Application: rebuilds the dependency graph, e.g. after a change of country.
 */
interface DaggerDependencyRefresher {
    fun refreshAllDependencies()
}
