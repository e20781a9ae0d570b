/*
 * Shows a searchable designer list, sorted alphabetically, in a pinned-header RecyclerView, and
 * opens a product list for the tapped designer. The view model supplies designers through LiveData
 * and keeps the search bar's expanded flag, so that state outlives the view. onViewCreated
 * observes the data, builds the list (which shows placeholder rows), then asks the view model to
 * load. Each emitted list is sorted and given to the adapter, then filtered by the current search
 * text. Typing re-filters the adapter, whose result count toggles the no-results view, and
 * expanding or collapsing the app bar shows or hides the keyboard.
 */
package com.dranelix.android.base.ui.fragment.designer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.google.android.material.appbar.AppBarLayout
import com.dranelix.analytics.GTMDataLayer
import com.dranelix.analytics.GTMTrackingParameters
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity
import com.dranelix.android.base.ui.activity.base.GTMProvider
import com.dranelix.android.base.ui.adapter.designer.DesignerNewAdapter
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentNewFactory
import com.dranelix.android.apps.ui.presenter.base.ScrollableRecyclerView
import com.dranelix.android.base.ui.view.pinned.PinnedHeaderRecyclerView
import com.dranelix.android.base.ui.viewmodel.designer.DesignerViewModel
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.GTMAnalyticsHelper
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.android.base.utils.RecyclerViewPositionHelper
import com.dranelix.android.base.utils.ViewType
import com.dranelix.persistence.database.room.entity.Designer

