/*
 * Converts an InternalContentByPage into the SDK ContentByPage model by copying its page-level
 * fields and mapping each page item to a ContentItem subtype. contentByPageFunction is the public
 * entry point. buildContentItem chooses a builder by the item's type string, and collection items
 * recurse through buildContentItems, so nested items are mapped the same way at every depth. The
 * teaser builders rely on small helpers for tags, promo size, events and targets, and unrecognised
 * input gets a default value instead of an error. The object holds only constants, so its
 * functions can be called in any order.
 */
package com.fentetra.coremedia.contentbypage

import com.obrario.sdk.coremedia.contentbypage.model.AdditionalCTA
import com.obrario.sdk.coremedia.contentbypage.model.CalendarEvent
import com.obrario.sdk.coremedia.contentbypage.model.CollectionItem
import com.obrario.sdk.coremedia.contentbypage.model.ContentByPage
import com.obrario.sdk.coremedia.contentbypage.model.ContentItem
import com.obrario.sdk.coremedia.contentbypage.model.Event
import com.obrario.sdk.coremedia.contentbypage.model.ImageItem
import com.obrario.sdk.coremedia.contentbypage.model.ProductTeaser
import com.obrario.sdk.coremedia.contentbypage.model.PromoSize
import com.obrario.sdk.coremedia.contentbypage.model.ReminderEvent
import com.obrario.sdk.coremedia.contentbypage.model.Tag
import com.obrario.sdk.coremedia.contentbypage.model.YNAPTeaser
import com.obrario.sdk.coremedia.model.CategoryTarget
import com.obrario.sdk.coremedia.model.PageTarget
import com.obrario.sdk.coremedia.model.Target
import com.obrario.sdk.product.model.Image
import com.obrario.wcs.main.utils.MappingUtils
import com.obrario.wcs.product.details.InternalProductDetailsMapping
import com.fentetra.coremedia.contentbypage.pojo.InternalContentByPage
import com.fentetra.coremedia.contentbypage.pojo.InternalPageItem
import com.fentetra.coremedia.pojo.InternalTarget

object InternalContentByPageMapping {

    /**
     * These keys are compared with InternalTarget.type in buildTarget, and any other type yields
     * Target.EMPTY_TARGET.
     */
    const val PAGE_TARGET_KEY = "page"
    const val CATEGORY_TARGET_KEY = "augmentedCategory"

    /**
     * These keys are compared exactly and case-sensitively with InternalPageItem.type. An item
     * whose type matches none of them becomes ContentItem.EMPTY_ITEM, so a spelling difference on
     * either side drops that item without any error.
     */
    const val COLLECTION_KEY = "collection"
    const val IMAGE_KEY = "image"
    const val PRODUCT_TEASER_KEY = "productTeaser"
    const val YNAPTEASER_KEY = "ynapteaser"

    fun contentByPageFunction(internalContentByPage: InternalContentByPage): ContentByPage {
        // apply only brings the source's properties into scope. Because apply is inline, the
        // return inside it returns from contentByPageFunction itself.
        internalContentByPage.apply {
            return ContentByPage(
                    title = title,
                    ynapTarget = ynapTarget,
                    lang = lang,
                    country = country,
                    layoutVariant = layoutVariant,
                    main = buildContentItems(main)
            )
        }
    }

    private fun buildContentItems(source: List<InternalPageItem>): List<ContentItem> {
        // Each source item produces exactly one result in the same order, including EMPTY_ITEM
        // placeholders for unknown types, so the output size equals the input size. An empty list
        // maps to an empty list.
        return source.map { buildContentItem(it) }
    }

    private fun buildContentItem(source: InternalPageItem): ContentItem {
        return when (source.type) {
            COLLECTION_KEY -> buildCollectionItem(source)
            IMAGE_KEY -> buildImageItem(source)
            PRODUCT_TEASER_KEY -> buildProductTeaser(source)
            YNAPTEASER_KEY -> buildYNAPTeaser(source)
            else -> buildEmptyItem(source)
        }
    }

    private fun buildCollectionItem(source: InternalPageItem): CollectionItem {
        // Nested items go back through buildContentItems, so a collection can contain further
        // collections to any depth.
        return CollectionItem(
                title = source.title,
                items = buildContentItems(source.items)
        )
    }

    private fun buildYNAPTeaser(source: InternalPageItem): YNAPTeaser {
        // Most fields are copied by name, but a few are renamed: href becomes link, imagePath
        // becomes imageUrl, teaserTextPlain becomes teaserText and nonTappableEvent becomes
        // nonTappableOnMobileApp. Pictures and additional CTAs are mapped one by one in their
        // original order.
        source.apply {
            return YNAPTeaser(
                    teaserTitle = teaserTitle,
                    preTitlePlain = preTitlePlain,
                    subTitlePlain = subTitlePlain,
                    link = href,
                    imageHeight = imageHeight,
                    imageWidth = imageWidth,
                    imageUrl = imagePath,
                    teaserText = teaserTextPlain,
                    images = source.pictures.map { Image(it.imageUrl, it.title, it.width, it.height) },
                    target = buildTarget(target),
                    calendar = buildCalendar(source),
                    reminder = buildReminder(source),
                    additionalCTA = additionalCTA.map { AdditionalCTA(it.link, it.text) },
                    tags = buildTags(tags),
                    promoSize = buildPromoSize(promoSize),
                    callToActionEnabled = callToActionEnabled,
                    nonTappableOnMobileApp = nonTappableEvent,
                    openInBrowser = openInBrowser,
                    openInBrowserMessage = openInBrowserMessage,
                    ynapParameter = ynapParameter
            )
        }
    }

