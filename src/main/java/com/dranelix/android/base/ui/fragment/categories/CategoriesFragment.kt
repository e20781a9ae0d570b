/*
 * Shows categories, each paired with its product list, from the view model's categories LiveData.
 * The observer maps each status to onLoading, onLoadingError or onLoaded, and these switch the
 * list and the error view between visible and invisible. The isSale flag is resolved in onCreate
 * from saved state or arguments, then passed to the view model factory and to the lazily built
 * adapter. onAttach must run before any click, because clicks are forwarded to the
 * ActionBarActivityCallbacks it stores; changes to the user setting ask the view model to reload.
 */
package com.dranelix.android.base.ui.fragment.categories

import javax.inject.Inject
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsPage
import com.dranelix.analytics.models.GTMTrackingParameters
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks
import com.dranelix.android.base.ui.adapter.categories.CategoriesAdapter
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.apps.ui.presenter.base.ScrollableRecyclerView
import com.dranelix.android.base.ui.view.RecyclerLinearLayoutManager
import com.dranelix.android.base.ui.viewmodel.categories.CategoriesViewModel
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.RecyclerViewPositionHelper
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.coremedia.CoreMediaCategory
import com.dranelix.android.base.utils.extensions.biLet
import com.dranelix.android.base.utils.extensions.getComponentProvider
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.sdk.product.model.ProductList

class CategoriesFragment : BaseViewModelFragment<CategoriesViewModel>(), ScrollableRecyclerView {

