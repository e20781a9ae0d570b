/*
 * Runs a list screen under a collapsible search app bar. Once the view exists, it builds a
 * single-column recycler with a pinned header and wires the search field and close icon, then
 * calls the setup and observeState hooks. Text changes and item clicks go only to the
 * SearchableListActions callback. The app bar's offset is listened to between onResume and onPause
 * and decides when the keyboard opens or closes, while loading, error and success swap which of
 * the list and error views is shown.
 */
package com.dranelix.android.base.ui.searchablelist.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentSearchableListBinding
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.apps.ui.presenter.base.ScrollableRecyclerView
import com.dranelix.android.base.ui.searchablelist.adapter.SearchableListAdapter
import com.dranelix.android.base.ui.view.pinned.PinnedHeaderRecyclerView
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.android.base.utils.RecyclerViewPositionHelper
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.orTrue
import com.dranelix.core.viewBinding

/**
 * Base for list screens with a collapsible search bar. Subclasses hand over the adapter through
 * setUpAdapter and the items and callbacks through setItemsAndActions.
 */
abstract class SearchableListFragment<VM : BaseViewModel, T, A : SearchableListAdapter<T>> : AbstractBaseFragment(), ScrollableRecyclerView, AppBarLayout.OnOffsetChangedListener {

    abstract val viewModel: VM

    val binding by viewBinding(FragmentSearchableListBinding::bind)

    /**
     * Null until setUpAdapter runs.
     */
    @JvmField
    var adapter: A? = null
    /**
     * Null until setItemsAndActions runs. Until then, item clicks and text changes are dropped.
     */
    private var searchableListActions: SearchableListActions? = null

    /**
     * Mirrors the app bar's last reported state. It outlives the view, so setSearchListeners
     * restores it when the view is recreated.
     */
    private var isSearchBarExpanded: Boolean = false

    /**
     * Guards showKeyboard so that focus and keyboard requests are skipped while the host activity
     * is finishing.
     */
    private val activityIsNotFinishing: Boolean
        get() = activity?.isFinishing?.not().orTrue()


    private fun hideKeyboard() {
        binding.searchBarWrapper.searchField.apply {
            clearFocus()
            ApplicationUtils.hideKeyboard(this, activity)
        }
    }

