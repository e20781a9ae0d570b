package com.dranelix.android.base.ui.fragment.product_details

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.app.ShareCompat
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.FullScreenNewGalleryActivity
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.fragment.gallery.GalleryItemAdapter
import com.dranelix.android.base.ui.model.pojo.FilteredProductDetails
import com.dranelix.android.base.ui.view.CustomSpinner
import com.dranelix.android.base.ui.view.GalleryPosition
import com.dranelix.android.base.ui.viewmodel.product_details.ProductDetailsViewModel
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.BadgeUtils
import com.dranelix.android.base.utils.EmailUtils
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.Recommendations
import com.dranelix.android.base.utils.SkuSelectorListener
import com.dranelix.android.base.utils.UrlUtils
import com.dranelix.android.base.utils.extensions.getOneSizeSku
import com.dranelix.android.base.utils.extensions.getSelectedColour
import com.dranelix.android.base.utils.extensions.getSelectedColourPosition
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.isLuxuryWatch
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.isOneSize
import com.dranelix.android.base.utils.extensions.isSamsungUnbuyable
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.api.client.core.env.Brand
import com.dranelix.persistence.database.room.repository.CountryRepository
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.Sku
import java.lang.ref.WeakReference

class ProductDetailsNewFragment : BaseViewModelFragment<ProductDetailsViewModel>(),
        BaseDialogFragment.OnResultNewListener, CustomSpinner.OnSpinnerEventsListener, SkuSelectorListener, GalleryPosition {

    private lateinit var activityCallbacks: ActionBarActivityCallbacks

    lateinit var appSessionStore: AppSessionStore
    lateinit var appTracker: TrackerFacade
    lateinit var brand: Brand
    lateinit var countryNewAppSetting: CountryNewAppSetting
    lateinit var countryRepositoryFactory: CountryRepository.Factory
    lateinit var environmentAppSetting: EnvironmentAppSetting

    private var customerCareEmail: String? = null
    private var customerCarePhone: String? = null

    private var productDetails: ProductDetails? = null
    private var partNumber: String? = null


    @BindView
    lateinit var detailsSizeHelpText: TextView
    @BindView
    lateinit var productDetailsPartNumber: TextView
    @BindView
    lateinit var productDetailsShareButton: View
    @BindView
    lateinit var productDetailsSizeHelpButton: View
    @BindView
    lateinit var viewTheLookButton: View

    private fun galleryRecommendationsButtonClick() {
        viewModel.recommendationsMediator.value?.data?.let {
            it[Recommendations.WEAR_IT_WITH]?.let { items ->
                val detailsRecommendationsDialog = ProductDetailsRecommendationsFragment.newInstance(items)
                activity?.supportFragmentManager?.let { fragmentManager ->
                    detailsRecommendationsDialog.setTargetFragment(this, 0)
                    detailsRecommendationsDialog.show(fragmentManager, "PRODUCT_DETAILS_RECOMMENDATIONS_FRAGMENT_TAG")
                }
            }
        }
    }

    private fun getRecommendations() {
        // Recommendations already loaded are reused. A request is made only when none are cached.
        viewModel.recommendationsMediator.value?.data?.let {
            prepareRecommendations(it)
        } ?: loadRecommendations()
    }

    /**
     * A colour with exactly one SKU uses that SKU. A one-size colour uses its one-size SKU. Any
     * other colour, or a SKU without a part number, gives "".
     */
    private fun getSelectedSkuPartNumber(selectedColour: Colour): String {
        if (selectedColour.skus.size == 1) {
            return selectedColour.skus.firstOrNull()?.partNumber ?: ""
        } else if (selectedColour.isOneSize()) {
            val oneSizeSku = selectedColour.getOneSizeSku()
            return oneSizeSku?.partNumber ?: ""
        }
        return ""
    }

    /**
     * Returns the first child label of the first category, or that category's own label when it
     * has no children. Returns null for a null or empty list.
     */
    private fun getSubCategory(categories: List<Category>?): String? {
        categories?.let {
            if (categories.isNotEmpty()) {
                val subCategories = categories.first().children
                return if (!subCategories.isEmpty()) subCategories.first().label else categories.first().label
            }
        }
        return null
    }

    private fun getUserSegments(): List<String> = appSessionStore.getUserSegments()

    private fun handleCustomerCare(selectedColour: Colour, selectedSku: Sku) {
        // Nothing is set up for a fragment that is being removed.
        if (isRemoving) {
            return
        }

        val personalShopper = appSessionStore.getUserPersonalShopper()
        // MRP users with a personal shopper get the shopper's phone, email and name. Everyone else
        // gets the country's customer care contact with an empty name.
        if (brand == Brand.MRP && personalShopper != null) {
            setCustomerCareData(true, selectedColour, selectedSku, personalShopper.phone
                    ?: "", personalShopper.email ?: "", personalShopper.name ?: "")
        } else {
            val customerCareData = countryRepositoryFactory.create().getPojoLiveData()
            // Only one observer is attached, so repeated calls don't stack observers that would
            // each call setCustomerCareData.
            if (!customerCareData.hasActiveObservers()) {
                observe(customerCareData) { country ->
                    setCustomerCareData(false, selectedColour, selectedSku, country?.customerCarePhone.orEmpty(),
                            country?.customerCareEmail.orEmpty(), "")
                }
            }
        }
    }

    private fun handleOpenDetails() {
        productDetails?.let {
            // Colours flagged forceLogin send signed-out users to sign-in and return before any
            // details are shown.
            if (it.getSelectedColour()?.forceLogin.orFalse()) {
                if (!appSessionStore.isUserAuthenticated()) {
                    signIn(AccountActivity.SignInOperation.SIGN_IN_GATING)
                    return
                }
            }
            onLoaded(productDetails != null)
            setDetailsData(productDetails)
        } ?: onLoadingError()
    }

    private fun initialiseClickListeners() {
        productDetailsShareButton.setOnClickListener { onShareButtonClick() }
        productDetailsSizeHelpButton.setOnClickListener { onSizeHelpButtonClick() }
        detailsSizeHelpText.setOnClickListener { onSizeHelpTextClick() }
        productDetailsPartNumber.setOnClickListener { onPartNumberClick() }
        productDetailsPartNumber.setOnLongClickListener { onPartNumberLongClick() }
        viewTheLookButton.setOnClickListener { galleryRecommendationsButtonClick() }
    }

    private fun isCurrentPositionVideo(galleryView: ViewPager2): Boolean {
        val adapter = galleryView.adapter as? GalleryItemAdapter
        // False when the adapter is not a GalleryItemAdapter or the current page is not a video.
        return adapter?.hasVideo().orFalse() && adapter?.isVideo(galleryView.currentItem).orFalse()
    }

    private fun isLuxuryWatch(): Boolean {
        return brand == Brand.MRP && productDetails?.masterCategory.isLuxuryWatch()
    }

    private fun isValidSpecialBadge(badge: String?): Boolean {
        // `&&` binds tighter than `||`, so this is special && ((exclusive price && flag) || final
        // sale).
        return BadgeUtils.isSpecialBadge(badge) && (BadgeUtils.isExclusivePrice(badge) && resources.getBoolean(R.bool.has_exclusive_price) || BadgeUtils.isFinalSale(badge))
    }

    private fun launchSharePartNumberActivity(intentBuilder: ShareCompat.IntentBuilder, bitmap: Bitmap, shareLabel: String) {
        intentBuilder.setStream(ImageUtils.getLocalShareBitmapUri(bitmap, requireContext()))
        val intent = intentBuilder.createChooserIntent()
        // Without a handler, startActivity would throw ActivityNotFoundException.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }

        // The share is tracked even when no activity was started.
        appTracker.trackShare("", shareLabel, "")
    }

    private fun loadData(partNumber: String) {
        // Kept for the product link in the Samsung email body.
        this.partNumber = partNumber
        viewModel.getProductDetails(partNumber)
    }

    private fun loadRecommendations() {
        viewModel.setDisplayRecommendationsButton(false)
        val recommendationsList = arrayListOf<Recommendations>()

        requireContext().let {
            // A recommendation type is requested only if its string resource is non-empty. If both
            // are empty, no request is made.
            it.resources.getString(R.string.recommendation_wiw).isNotNullOrEmpty { recommendationsList.add(Recommendations.WEAR_IT_WITH) }
            it.resources.getString(R.string.recommendation_ymal).isNotNullOrEmpty { recommendationsList.add(Recommendations.RECS_YMAL) }
        }

        if (recommendationsList.isNotEmpty()) {
            productDetails?.let {
                val colourPartNumber = it.getSelectedColour()?.partNumber.orEmpty()
                // A user id is sent only for signed-in users.
                val userId = if (appSessionStore.isUserAuthenticated()) appSessionStore.getUserId() else null
                viewModel.getRecommendations(recommendationsList, colourPartNumber, userId)
            }
        }
    }

    private fun onCategoryClick(category: Category?) {
        category?.let { myCategory ->
            if (myCategory.urlKeyword.isNotEmpty()) {
                activityCallbacks.navigateToProductList(myCategory.categoryId, myCategory.label, myCategory.urlKeyword)
            }
        }
    }

    private fun onCustomerCareCallButtonClick() {
        if (customerCarePhone.isNotNullOrEmpty()) {
            if (ApplicationUtils.canMakePhoneCalls()) {
                val intent = Intent(Intent.ACTION_DIAL)
                // Parenthesised parts of the number are removed before dialling
                val customerCarePhoneClean = customerCarePhone?.replace("\\(.*?\\)".toRegex(), "") ?: ""
                // For example, "+44 (0)20 1234" is dialled as "+44 20 1234" after the tel prefix.
                intent.data = Uri.parse(getString(R.string.tel_prefix) + customerCarePhoneClean)
                startActivity(intent)
            } else {
                // Devices that cannot place calls get the number copied to the clipboard instead.
                ApplicationUtils.copyToClipboard(getString(R.string.customer_care_number), customerCarePhone!!, R.string.phone_number_copied)
            }
        }
    }

    private fun onCustomerCareEmailButtonClick() {
        customerCareEmail?.let {
            if (it.isNotEmpty()) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Samsung-unbuyable colours get a prefilled subject and a body holding the
                    // product link built from partNumber.
                    if (!productDetails?.getSelectedColour().isSamsungUnbuyable()) {
                        val url = EmailUtils.generateMailTo(requireContext(), it)
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    } else {

                        val url = EmailUtils.generateMailTo(
                                requireContext(),
                                it,
                                getString(R.string.personal_shopper_samsung_email_subject, productDetails?.name),
                                getString(R.string.personal_shopper_samsung_email_body, UrlUtils.generatePartNumberUrl(partNumber, countryNewAppSetting.get() as String, environmentAppSetting.get() as String))
                        )
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                    ApplicationUtils.copyToClipboard(getString(R.string.email_us), customerCareEmail!!, R.string.email_copied)
                }
            }
        }
    }

    private fun onDataLoaded(details: ProductDetails?) {
        // Results that arrive after the fragment is no longer active are ignored.
        if (!this.isActive()) {
            return
        }

        // The selected position is read from the unfiltered details, so it indexes the original
        // colour list. The field must be set before getRecommendations, which reads the selected
        // colour from it.
        productDetails = details?.let { productDetails ->
            productDetails.copy(colours = filterColours(productDetails.colours, details.getSelectedColourPosition()))
        }
        getRecommendations()
        handleOpenDetails()
    }

    private fun onGalleryItemClick(galleryView: ViewPager2, filteredProductDetails: WeakReference<FilteredProductDetails>) {
        if (isCurrentPositionVideo(galleryView)) {
            (galleryView.adapter as? GalleryItemAdapter)?.stopVideo(galleryView.currentItem)
        }
        // The weak reference may already be cleared, in which case null is passed.
        FullScreenNewGalleryActivity.startNewInstanceForResult(this, true, galleryView.currentItem, filteredProductDetails.get())
    }
}
