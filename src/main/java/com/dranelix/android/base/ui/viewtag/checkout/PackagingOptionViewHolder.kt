/*
 * Binds one packaging choice in a selectable list: its name, price and badge, plus a description
 * and image when it is the selected choice. The row compares its option's type with the currently
 * selected type. A match checks the radio button, reveals the extra details and leaves the row
 * unclickable. A row that does not match gets a click listener that reports its type through
 * onPackagingOptionClick. SIGNATURE has its own name, description and image, and every other type
 * falls back to the basic resources.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.core.utils.PriceFormatter
import com.obrario.sdk.bag.model.PackagingOption
import com.obrario.sdk.bag.model.PackagingOptionType
import java.util.Locale

class PackagingOptionViewHolder(itemView: View, private val onPackagingOptionClick: (PackagingOptionType?) -> Unit) : RecyclerView.ViewHolder(itemView) {

    private val checkoutPackagingOptionRadioButton: RadioButton by bind(R.id.checkout_packaging_option_radio_button)
    private val checkoutPackagingOptionBadge: TextView by bind(R.id.checkout_packaging_option_badge)
    private val checkoutPackagingOptionName: TextView by bind(R.id.checkout_packaging_option_name)
    private val checkoutPackagingOptionDescription: TextView by bind(R.id.checkout_packaging_option_description)
    private val checkoutPackagingOptionPrice: TextView by bind(R.id.checkout_packaging_option_price)
    private val checkoutPackagingOptionImage: ImageView by bind(R.id.checkout_packaging_option_image)

    fun onBind(packagingOption: PackagingOption, type: PackagingOptionType?, showBadge: Boolean, locale: Locale): View {
        itemView.apply {
            checkoutPackagingOptionBadge.visibility = if (showBadge) View.VISIBLE else View.GONE

            when (packagingOption.type) {
                PackagingOptionType.SIGNATURE ->
                    checkoutPackagingOptionName.text = context.getString(R.string.checkout_packaging_signature_name)
                else -> checkoutPackagingOptionName.text = context.getString(R.string.checkout_packaging_basic_name)
            }

            // A zero charge shows the free label, uppercased for the given locale, in place of a
            // price; any other amount goes to PriceFormatter along with its divisor, currency and
            // locale.
            if (packagingOption.charge.amount == 0) {
                checkoutPackagingOptionPrice.text =
                    context.getString(R.string.checkout_price_free)
                        .uppercase(locale)
            } else
                checkoutPackagingOptionPrice.text =
                    PriceFormatter.format(
                        packagingOption.charge.amount,
                        packagingOption.charge.divisor,
                        packagingOption.charge.currency,
                        locale,
                    )

            // Selection is plain equality of types, so a null selected type leaves every row whose
            // own type is non-null unchecked.
            checkoutPackagingOptionRadioButton.isChecked = packagingOption.type == type

            // Only the selected row shows a description and image, both picked by the same
            // SIGNATURE-or-basic split used for the name.
            if (packagingOption.type == type) {
                checkoutPackagingOptionDescription.visibility = View.VISIBLE
                when (packagingOption.type) {
                    PackagingOptionType.SIGNATURE ->
                        checkoutPackagingOptionDescription.text =
                            context.getString(R.string.checkout_packaging_signature_description)
                    else -> {
                        checkoutPackagingOptionDescription.text =
                            context.getString(R.string.checkout_packaging_basic_description)
                    }
                }
                when (packagingOption.type) {
                    PackagingOptionType.SIGNATURE ->
                        checkoutPackagingOptionImage.setImageResource(R.drawable.packaging_signature)
                    else -> {
                        checkoutPackagingOptionImage.setImageResource(R.drawable.packaging_basic)
                    }
                }
                checkoutPackagingOptionImage.visibility = View.VISIBLE
            } else {
                checkoutPackagingOptionDescription.visibility = View.GONE
                checkoutPackagingOptionImage.visibility = View.GONE
            }

            // Setting a click listener makes an Android view clickable again, so an unselected row
            // becomes tappable. After one tap it turns off clicking and focus, so repeat taps are
            // ignored until the row is bound again. The selected row drops its listener and stays
            // unclickable.
            if (packagingOption.type != type) {
                setOnClickListener {
                    onPackagingOptionClick(packagingOption.type)
                    isClickable = false
                    isFocusable = false
                }
            } else {
                setOnClickListener(null)
                isClickable = false
            }
        }
        return itemView
    }
}
