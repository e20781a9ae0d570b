/*
 * Legacy gallery entry that holds only an image URL.
 */
package com.dranelix.android.apps.ui.adapter.gallery.base.legacy

class GalleryLegacyImage(url: String) : GalleryLegacyItem(url)
