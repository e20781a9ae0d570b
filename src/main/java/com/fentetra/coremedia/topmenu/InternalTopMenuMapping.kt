/*
 * Converts the raw top-menu response into the SDK model. Only the first raw menu is kept, and each
 * of its items is mapped according to its target type. Category items recurse through their
 * children, so the output tree has the same shape as the input. Missing strings become empty
 * strings and missing targets become default-constructed targets.
 */
package com.fentetra.coremedia.topmenu

import com.obrario.sdk.coremedia.model.CategoryTarget
import com.obrario.sdk.coremedia.model.PageTarget
import com.obrario.sdk.coremedia.topmenu.model.MenuImage
import com.obrario.sdk.coremedia.topmenu.model.TopMenu
import com.obrario.sdk.coremedia.topmenu.model.TopMenuCategoryItem
import com.obrario.sdk.coremedia.topmenu.model.TopMenuItem
import com.obrario.sdk.coremedia.topmenu.model.TopMenuPageItem
import com.obrario.wcs.main.utils.MappingUtils
import com.fentetra.coremedia.topmenu.pojo.InternalTopMenu
import com.fentetra.coremedia.topmenu.pojo.InternalTopMenuItem
import com.fentetra.coremedia.topmenu.pojo.InternalTopMenuResponse

internal object InternalTopMenuMapping {
    const val PAGE_KEY = "page"
    const val AUGMENTED_CATEGORY_KEY = "augmentedCategory"

    /**
     * Every raw menu is mapped before the first is taken, so with three entries the last two are
     * mapped and then dropped, and an empty topMenu list yields null.
     */
    fun topMenuFunction(source: InternalTopMenuResponse): TopMenu? =
            source.topMenu.map(InternalTopMenuMapping::mapInternal).firstOrNull()

    private fun mapInternal(data: InternalTopMenu): TopMenu =
            TopMenu(
                    data.items.map(InternalTopMenuMapping::mapItem),
                    with(data.target) {
                        // The root target is always built as a page target: null key and pageUrl
                        // become empty strings, while title and seoSegment pass through unchanged.
                        PageTarget(
                                title,
                                MappingUtils.toClickable(ynapUnclickable),
                                seoSegment,
                                key ?: "",
                                pageUrl ?: ""
                        )
                    }
            )

    private fun buildPageItem(data: InternalTopMenuItem) =
            TopMenuPageItem(
                    data.title ?: "",
                    data.target?.let {
                        PageTarget(
                                it.title,
                                MappingUtils.toClickable(it.ynapUnclickable),
                                it.seoSegment,
                                it.key ?: "",
                                it.pageUrl ?: ""
                        )
                    } ?: PageTarget(),
                    data.picture?.let { (_, pictureUrl, width, height) ->
                        MenuImage(
                                pictureUrl,
                                width,
                                height
                        )
                    }
            )

    private fun buildCategoryItem(data: InternalTopMenuItem) =
            TopMenuCategoryItem(
                    data.title ?: "",
                    data.target?.let {
                        CategoryTarget(
                                it.title,
                                MappingUtils.toClickable(it.ynapUnclickable),
                                it.seoSegment,
                                it.name,
                                it.categoryLink,
                                it.externalId,
                                it.storeName,
                                it.catalogName,
                                MappingUtils.toBoolean(it.hasStock),
                                MappingUtils.toInt(it.numberOfVisibleProducts)
                        )
                    } ?: CategoryTarget(),
                    data.getItems().map(::mapItem)
            )


    /**
     * Returns the same shared empty constant for every input.
     */
    private fun buildEmptyItem(data: InternalTopMenuItem) = TopMenuItem.EMPTY_TOP_MENU_ITEM

    // Items without a target type are treated as categories; unknown types become empty items.
    private fun mapItem(data: InternalTopMenuItem): TopMenuItem =
            when (data.target?.type ?: "") {
                "" -> buildCategoryItem(data)
                PAGE_KEY -> buildPageItem(data)
                // Matching is exact: "page" gives a page item, "augmentedCategory" or no type
                // gives a category item, and "Page" or any other value gives an empty item.
                AUGMENTED_CATEGORY_KEY -> buildCategoryItem(data)
                else -> buildEmptyItem(data)
            }
}
