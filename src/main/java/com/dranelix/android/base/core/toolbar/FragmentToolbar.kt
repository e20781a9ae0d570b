package com.dranelix.android.base.core.toolbar

/**
 * What a fragment puts in the activity's toolbar: its menu resource, the menu items with custom
 * action views, and the toolbar's background colour.
 */
data class FragmentToolbar(
    val menu: Int?,
    val customMenuIcons: Map<Int, CustomMenuIcon>,
    val backgroundColor: Int?
) {

    class Builder(
        private var menu: Int? = null,
        customMenuIcons: Map<Int, CustomMenuIcon> = emptyMap(),
        private var backgroundColor: Int? = null
    ) {
        private val customMenuIcons = LinkedHashMap(customMenuIcons)

        fun getCustomMenuIcons(): Map<Int, CustomMenuIcon> = customMenuIcons

        fun menuIcon(menuItemId: Int, customMenuIcon: CustomMenuIcon) = apply {
            customMenuIcons[menuItemId] = customMenuIcon
        }

        fun build() = FragmentToolbar(menu, LinkedHashMap(customMenuIcons), backgroundColor)
    }
}
