/*
 * A null list counts as empty; a non-null list uses its own isEmpty.
 */
package com.dranelix.android.base.utils.extensions

import com.dranelix.api.client.lad.pojo.product.Summaries

fun List<Summaries>?.isEmpty(): Boolean {
    return this?.isEmpty() ?: true
}
