/*
 * Exposes the fragment's onFabClick as a zero-argument function bound to that fragment instance.
 */
package com.dranelix.android.base.ui.fragment.product_list


private class OnFabClickFunction(
    private val fragment: ProductListOldFragment,
) : Function0<Unit> by fragment::onFabClick