    companion object {
        const val CATEGORIES_FRAGMENT = "CATEGORIES_FRAGMENT"

        private const val IS_SALE = "IS_SALE"
        private const val SET_TITLE = "SET_TITLE"

        @JvmStatic
        fun newInstance(fetchCategoriesImmediately: Boolean, isSale: Boolean = false): CategoriesFragment {
            return CategoriesFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(SET_TITLE, fetchCategoriesImmediately)
                    putBoolean(IS_SALE, isSale)
                }
            }
        }
    }

    @BindView(R.id.fragment_cards_list_recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.view_error_button_bottom)
    lateinit var refreshButton: ActionButton
    @BindView(R.id.view_error_text_bottom)
    lateinit var errorBottomTextView: TextView
    @BindView(R.id.view_error)
    lateinit var errorView: View

    @Inject
    lateinit var appTracker: TrackerFacade
    @Inject
    lateinit var environmentAppSetting: EnvironmentAppSetting
    @Inject
    lateinit var userAppSetting: UserAppSetting

    private lateinit var activityCallbacks: ActionBarActivityCallbacks

    override fun getLayoutId() = R.layout.fragment_categories
    override fun getViewType(): ViewType = ViewType.CATEGORIES
    /**
     * Sale pages use the alternative sale title when CountryUtils reports France and the plain
     * sale title elsewhere; all other pages use the categories title.
     */
    override fun getTitle(): String =
        when {
            isSale -> {
                when {
                    CountryUtils.getInstance().isCountryFrance() -> getString(R.string.fragment_name_sale_alternative)
                    else -> getString(R.string.fragment_name_sale)
                }
            }
            else -> getString(R.string.fragment_name_categories)
        }

    override fun supportCollapsingToolbar(): Boolean = false

    /**
     * The return type is a nullable Boolean: null when the fragment is nested in a parent
     * fragment, true when it is not.
     */
    override fun hideToolbarShadowByDefault() = if (parentFragment != null) {
        null
    } else {
        true
    }

    var isSale: Boolean = false
    var position: Int = 0

    /**
     * The adapter is first read in prepareRecyclerView, after onCreate has set isSale, so it takes
     * the resolved flag; since a Boolean is passed by value, later changes to isSale never reach
     * it.
     */
    private val categoriesAdapter by lazy {
        CategoriesAdapter(
                isSale,
                environmentAppSetting,
                this::onMoreClick,
                this::onProductClicked
        )
    }

    /**
     * Injection runs before super.onAttach, and a host that is not ActionBarActivityCallbacks
     * fails fast, so activityCallbacks is set before onMoreClick or onProductClicked can use it.
     */
    override fun onAttach(context: Context) {
        getComponentProvider().inject(this)
        super.onAttach(context)

        if (context is ActionBarActivityCallbacks) {
            activityCallbacks = context
        } else {
            throw IllegalArgumentException("context to attach fragment must be BaseActionBarActivityCallbacks")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NapApplication.getComponent().inject(this)

        // Saved state wins over arguments because onSaveInstanceState writes IS_SALE there; when
        // both are null, isSale keeps its default of false.
        val bundle = savedInstanceState ?: arguments

        bundle?.let { it ->
            isSale = it.getBoolean(IS_SALE, false)
        }

        // The factory ignores modelClass and always builds CategoriesViewModel(isSale), so the
        // unchecked cast holds only when a CategoriesViewModel is requested.
        init(CategoriesViewModel::class.java, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CategoriesViewModel(isSale) as T
        })
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val bundle = savedInstanceState ?: arguments

        bundle?.let { it ->
            isSale = it.getBoolean(IS_SALE, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the orientation differs from the one the view model last recorded (portrait, then
        // landscape), the LiveData instance is reloaded before the new orientation is stored.
        if (viewModel.lastScreenOrientation != resources.configuration.orientation) viewModel.reloadLiveDataInstance()
        viewModel.lastScreenOrientation = resources.configuration.orientation
        prepareRecyclerView()
        prepareObservers()
    }

    override fun onDestroyView() {
        // The adapter is a fragment property and outlives the view, so it is detached here and
        // reattached in prepareRecyclerView when the view is recreated.
        recyclerView.adapter = null
        recyclerView.layoutManager = null

        super.onDestroyView()
    }

    override fun scrollToTop() {
        val positionHelper = RecyclerViewPositionHelper(recyclerView)
        // The smooth scroll runs only when the first visible item is past position 0; at the top
        // it does nothing.
        if (positionHelper.findFirstVisibleItemPosition() > 0) {
            recyclerView.smoothScrollToPosition(0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_SALE, isSale)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        // A page view is tracked only when the menu becomes visible while the fragment itself is
        // visible.
        if (!menuVisible || !isVisible) return

        val page = AnalyticsPage(
                "shop tab - landing",
                "",
                "landing page",
                "shop tab",
                "landing page",
                platform = "android app"
        )
        appTracker.trackPage(GTMTrackingParameters.Builder()
                .page(page)
                .gtmUser(true)
                .build())
    }

    private fun loadPlaceholders() {
        recyclerView.visibility = View.VISIBLE
        // Placeholder rows go to the same adapter as real results, and the next submitList
        // replaces them.
        categoriesAdapter.submitList(viewModel.placeholders)
    }

    private fun onLoadedSuccess(result: List<Pair<CoreMediaCategory, ProductList>>) {
        categoriesAdapter.submitList(result)
    }

    private fun onMoreClick(categoryId: String?, categoryName: String?, isBrand: Boolean, isEdit: Boolean) {
        activityCallbacks.navigateToCategory(categoryId, categoryName, isEdit, isSale)
    }

    private fun onProductClicked(categoryId: String, itemId: String?) {
        activityCallbacks.navigateToDetailsFragment(categoryId, itemId)
    }

    override fun onLoading() {
        super.onLoading()
        // Placeholders appear only when no earlier result exists, so a reload over loaded data
        // leaves the current list on screen.
        if (viewModel.isCategoriesResultEmpty()) {
            recyclerView.visibility = View.INVISIBLE
            errorView.visibility = View.INVISIBLE
            loadPlaceholders()
        }
    }

    override fun onLoadingError() {
        super.onLoadingError()

        errorView.visibility = View.VISIBLE
        recyclerView.visibility = View.INVISIBLE

        // biLet on the pair hands both bound views to showRetryButton.
        with(refreshButton to errorBottomTextView) {
            biLet { refreshButton, errorBottomTextView ->
                showRetryButton(refreshButton, errorBottomTextView)
            }
        }
    }

    override fun onLoaded(isSuccessful: Boolean) {
        super.onLoaded(isSuccessful)
        // An unsuccessful load falls through to the same error UI as an ERROR status.
        if (isSuccessful) {
            errorView.visibility = View.INVISIBLE
            recyclerView.visibility = View.VISIBLE
        } else {
            onLoadingError()
        }
    }

    private fun prepareRecyclerView() {
        // Up to 10 off-screen item views are cached; the layout manager is rebuilt each time
        // because onDestroyView cleared it.
        recyclerView.setItemViewCacheSize(10)
        recyclerView.layoutManager = RecyclerLinearLayoutManager(context)

        if (recyclerView.adapter == null) {
            recyclerView.adapter = categoriesAdapter
        }

        // Tying the observer to viewLifecycleOwner ends it with the view. SUCCESS submits the
        // data, or an empty list when data is null, and counts as successful only when the data is
        // non-empty; an empty success therefore shows the error view. A null resource or any other
        // status does nothing.
        viewModel.categories.observe(viewLifecycleOwner, Observer { resource ->
            when (resource?.status) {
                com.dranelix.android.base.ui.model.Status.SUCCESS -> {
                    onLoadedSuccess(resource?.data ?: emptyList())
                    onLoaded(resource?.data.isNotNullOrEmpty())
                }
                com.dranelix.android.base.ui.model.Status.ERROR -> {
                    onLoadingError()
                }
                com.dranelix.android.base.ui.model.Status.LOADING -> {
                    onLoading()
                }
                else -> {
                }
            }
        })
    }

    private fun prepareObservers() {
        // Nothing is observed when liveData or the result of skipInitialValue is null; otherwise
        // each value delivered calls reloadDataIfUserChanged.
        userAppSetting.liveData?.skipInitialValue()?.let { liveData ->
            observeNullable(liveData) {
                viewModel.reloadDataIfUserChanged()
            }
        }
    }
}
