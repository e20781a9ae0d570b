/*
 * A navigation event with a Bundle, a class and an integer code.
 */
package com.dranelix.android.base.ui.viewmodel.events

import android.os.Bundle

data class OpenFragmentForResult(val bundle: Bundle, val clazz: Class<*>, val code: Int) : EventsNavigation()
