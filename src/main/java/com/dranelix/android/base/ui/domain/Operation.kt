/*
 * A two-valued enum with the constants CACHE and NETWORK.
 */
package com.dranelix.android.base.ui.domain

enum class Operation {
    CACHE, NETWORK
}
