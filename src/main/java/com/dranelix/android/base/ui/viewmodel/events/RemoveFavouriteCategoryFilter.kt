/*
 * Predicate that matches YNAPTeaser items with the debug favourite-category layout variant whose
 * teaserText equals the given identifier.
 */
package com.dranelix.android.base.ui.viewmodel.events

import com.dranelix.android.base.utils.extensions.isLayoutVariant
import com.dranelix.domain.gdpr.coremedia.LayoutVariantTeaser
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.YNAPTeaser

internal class RemoveFavouriteCategoryFilter(private val identifier: String) :
        (ContentItem) -> Boolean {
    override fun invoke(it: ContentItem): Boolean {
        // The type check runs first so that the smart cast allows the teaser-only checks, and any
        // item that is not a teaser returns false.
        return it is YNAPTeaser
                && it.isLayoutVariant(LayoutVariantTeaser.TEASER_DEBUG_FAVOURITE_CATEGORY)
                && it.teaserText == identifier
    }
}
