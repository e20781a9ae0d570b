package com.dranelix.android.base.ui.model

/**
 * The payload of a transaction's result (an item id, the bag after the change, ...), carried
 * inside a [Resource].
 */
data class GenericDataResource<out T>(val data: T)
