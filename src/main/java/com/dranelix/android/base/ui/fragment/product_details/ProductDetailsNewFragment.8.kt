package com.dranelix.android.base.ui.fragment.product_details

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ShareCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.fragment.gallery.GalleryItemAdapter
import com.dranelix.android.base.ui.view.CustomSpinner
import com.dranelix.android.base.ui.view.GalleryPosition
import com.dranelix.android.base.ui.viewmodel.product_details.ProductDetailsViewModel
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.BadgeUtils
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.OnBitmapLoadedListener
import com.dranelix.android.base.utils.ProductUtils
import com.dranelix.android.base.utils.SkuSelectorListener
import com.dranelix.android.base.utils.UrlUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.ui.animation.NapAnimationUtils
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.core.L
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.obrario.sdk.product.model.Badge
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Image
import com.obrario.sdk.product.model.Sku

/**
 * Product details screen: gallery, size and stock badges, add-to-bag and wish-list buttons,
 * sign-in and sharing by part number.
 */
class ProductDetailsNewFragment : BaseViewModelFragment<ProductDetailsViewModel>(),
        BaseDialogFragment.OnResultNewListener,
        CustomSpinner.OnSpinnerEventsListener,
        SkuSelectorListener,
        GalleryPosition {

    @BindView lateinit var productSize: TextView

    @JvmField @BindView var addToBagButton: ActionButton? = null
    @JvmField @BindView var addToWishListButton: ActionButton? = null

    @BindView lateinit var productDetailsBusinessBadgeWrapper: View
    @BindView lateinit var productDetailsBusinessBadge: TextView
    @BindView lateinit var productDetailsStockAndLabelSizeWrapper: View
    @BindView lateinit var productDetailsSizeLabel: TextView
    @BindView lateinit var productDetailsStockBadge: View
    @BindView lateinit var productDetailsStockBadgeIcon: ImageView
    @BindView lateinit var productDetailsStockBadgeText: TextView
    @BindView lateinit var productDetailsSingleSkuStockBadgeWrapper: View
    @BindView lateinit var productDetailsSingleSkuStockBadge: TextView
    @BindView lateinit var productDetailsSingleSkuStockBadgeIcon: ImageView

    @BindView lateinit var galleryViewPager: ViewPager2
    @BindView lateinit var viewTheLookButton: View

    lateinit var environmentAppSetting: EnvironmentAppSetting
    lateinit var countryNewAppSetting: CountryNewAppSetting

    private lateinit var activityCallbacks: ActionBarActivityCallbacks

    private fun setupSizeSpinner() {
        // Tapping the size field opens the sku selector, not a spinner dropdown.
        productSize.setOnClickListener { openSkuSelector() }
    }

    private fun signIn(operation: AccountActivity.SignInOperation, partNumber: String? = null) {
        if (isConnected()) {
            val intent = Intent(context, AccountActivity::class.java)
            intent.putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN_VIEW)
            // Guest checkout is not offered here, because sign-in is needed for the requested
            // operation.
            intent.putExtra("SHOW_PROCEED_AS_GUEST", false)
            intent.putExtra("EXTRA_PARAM_PART_NUMBER", partNumber)
            intent.putExtra("EXTRA_PARAM_REASON", operation)
            // The result comes back under request code 1001 along with the operation and part
            // number.
            startActivityForResult(intent, 1001)
        } else {
            ViewUtils.showToast(activity, R.string.error_check_connection, 0)
        }
    }

    private fun shareAction(description: String?, designer: String?, price: String?, url: String, images: List<Image>, partNumber: String?) {
        val intentBuilder = ShareCompat.IntentBuilder.from(requireActivity())
        intentBuilder.setType("text/plain")

        // With a description the shared text is designer, blank line, description, price and url,
        // one per line, and the description becomes the subject; otherwise the description line is
        // dropped and the subject is built from the designer and the app name.
        if (description.isNotNullOrEmpty()) {
            intentBuilder.setText("$designer\n\n$description\n$price\n$url")
            intentBuilder.setSubject(description)
        } else {
            intentBuilder.setText("$designer\n\n$price\n$url")
            intentBuilder.setSubject(getString(R.string.product_details_share_subject, designer, getString(R.string.app_name)))
        }

        // The share sheet is launched only from onBitmapLoaded, so nothing is shared until the
        // first image has loaded into a bitmap; with no images the first url falls back to an
        // empty string.
        ImageUtils.loadIntoBitmap(images.firstOrNull()?.url ?: "", object : OnBitmapLoadedListener {
            override fun onBitmapLoaded(bitmap: Bitmap) { launchSharePartNumberActivity(intentBuilder, bitmap, partNumber) }
        }, 512, 512)
    }

    private fun sharePartNumber(designer: String?, description: String?, price: String?, images: List<Image>, partNumber: String?) {
        val countryCode = countryNewAppSetting.get()
        val environment = environmentAppSetting.get()
        val partNumberUrl = UrlUtils.generatePartNumberUrl(partNumber, countryCode, environment)

        if (ApplicationUtils.enableDynamicLinks()) {
            val builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
            builder.setLink(Uri.parse(partNumberUrl))
            builder.setDomainUriPrefix(getString(R.string.dynamic_link_url))
            builder.setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
            builder.setIosParameters(DynamicLink.IosParameters.Builder(getString(R.string.dynamic_link_ios_project)).build())
            val navigationParameters = DynamicLink.NavigationInfoParameters.Builder()
            // With forced redirect off, the link does not show an intermediate preview page before
            // redirecting.
            navigationParameters.setForcedRedirectEnabled(false)
            builder.setNavigationInfoParameters(navigationParameters.build())

            // Sharing goes ahead on both success and failure of the short link, so a failed link
            // build only changes which url is shared.
            val task: Task<ShortDynamicLink> = builder.buildShortDynamicLink()
            task.addOnSuccessListener { result: ShortDynamicLink ->
                shareAction(description, designer, price, result.shortLink.toString(), images, partNumber)
                L.d(this@ProductDetailsNewFragment, "Dynamic Link - ${result.shortLink}")
            }
            task.addOnFailureListener { exception: Exception ->
                // Fall back to the plain part number url when the short link can't be built
                shareAction(description, designer, price, partNumberUrl, images, partNumber)
                L.d(this@ProductDetailsNewFragment, "Dynamic Link error - ${exception.message}")
            }
        } else {
            shareAction(description, designer, price, partNumberUrl, images, partNumber)
        }
    }

    private fun shouldDisplayRecommendationsButton(position: Int) {
        // The button needs both an outfit shot at this gallery position and the view model's flag;
        // a non-gallery adapter counts as false.
        if ((galleryViewPager.adapter as? GalleryItemAdapter)?.isFullOutfit(position, getString(R.string.image_shot_outfit)).orFalse()
                && viewModel.displayRecommendationsButton) {
            // Made visible before the fade-in so the animation can be seen.
            viewTheLookButton.visibility = View.VISIBLE
            NapAnimationUtils.fadeInView(viewTheLookButton)
        } else {
            NapAnimationUtils.fadeOutView(viewTheLookButton, null)
        }
    }

    private fun showAddToBagCompleted() = addToBagButton?.showCompleted {
        // After the completed state the button goes back to its normal action so another add is
        // possible.
        addToBagButton?.showAction()
    }

    private fun showAddToBagError(errorMessage: String) = addToBagButton?.showError(errorMessage)

    private fun showAddToBagProgress() = addToBagButton?.showLoading()

    private fun showAddToWishListCompleted() {
        // Scoped to the view's lifecycle, so the update waits until the view is at least created
        // and is dropped once the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            addToWishListButton?.showCompleted {
                addToWishListButton?.showAction()
                // Marked selected only after the completed animation finishes, then the button
                // returns to its normal action.
                addToWishListButton?.isSelected = true
            }
        }
    }

    private fun showAddToWishListError(errorResId: Int) = addToWishListButton?.showError(errorResId)

    private fun showAddToWishListProgress() = addToWishListButton?.showLoading()

    private fun showSingleSkuStockBadge(badge: Badge?) {
        if (badge != null && badge.label.isNotNullOrEmpty()) {
            productDetailsSingleSkuStockBadgeIcon.visibility = if (BadgeUtils.isLowStockColour(badge.key)) View.VISIBLE else View.GONE
            productDetailsSingleSkuStockBadge.text = badge.label
            productDetailsSingleSkuStockBadgeWrapper.visibility = View.VISIBLE
        } else {
            productDetailsSingleSkuStockBadgeWrapper.visibility = View.GONE
        }
    }

    private fun showStockBadge(badge: Badge?) {
        // The stock badge is never shown while the sku spinner is in use, even when the badge has
        // a label.
        if (badge != null && badge.label.isNotNullOrEmpty() && !ApplicationUtils.useSkuSpinner()) {
            productDetailsStockBadgeIcon.visibility = if (BadgeUtils.isLowStockColour(badge.key)) View.VISIBLE else View.GONE
            productDetailsStockBadgeText.text = badge.label
            productDetailsStockBadge.visibility = View.VISIBLE
            productDetailsStockAndLabelSizeWrapper.visibility = View.VISIBLE
        } else {
            // Only the badge is hidden, not the shared wrapper, because the equivalent size label
            // may still need it.
            productDetailsStockBadge.visibility = View.GONE
        }
    }

    private fun showBusinessBadge(badge: Badge?) {
        if (badge != null && badge.label.isNotNullOrEmpty()) {
            productDetailsBusinessBadge.text = badge.label
            setUpDialogForSpecialBusinessBadges(badge)
            productDetailsBusinessBadgeWrapper.visibility = View.VISIBLE
        } else {
            productDetailsBusinessBadgeWrapper.visibility = View.GONE
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun showEquivalentSize(colour: Colour?, sku: Sku?) {
        // With no colour or no skus the size label is left exactly as it was.
        if (colour?.skus.isNullOrEmpty()) {
            return
        }

        val selectedSizeSchema = ProductUtils.selectedSizeSchema(sku)
        // Only the first label of the selected size schema is shown, next to its country.
        if (ApplicationUtils.showEquivalentSizeLabel() && selectedSizeSchema != null && selectedSizeSchema.labels.isNotEmpty()) {
            productDetailsSizeLabel.text = getString(R.string.product_details_label_size, selectedSizeSchema.country, selectedSizeSchema.labels[0])
            productDetailsSizeLabel.visibility = View.VISIBLE
            productDetailsStockAndLabelSizeWrapper.visibility = View.VISIBLE

        } else {
            productDetailsSizeLabel.text = ""
            // The shared wrapper stays visible here because the stock badge may still be using it.
            productDetailsSizeLabel.visibility = View.GONE
        }
    }

    internal fun showWishList() {
        // Navigation is skipped when the activity is not active.
        if (activity.isActive()) {
            activityCallbacks.navigateToWishList()
        }
    }
}
