/*
 * Adapts the helper's updateFabIcon into a function that takes a Boolean and is bound to that
 * helper.
 */
package com.dranelix.android.base.ui.fragment.product_list


private class UpdateFabIconFunction(
    private val helper: ProductListOldFragment.FilterHelper,
) : Function1<Boolean, Unit> by helper::updateFabIcon
