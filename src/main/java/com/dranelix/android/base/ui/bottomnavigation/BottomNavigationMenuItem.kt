package com.dranelix.android.base.ui.bottomnavigation

import com.dranelix.android.base.R

/**
 * The items of the shell's bottom navigation; MENSWEAR is the catalogue switch, not a tab, and SEARCH
 * the toolbar's search item (the options menu the shell answers).
 */
enum class BottomNavigationMenuItem(private val id: Int) {
    HOME(R.id.navigation_home),
    SEARCH(R.id.menu_item_search),
    WISH_LIST(R.id.navigation_wish_list),
    ACCOUNT(R.id.navigation_account),
    MENSWEAR(R.id.catalog);

    fun toId(): Int = id
}
