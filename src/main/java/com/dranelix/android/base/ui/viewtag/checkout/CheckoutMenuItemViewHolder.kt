/*
 * Binds one row of the checkout menu to one of four sections: shipping address, shipping method,
 * packaging and gifting, or payment. Each public onBind method first switches on the checkout
 * Status to set clickability, the warning, the spinner and the enabled flag and alpha passed to
 * ViewUtils.enableDisableViewWithAlpha. It then hands off to a private content binder that sets
 * the transition name, title, step icon and description. A content binder given initialLoad false
 * shows the numbered step icon and a prompt; given true it shows the chosen value and can show the
 * tick icon. The warning, progress bar and clickability stay on the holder between binds and
 * change only in the branches that set them.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAdapter.Companion.Status
import com.dranelix.android.base.ui.adapter.checkout.PackagingAndGiftingAdapter
import com.dranelix.android.base.ui.model.pojo.PaymentType
import com.dranelix.android.base.ui.view.MessageView
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.AddressUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.ui.extension.getForegroundResource
import com.obrario.configuration.pojo.MessageType
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.PackagingOptionType
import com.obrario.sdk.shippingdetails.model.ShippingMethod
import com.obrario.wcs.wallet.model.WalletItem

/**
 * The holder is reused across sections and statuses, so each binder sets every view it depends on
 * rather than assuming a fresh layout.
 */
class CheckoutMenuItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each view is resolved from the inflated row by id through the bind extension;
     * menuItemWrapper carries the transition name and the foreground, and stageView shows the step
     * number or the tick.
     */
    private val menuItemWrapper: FrameLayout by bind(R.id.checkout_menu_item_wrapper)
    private val stageView: ImageView by bind(R.id.checkout_menu_item_stage)
    private val imageView: ImageView by bind(R.id.checkout_menu_item_image)
    private val titleView: TextView by bind(R.id.checkout_menu_item_title)
    private val cardNumber: TextView by bind(R.id.checkout_menu_item_card_number)
    private val descriptionView: TextView by bind(R.id.checkout_menu_item_description)
    private val progressBar: ProgressBar by bind(R.id.checkout_menu_item_progress)
    /**
     * Shown as a WARNING by setErrorView; its name matches that method's parameter, so the field
     * is reached there through this.
     */
    private val errorMessage: MessageView by bind(R.id.checkout_menu_error_message)

    /*---------------------------------- Function ----------------------------------*/

    fun onBindShippingAddress(address: Address?, status: Status, initialLoad: Boolean = true) = itemView.apply {
        // imageView and cardNumber are filled only on the payment path, so the three non-payment
        // sections hide them first in case the holder last showed a payment row.
        imageView.visibility = View.GONE
        cardNumber.visibility = View.GONE
        when (status) {
            is Status.PageLoading -> {
                // While the page loads, any warning left from an earlier bind is cleared, and
                // false is passed so the prompt shows whatever the address is.
                itemView.isClickable = false
                setErrorView()
                ViewUtils.enableDisableViewWithAlpha(itemView, false, ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent))
                bindShippingAddressView(address, false)
            }
            is Status.PageLoadFailed, Status.EmptyBag -> {
                // The failed-page and EmptyBag cases share the disabled prompt look but keep any
                // earlier warning, because only the PageLoading branches clear it.
                itemView.isClickable = false
                ViewUtils.enableDisableViewWithAlpha(itemView, false, ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent))
                bindShippingAddressView(address, false)
            }
            is Status.PageLoadSuccess -> {
                // This branch and every later one call bindShippingAddressView with its default
                // initialLoad of true, so a non-null address is shown even when the initialLoad
                // argument is false; that argument still picks the enabled flag and alpha.
                itemView.isClickable = true
                // Inside itemView.apply the View's own setAlpha(float) is also in scope; the
                // Boolean argument makes this call resolve to the holder's helper.
                ViewUtils.enableDisableViewWithAlpha(itemView, initialLoad, setAlpha(initialLoad))
                bindShippingAddressView(address)
            }
            is Status.SectionLoading -> {
                // 6 is the shipping address section
                if (status.viewType == 6) {
                    // Only the matching row becomes a spinner and its content binder is skipped,
                    // so the old text stays hidden until a later status rebinds the row.
                    showProgressBar()
                } else {
                    // Rows for other sections stay visible but are disabled and dimmed while one
                    // section reloads.
                    ViewUtils.enableDisableViewWithAlpha(itemView, false, ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent))
                    bindShippingAddressView(address)
                }
            }
            is Status.SectionLoadingFailed -> {
                // The warning and clickability are restored only on the section that failed; every
                // row, matching or not, then returns to the alpha chosen by initialLoad and is
                // rebound. A null status.errorMessage hides the warning instead.
                if (status.viewType == 6) {
                    progressBar.visibility = View.GONE
                    itemView.isClickable = true
                    setErrorView(status.errorMessage)
                }
                ViewUtils.enableDisableViewWithAlpha(itemView, initialLoad, setAlpha(initialLoad))
                bindShippingAddressView(address)
            }
            is Status.SectionLoadingSuccess -> {
                // Success hides the spinner on every row, whichever section loaded, and leaves any
                // earlier warning visible because setErrorView is not called.
                progressBar.visibility = View.GONE
                itemView.isClickable = true
                ViewUtils.enableDisableViewWithAlpha(itemView, initialLoad, setAlpha(initialLoad))
                bindShippingAddressView(address)
            }
            is Status.CheckoutLoading -> {
                // CheckoutLoading and CheckoutFailed change only alpha and content; clickability,
                // spinner and warning keep what the previous status left.
                ViewUtils.enableDisableViewWithAlpha(itemView, false, ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent))
                bindShippingAddressView(address)
            }
            is Status.CheckoutFailed -> {
                ViewUtils.enableDisableViewWithAlpha(itemView, initialLoad, setAlpha(initialLoad))
                bindShippingAddressView(address)
            }
            is Status.Hazmat -> {
                // Hazmat shows a fixed warning only on this row; the other three sections treat
                // Hazmat like a failed page.
                progressBar.visibility = View.GONE
                setErrorView(getContext().getString(R.string.checkout_shipping_restriction_error))
                ViewUtils.enableDisableViewWithAlpha(itemView, initialLoad, setAlpha(initialLoad))
                bindShippingAddressView(address)
            }
        }
    }

    /**
     * Same status handling as the address row, with the shipping method's viewType and Hazmat
     * grouped with the failed page. The call to the three-argument private overload selects the
     * content binder by arity, since both share the name.
     */
    fun onBindShippingMethod(method: ShippingMethod?, requestSignature: Boolean?, status: Status, initialLoad: Boolean) {
        imageView.visibility = View.GONE
        cardNumber.visibility = View.GONE
        when (status) {
            is Status.PageLoading -> {
                itemView.isClickable = false
                setErrorView()
                ViewUtils.enableDisableViewWithAlpha(itemView, false, ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent))
                // Passing false instead of initialLoad forces the step-two prompt while the page
                // is loading or has failed.
                onBindShippingMethod(method, requestSignature, false)
            }
            is Status.PageLoadFailed, is Status.EmptyBag, is Status.Hazmat -> {
                itemView.isClickable = false
                ViewUtils.enableDisableViewWithAlpha(itemView, false, ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent))
                onBindShippingMethod(method, requestSignature, false)
            }
            is Status.PageLoadSuccess -> {
                itemView.isClickable = true
                ViewUtils.enableDisableViewWithAlpha(itemView, initialLoad, setAlpha(initialLoad))
                // From here on the real initialLoad is forwarded, so a false value keeps the
                // prompt even after success, unlike the address row.
                onBindShippingMethod(method, requestSignature, initialLoad)
            }
            is Status.SectionLoading -> {
                // 7 is the shipping method section
                if (status.viewType == 7) {
                    showProgressBar()
                } else {
                    ViewUtils.enableDisableViewWithAlpha(itemView, false, ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent))
                    onBindShippingMethod(method, requestSignature, initialLoad)
                }
            }
            is Status.SectionLoadingFailed -> {
                if (status.viewType == 7) {
                    progressBar.visibility = View.GONE
                    itemView.isClickable = true
                    setErrorView(status.errorMessage)
                }
                ViewUtils.enableDisableViewWithAlpha(itemView, initialLoad, setAlpha(initialLoad))
                onBindShippingMethod(method, requestSignature, initialLoad)
            }
            is Status.SectionLoadingSuccess -> {
                progressBar.visibility = View.GONE
                itemView.isClickable = true
                ViewUtils.enableDisableViewWithAlpha(itemView, initialLoad, setAlpha(initialLoad))
                onBindShippingMethod(method, requestSignature, initialLoad)
            }
            is Status.CheckoutLoading -> {
                ViewUtils.enableDisableViewWithAlpha(itemView, false, ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent))
                onBindShippingMethod(method, requestSignature, initialLoad)
            }
            is Status.CheckoutFailed -> {
                ViewUtils.enableDisableViewWithAlpha(itemView, initialLoad, setAlpha(initialLoad))
                onBindShippingMethod(method, requestSignature, initialLoad)
            }
        }
    }

    /**
     * Mirrors the shipping method handling for the packaging row; giftOption is read only when
     * initialLoad is true and a packaging type is set.
     */
    fun onBindPackagingAndGiftingOptions(packaging: PackagingOptionType?, giftOption: PackagingAndGiftingAdapter.GiftOption, status: Status, initialLoad: Boolean) {
        imageView.visibility = View.GONE
        cardNumber.visibility = View.GONE
        when (status) {
            is Status.PageLoading -> {
                itemView.isClickable = false
                setErrorView()
                ViewUtils.enableDisableViewWithAlpha(itemView, false, ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent))
                onBindPackagingAndGiftingOptions(packaging, giftOption, false)
            }
            is Status.PageLoadFailed, Status.EmptyBag, is Status.Hazmat -> {
                itemView.isClickable = false
                ViewUtils.enableDisableViewWithAlpha(itemView, false, ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent))
                onBindPackagingAndGiftingOptions(packaging, giftOption, false)
            }
            is Status.PageLoadSuccess -> {
                itemView.isClickable = true
                ViewUtils.enableDisableViewWithAlpha(itemView, initialLoad, setAlpha(initialLoad))
                onBindPackagingAndGiftingOptions(packaging, giftOption, initialLoad)
            }
            is Status.SectionLoading -> {
                // 5 is the packaging and gift options section
                if (status.viewType == 5) {
                    showProgressBar()
                } else {
                    ViewUtils.enableDisableViewWithAlpha(itemView, false, ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent))
                    onBindPackagingAndGiftingOptions(packaging, giftOption, initialLoad)
                }
            }
            is Status.SectionLoadingFailed -> {
                if (status.viewType == 5) {
                    progressBar.visibility = View.GONE
                    itemView.isClickable = true
                    setErrorView(status.errorMessage)
                }
                ViewUtils.enableDisableViewWithAlpha(itemView, initialLoad, setAlpha(initialLoad))
                onBindPackagingAndGiftingOptions(packaging, giftOption, initialLoad)
            }
            is Status.SectionLoadingSuccess -> {
                progressBar.visibility = View.GONE
                itemView.isClickable = true
                ViewUtils.enableDisableViewWithAlpha(itemView, initialLoad, setAlpha(initialLoad))
                onBindPackagingAndGiftingOptions(packaging, giftOption, initialLoad)
            }
            is Status.CheckoutLoading -> {
                ViewUtils.enableDisableViewWithAlpha(itemView, false, ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent))
                onBindPackagingAndGiftingOptions(packaging, giftOption, initialLoad)
            }
            is Status.CheckoutFailed -> {
                ViewUtils.enableDisableViewWithAlpha(itemView, initialLoad, setAlpha(initialLoad))
                onBindPackagingAndGiftingOptions(packaging, giftOption, initialLoad)
            }
        }
    }

    /**
     * Unlike the other sections this does not hide imageView and cardNumber first; every path
     * through the private payment binder sets both itself.
     */
    fun onBindPaymentMethod(selectedWallet: WalletItem?, method: PaymentMethod?, methodLabel: String?, isNotEnoughBalance: Boolean, address: Address?, hasStoreCredit: Boolean, isCodDisabled: Boolean, status: Status, initialLoad: Boolean) {
        when (status) {
            is Status.PageLoading -> {
                itemView.isClickable = false
                setErrorView()
                ViewUtils.enableDisableViewWithAlpha(itemView, false, ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent))
                // All nine private arguments are forwarded unchanged except initialLoad, which is
                // false in the loading and failed-page branches.
                onBindPaymentMethod(selectedWallet, method, methodLabel, isNotEnoughBalance, address, hasStoreCredit, isCodDisabled, false)
            }
            is Status.PageLoadFailed, Status.EmptyBag, is Status.Hazmat -> {
                itemView.isClickable = false
                ViewUtils.enableDisableViewWithAlpha(itemView, false, ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent))
                onBindPaymentMethod(selectedWallet, method, methodLabel, isNotEnoughBalance, address, hasStoreCredit, isCodDisabled, false)
            }
            is Status.PageLoadSuccess -> {
                itemView.isClickable = true
                ViewUtils.enableDisableViewWithAlpha(itemView, initialLoad, setAlpha(initialLoad))
                onBindPaymentMethod(selectedWallet, method, methodLabel, isNotEnoughBalance, address, hasStoreCredit, isCodDisabled, initialLoad)
            }
            is Status.SectionLoading -> {
                // 8 is the payment method section
                if (status.viewType == 8) {
                    showProgressBar()
                } else {
                    ViewUtils.enableDisableViewWithAlpha(itemView, false, ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent))
                    onBindPaymentMethod(selectedWallet, method, methodLabel, isNotEnoughBalance, address, hasStoreCredit, isCodDisabled, initialLoad)
                }
            }
            is Status.SectionLoadingFailed -> {
                if (status.viewType == 8) {
                    progressBar.visibility = View.GONE
                    itemView.isClickable = true
                    setErrorView(status.errorMessage)
                }
                ViewUtils.enableDisableViewWithAlpha(itemView, initialLoad, setAlpha(initialLoad))
                onBindPaymentMethod(selectedWallet, method, methodLabel, isNotEnoughBalance, address, hasStoreCredit, isCodDisabled, initialLoad)
            }
            is Status.SectionLoadingSuccess -> {
                progressBar.visibility = View.GONE
                itemView.isClickable = true
                ViewUtils.enableDisableViewWithAlpha(itemView, initialLoad, setAlpha(initialLoad))
                onBindPaymentMethod(selectedWallet, method, methodLabel, isNotEnoughBalance, address, hasStoreCredit, isCodDisabled, initialLoad)
            }
            is Status.CheckoutLoading -> {
                ViewUtils.enableDisableViewWithAlpha(itemView, false, ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent))
                onBindPaymentMethod(selectedWallet, method, methodLabel, isNotEnoughBalance, address, hasStoreCredit, isCodDisabled, initialLoad)
            }
            is Status.CheckoutFailed -> {
                ViewUtils.enableDisableViewWithAlpha(itemView, initialLoad, setAlpha(initialLoad))
                onBindPaymentMethod(selectedWallet, method, methodLabel, isNotEnoughBalance, address, hasStoreCredit, isCodDisabled, initialLoad)
            }
        }
    }

    /*---------------------------------- Private Function ----------------------------------*/

    private fun bindShippingAddressView(address: Address?, initialLoad: Boolean = true): View = itemView.apply {
        // Each section writes its own transition name, so a recycled wrapper does not keep another
        // section's name; getContext() here is the itemView's because of the apply receiver.
        ViewCompat.setTransitionName(menuItemWrapper, getContext().getString(R.string.checkout_shipping_address_transition))
        titleView.setText(R.string.checkout_shipping_address_title)
        // With initialLoad true, a known address gets the tick and its AddressUtils text; a null
        // address, or initialLoad false, gets the step-one icon and the prompt. All three paths
        // set the same foreground.
        if (initialLoad) {
            if (address != null) {
                stageView.setImageResource(R.drawable.ic_checkout_tick)
                descriptionView.text = AddressUtils.generateAddress(address)
                menuItemWrapper.foreground = context.getForegroundResource()
            } else {
                stageView.setImageResource(R.drawable.ic_checkout_one)
                descriptionView.setText(R.string.checkout_section_shipping_address_description)
                menuItemWrapper.foreground = context.getForegroundResource()
            }
        } else {
            stageView.setImageResource(R.drawable.ic_checkout_one)
            descriptionView.setText(R.string.checkout_section_shipping_address_description)
            menuItemWrapper.foreground = context.getForegroundResource()
        }
        // Shown again on every bind because showProgressBar hides them; the spinner is left as the
        // status branch set it.
        stageView.visibility = View.VISIBLE
        titleView.visibility = View.VISIBLE
        descriptionView.visibility = View.VISIBLE
    }

    /**
     * With initialLoad true and a method present, the description is the HTML from
     * getShippingMethodDescription rendered by StringUtils.fromHtml; otherwise the step-two icon
     * and prompt are shown. The returned itemView is not used by the caller.
     */
    private fun onBindShippingMethod(method: ShippingMethod?, requestSignature: Boolean?, initialLoad: Boolean): View {
        ViewCompat.setTransitionName(menuItemWrapper, itemView.context.getString(R.string.checkout_shipping_method_transition))
        // The foreground is set before any branch because showProgressBar clears it.
        menuItemWrapper.foreground = itemView.context.getForegroundResource()
        titleView.setText(R.string.checkout_shipping_options_title)
        if (initialLoad) {
            if (method != null) {
                stageView.setImageResource(R.drawable.ic_checkout_tick)
                descriptionView.text = StringUtils.fromHtml(getShippingMethodDescription(requestSignature, method))
            } else {
                stageView.setImageResource(R.drawable.ic_checkout_two)
                descriptionView.setText(R.string.checkout_section_shipping_options_description)
            }
        } else {
            stageView.setImageResource(R.drawable.ic_checkout_two)
            descriptionView.setText(R.string.checkout_section_shipping_options_description)
        }
        stageView.visibility = View.VISIBLE
        titleView.visibility = View.VISIBLE
        descriptionView.visibility = View.VISIBLE
        return itemView
    }

    /**
     * With initialLoad true and a packaging type, the tick and the packaging name are shown, plus
     * the gift label when giftOption is PRESENT; otherwise the step-three icon and prompt.
     */
    private fun onBindPackagingAndGiftingOptions(packaging: PackagingOptionType?, giftOption: PackagingAndGiftingAdapter.GiftOption, initialLoad: Boolean): View {
        ViewCompat.setTransitionName(menuItemWrapper, itemView.context.getString(R.string.checkout_packaging_and_gift_options_transition))
        menuItemWrapper.foreground = itemView.context.getForegroundResource()
        titleView.setText(R.string.checkout_packaging_title)
        if (initialLoad) {
            if (packaging != null) {
                stageView.setImageResource(R.drawable.ic_checkout_tick)
                // SIGNATURE and BASIC have their own names; any other PackagingOptionType value
                // falls back to the basic name.
                descriptionView.text = when (packaging) {
                    PackagingOptionType.SIGNATURE -> itemView.context.getString(R.string.checkout_packaging_signature_name)
                    PackagingOptionType.BASIC -> itemView.context.getString(R.string.checkout_packaging_basic_name)
                    else -> itemView.context.getString(R.string.checkout_packaging_basic_name)
                }
                // The packaging name is read back from descriptionView, joined with two NEW_LINE
                // tags and the gift label, and parsed by fromHtml, giving "<name><br><br><gift
                // label>": the name, a blank line, then the label.
                if (giftOption == PackagingAndGiftingAdapter.GiftOption.PRESENT) {
                    val giftLabel = itemView.context.getString(R.string.checkout_packaging_gift_option_order_is_a_gift_title)
                    descriptionView.text = StringUtils.fromHtml("${descriptionView.text}$NEW_LINE$NEW_LINE$giftLabel") // Adding new lines using HTML
                }
            } else {
                stageView.setImageResource(R.drawable.ic_checkout_three)
                descriptionView.setText(R.string.checkout_section_packaging_description)
            }
        } else {
            stageView.setImageResource(R.drawable.ic_checkout_three)
            descriptionView.setText(R.string.checkout_section_packaging_description)
        }
        stageView.visibility = View.VISIBLE
        titleView.visibility = View.VISIBLE
        descriptionView.visibility = View.VISIBLE
        return itemView
    }

    /**
     * Returns itemView, which the caller ignores. The description is built in steps that each read
     * the text the previous one left, so their order matters.
     */
    private fun onBindPaymentMethod(selectedWallet: WalletItem?, method: PaymentMethod?, methodLabel: String?, isNotEnoughBalance: Boolean, address: Address?, hasStoreCredit: Boolean, isCodDisabled: Boolean, initialLoad: Boolean): View {
        ViewCompat.setTransitionName(menuItemWrapper, itemView.context.getString(R.string.checkout_payment_method_transition))
        menuItemWrapper.foreground = itemView.context.getForegroundResource()
        titleView.setText(R.string.checkout_payment_details_title)
        // COD requires no payment details
        val isPaymentDetailsRequired = method != PaymentMethod.COD
        // Order: base text from the wallet or the method, then store credit, then the address
        // rewrite, then the billing-address hint.
        if (initialLoad) {
            // A selected wallet takes precedence over method: the card digits, expiry and card
            // icon are shown and setPaymentMethod is skipped.
            if (selectedWallet != null) {
                onBindWalletItem(itemView.context, selectedWallet, selectedWallet)
            } else {
                setPaymentMethod(method, methodLabel)
            }
            // Mention store credit when it is available
            if (hasStoreCredit) {
                // With STORE_CREDIT as the method the label replaces the text; with any other
                // method it is appended on a new line.
                val storeCreditLabel = itemView.getContext().getString(R.string.checkout_payment_method_store_credit)
                if (method == PaymentMethod.STORE_CREDIT) {
                    descriptionView.text = storeCreditLabel
                } else {
                    descriptionView.text = TextUtils.concat(descriptionView.text, "\n", StringUtils.fromHtml(storeCreditLabel)) // Adding new line
                }
            }
            // AddressUtils rewrites the description only when COD is not disabled and an address
            // exists; it receives a plain String, so spans from earlier fromHtml calls are not
            // passed in.
            if (!isCodDisabled && address != null) {
                descriptionView.text = AddressUtils.generatePaymentMethod(descriptionView.text.toString(), address)
            }
            // UNKNOWN gets the step icon even with an address. For example, PAYPAL with no address
            // and isNotEnoughBalance false gets the step-three icon and the billing hint after a
            // blank line, while COD with no address gets the tick because isPaymentDetailsRequired
            // is false.
            if (method == PaymentMethod.UNKNOWN) {
                stageView.setImageResource(getPaymentMethodSectionIcon(isNotEnoughBalance))
            } else if (address == null && isPaymentDetailsRequired) {
                stageView.setImageResource(getPaymentMethodSectionIcon(isNotEnoughBalance))
                // If billing address is not yet selected
                val text = itemView.context.getString(R.string.checkout_section_billing_address_description)
                descriptionView.text = TextUtils.concat(descriptionView.text, "\n\n", StringUtils.fromHtml(text)) // Adding new lines
            } else {
                stageView.setImageResource(R.drawable.ic_checkout_tick)
            }
        } else {
            // The prompt path hides the card number and card icon itself, because the public
            // payment binder does not.
            stageView.setImageResource(getPaymentMethodSectionIcon(isNotEnoughBalance))
            cardNumber.visibility = View.GONE
            descriptionView.setText(itemView.context.getString(R.string.checkout_section_payment_details_description))
            imageView.visibility = View.GONE
        }
        stageView.visibility = View.VISIBLE
        titleView.visibility = View.VISIBLE
        descriptionView.visibility = View.VISIBLE
        return itemView
    }

    /**
     * Gives the step icon for an incomplete payment row: step four when the balance is
     * insufficient, otherwise step three.
     */
    private fun getPaymentMethodSectionIcon(isNotEnoughBalance: Boolean): Int {
        return if (isNotEnoughBalance) R.drawable.ic_checkout_four else R.drawable.ic_checkout_three
    }

    /**
     * Builds HTML from the AddressUtils method text, a NEW_LINE and the signature string; the
     * required string is used when requiresSignature.orFalse() is true, otherwise the not-required
     * one. The caller renders it with fromHtml.
     */
    private fun getShippingMethodDescription(requiresSignature: Boolean?, method: ShippingMethod) = when {
        requiresSignature.orFalse() -> AddressUtils.generateShippingMethod(method) + NEW_LINE + descriptionView.context.getString(R.string.checkout_shipping_signature_required)
        else -> AddressUtils.generateShippingMethod(method) + NEW_LINE + descriptionView.context.getString(R.string.checkout_shipping_signature_not_required)
    }

    /**
     * The text comes from item but the icon comes from selectedWallet's card type; the payment
     * binder passes the same wallet as both. expired is checked before expiringSoon, so a card
     * flagged both shows the expired text.
     */
    private fun onBindWalletItem(context: Context, item: WalletItem, selectedWallet: WalletItem) {
        cardNumber.text = context.getString(R.string.card_number_short, item.card.lastFourDigits)
        cardNumber.visibility = View.VISIBLE
        when {
            item.expired -> {
                // substring(2) drops the first two characters of expireYear, so "2027" becomes
                // "27"; a year string shorter than two characters throws
                // StringIndexOutOfBoundsException.
                descriptionView.text = StringUtils.fromHtml(context.getString(R.string.card_expiry_date_expired, item.card.expireMonth, item.card.expireYear.substring(2)))
            }
            item.expiringSoon -> {
                descriptionView.text = StringUtils.fromHtml(context.getString(R.string.card_expiry_date_expiring, item.card.expireMonth, item.card.expireYear.substring(2)))
            }
            else -> {
                descriptionView.text = StringUtils.fromHtml(context.getString(R.string.card_expiry_date, item.card.expireMonth, item.card.expireYear.substring(2)))
            }
        }
        imageView.setImageResource(PaymentType.getPaymentTypeIcon(selectedWallet.card.type))
        imageView.visibility = View.VISIBLE
    }

    /**
     * Opaque for a loaded row and partially transparent otherwise, both read as floats from dimen
     * resources.
     */
    private fun setAlpha(initialLoad: Boolean) = ApplicationUtils.getFloatFromResources(
            if (initialLoad) R.dimen.alpha_opaque else R.dimen.alpha_partially_transparent
    )

    /**
     * This hides all content and shows only the spinner. It clears the foreground and leaves the
     * wrapper enabled but not clickable. Each section binder restores the foreground on its next
     * bind, and the section's load result restores the clickability.
     */
    private fun showProgressBar() = with(itemView) {
        stageView.visibility = View.GONE
        imageView.visibility = View.GONE
        titleView.visibility = View.GONE
        cardNumber.visibility = View.GONE
        descriptionView.visibility = View.GONE
        // The warning is hidden with the rest, so a later SectionLoadingFailed for this section
        // must show it again.
        errorMessage.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        menuItemWrapper.foreground = null
        menuItemWrapper.isEnabled = true
        menuItemWrapper.isClickable = false
    }

    /**
     * Each listed method shows the tick, hides the card number, sets methodLabel as the text and
     * shows that method's icon; PAYPAL_EXPRESS and PAYEASE_INTERNATIONAL reuse the PAYPAL and
     * PAYEASE icons. Any other value, null included, shows the generic prompt with no icon and
     * leaves stageView for the caller. The empty default applies only when the argument is
     * omitted; an explicit null reaches the TextView unchanged.
     */
    private fun setPaymentMethod(method: PaymentMethod?, methodLabel: String? = "") {
        when (method) {
            PaymentMethod.COD -> {
                stageView.setImageResource(R.drawable.ic_checkout_tick)
                cardNumber.visibility = View.GONE
                descriptionView.text = methodLabel
                imageView.setImageResource(PaymentType.getPaymentTypeIcon(PaymentMethod.COD.method))
                imageView.visibility = View.VISIBLE
            }
            PaymentMethod.PAYPAL, PaymentMethod.PAYPAL_EXPRESS -> {
                stageView.setImageResource(R.drawable.ic_checkout_tick)
                cardNumber.visibility = View.GONE
                descriptionView.text = methodLabel
                imageView.setImageResource(PaymentType.getPaymentTypeIcon(PaymentMethod.PAYPAL.method))
                imageView.visibility = View.VISIBLE
            }
            PaymentMethod.PAYEASE, PaymentMethod.PAYEASE_INTERNATIONAL -> {
                stageView.setImageResource(R.drawable.ic_checkout_tick)
                cardNumber.visibility = View.GONE
                descriptionView.text = methodLabel
                imageView.setImageResource(PaymentType.getPaymentTypeIcon(PaymentMethod.PAYEASE.method))
                imageView.visibility = View.VISIBLE
            }
            PaymentMethod.ALIPAY -> {
                stageView.setImageResource(R.drawable.ic_checkout_tick)
                cardNumber.visibility = View.GONE
                descriptionView.text = methodLabel
                imageView.setImageResource(PaymentType.getPaymentTypeIcon(PaymentMethod.ALIPAY.method))
                imageView.visibility = View.VISIBLE
            }
            else -> {
                cardNumber.visibility = View.GONE
                descriptionView.setText(R.string.checkout_section_payment_details_description)
                imageView.visibility = View.GONE
            }
        }
    }

    /**
     * A null message hides the warning and a non-null one shows it as a WARNING; the no-argument
     * form is used only in the PageLoading branches.
     */
    private fun setErrorView(errorMessage: String? = null){
        if (errorMessage != null) {
            this.errorMessage.set(errorMessage, MessageType.WARNING)
            this.errorMessage.visibility = View.VISIBLE
        } else {
            this.errorMessage.visibility = View.GONE
        }
    }

    /**
     * Holds the row factory and the HTML line break used by the description builders.
     */
    companion object {
        /** Inflates one checkout menu row. */
        fun fromParent(parent: ViewGroup) = CheckoutMenuItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_menu_item, parent, false))

        /**
         * An HTML break, meaningful only because the strings it joins go through
         * StringUtils.fromHtml; the plain "\n" joins in the payment binder use TextUtils.concat
         * instead.
         */
        private const val NEW_LINE = "<br>"
    }
}
