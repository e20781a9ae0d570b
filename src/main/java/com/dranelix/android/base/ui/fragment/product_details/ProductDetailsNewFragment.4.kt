package com.dranelix.android.base.ui.fragment.product_details

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.view.CustomSpinner
import com.dranelix.android.base.ui.view.GalleryPosition
import com.dranelix.android.base.ui.view.PersonalShopperView
import com.dranelix.android.base.ui.viewmodel.product_details.ProductDetailsViewModel
import com.dranelix.android.base.utils.SkuSelectorListener
import com.dranelix.android.base.utils.extensions.StringExtensions
import com.dranelix.android.base.utils.extensions.isAttributeUnbuyable
import com.dranelix.android.base.utils.extensions.isLuxuryWatchUnbuyable
import com.dranelix.android.base.utils.extensions.isSamsungUnbuyable
import com.dranelix.api.client.core.env.Brand
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.session.AppSessionStore
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Sku

class ProductDetailsNewFragment : BaseViewModelFragment<ProductDetailsViewModel>(),
        BaseDialogFragment.OnResultNewListener,
        CustomSpinner.OnSpinnerEventsListener,
        SkuSelectorListener,
        GalleryPosition {

    lateinit var brand: Brand

    @BindView
    lateinit var galleryViewPager: ViewPager2

    @BindView
    lateinit var productDetailsCustomerCareEmail: View

    @BindView
    lateinit var productDetailsCustomerCareCall: View

    @BindView
    lateinit var productDetailsCustomerCareBorder: View

    private var customerCarePhone: String? = null
    private var customerCareEmail: String? = null
    private var currentImageIndex = 0

    @BindView
    lateinit var productDetailsCustomerCareWrapper: View

    private var userType: SkuSelectorFragment.UserType = SkuSelectorFragment.UserType.USER_TYPE_NORMAL

    @BindView
    lateinit var productDetailsExpertAdvice: PersonalShopperView

    lateinit var appSessionStore: AppSessionStore

    @BindView
    lateinit var productDetailsPersonalShopping: PersonalShopperView

    /**
     * Does nothing when countryEntity is null, so the customer care state from an earlier call
     * stays as it was.
     */
    fun setCountryCustomerData(countryEntity: CountryEntity?, colour: Colour, sku: Sku) {
        if (countryEntity != null) {
            // EIP users always get the personal shopper contacts, even for unbuyable colours.
            // Missing values become "" so the empty checks later hide their actions.
            val isEip = appSessionStore.isEip()
            val customerCarePhone = if (isEip)
                // The luxury watch check wins over the Samsung one. Both leave the phone empty and
                // take the email from string resources.
                countryEntity.personalShopperPhone ?: "" else when {
                isLuxuryWatchUnbuyable(colour) -> ""
                isSamsungUnbuyable(colour) -> ""
                else -> countryEntity.customerCarePhone ?: ""

            }
            val customerCareEmail = if (isEip) {
                countryEntity.personalShopperEmail ?: ""
            } else when {
                isLuxuryWatchUnbuyable(colour) -> getString(R.string.product_unbuyable_email)
                isSamsungUnbuyable(colour) -> getString(R.string.product_samsung_email)
                else -> countryEntity.customerCareEmail ?: ""

            }
            // No dedicated shopper name is passed here, so userType can only become USER_TYPE_EIP
            // or USER_TYPE_NORMAL from this path.
            setCustomerCareData(isEip, colour, sku, customerCarePhone, customerCareEmail)
        }
    }

    private fun setCurrentGalleryImagePosition(currentImageIndex: Int) {
        this.currentImageIndex = currentImageIndex
        // The video check reads the pager before setCurrentItem below moves it. The runnable is
        // queued on the pager and runs 1800 ms later.
        if (isCurrentPositionVideo(galleryViewPager)) {
            galleryViewPager.postDelayed(getVideoRunnable(), 1800)
        }
        // Passing false jumps to the page without the scroll animation.
        galleryViewPager.setCurrentItem(currentImageIndex, false)
        shouldDisplayRecommendationsButton(this.currentImageIndex)
    }

    /**
     * Requires brand and the bound views to be set first, or the lateinit access throws. Each
     * branch sets the visibility of every panel it uses, so a later call replaces the layout left
     * by an earlier one.
     */
    private fun setCustomerCareData(isEip: Boolean, colour: Colour, sku: Sku, customerCarePhone: String, customerCareEmail: String, dedicatedShopperName: String = "") {
        this.customerCarePhone = customerCarePhone
        this.customerCareEmail = customerCareEmail
        // A non-empty dedicated shopper name takes precedence over the EIP flag.
        userType = if (StringExtensions.isNotNullOrEmpty(dedicatedShopperName)) SkuSelectorFragment.UserType.USER_TYPE_EIP_DEDICATED
        else if (isEip) SkuSelectorFragment.UserType.USER_TYPE_EIP
        else SkuSelectorFragment.UserType.USER_TYPE_NORMAL

        // An MRP colour that is unbuyable by attribute gets the personal shopping panel whether or
        // not the user is EIP. Only the avatar differs.
        if (brand == Brand.MRP && isAttributeUnbuyable(colour)) {
            with(productDetailsPersonalShopping) {
                visibility = View.VISIBLE
            }
            with(productDetailsCustomerCareWrapper) {
                this.visibility = View.GONE
            }
            with(productDetailsCustomerCareBorder) {
                this.visibility = View.GONE
            }
            with(productDetailsExpertAdvice) {
                visibility = View.GONE
            }

            if (isEip) {
                with(productDetailsPersonalShopping) {
                    // The base URL is a format string that takes the avatar asset, the avatar size
                    // in pixels and the image extension, in that order.
                    val url = String.format(
                            getString(R.string.mobile_assets_base_url),
                            getString(R.string.mobile_assets_personal_shopper_eip_avatar),
                            this@ProductDetailsNewFragment.resources.getDimensionPixelSize(R.dimen.details_expert_advice_avatar_size),
                            "webp")
                    setAvatar(url)
                }
            } else {
                with(productDetailsPersonalShopping) {
                    val url = String.format(
                            getString(R.string.mobile_assets_base_url),
                            getString(R.string.mobile_assets_personal_shopper_generic_avatar),
                            this@ProductDetailsNewFragment.resources.getDimensionPixelSize(R.dimen.details_expert_advice_avatar_size),
                            "webp")
                    setAvatar(url)
                }
            }

            with(productDetailsPersonalShopping) {
                setTitle(null)

                if (dedicatedShopperName.isNotEmpty()) {
                    setDescription(getString(R.string.expert_advice_message_unbuyable_dedicated, dedicatedShopperName))
                    // The call text is only replaced when a dedicated shopper is named.
                    setCallText(getString(R.string.expert_advice_call_name, dedicatedShopperName))
                } else {
                    setDescription(getString(R.string.expert_advice_message_unbuyable))
                }

                // An empty phone or email passes a null listener for that action instead of a
                // handler that would have nothing to use.
                setOnClickListeners(
                        if (customerCarePhone.isNotEmpty()) View.OnClickListener { onCustomerCareCallButtonClick() } else null,
                        if (customerCareEmail.isNotEmpty()) View.OnClickListener { onCustomerCareEmailButtonClick() } else null
                )
            }
        } else if (brand == Brand.MRP && isEip) {
            with(productDetailsPersonalShopping) {
                visibility = View.GONE
            }
            with(productDetailsCustomerCareWrapper) {
                this.visibility = View.GONE
            }
            with(productDetailsCustomerCareBorder) {
                this.visibility = View.VISIBLE
            }
            with(productDetailsExpertAdvice) {
                visibility = View.VISIBLE
            }

            with(productDetailsExpertAdvice) {
                val url = String.format(
                        getString(R.string.mobile_assets_base_url),
                        getString(R.string.mobile_assets_personal_shopper_eip_avatar),
                        this@ProductDetailsNewFragment.resources.getDimensionPixelSize(R.dimen.details_expert_advice_avatar_size),
                        "webp")
                setAvatar(url)
            }
            setExpertAdvice(colour, sku, dedicatedShopperName)

            with(productDetailsExpertAdvice) {
                setOnClickListeners(
                        if (customerCarePhone.isNotEmpty()) View.OnClickListener { onCustomerCareCallButtonClick() } else null,
                        if (customerCareEmail.isNotEmpty()) View.OnClickListener { onCustomerCareEmailButtonClick() } else null
                )
            }
        } else {
            with(productDetailsPersonalShopping) {
                visibility = View.GONE
            }
            with(productDetailsExpertAdvice) {
                visibility = View.GONE
            }

            // The plain customer care row appears only when both the phone and the email are
            // non-empty. If either is missing, the row and its border are hidden.
            if (StringExtensions.isNotNullOrEmpty(customerCarePhone) && StringExtensions.isNotNullOrEmpty(customerCareEmail)) {
                with(productDetailsCustomerCareWrapper) {
                    this.visibility = View.VISIBLE
                }
                with(productDetailsCustomerCareBorder) {
                    this.visibility = View.VISIBLE
                }
                with(productDetailsCustomerCareEmail) {
                    setOnClickListener { onCustomerCareEmailButtonClick() }
                }
                with(productDetailsCustomerCareCall) {
                    setOnClickListener { onCustomerCareCallButtonClick() }
                }
            } else {
                with(productDetailsCustomerCareWrapper) {
                    this.visibility = View.GONE
                }
                with(productDetailsCustomerCareBorder) {
                    this.visibility = View.GONE
                }
            }
        }
    }

}
