/*
 * Turns a CMS page from the wire into the SDK's ContentPage. map handles the page, mapItem picks
 * an SDK model by each item's type string and recurses into collections, and mapTarget converts
 * teaser targets. Missing strings become empty strings throughout.
 */
package com.obrario.coremedia

import com.obrario.sdk.coremedia.model.CategoryTarget
import com.obrario.sdk.coremedia.model.CollectionItem
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.ContentPage
import com.obrario.sdk.coremedia.model.ImageItem
import com.obrario.sdk.coremedia.model.PageTarget
import com.obrario.sdk.coremedia.model.ProductTeaser
import com.obrario.sdk.coremedia.model.PromoSize
import com.obrario.sdk.coremedia.model.Target
import com.obrario.sdk.coremedia.model.YNAPTeaser

/**
 * A ynapteaser prefers teaserTitle over title and matches promoSize to a PromoSize name ignoring
 * case ("medium" gives MEDIUM), falling back to MEDIUM. It has at most one target. A productTeaser
 * reads only the first product; with none, its product fields are empty and visible is false.
 */
internal object InternalContentPageMapping {

    /**
     * With no main items, the page has no items. Unknown items stay as EMPTY_ITEM, so the list
     * keeps the wire list's length and order.
     */
    fun map(page: InternalContentPage): ContentPage =
        ContentPage(title = page.title.orEmpty(), layoutVariant = page.layoutVariant.orEmpty(), items = page.main.orEmpty().map(::mapItem))

    /** An item of a type the app does not show becomes the empty item. */
    private fun mapItem(item: InternalContentItem): ContentItem = when (item.type) {
        "ynapteaser" -> YNAPTeaser(title = item.teaserTitle ?: item.title.orEmpty(), callToActionEnabled = item.callToActionEnabled,
            preTitlePlain = item.preTitlePlain.orEmpty(), subTitlePlain = item.subTitlePlain.orEmpty(),
            teaserTextPlain = item.teaserTextPlain.orEmpty(),
            promoSize = PromoSize.values().firstOrNull { it.name.equals(item.promoSize, ignoreCase = true) } ?: PromoSize.MEDIUM,
            layoutVariant = item.layoutVariant.orEmpty(), targets = listOfNotNull(item.target?.let(::mapTarget)),
            picturesAndMedia = item.pictures.orEmpty().map { ImageItem(title = it.title.orEmpty(), imageUrl = it.imageUrl.orEmpty(), width = it.width, height = it.height) })
        "collection" -> CollectionItem(title = item.title.orEmpty(), layoutVariant = item.layoutVariant.orEmpty(), items = item.items.orEmpty().map(::mapItem))
        "image" -> ImageItem(title = item.title.orEmpty(), imageUrl = item.imageUrl.orEmpty(), width = item.width, height = item.height)
        "productTeaser" -> item.product?.firstOrNull().let { product ->
            ProductTeaser(title = item.title.orEmpty(), productLink = item.productLink.orEmpty(), externalId = product?.externalId.orEmpty(),
                designerName = product?.designerName.orEmpty(), visible = product?.visible ?: false,
                listPrice = product?.listPrice.orEmpty(), currency = product?.currency.orEmpty())
        }
        else -> ContentItem.EMPTY_ITEM
    }

    /** A shop category or another CMS page; a target of another type is left out. */
    private fun mapTarget(target: InternalContentTarget): Target? = when (target.type) {
        "augmentedCategory" -> CategoryTarget(title = target.title.orEmpty(), seoSegment = target.seoSegment.orEmpty(), name = target.name.orEmpty(),
            categoryLink = target.categoryLink.orEmpty(), externalId = target.externalId.orEmpty(), hasStock = target.hasStock,
            numberOfVisibleProducts = target.numberOfVisibleProducts, id = target.id.orEmpty())
        "page" -> PageTarget(title = target.title.orEmpty(), callToActionEnabled = target.callToActionEnabled,
            seoSegment = target.seoSegment.orEmpty(), key = target.key.orEmpty(), pageUrl = target.pageUrl.orEmpty())
        else -> null
    }
}
