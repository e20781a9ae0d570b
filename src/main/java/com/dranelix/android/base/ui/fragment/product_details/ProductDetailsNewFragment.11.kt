package com.dranelix.android.base.ui.fragment.product_details

import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.fragment.gallery.GalleryItemAdapter
import com.dranelix.android.base.ui.nps.QualtricsNps
import com.dranelix.android.base.ui.view.CustomSpinner
import com.dranelix.android.base.ui.view.GalleryPosition
import com.dranelix.android.base.ui.viewmodel.product_details.ProductDetailsViewModel
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.android.base.utils.SkuSelectorListener
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.settings.ComponentsAppSetting
import com.obrario.configuration.pojo.Components
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

/**
 * Product details screen that pairs a size selector with pending bag and wish list actions, which
 * wait until a size is picked or the spinner closes.
 */
class ProductDetailsNewFragment : BaseViewModelFragment<ProductDetailsViewModel>(), BaseDialogFragment.OnResultNewListener,
        CustomSpinner.OnSpinnerEventsListener, SkuSelectorListener, GalleryPosition {

    @BindView
    var addToBagButton: ActionButton? = null

    @BindView
    var addToWishListButton: ActionButton? = null

    @BindView
    lateinit var progressBarWrapper: View

    @BindView
    lateinit var progressBar: View

    @BindView
    lateinit var galleryViewPager: ViewPager2

    @BindView
    lateinit var productColoursRecyclerView: RecyclerView

    @BindView
    lateinit var scrollView: ViewGroup

    @BindView
    lateinit var errorView: View

    @BindView
    lateinit var tagsRecyclerView: RecyclerView

    @Inject
    lateinit var componentsAppSetting: ComponentsAppSetting

    private lateinit var activityCallbacks: ActionBarActivityCallbacks

    private var fragmentTitle: String? = null
    private var partNumber: String? = null

    private var buttonBagPressed = false
    private var buttonWishListPressed = false

    private var components: List<Components> = emptyList()

    companion object {
        private const val SELECTED_POSITION = "SELECTED_POSITION_GALLERY"
        private const val FRAGMENT_TITLE = "FRAGMENT_TITLE"
        const val PART_NUMBER = "PART_NUMBER"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen before componentsAppSetting is read below, or the lateinit access
        // throws.
        NapApplication.getComponent().inject(this)
        init(ProductDetailsViewModel::class.java)

        // Falls back to the fragment arguments when there is no saved state
        (savedInstanceState ?: arguments)?.let {
            fragmentTitle = it.getString(FRAGMENT_TITLE)
            // Passing null as the default makes a missing part number come back as null.
            partNumber = it.getString(PART_NUMBER, null)
        }

        // The cast only checks that the setting is a List, not its element type; anything else
        // gives an empty list.
        components = (componentsAppSetting.get() as? List<Components>) ?: emptyList()

        QualtricsNps.trackFragment(ProductDetailsNewFragment::class.java.name)
    }

    override fun onDestroyView() {
        // Pending video callbacks are removed before the pager's views are cleared, so they cannot
        // run against a destroyed view.
        if (isCurrentPositionVideo(galleryViewPager)) {
            galleryViewPager.removeCallbacks(videoRunnable)
        }
        galleryViewPager.removeAllViews()
        TransitionManager.endTransitions(scrollView)
        RecyclerItemClick.remove(tagsRecyclerView)
        super.onDestroyView()
    }

    override fun onDetach() {
        activityCallbacks.showBottomNav()
        super.onDetach()
    }

    override fun onError(error: ApiNewException?) {
        // Only a cancelled login is acted on; every other error is ignored here.
        if (error?.errorType == ApiError.LOGIN_CANCELLED_ACTION) {
            onLoginFailed()
        }
    }

    override fun onLoaded(loaded: Boolean) {
        super.onLoaded(loaded)
        // Both progress views are hidden whether or not the load succeeded; only the error view
        // depends on the result.
        errorView.visibility = if (loaded) View.GONE else View.VISIBLE
        progressBarWrapper.visibility = View.GONE
        progressBar.visibility = View.GONE
    }

    override fun onLoading() {
        super.onLoading()
        errorView.visibility = View.GONE
        progressBarWrapper.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
    }

    override fun onLoadingError() {
        super.onLoadingError()
        progressBarWrapper.visibility = View.GONE
        progressBar.visibility = View.GONE
        errorView.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        if (isCurrentPositionVideo(galleryViewPager)) {
            (galleryViewPager.adapter as? GalleryItemAdapter)?.stopVideo(galleryViewPager.currentItem)
        }
        productColoursRecyclerView.recycledViewPool.clear()
        productColoursRecyclerView.removeAllViews()
    }

    override fun onResume() {
        super.onResume()
        setGalleryPosition()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys are the ones onCreate reads back from the saved state.
        outState.putInt(SELECTED_POSITION, getCurrentPosition())
        outState.putString(PART_NUMBER, partNumber)
        outState.putString(FRAGMENT_TITLE, fragmentTitle)
        super.onSaveInstanceState(outState)
    }

    override fun onSizeHelpClicked(productDetails: ProductDetails?, sizeHelpAdded: Boolean?, userType: SkuSelectorFragment.UserType?, selectedSkuId: String?, accountRangeId: String?) {
        sizeHelpButtonClick()
    }

    override fun onSkuSelected(item: Pair<Int, String>) {
        updateSku(item.first)

        // Resume a bag or wish list action that was waiting for a size to be picked
        if (buttonBagPressed) {
            // If the button is still disabled, the flag stays set and the action waits for the
            // next selection or for the spinner to close.
            if (addToBagButton?.isEnabled.orFalse()) {
                // The flag is cleared before the transaction starts so a later selection or
                // spinner close cannot repeat the action.
                buttonBagPressed = false
                startTransaction { addToBag() }
            }
        }
        if (buttonWishListPressed) {
            if (addToWishListButton?.isEnabled.orFalse()) {
                buttonWishListPressed = false
                startTransaction { addToWishList() }
            }
        }
    }

    override fun onSpinnerClosed() {
        // Runs the pending action without checking whether the button is enabled, so closing the
        // spinner always completes a waiting action.
        if (buttonBagPressed) {
            buttonBagPressed = false
            startTransaction { addToBag() }
        }
        if (buttonWishListPressed) {
            buttonWishListPressed = false
            startTransaction { addToWishList() }
        }
    }

    override fun onSuccess() {
        handleOpenDetails()
    }

}
