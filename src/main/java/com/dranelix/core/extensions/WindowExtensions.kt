/*
 * Reads the soft-input mode from the window's current layout attributes.
 */
package com.dranelix.core.extensions

import android.view.Window

fun Window.getSoftInputMode(): Int = attributes.softInputMode
