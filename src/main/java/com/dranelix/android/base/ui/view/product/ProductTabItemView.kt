package com.dranelix.android.base.ui.view.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dranelix.android.base.databinding.ViewtagProductListItemBinding
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.api.client.lad.client.ImageUrlFactory
import com.dranelix.api.client.lad.pojo.product.Summaries

/**
 * One product of a product details tab (a product list item): designer, name and main image; an
 * empty slot when there is no product for it.
 */
class ProductTabItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewtagProductListItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun populate(summaries: Summaries?, imageUrlFactory: ImageUrlFactory) {
        binding.productViewDesigner.text = summaries?.brandDesigner?.name.orEmpty()
        binding.productViewDescription.text = summaries?.name.orEmpty()
        if (summaries == null) {
            binding.productViewImage.setImageDrawable(null)
        } else {
            ImageUtils.loadInto(binding.productViewImage, ImageUtils.getImageUrl(imageUrlFactory, summaries.productId))
        }
    }
}
