/*
 * Fills one product recommendation row with its image, designer, name and price. onBind writes the
 * text views and hands the image to setImageUrl. That method takes the first sku of the first
 * colour, sizes its images from the list image height and a configured aspect ratio, then loads
 * the first cleaned URL or clears the view.
 */
package com.dranelix.android.apps.ui.viewtag.product_recommendations

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.PriceNewFormatter
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.Sku

class ProductRecommendationsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val productImageImageView by bind<ImageView>(R.id.product_recommendations_image)
    private val productDesignerTextView by bind<TextView>(R.id.product_recommendations_designer)
    private val productNameTextView by bind<TextView>(R.id.product_recommendations_name)
    private val productPriceTextView by bind<TextView>(R.id.product_recommendations_price)


    /**
     * Every view is written on each call, so a recycled row keeps nothing from the product it
     * showed before.
     */
    fun onBind(productDetails: ProductDetails): View? {
        return itemView?.apply {
            productImageImageView.apply {
                setImageUrl(productImageImageView, productDetails, false)

            }
            productDesignerTextView.text = productDetails.designerName
            productNameTextView.text = productDetails.name
            // A null price leaves the price text empty.
            productPriceTextView.text = null
            productDetails.price?.let {
                productPriceTextView.text = PriceNewFormatter.formatPrice(it.amount, it.divisor, PriceNewFormatter.getCurrency(it.currency), false)
            }

        }
    }

    private fun setImageUrl(imageView: ImageView, productDetails: ProductDetails, isSet: Boolean) {
        // Only the first colour's first sku supplies images; an empty colour or sku list yields
        // null, so getFinalImages receives null images.
        val sku: Sku? = productDetails.colours.firstOrNull()?.skus?.firstOrNull()

        // The ratio is stored as a string resource, and toFloat throws NumberFormatException if it
        // is not numeric.
        val imageRatio = NapApplication.getInstance().resources.getString(R.string.product_image_ratio).toFloat()

        // Width follows from the list image height and the configured aspect ratio
        val height = imageView.context.resources.getDimensionPixelSize(R.dimen.product_list_image_height)
        // For example, a height of 300 px with a ratio of 0.75 gives a width of 225.
        val width = (height * imageRatio).toInt()

        val finalImages = ImageUtils.getFinalImages(sku?.images, width)
        val imageUrl = ImageUtils.cleanImageUrl(finalImages.firstOrNull()?.url)

        // With no URL nothing is loaded and the view's image is cleared.
        if (imageUrl != null) ImageUtils.loadInto(imageView, imageUrl) else imageView.setImageDrawable(null)
    }

}
