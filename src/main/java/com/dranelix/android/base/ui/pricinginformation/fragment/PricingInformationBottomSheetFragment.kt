/*
 * Shows a bottom sheet that explains how a product's prices are labelled. A card repeats the
 * designer, product title and prices, and numbered sections below it describe the current price,
 * an optional lowest (omnibus) price and a was price. onViewCreated reads the designer, title and
 * a PriceInformation from the arguments, or from saved state when there are no arguments, and
 * stores them in fields. It then calls the bind helpers in a fixed order, and those helpers read
 * the fields and the view binding. The omnibus flag plus a non-null omnibus value decides whether
 * three sections or two are shown, and onStart forces the sheet fully expanded.
 */
package com.dranelix.android.base.ui.pricinginformation.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.core.intents.factories.WebViewIntentFactory
import com.dranelix.android.base.databinding.FragmentPricingInformationBinding
import com.dranelix.android.base.databinding.ViewPricingInformationCardBinding
import com.dranelix.android.base.ui.base.extensions.getName
import com.dranelix.android.base.ui.base.model.PriceInformation
import com.dranelix.android.base.ui.base.model.PricingInformation
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.base.utils.PriceUtils
import com.dranelix.android.base.utils.StringUtils
import com.obrario.tracking.internal.utils.builder
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.android.ui.extension.getCompatColor
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PricingInformationBottomSheetFragment : Hilt_PricingInformationBottomSheetFragment() {

    /**
     * Layout the base class inflates; the binding below binds to this same layout, so the two must
     * match.
     */
    override val layoutId: Int
        get() = R.layout.fragment_pricing_information

    @Inject
    lateinit var appTracker: TrackerFacade

    @Inject
    lateinit var brand: Brand

    /**
     * Reads the toolbar title at call time, so it needs the view to exist.
     */
    override val title: String
        get() = binding.pricingInformationToolbar.title.toString()

    private val binding by viewBinding(FragmentPricingInformationBinding::bind)

    /**
     * Null until onViewCreated reads it, and stays null if no bundle holds a PriceInformation, in
     * which case nothing is bound.
     */
    private var price: PriceInformation? = null

    /**
     * Empty-string defaults mean the card text views never receive null.
     */
    private var designer: String = ""
    private var productTitle: String = ""

    /**
     * Writes under the same keys newInstance uses, so onViewCreated and onViewStateRestored read
     * everything back with one set of names; a null price is stored as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(DESIGNER, designer)
        outState.putString(PRODUCT_TITLE, productTitle)
        outState.putParcelable(PRICE_INFORMATION, price)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments win. Saved state is read only when the fragment has no arguments at all, for
        // example when it was created without newInstance.
        val bundle = arguments ?: savedInstanceState

        designer = bundle?.getString(DESIGNER).orEmpty()
        productTitle = bundle?.getString(PRODUCT_TITLE).orEmpty()

        price = bundle?.let {
            // API 33 added the typed getParcelable. Older releases use the deprecated untyped call
            // and a safe cast, so a value of another type yields null instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(PRICE_INFORMATION, PriceInformation::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(PRICE_INFORMATION) as? PriceInformation
            }
        }

        // Nothing below runs when price is null; the elvis branch only reports that case to
        // analytics, and the layout keeps its default content.
        price?.let { information ->
            val pricingInformation = information.pricingInformation
            // Each nullable flag counts as false when missing.
            val isOmnibus = pricingInformation.isOmnibusEnabled.orFalse()
            val isPrivateLabel = pricingInformation.isPrivateLabel.orFalse()
            val isUsPricingInformation = pricingInformation.isUSLabel.orFalse()

            val context = requireContext()
            val brandName = context.getString(brand.getName())

            // The description resource is a format pattern filled with the brand's display name.
            binding.pricingInformationDescription.text =
                context.getString(R.string.pricing_information_description)
                    .format(brandName)

            // Order sets the numbering: bindCurrentPrice always takes section 1, then bindOmnibus
            // and bindWasPrice fill sections 2 and 3.
            bindCard(information)
            bindCurrentPrice(brandName, isUsPricingInformation)

            // The flag alone is not enough. With isOmnibusEnabled true but omnibus null, the was
            // price becomes section 2 and the section three views are hidden.
            if (isOmnibus && information.omnibus != null) {
                bindOmnibus()
                bindWasPrice(true, isPrivateLabel, isUsPricingInformation, brandName)
            } else {
                bindWasPrice(false, isPrivateLabel, isUsPricingInformation, brandName)
                binding.pricingInformationTitleThree.isVisible = false
                binding.pricingInformationDescriptionThree.isVisible = false
            }

            bindAdditionalInformation(isUsPricingInformation, brandName)
            bindLink()
        } ?: appTracker.trackEvent(AnalyticsEvent.CustomEvent("Pricing Information bottom sheet - info is null"))
    }

    private fun bindAdditionalInformation(isUsPricingInformation: Boolean, brandName: String) {
        if (isUsPricingInformation) {
            binding.pricingInformationAdditionalInformation.text =
                requireContext().getString(R.string.pricing_information_additional_information)
                    .format(brandName)
            binding.pricingInformationAdditionalInformation.isVisible = true
        } else {
            binding.pricingInformationAdditionalInformation.isVisible = false
        }
    }

    /**
     * Mirrors the numbered sections on the card: the same omnibus test decides whether the was
     * price goes to card section two or three, and section three is hidden when unused.
     */
    private fun bindCard(information: PriceInformation) = with(binding.pricingInformationCard) {
        pricingInformationCardTitle.text = designer
        pricingInformationCardSubTitle.text = productTitle

        val context = requireContext()
        bindCardCurrentPrice(this, context, information)

        val pricingInformation = information.pricingInformation
        // price was assigned before bindCard is reached, so this reads the same object as
        // information.
        val omnibus = price?.omnibus

        // == true treats a null flag as false, which matches orFalse in onViewCreated.
        if (pricingInformation.isOmnibusEnabled == true && omnibus != null) {
            PriceUtils.setOmnibusPriceAndDiscount(context, omnibus, this.pricingInformationCardSectionTwoLabel, this.pricingInformationCardSectionTwoPrice)
            bindCardWasPrice(pricingInformation, information.wasPrice, information.discountPercent, this.pricingInformationCardSectionThreeLabel, this.pricingInformationCardSectionThreePrice)
            pricingInformationCardSectionThreeLabel.isVisible = true
            pricingInformationCardSectionThreePrice.isVisible = true
            pricingInformationCardSectionThreeIcon.isVisible = true
        } else {
            bindCardWasPrice(pricingInformation, information.wasPrice, information.discountPercent, this.pricingInformationCardSectionTwoLabel, this.pricingInformationCardSectionTwoPrice)
            pricingInformationCardSectionThreeLabel.isVisible = false
            pricingInformationCardSectionThreePrice.isVisible = false
            pricingInformationCardSectionThreeIcon.isVisible = false
        }

    }

    private fun bindCardCurrentPrice(
        cardBinding: ViewPricingInformationCardBinding,
        context: Context,
        information: PriceInformation
    ) = with(cardBinding) {
        PriceUtils.setCurrentPrice(context, information, pricingInformationCardSectionOne)

        // Example: a wasPrice of "120" turns the current price sale red, while a null or blank
        // wasPrice leaves it dark.
        pricingInformationCardSectionOne.setTextColor(
            context.getCompatColor(
                if (information.wasPrice.isNotNullOrBlank()) {
                    R.color.tab_sale_red
                } else {
                    R.color.text_dark
                }
            )
        )
    }

    /**
     * Takes the label and value views chosen by bindCard, so one helper serves both card layouts;
     * the nullable flags are passed to PriceUtils unchanged.
     */
    private fun bindCardWasPrice(
        pricingInformation: PricingInformation,
        wasPrice: String?,
        discount: Int?,
        wasPriceLabel: TextView,
        wasPriceValue: TextView
    ) {
        PriceUtils.setWasPrice(
            context = requireContext(),
            isPrivateLabel = pricingInformation.isPrivateLabel,
            wasPrice = wasPrice,
            discount = discount,
            wasPriceLabel = wasPriceLabel,
            wasPriceValue = wasPriceValue,
            isUSPricingInfo = pricingInformation.isUSLabel
        )
    }

    /**
     * Section 1 is always the current price. US pricing swaps in a different description, and both
     * descriptions are filled with the brand name.
     */
    private fun bindCurrentPrice(brandName: String, isUsPricingInfo: Boolean) {
        with(binding) {
            bindTitle(
                1,
                pricingInformationTitleOne,
                requireContext().getString(R.string.pricing_information_current_price_title)
            )

            pricingInformationDescriptionOne.text = if (isUsPricingInfo) {
                requireContext().getString(R.string.pricing_information_current_price_description_us)
                    .format(brandName)
            } else {
                requireContext().getString(R.string.pricing_information_current_price_description)
                    .format(brandName)
            }
        }
    }

    /**
     * The terms text is inserted into the HTML link pattern, then parsed into spans.
     */
    private fun bindLink() {
        with(binding.pricingInformationLink) {
            val linkText = context.getString(R.string.terms_and_conditions_link)
            val htmlString = context.getString(R.string.pricing_information_link).format(linkText)
            // The block handed to builder starts the terms and conditions web view and then
            // dismisses this sheet.
            val spannedHtml = StringUtils.fromHtml(htmlString).builder {
                val intent = WebViewIntentFactory.createNewWebViewIntent(
                    requireContext(),
                    WebPage.WebPageType.TERMS_AND_CONDITIONS
                )

                startActivity(intent)

                dismiss()
            }

            text = spannedHtml
            // Without LinkMovementMethod the TextView does not pass taps on to its clickable
            // spans.
            movementMethod = LinkMovementMethod.getInstance()
        }

    }

    /**
     * Called only when the lowest-price section is shown, and always as section 2.
     */
    private fun bindOmnibus() {
        with(binding) {
            bindTitle(
                2,
                pricingInformationTitleTwo,
                requireContext().getString(R.string.pricing_information_lowest_price_title)
            )
            pricingInformationDescriptionTwo.text =
                requireContext().getString(R.string.pricing_information_lowest_price_description)
        }
    }

    /**
     * position is the number printed in the title. Private label takes priority over US, and US
     * over retail. Example: private label and US both true gives the original price texts, while
     * only US true gives the reference price texts.
     */
    private fun bindPrice(
        position: Int,
        isPrivateLabel: Boolean,
        isUsPricingInfo: Boolean,
        titleView: TextView,
        descriptionView: TextView,
        brandName: String
    ) {
        requireContext().apply {
            with(titleView) {
                when {
                    isPrivateLabel -> {
                        bindTitle(
                            position,
                            this,
                            getString(R.string.pricing_information_original_price_title)
                        )

                        // Of the three descriptions, only the original price one is filled with
                        // the brand name.
                        descriptionView.text =
                            getString(R.string.pricing_information_original_price_description)
                                .format(brandName)
                    }

                    isUsPricingInfo -> {
                        bindTitle(
                            position,
                            this,
                            getString(R.string.pricing_information_reference_price_title)
                        )

                        descriptionView.text =
                            getString(R.string.pricing_information_reference_price_description)
                    }

                    else -> {
                        bindTitle(
                            position,
                            this,
                            getString(R.string.pricing_information_retail_price_title)
                        )

                        descriptionView.text =
                            getString(R.string.pricing_information_retail_price_description)
                    }
                }
            }
        }
    }

    /**
     * Fills the numbered-title pattern with the number as text and the title; for example,
     * bindTitle(3, view, retail title) puts 3 and the retail title into it.
     */
    private fun bindTitle(number: Int, titleView: TextView, title: String) {
        titleView.text = requireContext().getString(R.string.pricing_information_title_numbered)
            .format(number.toString(), title)
    }

    /**
     * When hasLowestPrice is true the was price uses the section three views, because section 2
     * holds the lowest price. Otherwise it uses section two, and the caller hides section three.
     */
    private fun bindWasPrice(
        hasLowestPrice: Boolean,
        isPrivateLabel: Boolean,
        isUsPricingInfo: Boolean,
        brandName: String
    ) = with(binding) {
        if (hasLowestPrice) {
            bindPrice(
                3,
                isPrivateLabel,
                isUsPricingInfo,
                pricingInformationTitleThree,
                pricingInformationDescriptionThree,
                brandName
            )
        } else {
            bindPrice(
                2,
                isPrivateLabel,
                isUsPricingInfo,
                pricingInformationTitleTwo,
                pricingInformationDescriptionTwo,
                brandName
            )
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // This runs after onViewCreated, so these values do not reach the views bound there. On a
        // first creation savedInstanceState is null, and the fields keep the values bound in
        // onViewCreated.
        if (savedInstanceState == null) return
        designer = savedInstanceState?.getString(DESIGNER).orEmpty()
        productTitle = savedInstanceState?.getString(PRODUCT_TITLE).orEmpty()

        // Same API split as in onViewCreated.
        price = savedInstanceState?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(PRICE_INFORMATION, PriceInformation::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(PRICE_INFORMATION) as? PriceInformation
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // we want the bottom sheet to expand fully
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        // WRAP_CONTENT makes the sheet container as tall as its content instead of its default
        // height.
        bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Runs once the view lifecycle is started. The fragment view's parent is the sheet
        // container, and its CoordinatorLayout params hold the BottomSheetBehavior.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            view?.let { v ->
                val parent = v.parent as View
                val params = parent.layoutParams as? CoordinatorLayout.LayoutParams
                (params?.behavior as? BottomSheetBehavior<*>)?.apply {
                    // skipCollapsed avoids the collapsed peek state, STATE_EXPANDED opens the
                    // sheet fully at once, and isHideable false stops it from being dragged into
                    // the hidden state.
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isHideable = false
                }
            }
        }
    }

    companion object {

        const val PRICING_INFORMATION_FRAGMENT_TAG = "PRICING_INFORMATION_FRAGMENT_TAG"

        /**
         * Bundle keys shared by newInstance, onSaveInstanceState, onViewCreated and
         * onViewStateRestored; changing one breaks the reads in the others.
         */
        private const val DESIGNER = "DESIGNER"
        private const val PRODUCT_TITLE = "PRODUCT_TITLE"
        private const val PRICE_INFORMATION = "PRICE_INFORMATION"

        /**
         * Puts all three values into the arguments bundle, which onViewCreated prefers over saved
         * state; the price is read back as a Parcelable.
         */
        fun newInstance(
            designer: String,
            productTitle: String,
            priceInformation: PriceInformation
        ): PricingInformationBottomSheetFragment {
            return PricingInformationBottomSheetFragment().withArguments(
                DESIGNER to designer,
                PRODUCT_TITLE to productTitle,
                PRICE_INFORMATION to priceInformation,
            )
        }
    }
}
