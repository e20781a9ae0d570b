/*
 * Shows one product's details as a list and switches between loading, loaded and error views as
 * the view model's state changes. observeState sends the view model's state stream to handleState
 * and its navigation stream to handleNavigation. A Loaded state builds the list items, passes them
 * to the adapter and may set the toolbar title. A gallery click from the adapter goes back to the
 * view model, and its navigation event opens the full-screen gallery. The view model is built
 * lazily from productDetailsViewModelFactory, so the factory must be assigned before the view
 * model is first read.
 */
package com.dranelix.android.base.zlayer.features.productdetails.view

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.FullScreenNewGalleryActivity
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity
import com.dranelix.android.base.ui.fragment.base.ViewModelFragment
import com.dranelix.android.base.ui.nps.QualtricsNps
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.zlayer.features.productdetails.injection.ForTitle
import com.dranelix.android.base.zlayer.features.productdetails.livedata.ProductDetailsNavigation
import com.dranelix.android.base.zlayer.features.productdetails.livedata.ProductDetailsState
import com.dranelix.android.base.zlayer.features.productdetails.model.ProductPresentationDetails
import com.dranelix.android.base.zlayer.features.productdetails.model.SelectedGalleryItem
import com.dranelix.android.base.zlayer.features.productdetails.model.listitem.GalleryDetailItem
import com.dranelix.android.base.zlayer.features.productdetails.model.listitem.ProductDetailsListItem
import com.dranelix.android.base.zlayer.features.productdetails.model.listitem.PriceDetailItem
import com.dranelix.android.base.zlayer.features.productdetails.model.listitem.ShortDescriptionDetailItem
import com.dranelix.android.base.zlayer.features.productdetails.view.list.ProductDetailsRecyclerAdapter
import com.dranelix.android.base.zlayer.features.productdetails.viewmodel.ProductDetailsViewModel
import com.dranelix.android.base.zlayer.features.productdetails.viewmodel.ProductDetailsViewModelFactory

class ProductDetailsFragment : ViewModelFragment<ProductDetailsViewModel>(), ProductDetailsRecyclerAdapter.Callback {

    @BindView(R.id.view_error)
    internal lateinit var errorView: View
    @BindView(R.id.fragment_product_details_progress_bar)
    internal lateinit var progressBar: ProgressBar

    @BindView(R.id.fragment_product_details_recycler_view)
    internal lateinit var recyclerView: RecyclerView
    /**
     * Not bound by a view annotation, so it must be assigned before setup runs, or the lateinit
     * read throws.
     */
    internal lateinit var recyclerAdapter: ProductDetailsRecyclerAdapter

    @ForTitle
    internal lateinit var title: String

    /**
     * Built on first read and reused afterwards. The provider is scoped to this fragment, so
     * repeated reads return the same instance.
     */
    private val productDetailsViewModel by lazy {
        ViewModelProvider(this, productDetailsViewModelFactory).get(ProductDetailsViewModel::class.java)
    }

    internal lateinit var productDetailsViewModelFactory: ProductDetailsViewModelFactory

    override val layoutRes: Int = R.layout.fragment_product_details

    override fun getTitle(): String = title

    override fun observeState() = productDetailsViewModel.run {
        stateLiveData.observe(::handleState)
        navigationLiveData.observe(::handleNavigation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers this fragment's fully qualified class name with QualtricsNps each time the
        // fragment is created.
        QualtricsNps.trackFragment(ProductDetailsFragment::class.java.name)
    }

    override fun setup() {
        // Fixed size tells RecyclerView that changes to the adapter's contents do not change its
        // own dimensions.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = recyclerAdapter
    }

    private fun handleNavigation(navigation: ProductDetailsNavigation) {
        when (navigation) {
            is ProductDetailsNavigation.NavigateToFullScreenGallery -> navigateToFullScreenGallery(navigation.selectedGalleryItem)
        }
    }

    private fun displayProductDetails(productPresentationDetails: ProductPresentationDetails) {
        setActivityToolbarTitle(productPresentationDetails.title)

        // The list order is always gallery, then price, then the short description. For example,
        // an empty or null short description leaves only the first two items.
        val productDetailItems = ArrayList<ProductDetailsListItem>()
        productDetailItems.add(GalleryDetailItem(productPresentationDetails.productDetails, productPresentationDetails.selectedColour))
        productDetailItems.add(PriceDetailItem(productPresentationDetails.currentPrice))
        productPresentationDetails.shortDescription?.let {
            if (it.isNotEmpty()) {
                productDetailItems.add(ShortDescriptionDetailItem(it))
            }
        }
        recyclerAdapter.updateProductDetails(productDetailItems)
    }

    private fun navigateToFullScreenGallery(selectedGalleryItem: SelectedGalleryItem) {
        // Opens the gallery at the selected position, using the value read from
        // filteredProductDetails.
        FullScreenNewGalleryActivity.startNewInstanceForResult(
                this,
                true,
                selectedGalleryItem.position,
                selectedGalleryItem.filteredProductDetails.get()
        )
    }


    /**
     * The title is applied only if it is non-null, the host is a BaseShoppingActivity and this
     * fragment is that activity's current fragment. This stops a fragment that is not showing from
     * changing the toolbar.
     */
    private fun setActivityToolbarTitle(title: String?) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        val activity = requireActivity()

        if (title != null && activity is BaseShoppingActivity) {
            val shoppingActivity = activity
            if (shoppingActivity.getCurrentFragment() == this) {
                (activity as BaseActionBarActivity).setToolbarTitle(title)
            }
        }
    }

    private fun handleState(state: ProductDetailsState) {
        when (state) {
            is ProductDetailsState.Loading -> showLoading()
            is ProductDetailsState.Loaded -> showLoaded(state.productPresentationDetails)
            is ProductDetailsState.Error -> showError()
        }
    }

    override fun onGalleryItemClicked(selectedGalleryItem: SelectedGalleryItem) {
        productDetailsViewModel.onGalleryItemSelected(selectedGalleryItem)
    }

    /**
     * Each of the three show methods calls its base-class hook, then makes exactly one of the
     * error view, list or progress bar visible.
     */
    private fun showError() {
        onLoadingError()
        errorView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        progressBar.visibility = View.GONE
    }

    private fun showLoaded(productPresentationDetails: ProductPresentationDetails) {
        // Visibility is set before the list items are built, so the list is already visible when
        // the adapter receives its new items.
        onLoaded(true)
        errorView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE

        displayProductDetails(productPresentationDetails)
    }

    private fun showLoading() {
        onLoading()
        errorView.visibility = View.GONE
        recyclerView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }


    override fun getViewType(): ViewType? {
        return null
    }

    companion object {
        const val PART_NUMBER_KEY = "PART_NUMBER_KEY"
        const val TITLE_KEY = "TITLE_KEY"

        /**
         * Stores the part number and title as strings in the fragment's arguments under the keys
         * above. A null title is stored as null.
         */
        fun newInstance(partNumber: String, title: String?): ProductDetailsFragment {
            val fragment = ProductDetailsFragment()
            val bundle = Bundle()
            bundle.putString(PART_NUMBER_KEY, partNumber)
            bundle.putString(TITLE_KEY, title)
            fragment.arguments = bundle
            return fragment
        }
    }
}