    // Unknown platform tags fall back to web
    private fun buildTags(tags: String): List<Tag> {
        // Entries are not trimmed, and duplicates are kept. For example,
        // "Platform/iOS,Platform/Web" gives [IOS, WEB], but "Platform/iOS, Platform/Web" also
        // gives [IOS, WEB] because " Platform/Web" falls to the else branch. An empty string
        // splits into one empty entry and so gives [WEB].
        return tags.split(",").map {
            when (it) {
                "Platform/Android" -> Tag.ANDROID
                "Platform/iOS" -> Tag.IOS
                "Platform/Web" -> Tag.WEB
                else -> Tag.WEB
            }
        }
    }

    private fun buildPromoSize(promoSize: String): PromoSize {
        // The match is exact and lowercase, so "Large", an empty string or any other value gives
        // MEDIUM.
        return when (promoSize) {
            "small" -> PromoSize.SMALL
            "medium" -> PromoSize.MEDIUM
            "large" -> PromoSize.LARGE
            else -> PromoSize.MEDIUM
        }
    }

    private fun buildCalendar(source: InternalPageItem): Event {
        // Both dates must be present. If either one is null, EMPTY_EVENT is returned even when the
        // title, URL or notes are set. The !! operators come after this null check.
        return if (source.calendarStartDate != null && source.calendarEndDate != null) {
            CalendarEvent(
                    title = source.calendarEventTitle,
                    successMsg = source.calEventSuccessMsg,
                    URL = source.calendarEventURL,
                    timezone = source.calendarTimezone,
                    startDate = source.calendarStartDate!!,
                    endDate = source.calendarEndDate!!,
                    notes = source.calendarEventNotes
            )
        } else {
            Event.EMPTY_EVENT
        }
    }

    private fun buildReminder(source: InternalPageItem): Event {
        // This follows the same rule as buildCalendar but uses the reminder fields: both reminder
        // dates must be non-null, otherwise EMPTY_EVENT is returned.
        return if (source.reminderStartDate != null && source.reminderEndDate != null) {
            ReminderEvent(
                    title = source.reminderTitle,
                    successMsg = source.reminderSuccessMsg,
                    URL = source.reminderEventURL,
                    timezone = source.reminderTimezone,
                    startDate = source.reminderStartDate!!,
                    endDate = source.reminderEndDate!!,
                    notes = source.reminderNotes
            )
        } else {
            Event.EMPTY_EVENT
        }
    }

    private fun buildTarget(source: InternalTarget): Target {
        return when (source.type) {
            PAGE_TARGET_KEY -> {
                // A null key or pageUrl becomes an empty string.
                PageTarget(source.title, source.callToActionEnabled, source.seoSegment, source.key
                        ?: "", source.pageUrl
                        ?: "")
            }
            CATEGORY_TARGET_KEY -> {
                // The arguments are passed by position, so their order must match CategoryTarget's
                // constructor. Only hasStock and numberOfVisibleProducts are converted, using
                // MappingUtils.
                CategoryTarget(source.title, source.callToActionEnabled, source.seoSegment, source.name,
                        source.categoryLink, source.externalId, source.storeName, source.catalogName,
                        MappingUtils.toBoolean(source.hasStock), MappingUtils.toInt(source.numberOfVisibleProducts))
            }
            else -> Target.EMPTY_TARGET
        }
    }

    private fun buildImageItem(source: InternalPageItem): ImageItem {
        source.apply {
            return ImageItem(
                    title = title,
                    url = imageUrl,
                    width = width,
                    height = height
            )
        }
    }

    private fun buildProductTeaser(source: InternalPageItem): ContentItem {
        // Only the first product is used and any others are ignored. With no products, the method
        // falls through to EMPTY_ITEM.
        val product = source.products.firstOrNull()
        if (product != null) {
            product.apply {
                // Several fields are renamed: name becomes title, visible becomes showPrice and
                // listPrice becomes price. Each image's view is used as its title. Badges are
                // converted with InternalProductDetailsMapping.badgeListFunction.
                return ProductTeaser(
                        title = name,
                        targetUrl = source.productLink,
                        productId = externalId,
                        selected = selected,
                        designerId = designerIdentifier,
                        designerName = designerName,
                        showPrice = visible,
                        price = listPrice,
                        currencyCode = currency,
                        images = images.map { Image(it.url, it.view, it.size.width, it.size.height) },
                        badges = InternalProductDetailsMapping.badgeListFunction.apply(getBadges())
                )
            }
        }
        return ContentItem.EMPTY_ITEM
    }

    private fun buildEmptyItem(source: InternalPageItem): ContentItem {
        // The source is ignored, so an unknown item type carries none of its data into the result.
        return ContentItem.EMPTY_ITEM
    }

}
