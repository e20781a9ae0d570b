/*
 * These extension functions choose the delegate for the receiver: the Activity version never
 * clears its value, while the Fragment version clears it with each view.
 */
@file:JvmName("AutoClearedValueKt")

package com.dranelix.core

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

fun <T : Any> AppCompatActivity.autoClearedValue(provider: () -> T): ReadWriteProperty<AppCompatActivity, T> {
    return ActivityAutoClearedValue(this, provider)
}

fun <T : Any> Fragment.autoClearedValue(provider: () -> T): ReadWriteProperty<Fragment, T> {
    return FragmentAutoClearedValue(this, provider)
}
