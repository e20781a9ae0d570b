package com.dranelix.android.base.ui.fragment.product_details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.view.CustomSpinner
import com.dranelix.android.base.ui.view.GalleryPosition
import com.dranelix.android.base.ui.view.MessageView
import com.dranelix.android.base.ui.view.PersonalShopperView
import com.dranelix.android.base.ui.view.RecommendationsView
import com.dranelix.android.base.ui.viewmodel.product_details.ProductDetailsViewModel
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.android.base.utils.SkuSelectorListener
import com.obrario.sdk.product.model.ProductDetails

/**
 * Product details screen that also handles results from the colour gallery and from sign-in
 * started for a wish list add or for gating.
 */
class ProductDetailsNewFragment : BaseViewModelFragment<ProductDetailsViewModel>(),
        BaseDialogFragment.OnResultNewListener,
        CustomSpinner.OnSpinnerEventsListener,
        SkuSelectorListener,
        GalleryPosition {
    companion object {
        /**
         * Request codes tell the two results apart in onActivityResult, so they must stay
         * distinct.
         */
        const private val COLOUR_GALLERY_REQUEST_CODE: Int = 1
        const private val LOGIN_REQUEST_CODE: Int = 1001
    }

    private var currentImageIndex: Int = 0
    private var fragmentTitle: String? = null

    private var productDetails: ProductDetails? = null
    /**
     * Set in onAttach, so it throws if used before the fragment is attached.
     */
    private lateinit var activityCallbacks: ActionBarActivityCallbacks

    @BindView(R.id.product_select_size) lateinit var productSelectSize: TextView
    @BindView(R.id.product_select_size_wrapper) lateinit var productSelectSizeWrapper: View
    @BindView(R.id.product_description) lateinit var productDetailsShortDescription: TextView
    @BindView(R.id.product_details_size_fit) lateinit var productDetailsSizeFit: TextView
    @BindView(R.id.product_details_size_fit_title) lateinit var productDetailsSizeFitTitle: TextView
    @BindView(R.id.product_details_partnumber) lateinit var productDetailsPartNumber: TextView
    @BindView(R.id.product_details_stock_available_icon) lateinit var productDetailsStockBadgeIcon: ImageView
    @BindView(R.id.product_details_stock_available_wrapper) lateinit var productDetailsStockBadge: View
    @BindView(R.id.product_details_stock_available) lateinit var productDetailsStockBadgeText: TextView
    @BindView(R.id.product_details_selected_colour) lateinit var productDetailsSelectedColour: TextView
    @BindView(R.id.product_details_shopping_bag_single_sku_stock_available_icon) lateinit var productDetailsSingleSkuStockBadgeIcon: ImageView
    @BindView(R.id.product_details_shopping_bag_single_sku_stock_available_wrapper) lateinit var productDetailsSingleSkuStockBadgeWrapper: View
    @BindView(R.id.product_details_shopping_bag_single_sku_stock_available) lateinit var productDetailsSingleSkuStockBadge: TextView
    @BindView(R.id.product_details_price) lateinit var productDetailsPrice: TextView
    @BindView(R.id.product_details_price_wrapper) lateinit var productDetailsPriceWrapper: View
    @BindView(R.id.product_details_stock_and_label_size_wrapper) lateinit var productDetailsStockAndLabelSizeWrapper: View
    @BindView(R.id.product_details_was_price) lateinit var productDetailsWasPrice: TextView
    @BindView(R.id.product_details_size_help_button) lateinit var productDetailsSizeHelpButton: View
    @BindView(R.id.product_details_size_help_button_text) lateinit var sizeHelpButtonText: View
    @BindView(R.id.product_details_personal_shopping) lateinit var productDetailsPersonalShopping: PersonalShopperView
    @BindView(R.id.product_details_expert_advice) lateinit var productDetailsExpertAdvice: PersonalShopperView
    @BindView(R.id.product_details_returns_title) lateinit var productDetailsReturnsTitle: TextView
    @BindView(R.id.product_details_returns) lateinit var productDetailsReturns: TextView
    @BindView(R.id.product_details_favourites_button) lateinit var productDetailsShareButton: View
    @BindView(R.id.product_details_sizes) lateinit var productSizesRecyclerView: RecyclerView
    @BindView(R.id.tags_recycler_view) lateinit var tagsRecyclerView: RecyclerView
    @BindView(R.id.staff_message) lateinit var staffMessage: MessageView
    @BindView(R.id.product_details_view_the_look_button) lateinit var viewTheLookButton: View
    @BindView(R.id.you_may_also_like_holder) lateinit var recommendationsYouMayAlsoLike: RecommendationsView
    @BindView(R.id.wear_it_with_holder) lateinit var recommendationsWearItWith: RecommendationsView
    @BindView(R.id.product_details_notes) lateinit var productDetailsEditorsNotes: TextView
    @BindView(R.id.product_details_notes_title) lateinit var productDetailsEditorsNotesTitle: TextView
    @BindView(R.id.product_details_size) lateinit var productSize: TextView
    @BindView(R.id.scrollview) lateinit var scrollView: ViewGroup
    @BindView(R.id.product_details_size_label) lateinit var productDetailsSizeLabel: TextView
    @BindView(R.id.tagsBorderTop) lateinit var tagsBorderTop: View
    @BindView(R.id.tagsBorderBottom) lateinit var tagsBorderBottom: View
    @BindView(R.id.progressbar_wrapper) lateinit var progressBarWrapper: View
    @BindView(R.id.progressbar) lateinit var progressBar: View
    @BindView(R.id.product_details_share_wrapper) lateinit var productShareWrapper: ViewGroup
    @BindView(R.id.product_details_share_image) lateinit var productShareImage: ImageView
    @BindView(R.id.product_details_share_designer) lateinit var productShareDesigner: TextView
    @BindView(R.id.product_details_share_description) lateinit var productShareDescription: TextView
    @BindView(R.id.product_details_share_icon) lateinit var productShareIcon: ImageView

    override fun getTitle(): String? = fragmentTitle
    override fun hideToolbarShadowByDefault(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Safe to call here because onAttach, which sets activityCallbacks, runs before
        // onActivityCreated.
        activityCallbacks.hideBottomNav()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var signInReason: AccountActivity.SignInOperation?
        var partNumber: String? = null

        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                COLOUR_GALLERY_REQUEST_CODE -> {
                    if (data != null) {
                        // An OK result without this extra resets the index to 0, while a null
                        // intent leaves the index unchanged.
                        currentImageIndex = data.getIntExtra("CURRENT_IMAGE_INDEX", 0)
                    }
                }
                LOGIN_REQUEST_CODE -> {
                    // The safe cast yields null when the extra is missing or of another type, so
                    // neither branch below matches and nothing happens.
                    signInReason = data?.getSerializableExtra("EXTRA_PARAM_REASON") as? AccountActivity.SignInOperation
                    partNumber = data?.getStringExtra("EXTRA_PARAM_PART_NUMBER")
                    // The wish list add needs all three conditions. The !! cannot throw because
                    // the blank check has already ruled out null. It is needed because partNumber
                    // is a captured var, which blocks the smart cast.
                    if (signInReason == AccountActivity.SignInOperation.SIGN_IN_ADD_TO_WISH_LIST && !partNumber.isNullOrBlank() && LoginUtils.isUserAuthenticated()) {
                        addItemToWishList(partNumber!!)
                    } else if (signInReason == AccountActivity.SignInOperation.SIGN_IN_GATING) {
                        if (!partNumber.isNullOrBlank()) {
                            // If details are not loaded yet, no selection is made, but
                            // handleOpenDetails below still runs.
                            productDetails?.let {
                                // Part numbers are compared ignoring case, so "ab1" matches "AB1".
                                val colour = it.getColours().firstOrNull { it.getPartNumber().equals(partNumber, true) }
                                val sku = colour?.let {
                                    getSelectedSkuPartNumber(it)
                                }
                                // When no colour matches or it has no selected SKU, an empty
                                // string is passed as the SKU.
                                productDetails = it.setSelected(partNumber!!, sku ?: "")
                            }
                        }
                        // This runs after every gating sign-in, even with a blank part number.
                        handleOpenDetails()
                    }
                }
            }
        } else {
            // Only a failed or cancelled login is reported. A non-OK result from the colour
            // gallery is ignored.
            if (requestCode == LOGIN_REQUEST_CODE) {
                signInReason = data?.getSerializableExtra("EXTRA_PARAM_REASON") as? AccountActivity.SignInOperation
                partNumber = data?.getStringExtra("EXTRA_PARAM_PART_NUMBER")
                onLoginFailed(signInReason, partNumber)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ActionBarActivityCallbacks, or attaching fails straight
        // away instead of at the first callback use.
        if (context is ActionBarActivityCallbacks) {
            activityCallbacks = context
        } else
            throw IllegalArgumentException("context to attach fragment must be BaseActionBarActivityCallbacks")
    }

}
