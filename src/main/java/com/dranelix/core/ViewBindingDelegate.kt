package com.dranelix.core

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * The fragment's view binding, made from its view on first read and dropped when the view is
 * destroyed (see [autoClearedValue]).
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    autoClearedValue { bind(requireView()) }
