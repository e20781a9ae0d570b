/*
 * Events that DebugViewModel emits through its LiveData after an action; only UberTokenCorrupted
 * carries a value, the saved token.
 */
package com.dranelix.android.base.modularisation.debug.ui

sealed class DebugState {
    object ForceUpdate : DebugState()
    object AppSetup : DebugState()
    class UberTokenCorrupted(val ubertoken: String) : DebugState()
    object ClearCache : DebugState()
    object DownTime : DebugState()
}
