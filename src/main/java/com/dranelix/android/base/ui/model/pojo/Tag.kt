package com.dranelix.android.base.ui.model.pojo

/**
 * A tag shown by TagAdapter.
 */
data class Tag(val name: String)
