package com.dranelix.android.base.ui.fragment.product_list

import kotlin.jvm.functions.Function0

/**
 * Each invocation calls onFabClick on the fragment captured at construction.
 */
private class OnFabClickFunction(
    private val fragment: ProductListOldFragment,
) : Function0<Unit> by fragment::onFabClick
