/*
 * Shows a category list in a RecyclerView, driven by two LiveData streams from a fragment-scoped
 * view model: one for load state and one for navigation. onCreate injects dependencies and only
 * then calls init, because the lazy view model needs the injected factory. State updates switch
 * between the list and an error view and refill the adapter from category responses. Adapter
 * clicks go to the view model, which emits navigation events that this fragment turns into
 * fragment transactions on the host activity.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsPage
import com.dranelix.analytics.models.GTMTrackingParameters
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.LandingActivityActions
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier
import com.dranelix.android.base.ui.fragment.base.ViewModelFragment
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsOldFragment
import com.dranelix.android.base.ui.fragment.subcategories.legacy.SubCategoriesOldFragment
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.zlayer.core.livedata.State
import com.dranelix.android.base.zlayer.features.categories.legacy.injection.CategoriesLegacyModule
import com.dranelix.android.base.zlayer.features.categories.legacy.livedata.CategoriesLegacyNavigation
import com.dranelix.android.base.zlayer.features.categories.legacy.model.CompleteCategoryResponse
import com.dranelix.android.base.zlayer.features.categories.legacy.model.listItem.CategoryLegacyListItem
import com.dranelix.android.base.zlayer.features.categories.legacy.view.list.CategoriesLegacyRecyclerAdapter
import com.dranelix.android.base.zlayer.features.categories.legacy.viewmodel.CategoriesLegacyViewModel
import com.dranelix.android.base.zlayer.features.categories.legacy.viewmodel.CategoriesLegacyViewModelFactory
import javax.inject.Inject

class CategoriesLegacyFragment : ViewModelFragment<CategoriesLegacyViewModel>(), CategoriesLegacyRecyclerAdapter.Callback {

    companion object {
        fun newInstance() = CategoriesLegacyFragment()
    }

    @BindView(R.id.fragment_cards_list_recycler_view) internal lateinit var recyclerView: RecyclerView
    @BindView(R.id.view_error) internal lateinit var errorView: View

    @Inject internal lateinit var legacyRecyclerAdapter: CategoriesLegacyRecyclerAdapter
    @Inject internal lateinit var appTracker: TrackerFacade
    @Inject internal lateinit var categoriesLegacyViewModelFactory: CategoriesLegacyViewModelFactory

    /**
     * Lazy, so it is built on first access, which happens in onCreate after injection. Reading it
     * any earlier would touch the lateinit factory before it is set and throw. Passing this as the
     * ViewModelProvider owner scopes the instance to this fragment.
     */
    private val categoriesViewModel by lazy {
        ViewModelProvider(this, categoriesLegacyViewModelFactory).get(CategoriesLegacyViewModel::class.java)
    }

    override val layoutRes = R.layout.fragment_categories_legacy

    override fun getTitle(): String = getString(R.string.fragment_name_categories)

    override fun getViewType(): ViewType = ViewType.CATEGORIES

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NapApplication.getComponent()
                .plus(CategoriesLegacyModule(this))
                .inject(this)
        init(categoriesViewModel)
    }

    override fun setup() {
        // Tells the RecyclerView that its own size does not depend on adapter contents, so adapter
        // updates need not remeasure the view itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = legacyRecyclerAdapter
    }

    /**
     * Product clicks go through the base class's viewModel property, while category clicks and
     * observers use the same kind of call. Both end in a navigation event rather than navigating
     * directly.
     */
    override fun onProductClick(productId: Int, designerName: String) = viewModel.onProductSelected(productId, designerName)

    override fun onProductLongClick() {}

    override fun onCategoryClick(categoryId: Int, categoryName: String, hasSubCategories: Boolean) = viewModel.onCategorySelected(categoryId, categoryName)

    override fun observeState() {
        observe(categoriesViewModel.getStateLiveData()) { handleState(it) }
        observe(categoriesViewModel.getNavigationLiveData()) { handleNavigation(it) }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Tracks only when the fragment is flagged menu-visible and is also currently visible. A
        // call made while hidden or not yet added therefore sends no page view.
        if (menuVisible && isVisible) {
            val trackingPage = AnalyticsPage(
                    "shop tab - landing",
                    "",
                    "landing page",
                    "shop tab",
                    "landing page",
                    category4 = "android app"
            )

            val parameters =
                    GTMTrackingParameters.Builder()
                            .page(trackingPage)
                            .gtmUser(true)
                            .build()

            appTracker.trackPage(parameters = parameters)
        }
    }

    /**
     * This when is an expression body, so it must cover every State subtype. Adding a new State
     * type requires a branch here.
     */
    private fun handleState(state: State<List<CompleteCategoryResponse>?>) = when (state) {
        is State.Loading -> showLoading(state.placeHolder)
        is State.Loaded -> showLoaded(state.data)
        is State.Error -> showError()
    }

    private fun showLoading(placeholder: List<CompleteCategoryResponse>?) {
        onLoading()
        errorView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        // A Loading state without placeholder data leaves whatever the adapter already shows.
        placeholder?.let {
            legacyRecyclerAdapter.updateCategories(CategoryLegacyListItem.addAll(it))
        }
    }

    private fun showLoaded(data: List<CompleteCategoryResponse>?) {
        // A Loaded state with null data is handled the same as an error.
        if (data != null) {
            onLoaded(true)
            errorView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            // Each load replaces the adapter's items with ones built from the full response list.
            legacyRecyclerAdapter.updateCategories(CategoryLegacyListItem.addAll(data))
        } else {
            showError()
        }
    }

    private fun showError() {
        onLoadingError()
        // The error view hides the list but does not clear the adapter, so earlier items reappear
        // on the next Loading or Loaded state.
        recyclerView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
    }

    /**
     * Like handleState, this must stay exhaustive over the navigation types.
     */
    private fun handleNavigation(navigation: CategoriesLegacyNavigation) = when (navigation) {
        is CategoriesLegacyNavigation.OpenCategoryPage -> openCategoryPage(navigation)
        is CategoriesLegacyNavigation.OpenProductDetailsPage -> openProductDetailsPage(navigation)
    }

    /**
     * Pushed through the landing shell (LandingActivityActions). The details page goes
     * on the back stack under the product id as its tag, so back returns here.
     */
    private fun openProductDetailsPage(navigation: CategoriesLegacyNavigation.OpenProductDetailsPage) {
        // Precondition: the host activity implements LandingActivityActions. Otherwise this cast
        // throws, and it also throws if the fragment is detached and activity is null.
        val activity = activity as LandingActivityActions
        val fragment = ProductDetailsOldFragment.newInstance(ItemIdentifier.from(navigation.productId), navigation.designerName)
        activity.newFragmentTransaction(
                newFragment = fragment,
                tag = navigation.productId.toString(),
                addToBackStack = true,
                force = true
        )
    }

    /**
     * Here addToBackStack is false, unlike the product page, so this transaction is not recorded
     * for back navigation. The category name serves as the tag, so two categories with the same
     * name share a tag.
     */
    private fun openCategoryPage(navigation: CategoriesLegacyNavigation.OpenCategoryPage) {
        val activity = activity as LandingActivityActions
        val fragment = SubCategoriesOldFragment.newInstance(navigation.categoryId, navigation.categoryName, false)
        activity.newFragmentTransaction(
                newFragment = fragment,
                tag = navigation.categoryName,
                addToBackStack = false,
                force = true
        )
    }

}
