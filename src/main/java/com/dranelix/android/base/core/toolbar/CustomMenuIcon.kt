package com.dranelix.android.base.core.toolbar

/**
 * A menu item with its own action view; [listener] is invoked when the icon is clicked.
 */
sealed class CustomMenuIcon(val listener: () -> Unit)

class CustomMenuIconBag(val numberOfBagItems: Int, onBagIconClick: () -> Unit) : CustomMenuIcon(onBagIconClick)

class CustomMenuIconDefault(onClick: () -> Unit) : CustomMenuIcon(onClick)