class DesignerNewFragment : BaseViewModelFragment<DesignerViewModel>(), ScrollableRecyclerView, AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.fragment_designer_list_recycle_view)
    lateinit var recyclerView: PinnedHeaderRecyclerView
    @BindView(R.id.view_error)
    lateinit var errorView: View
    @BindView(R.id.search_field)
    lateinit var searchView: EditText
    @BindView(R.id.designer_search_appbar)
    lateinit var searchBar: AppBarLayout
    @BindView(R.id.search_close_icon)
    lateinit var searchCloseIcon: View
    @BindView(R.id.designers_no_results)
    lateinit var noResultsView: View

    /**
     * Created in onCreate rather than per view, so the same adapter and its data survive view
     * destruction; onDestroyView detaches it from the old RecyclerView.
     */
    private var adapter: DesignerNewAdapter? = null

    companion object {

        fun newInstance(): DesignerNewFragment {
            return DesignerNewFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_designer_list

    override fun getTitle(): String? {
        return getString(R.string.fragment_name_designers)
    }

    override fun getViewType(): ViewType = ViewType.DESIGNERS

    override fun hideToolbarShadowByDefault(): Boolean? {
        // Returns false when the fragment has no parent fragment, and null when it is nested in
        // one.
        return if (parentFragment == null) false else null
    }

    override fun supportCollapsingToolbar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NapApplication.getComponent().inject(this)
        // Must run before onViewCreated, which reads viewModel right away.
        init(DesignerViewModel::class.java)
        adapter = DesignerNewAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        prepareRecyclerView()
        // Placeholder rows set up by prepareRecyclerView stay visible until this load makes the
        // observer fire.
        viewModel.loadData()
        // Restores the saved expanded or collapsed state without animation.
        searchBar.setExpanded(isSearchBarExpanded)
    }

    private fun observeData() {
        viewModel.designers.observe(viewLifecycleOwner, Observer { list ->
            if(list.isNullOrEmpty()) {
                onLoadingError()
            }
            else {
                val designers = list.toMutableList()
                // Case-insensitive by label, so "acne" sorts before "Balmain", whereas plain
                // String order would put "Balmain" first because 'B' precedes 'a'.
                designers.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.label })
                adapter?.update(designers)
                // The list is known to be non-empty here, so this always passes true.
                onLoaded(designers.isNotEmpty())
            }
        })
    }

    override fun onDestroyView() {
        recyclerView.clearReferences()
        // The adapter outlives the view, so it is detached here and its no-results callback is
        // dropped; otherwise it would keep calling showNoResultsView on views that no longer
        // exist.
        recyclerView.adapter = null
        adapter?.clearFilteredDataCallback()
        super.onDestroyView()
    }

    override fun onLoaded(hasItems: Boolean) {
        super.onLoaded(hasItems)
        errorView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        // Re-applies whatever is in the search field to the new data, so an existing query still
        // narrows the list after a reload.
        adapter?.filter?.filter(searchView.text)
    }

    override fun onLoading() {
        super.onLoading()
        errorView.visibility = View.GONE
        // Fills the list with the view model's placeholder designers until real data arrives.
        loadPlaceholders()
        recyclerView.visibility = View.VISIBLE
    }

    override fun onLoadingError() {
        super.onLoadingError()
        recyclerView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
    }

    private fun loadPlaceholders() {
        val placeholders = viewModel.getDesignerPlaceholders()
        adapter?.update(placeholders)
    }

    private fun onDesignerClick(position: Int) {
        val item = adapter?.getItemAt(position) as Designer?
        val activity = activity
        // Placeholder rows carry the badge "DESIGNER_PLACEHOLDER" while loading, so taps on them
        // are ignored. Navigation also needs a BaseShoppingActivity host.
        if (item == null || item.badge == "DESIGNER_PLACEHOLDER" || activity !is BaseShoppingActivity) {
            return
        }

        hideKeyboard()
        // Designers with full-price stock open their regular listing; with fullPriceCount 0 the
        // sale listing is opened instead.
        val fragment = ProductListFragmentNewFactory.newInstanceByCategoryKey(if (item.fullPriceCount > 0) item.urlKeyword else item.saleUrlKeyword, item.label, false)
        activity.newFragmentTransaction(fragment, item.label, false, true)
    }

    private fun prepareRecyclerView() {
        searchBar.visibility = View.VISIBLE
        // A span count of 1 gives a single-column list.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        recyclerView.prepareScrollListener()
        val item = LayoutInflater.from(context).inflate(R.layout.view_pinned_header, recyclerView, false)
        recyclerView.setPinnedHeaderView(item)
        recyclerView.adapter = this.adapter
        recyclerView.setEnableHeaderTransparencyChanges(true)
        // Shows placeholders and hides the error view before any data has been observed.
        onLoading()

        RecyclerItemClick.add(recyclerView)
                .setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
                    override fun onItemClicked(recyclerView: RecyclerView, position: Int, view: View?) {
                        onDesignerClick(position)
                    }
                })

        searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // The callback is re-registered on every keystroke, so it is in place even after
                // onDestroyView cleared it on an earlier view.
                adapter?.setFilteredDataCallback(::showNoResultsView)
                adapter?.filter?.filter(sequence.toString())
            }
        })

        searchBar.addOnOffsetChangedListener(this)
        searchBar.setOnClickListener {
            showKeyboard()
        }

        searchCloseIcon.setOnClickListener {
            searchView.setText("")
            // Toggles the bar: if it is expanded this collapses it, otherwise it expands it,
            // animating either way.
            searchBar.setExpanded(!isSearchBarExpanded, true)
        }
    }

    // An offset of 0 means the search bar is fully expanded
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        when {
            // The stored flag still holds the previous state here, so the keyboard is shown or
            // hidden only on a change of state; e.g. offset 0 while already expanded does nothing.
            verticalOffset == 0 && !isSearchBarExpanded -> showKeyboard()
            verticalOffset != 0 && isSearchBarExpanded -> hideKeyboard()
        }
        // Must come after the comparison above, or the transitions could not be detected.
        viewModel.isSearchBarExpanded = verticalOffset == 0
    }

    private val isSearchBarExpanded : Boolean get() = viewModel.isSearchBarExpanded

    private fun showKeyboard() {
        // Guards against being called from listeners before views are bound or while the activity
        // is gone or finishing.
        if (!::searchView.isInitialized || activity == null || activity!!.isFinishing) {
            return
        }
        searchView.requestFocus()
        ApplicationUtils.showKeyboard(searchView, activity)
    }

    private fun hideKeyboard() {
        if (!::searchView.isInitialized || activity == null || activity!!.isFinishing) {
            return
        }
        searchView.clearFocus()
        ApplicationUtils.hideKeyboard(searchView, activity)
    }

    internal fun showNoResultsView(resultsCount: Int) {
        // A count of 0 shows the no-results view; any positive count hides it.
        noResultsView.visibility = if (resultsCount > 0) View.GONE else View.VISIBLE
    }

    override fun scrollToTop() {
        val layoutManager = RecyclerViewPositionHelper(recyclerView)
        val position = layoutManager.findFirstVisibleItemPosition()
        // Scrolls only when the list is not already at its first item.
        if (position > 0) {
            recyclerView.smoothScrollToPosition(0)
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // Records a page view each time the fragment becomes menu-visible; if the activity is
            // not a GTMProvider, the page and user passed to the builder are null.
            val gtmPage = (activity as? GTMProvider)?.getGTMPage("designer a-z", "", "landing page", "ecommerce", "designer list", null, null, null, "android app", null)
            val trackingInfo = GTMTrackingParameters.Builder()
                    .gtmPage(gtmPage)
                    .gtmUser(gtmUser)
                    .build()
            GTMAnalyticsHelper.getInstance().trackPage(trackingInfo)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Closes the keyboard when the fragment stops being visible to the user, e.g. when another
        // page is selected, before the base class handles the change.
        if (!isVisibleToUser) {
            hideKeyboard()
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    private val gtmUser: GTMDataLayer.GTMUser? get() = (activity as? GTMProvider)?.gtmUser
}
