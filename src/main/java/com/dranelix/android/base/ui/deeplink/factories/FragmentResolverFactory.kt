/*
 * Contract for turning one input into one output value.
 */
package com.dranelix.android.base.ui.deeplink.factories

interface FragmentResolverFactory<I, O> {
    fun create(input: I): O
}
