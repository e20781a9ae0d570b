/*
 * Holds the fetched product summaries plus the flag saying which request produced them.
 */
package com.dranelix.android.base.ui.usecase

import com.dranelix.api.client.lad.pojo.product.Summaries

class LadProductList(
        val isEIP: Boolean = false,
        val list: List<Summaries> = listOf()
)
