package com.dranelix.android.base.ui.base.item

/**
 * Marks a mapper from a model to the model of a list item.
 */
interface ModelMapper
