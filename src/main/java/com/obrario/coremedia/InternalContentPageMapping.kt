package com.obrario.coremedia

import com.obrario.sdk.coremedia.model.CollectionItem
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.ContentPage
import com.obrario.sdk.coremedia.model.ImageItem
import com.obrario.sdk.coremedia.model.ProductTeaser
import com.obrario.sdk.coremedia.model.PromoSize
import com.obrario.sdk.coremedia.model.YNAPTeaser

internal object InternalContentPageMapping {

    fun map(page: InternalContentPage): ContentPage =
        ContentPage(title = page.title.orEmpty(), layoutVariant = page.layoutVariant.orEmpty(), items = page.main.orEmpty().map(::mapItem))

    /** An item of a type the app does not show becomes the empty item. */
    private fun mapItem(item: InternalContentItem): ContentItem = when (item.type) {
        "ynapteaser" -> YNAPTeaser(title = item.teaserTitle ?: item.title.orEmpty(), callToActionEnabled = item.callToActionEnabled,
            preTitlePlain = item.preTitlePlain.orEmpty(), subTitlePlain = item.subTitlePlain.orEmpty(),
            teaserTextPlain = item.teaserTextPlain.orEmpty(),
            promoSize = PromoSize.values().firstOrNull { it.name.equals(item.promoSize, ignoreCase = true) } ?: PromoSize.MEDIUM)
        "collection" -> CollectionItem(title = item.title.orEmpty(), items = item.items.orEmpty().map(::mapItem))
        "image" -> ImageItem(title = item.title.orEmpty(), imageUrl = item.imageUrl.orEmpty(), width = item.width, height = item.height)
        "productTeaser" -> item.product?.firstOrNull().let { product ->
            ProductTeaser(title = item.title.orEmpty(), productLink = item.productLink.orEmpty(), externalId = product?.externalId.orEmpty(),
                designerName = product?.designerName.orEmpty(), visible = product?.visible ?: false,
                listPrice = product?.listPrice.orEmpty(), currency = product?.currency.orEmpty())
        }
        else -> ContentItem.EMPTY_ITEM
    }
}
