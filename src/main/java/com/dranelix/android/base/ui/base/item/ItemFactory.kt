package com.dranelix.android.base.ui.base.item

/**
 * Marks a factory that builds list items of type O from a model of type I. Each factory has its
 * own create functions, since their inputs differ.
 */
interface ItemFactory<in I, out O>
