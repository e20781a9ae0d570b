/*
 * Shows a list of designers that the user can mark or unmark as favourites. The list and the
 * initial preferences come from arguments built by newInstance and are handed to the view model in
 * onViewCreated. Each click goes to the view model, which emits transaction states. The fragment
 * reacts by refreshing the clicked row, applying the returned preferences to the adapter and, on
 * success, logging an analytics event. The shop button is re-evaluated after every state change,
 * and the screen pops itself off the back stack when the user is missing or not authenticated.
 */
package com.dranelix.android.base.ui.designer.fragment

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentDesignerFavouritesBinding
import com.dranelix.android.base.ui.activity.base.ActivityCallbacks
import com.dranelix.android.base.ui.activity.base.activityActions
import com.dranelix.android.base.ui.designer.adapter.DesignerFavouritesAdapter
import com.dranelix.android.base.ui.designer.model.DesignerFavouriteListItem
import com.dranelix.android.base.ui.designer.model.DesignerFavouriteTransaction
import com.dranelix.android.base.ui.designer.model.DesignerPreferenceState
import com.dranelix.android.base.ui.designer.model.TransactionError
import com.dranelix.android.base.ui.designer.model.TransactionLoading
import com.dranelix.android.base.ui.designer.model.TransactionSuccess
import com.dranelix.android.base.ui.designer.viewmodel.DesignerFavouritesViewModel
import com.dranelix.android.base.utils.extensions.hideKeyboard
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.core.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.ArrayList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DesignerFavouritesFragment : Hilt_DesignerFavouritesFragment<DesignerFavouritesViewModel>() {

    companion object {
        const val DESIGNER_FAVOURITES_FRAGMENT_TAG = "DESIGNER_FAVOURITES_FRAGMENT_TAG"
        /**
         * These keys are shared by newInstance and onViewCreated, so the two must stay in step.
         */
        private const val DESIGNERS = "DESIGNERS"
        private const val PREFERENCES = "PREFERENCES"

        /**
         * Both lists are stored as Serializable and read back in onViewCreated as ArrayList.
         */
        fun newInstance(designerFavourites: List<DesignerFavouriteListItem>, preferences:List<String>) = DesignerFavouritesFragment().withArguments(
            DESIGNERS to designerFavourites as Serializable,
            PREFERENCES to preferences as Serializable
        )
    }

    override val viewModel: DesignerFavouritesViewModel by viewModels()
    override val layoutRes = R.layout.fragment_designer_favourites
    override fun getTitle(): String = getString(R.string.designer_favourites_path)

    private val binding by viewBinding(FragmentDesignerFavouritesBinding::bind)
    private val activityCallbacks: ActivityCallbacks by activityActions { requireActivity() as ActivityCallbacks }

    /**
     * Stays null when there are no designers, because setupAdapter only builds it for a non-empty
     * list; every use is therefore null-safe.
     */
    private var adapter: DesignerFavouritesAdapter? = null

    override fun observeState() {
        super.observeState()

        // Each collector runs in its own launch, because a collect that never completes would
        // otherwise block the one after it.
        viewLifecycleOwner.launchWithRepeat {
            launch {
                // collectLatest cancels handling of an older state as soon as a newer one arrives.
                viewModel.transaction.collectLatest { state ->
                    val transaction = state.transaction
                    when (state) {
                        is TransactionLoading -> {
                            // Rechecked here so the shop button follows the count of in-flight
                            // transactions.
                            handleButtonEnableability()
                            // The preference state is passed as the payload, so only this row is
                            // rebound, not the whole list.
                            adapter?.notifyItemChanged(
                                transaction.position,
                                transaction.state
                            )
                        }

                        is TransactionSuccess -> {
                            // A null designer name is reported with an empty label.
                            trackEvent(transaction, transaction.designerName.orEmpty())
                            handlePreferencesUpdate(transaction)
                        }

                        is TransactionError -> {
                            // Errors also apply the transaction's preferences before the row is
                            // refreshed.
                            handlePreferencesUpdate(transaction)
                            adapter?.notifyItemChanged(
                                transaction.position,
                                transaction.state
                            )
                        }
                    }
                }
            }

            launch {
                // If userState is null, nothing is collected and the screen never pops itself.
                viewModel.userState?.collect { user ->
                    if (user == null || !(viewModel.isUserAuthenticated())) {
                        parentFragmentManager.popBackStack()
                    }
                }
            }
        }
    }

    private fun trackEvent(transaction: DesignerFavouriteTransaction, designerLabel: String) {
        // Any state other than ADDED is logged as a removal.
        if (transaction.state == DesignerPreferenceState.ADDED) {
            viewModel.trackEvent(AnalyticsEvent.AddFavouriteDesignersEvent(designerLabel))
        } else {
            viewModel.trackEvent(AnalyticsEvent.RemoveFavouriteDesignersEvent(designerLabel))
        }
    }

    private fun handlePreferencesUpdate(transaction: DesignerFavouriteTransaction) {
        adapter?.updateDesignerPreference(
            transaction.preferences,
            transaction.position,
            transaction.state
        )
        // Preferences may have changed the favourite count, so the shop button is re-evaluated.
        handleButtonEnableability()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val actionBar = (activity as? AppCompatActivity)?.supportActionBar
        // The close icon is set as the up indicator before the default menu handling runs.
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_close_black)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        // Cleared in onDestroy, so the adapter outlives any single view.
        adapter = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lists are read from the original arguments. If they lack either key, that
        // list falls back to empty.
        val bundle: Bundle? = arguments

        // API 33 and later uses the typed getSerializable; older versions use the untyped call
        // with a safe cast. Both results are then cast unchecked to the element type.
        val receivedFavorites = bundle?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(DESIGNERS, ArrayList::class.java)
            } else {
                it.getSerializable(DESIGNERS) as? ArrayList<*>
            }
        } as ArrayList<DesignerFavouriteListItem>? ?: emptyList()

        val preferencesValue = bundle?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(PREFERENCES, ArrayList::class.java)
            } else {
                it.getSerializable(PREFERENCES) as? ArrayList<*>
            }
        } as ArrayList<String>? ?: emptyList()

        // Preferences already held by the view model take precedence over the bundled ones
        val preferences = viewModel.preferences
        // For example, if the view model already holds ["a"], the bundled ["b","c"] is ignored; if
        // it holds nothing, ["b","c"] is used.
        viewModel.init(
            receivedFavorites,
            preferences.ifEmpty { preferencesValue }
        )
        setupAdapter()
        setupListener()
        // Sets the initial button state before any transaction arrives.
        handleButtonEnableability()
    }

    private fun handleButtonEnableability() {
        // For example, with three favourites and one transaction in flight, the button is
        // disabled; it is enabled only once the count reaches 0.
        val shopEnabled = viewModel.hasFavouriteDesignersToShop() && viewModel.ongoingTransactionCount() == 0
        binding.buttonShop.isEnabled = shopEnabled
    }

    private fun onFavouriteClick(item: DesignerFavouriteListItem, position: Int) {
        viewModel.updateDesignerPreference(item, position)
        requireActivity().hideKeyboard()
    }

    private fun setEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            binding.recyclerViewWrapper.visibility = View.GONE
            binding.emptyStateWrapper.visibility = View.VISIBLE
        } else {
            binding.recyclerViewWrapper.visibility = View.VISIBLE
            binding.emptyStateWrapper.visibility = View.GONE
        }
    }

    private fun setupAdapter() {
        // An empty designer list shows only the empty state and leaves adapter null.
        if (viewModel.designers.isEmpty()) {
            setEmptyState(true)
        } else {
            setEmptyState(false)
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.recyclerView.layoutManager = layoutManager
            adapter = DesignerFavouritesAdapter(
                viewModel.designers,
                viewModel.preferences,
                viewModel.usesFavouriteAnimation,
                viewModel.getDebugShowCategoryCount(),
                ::onFavouriteClick
            )
            binding.recyclerView.adapter = adapter
            // Forces a full bind right after the adapter is attached.
            adapter?.notifyDataSetChanged()
        }
    }

    private fun setupListener() {
        binding.emptyStateButton.setOnClickListener {
            viewModel.trackEvent(AnalyticsEvent.SelectSeeAllFavouriteDesignersCtaEvent())
            // The empty-state button logs its event, then leaves the screen through the normal
            // back path.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.buttonShop.setOnClickListener {
            // The event carries the size of the designer list as text, not the number of
            // favourites.
            viewModel.trackEvent(AnalyticsEvent.ShopYourFavouriteDesignersCtaEvent(viewModel.designers.size.toString()))
            activityCallbacks.navigateToFavouriteDesignersProductList()
        }
    }
}
