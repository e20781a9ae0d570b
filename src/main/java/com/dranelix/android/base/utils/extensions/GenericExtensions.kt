@file:JvmName("GenericExtensions")

package com.dranelix.android.base.utils.extensions

/**
 * Forces you to use type T. Use this for example when checking when else
 * is needed in order to make sure when is still exhaustive even if no constraints are set.
 */
fun <T> T.getExhaustive(): T = this
