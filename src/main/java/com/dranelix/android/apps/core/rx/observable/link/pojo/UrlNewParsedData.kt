/*
 * Holds a promotion type, string arguments, sale and authentication flags, plus optionally
 * assigned facets.
 */
package com.dranelix.android.apps.core.rx.observable.link.pojo

import com.dranelix.core.utils.Promotion

data class UrlNewParsedData(val promotionType: Promotion, val arguments: MutableList<String>, val isSale: Boolean, val needsAuthentication: Boolean) {
    var facets: HashMap<String, MutableList<String>>? = null
}