    private fun prepareRecyclerView(): PinnedHeaderRecyclerView {
        return binding.searchRecyclerView.apply {
            // A span count of 1 lays the items out as a single column.
            layoutManager = GridLayoutManager(requireContext(), 1)
            prepareScrollListener()
            setPinnedHeaderView(LayoutInflater.from(context).inflate(R.layout.view_pinned_header, this, false))
            setEnableHeaderTransparencyChanges(true)

            RecyclerItemClick.add(this).setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
                override fun onItemClicked(recyclerView: RecyclerView, position: Int, view: View) {
                    searchableListActions?.onItemClick(recyclerView, position, view)
                }
            })

        }
    }

    private fun setSearchListeners() {
        binding.searchAppbar.apply {
            visibility = View.VISIBLE
            setOnClickListener { showKeyboard() }
            setExpanded(isSearchBarExpanded)
        }

        binding.searchBarWrapper.searchField.addTextChangedListener(textWatcher)
        // Clearing the text fires onTextChanged with an empty sequence. The toggle flips the bar
        // relative to the tracked state, and the flag itself changes only when onOffsetChanged
        // reports the new offset.
        binding.searchBarWrapper.searchCloseIcon.setOnClickListener {
            binding.searchBarWrapper.searchField.setText("")
            binding.searchAppbar.setExpanded(!isSearchBarExpanded, true)

        }
    }

    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
            searchableListActions?.onTextChanged(sequence, start, before, count)
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private fun showKeyboard() {
        if (activityIsNotFinishing) {
            binding.searchBarWrapper.searchField.apply {
                requestFocus()
                ApplicationUtils.showKeyboard(this, activity)
            }
        }
    }

    /**
     * This layout can be overridden, and onCreateView inflates whatever it returns, but the
     * binding still looks up the views of FragmentSearchableListBinding, such as
     * search_recycler_view.
     */
    open fun getLayoutRes(): Int {
        return R.layout.fragment_searchable_list
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(getLayoutRes(), container, false)

    override fun supportCollapsingToolbar(): Boolean = false

    override fun hideToolbarShadowByDefault(): Boolean? = true

    override fun getViewType(): ViewType? = null

    open fun setup() {}

    open fun observeState() {}

    override fun onDestroyView() {
        // Inside apply, adapter resolves to the RecyclerView's own property, so this detaches the
        // adapter from the view while the fragment's adapter field still holds it.
        requireView().findViewById<PinnedHeaderRecyclerView>(R.id.search_recycler_view)?.apply {
            clearReferences()
            adapter = null
        }
        super.onDestroyView()
    }

    // An offset of 0 means the search bar is fully expanded
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // The keyboard reacts only to transitions. For example, scrolling from offset 0 to -40
        // while expanded hides it once, and returning to 0 shows it once; further non-zero offsets
        // do nothing.
        if (verticalOffset == 0 && !isSearchBarExpanded) {
            showKeyboard()
        } else if (verticalOffset != 0 && isSearchBarExpanded) {
            hideKeyboard()
        }
        isSearchBarExpanded = verticalOffset == 0
    }

    override fun onPause() {
        hideKeyboard()
        // Removing the listener here pairs with onResume, so offset changes while paused leave
        // isSearchBarExpanded untouched.
        binding.searchAppbar.removeOnOffsetChangedListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.searchAppbar.addOnOffsetChangedListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are wired before the hooks run, so subclasses can call setUpAdapter and
        // setItemsAndActions from setup or observeState.
        prepareRecyclerView()
        setSearchListeners()
        setup()
        observeState()
    }

    override fun scrollToTop() {
        val firstVisibleItemPosition = RecyclerViewPositionHelper(binding.searchRecyclerView).findFirstVisibleItemPosition()
        // A first visible position of 0 or below, for example when the list is already at the top,
        // causes no scroll.
        if (firstVisibleItemPosition > 0) binding.searchRecyclerView.smoothScrollToPosition(0)
    }

    fun getAdapter(): A? = adapter

    /**
     * This needs the view binding, so it must be called while the view exists. It sets both the
     * field and the recycler's adapter, along with the empty-list message.
     */
    fun setUpAdapter(adapter: A, noResultsMessage: String) {
        this.adapter = adapter
        binding.searchRecyclerView.adapter = adapter
        binding.searchNoResults.text = noResultsMessage
    }

    /**
     * The callback is stored before the update. If no adapter is set yet, the items are not kept
     * anywhere.
     */
    fun setItemsAndActions(items: List<T>, searchableListActions: SearchableListActions) {
        this.searchableListActions = searchableListActions
        adapter?.update(items)
    }

    /**
     * Shows or hides the list according to visible, and always hides the error view.
     */
    protected fun loading(visible: Boolean) {
        binding.searchRecyclerView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.viewError.root.visibility = View.GONE
    }

    protected fun error() {
        binding.viewError.root.visibility = View.VISIBLE
        binding.searchRecyclerView.visibility = View.GONE
    }

    protected fun success() {
        binding.searchRecyclerView.visibility = View.VISIBLE
        binding.viewError.root.visibility = View.GONE
    }

    /**
     * A count of zero or below shows the message: 0 shows it, and 3 hides it.
     */
    fun showNoResultsView(resultsCount: Int) {
        binding.searchNoResults.visibility = if (resultsCount <= 0) View.VISIBLE else View.GONE
    }

    /**
     * Only onTextChanged must be implemented, because onItemClick defaults to doing nothing.
     */
    interface SearchableListActions {
        fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int)
        fun onItemClick(recyclerView: RecyclerView, position: Int, view: View) {}
    }

}
