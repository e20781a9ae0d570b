/*
 * Closed base for legacy gallery entries; every entry carries a URL and is Serializable.
 */
package com.dranelix.android.apps.ui.adapter.gallery.base.legacy

import java.io.Serializable

sealed class GalleryLegacyItem(val url: String) : Serializable
