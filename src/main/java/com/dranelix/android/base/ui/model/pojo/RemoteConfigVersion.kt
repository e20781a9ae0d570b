/*
 * Pairs a minimum version code, defaulting to -1, with three optional RemoteConfigUser groups, all
 * null by default.
 */
package com.dranelix.android.base.ui.model.pojo

data class RemoteConfigVersion(
    val minVersionCode: Long = -1L,
    val all: RemoteConfigUser? = null,
    val registered: RemoteConfigUser? = null,
    val guest: RemoteConfigUser? = null,
)
