/*
 * Legacy gallery video entry: video URL plus thumbnail URL and product DetailsData.
 */
package com.dranelix.android.apps.ui.adapter.gallery.base.legacy

import com.dranelix.api.client.lad.pojo.product.DetailsData

class GalleryLegacyVideo(url: String,val thumbUrl:String, val detailsData: DetailsData) : GalleryLegacyItem(url)
