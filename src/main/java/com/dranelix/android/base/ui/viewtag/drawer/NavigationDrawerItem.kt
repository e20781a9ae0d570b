package com.dranelix.android.base.ui.viewtag.drawer

import android.text.Spannable
import com.dranelix.android.base.utils.ViewType

/**
 * One row of the navigation drawer or of a settings list: a separator, or a screen's entry with
 * its title, subtitle and icons.
 */
data class NavigationDrawerItem @JvmOverloads constructor(
    val drawerItemType: NavigationDrawerItemType? = null,
    val viewType: ViewType? = null,
    val icon: Int? = null,
    val iconEnd: Int? = null,
    val iconEndUrl: String? = null,
    val title: String? = null,
    val spannableTitle: Spannable? = null,
    val drawable: Int? = null,
    val subTitle: String? = "",
    val isChecked: Boolean? = null,
    val showNavigationArrow: Boolean = false,
    val isPrimary: Boolean = false,
    val titleResId: Int? = null
) {

    /** A debug or settings row: its title is a string resource. */
    constructor(
        type: ViewType,
        titleRes: Int,
        subtitle: String? = "",
        showNavigationArrow: Boolean = false,
        isChecked: Boolean? = null
    ) : this(viewType = type, subTitle = subtitle, isChecked = isChecked, showNavigationArrow = showNavigationArrow, titleResId = titleRes)

    /** The debug rows that answer a long press (the FCM token and the ubertoken rows). */
    fun hasLongPress(): Boolean = viewType == ViewType.DEBUG_FCM || viewType == ViewType.DEBUG_UBERTOKEN

    /** Only the primary rows (the shop's own sections) stay checked in the drawer once tapped. */
    val isSelectable: Boolean
        get() = isPrimary

    enum class NavigationDrawerItemType {
        SEPARATOR_EDGE,
        SEPARATOR_MIDDLE
    }
}
