/*
 * Declares a sealed class with no members; its subclasses must share this package and module.
 */
package com.dranelix.android.apps.ui.viewmodel

sealed class PorterDetailsEvent
