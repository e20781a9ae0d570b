/*
 * Binds one shipping-option row: a title, optional details, a formatted price and a radio button
 * for the chosen method. The caller passes the method and the id of the selected method, and each
 * view is set on every call.
 */
package com.dranelix.android.apps.ui.viewtag.checkout

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.view.extensions.bind
import com.dranelix.android.apps.utils.PriceNewFormatter
import com.dranelix.android.apps.utils.StringUtils
import com.obrario.sdk.shippingdetails.model.ShippingMethod

import java.util.Currency

class ShippingMethodViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {

    private val title by bind<TextView>(R.id.checkout_shipping_method_title)
    private val details by bind<TextView>(R.id.checkout_shipping_method_details)
    private val price by bind<TextView>(R.id.checkout_shipping_method_price)
    private val checkButton by bind<RadioButton>(R.id.checkout_shipping_method_check)

    fun bindViewHolder(shippingMethod: ShippingMethod, shippingMethodId: String?) {
        // Underscores in the type become spaces, so NEXT_DAY shows as NEXT DAY.
        title.text = shippingMethod.type.replace("_", " ")
        // Details are shown only for a non-empty description. Otherwise the view is set to GONE,
        // so it takes no space.
        if (StringUtils.isNotNullOrEmpty(shippingMethod.description)) {
            details.text = shippingMethod.description
            details.visibility = View.VISIBLE
        } else {
            details.visibility = View.GONE
        }

        // The currency code is resolved to a Currency before the raw amount and divisor are
        // formatted.
        val currency: Currency = PriceNewFormatter.getCurrency(shippingMethod.price.currency)
        price.text = PriceNewFormatter.formatPrice(shippingMethod.price.amount, shippingMethod.price.divisor, currency, true)
        // Ids are compared ignoring case, and a null selected id never matches.
        checkButton.isChecked = shippingMethod.id.equals(shippingMethodId, true)
    }
}
