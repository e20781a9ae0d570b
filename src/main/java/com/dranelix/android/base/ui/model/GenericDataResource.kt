package com.dranelix.android.base.ui.model

/**
 * The payload of a transaction's [Resource] (a bag transaction, a wish-list item id, ...).
 */
data class GenericDataResource<out T>(val data: T)
