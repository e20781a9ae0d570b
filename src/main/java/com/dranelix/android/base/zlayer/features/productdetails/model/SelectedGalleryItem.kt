package com.dranelix.android.base.zlayer.features.productdetails.model

import com.dranelix.android.base.ui.model.pojo.FilteredProductDetails
import java.lang.ref.WeakReference

/**
 * The gallery item tapped: its position and the product it belongs to (not kept alive by this).
 */
data class SelectedGalleryItem(val position: Int, val filteredProductDetails: WeakReference<FilteredProductDetails>)
