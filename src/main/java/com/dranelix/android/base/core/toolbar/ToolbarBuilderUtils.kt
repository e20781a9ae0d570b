package com.dranelix.android.base.core.toolbar

import android.view.Menu
import android.view.View
import android.widget.TextView

import com.dranelix.android.base.R

/**
 * Builders for [FragmentToolbar] and the wiring of its custom menu icons.
 */
object ToolbarBuilderUtils {

    private const val BAG_COUNTER_LIMIT = 99

    @JvmStatic
    fun getBaseToolbar() = FragmentToolbar.Builder()

    /** The base menu (search and bag), the bag showing [bagCount] and opening through [onBagIconClick]. */
    @JvmStatic
    fun getHomeToolbar(bagCount: Int, onBagIconClick: () -> Unit) =
        FragmentToolbar.Builder(R.menu.menu_base, mapOf(R.id.menu_item_bag to CustomMenuIconBag(bagCount, onBagIconClick)))

    @JvmStatic
    fun setUpMenu(menu: Menu, toolbar: FragmentToolbar) {
        toolbar.customMenuIcons.forEach { (menuItemId, icon) ->
            val view = menu.findItem(menuItemId)?.actionView ?: return@forEach
            view.setOnClickListener { icon.listener() }
            if (icon is CustomMenuIconBag) setUpBagCount(view, icon.numberOfBagItems)
        }
    }

    // Counts up to 99 show the number (blank for an empty bag); above that the smile shows.
    private fun setUpBagCount(view: View, bagCount: Int) {
        val countVisible = bagCount <= BAG_COUNTER_LIMIT
        view.findViewById<TextView>(R.id.menu_item_bag_count)?.apply {
            text = if (bagCount == 0) "" else bagCount.toString()
            visibility = if (countVisible) View.VISIBLE else View.GONE
        }
        view.findViewById<TextView>(R.id.menu_item_bag_smile)?.visibility = if (countVisible) View.GONE else View.VISIBLE
    }
}
