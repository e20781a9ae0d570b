/*
 * Fills one product row of an order's details with the image, designer, name, selected size,
 * product code and the price of that line. The row is filled only when both the order item and its
 * productDetails are present; otherwise the view keeps what the recycled row showed and no new
 * click listener is set. Taps pass only the adapter position to onProductClick.
 */
package com.dranelix.android.apps.ui.viewtag.orders

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.base.ui.view.ProductImageView
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.PriceNewFormatter
import com.dranelix.android.base.utils.StringUtils
import com.obrario.sdk.account.order.model.OrderDetailsItem
import com.obrario.sdk.product.model.ProductDetails

class OrderProductViewHolder(itemView: View?, private val onProductClick: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {

    fun bindViewHolder(order: OrderDetailsItem?): View {
        with(itemView) {
            order?.let { orderItem ->
                orderItem.productDetails?.let {
                    setOnClickListener { onProductClick.invoke(adapterPosition) }

                    setImageUrl(findViewById<ProductImageView>(R.id.productImageView), it)
                    findViewById<TextView>(R.id.designerTextView).text = it.designerName

                    findViewById<TextView>(R.id.productDescriptionTextView).text = it.name

                    // The size comes from the selected colour's selected SKU. When the display
                    // label is null, the text is emptied so that an earlier row's size does not
                    // remain.
                    val sizeLabel = StringUtils.displayCorrectSkuSize(getSelectedSize(it))
                    if(sizeLabel != null) {
                        findViewById<TextView>(R.id.sizeTextView).text = context.getString(R.string.order_product_size, sizeLabel)
                    } else {
                        findViewById<TextView>(R.id.sizeTextView).text = ""
                    }

                    findViewById<TextView>(R.id.productCodeTextView).text = context.getString(R.string.product_code, it.partNumber)

                    // The price is taken from the order item, not from the product details, so it
                    // shows the amount recorded on the order line.
                    val price = orderItem.orderItemPrice
                    if (price != null) {
                        findViewById<TextView>(R.id.productCurrentPriceView).text = PriceNewFormatter.formatPrice(price.amount,
                                price.divisor,
                                PriceNewFormatter.getCurrency(price.currency),
                                false)
                    } else {
                        findViewById<TextView>(R.id.productCurrentPriceView).text = ""
                    }
                }
            }
        }
        return itemView
    }

    /**
     * The width is the list image height times the ratio read from a string resource; for example,
     * a height of 300 px and a ratio of 0.75 give 225 px, and that width is used to choose the
     * image. Only the first colour's images are considered, and if there are none nothing is
     * loaded.
     */
    private fun setImageUrl(imageView: ImageView, product: ProductDetails, isSet: Boolean = false) {
        val imageRatio = NapApplication.getInstance().resources.getString(R.string.product_image_ratio).toFloat()
        val imageHeight = imageView.context.resources.getDimensionPixelSize(R.dimen.product_list_image_height)
        val imageWidth = (imageHeight * imageRatio).toInt()

        ImageUtils.getFinalImages(product.colours.firstOrNull()?.images, imageWidth).firstOrNull()?.url?.let {
            ImageUtils.loadInto(imageView, ImageUtils.cleanImageUrl(it))
        }
    }

    // Size label of the selected SKU within the selected colour, if any
    private fun getSelectedSize(productDetails: ProductDetails): String? {
        // The return inside let exits the function early, so reaching the final return means there
        // was no selected colour, no selected SKU or no size label.
        productDetails.colours
                .firstOrNull { it.isSelected }?.skus
                ?.firstOrNull { it.isSelected }?.size?.labelSize
                ?.let { return it }

        return null
    }

}
