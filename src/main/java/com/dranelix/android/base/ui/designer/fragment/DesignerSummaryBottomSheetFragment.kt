/*
 * Shows a designer's summary in a full-screen bottom sheet. onCreate hands the designer, taken
 * from saved state or arguments, to DesignerSummaryViewModel. Each onResume asks the view model to
 * reload the summary and the favourite state. observeData then routes the summary result to the
 * loading, error or list views, the favourite state to the toolbar icon, and navigation URLs to
 * the host activity. The favourite action updates the state at once for a signed-in user;
 * otherwise it opens the login screen and updates only if login returns RESULT_OK.
 */
package com.dranelix.android.base.ui.designer.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentDesignerSummaryBottomSheetBinding
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.ActivityCallbacks
import com.dranelix.android.base.ui.activity.base.activityActions
import com.dranelix.android.base.ui.designer.adapter.DesignerSummaryAdapter
import com.dranelix.android.base.ui.designer.adapter.DesignerSummaryItemType
import com.dranelix.android.base.ui.designer.model.DesignerPreferenceState
import com.dranelix.android.base.ui.designer.viewmodel.DesignerSummaryViewModel
import com.dranelix.android.base.ui.fragment.base.BaseBottomSheetDialogFragment
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.getDesignerNameLabel
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.android.ui.extension.getCompatDrawable
import com.dranelix.core.viewBinding
import com.dranelix.domain.common.Resource
import com.dranelix.persistence.database.room.entity.Designer
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.ProductSummary
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DesignerSummaryBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * The lambda casts the host activity, so a host that does not implement ActivityCallbacks
     * fails with ClassCastException when the lambda runs.
     */
    internal val activityCallbacks by activityActions<ActivityCallbacks> { requireActivity() as ActivityCallbacks }

    /**
     * Set through setOnFavouriteDesignerUpdated and invoked only when the state becomes ADDED, not
     * DELETED.
     */
    private var onFavouriteDesignerUpdated: (() -> Unit)? = null

    internal val viewModel: DesignerSummaryViewModel by viewModels()

    private val binding by viewBinding(FragmentDesignerSummaryBottomSheetBinding::bind)

    override val layoutId = R.layout.fragment_designer_summary_bottom_sheet

    /**
     * Read from the toolbar text, so it needs the view to be bound; it holds the designer label
     * set in onViewCreated.
     */
    override val title: String
        get() = binding.toolbarTitle.text.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state is used only if it holds the designer key; otherwise the arguments are used.
        // With neither, onCreate returns and the view model's designer is left unchanged.
        val args = savedInstanceState?.takeIf { it.containsKey(DESIGNER_SUMMARY_DESIGNER) } ?: arguments ?: return
        // API 33 and above use the typed getParcelable. Older versions use the deprecated call
        // with a safe cast, so a value of another type becomes null.
        val designer =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(DESIGNER_SUMMARY_DESIGNER, Designer::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable(DESIGNER_SUMMARY_DESIGNER) as? Designer
            }

        // A null designer keeps whatever the view model already holds.
        if (designer != null) {
            viewModel.designer = designer
        }
    }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment reaches STARTED. If login is cancelled or no update is pending, the flag
     * is cleared so a later result cannot trigger an update.
     */
    private val login = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK && viewModel.shouldUpdateDesignerState) {
            viewModel.updateFavouriteDesignerState()
        } else {
            viewModel.shouldUpdateDesignerState = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbarTitle.text = viewModel.designer?.label

            toolbar.menu.findItem(R.id.action_favorite).setOnMenuItemClickListener {
                if (viewModel.isUserAuthenticated()) {
                    // Signed-in path: any pending login retry is cleared and the update runs
                    // immediately.
                    viewModel.shouldUpdateDesignerState = false
                    viewModel.updateFavouriteDesignerState()
                } else {
                    // The flag marks a pending update so the login result callback knows to retry
                    // it.
                    viewModel.shouldUpdateDesignerState = true
                    login.launch(
                        Intent(
                            context,
                            AccountActivity::class.java,
                        ).putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN),
                    )
                }
                // Returning true consumes the menu click.
                true
            }

            // Locale, country and feature flags are read once here, so changes only take effect
            // when the view is recreated.
            recyclerView.adapter = DesignerSummaryAdapter(
                viewModel.getLocale(),
                ::onTagClick,
                ::onTagLongClick,
                ::onProductClick,
                ::onUrlClick,
                viewModel.isTon(),
                viewModel.getCountryIso(),
                viewModel.isNewPriceUIEnabled(),
                viewModel.isOmnibusEnabled(),
            )
        }

        observeData()
    }

    /**
     * Each LOADING state installs a fresh animated drawable. It restarts itself on every end, so
     * it loops until ADDED or DELETED replaces the icon.
     */
    private fun loopAnimation(item: MenuItem) {
        AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.avd_favourite)?.let {
            item.icon = it
            // Restarts the animation each time it ends, so it keeps looping
            it.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    it.start()
                }
            })
            it.start()
        }
    }

    private fun observeData() {
        // Collection pauses below STARTED. Each flow gets its own child launch because collect
        // never returns, and a single sequential block would starve the later flows.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch {
                viewModel.getDesignerSummary.collect {
                    // Status: SUCCESS = data received, LOADING, ERROR
                    when (it.status) {
                        // SUCCESS with null data becomes an empty list, which onItemsReceived
                        // shows as the error view.
                        Resource.Status.SUCCESS -> onItemsReceived(it.data ?: emptyList())
                        Resource.Status.LOADING -> onLoading()
                        Resource.Status.ERROR -> onError()
                    }
                }
            }

            launch {
                viewModel.favouriteDesignerState.collect {
                    // A null state carries nothing to show and is skipped.
                    if (it != null) {
                        onFavoriteStateChange(it)
                    }
                }
            }

            launch {
                viewModel.navigationUrl.collect {
                    activityCallbacks.navigateToAction(it)
                }
            }
        }
    }

    /**
     * Hides both the progress bar and the list so only the error view remains.
     */
    internal fun onError() {
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.errorView.viewError.visibility = View.VISIBLE
    }

    internal fun onLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.errorView.viewError.visibility = View.GONE
    }

    internal fun onFavoriteStateChange(favouriteDesignerState: DesignerPreferenceState) {
        val item = binding.toolbar.menu.findItem(R.id.action_favorite)
        // Any other state leaves the icon as it is.
        when (favouriteDesignerState) {
            DesignerPreferenceState.LOADING -> loopAnimation(item)
            DesignerPreferenceState.ADDED -> {
                item.icon = context?.getCompatDrawable(R.drawable.ic_favourite_filled)
                activityCallbacks.refreshDesigners()
                onFavouriteDesignerUpdated?.invoke()
            }
            DesignerPreferenceState.DELETED -> {
                item.icon = context?.getCompatDrawable(R.drawable.ic_favourite_outline)
                activityCallbacks.refreshDesigners()
            }
            else -> {}
        }
    }

    internal fun onItemsReceived(items: List<DesignerSummaryItemType>) {
        // An empty result is treated as an error rather than an empty list.
        if (items.isNotEmpty()) {
            binding.progressBar.visibility = View.GONE
            (binding.recyclerView.adapter as DesignerSummaryAdapter).submitList(items)
            binding.recyclerView.visibility = View.VISIBLE
            binding.errorView.viewError.visibility = View.GONE
        } else {
            onError()
        }
    }

    internal fun onProductClick(productSummary: ProductSummary) {
        // Opens product details using the part number and the designer label taken from the
        // summary.
        activityCallbacks.navigateToDetailsFragment(productSummary.partNumber, productSummary.getDesignerNameLabel())
    }

    internal fun onTagClick(category: Category, gender: String) {
        activityCallbacks.navigateToProductList(category.categoryId, gender, category.urlKeyword)
    }

    internal fun onTagLongClick(category: Category, gender: String) {
        // A count of exactly 1 uses the singular string with no argument. Any other value, such as
        // 0 or 5, uses the plural string formatted with the count.
        val count = category.count.orZero()
        val message = if (count == 1) {
            getString(R.string.product_list_total_singular)
        } else {
            getString(R.string.product_list_total_plural, count)
        }

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    internal fun onUrlClick(url: String) {
        // The view model handles the URL; any resulting navigation arrives through navigationUrl
        // in observeData.
        viewModel.handleUrl(url)
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun setOnFavouriteDesignerUpdated(onFavouriteDesignerUpdated: () -> Unit) {
        this.onFavouriteDesignerUpdated = onFavouriteDesignerUpdated
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the login screen, so the summary and
        // favourite state are refreshed each time.
        viewModel.getDesignerSummary()
        viewModel.getFavouriteDesignerState()
    }

    override fun onStart() {
        super.onStart()
        // Called after super.onStart(), when DialogFragment has already shown the dialog.
        setFullScreen()
    }

    companion object {
        const val DESIGNER_SUMMARY_BOTTOM_SHEET_FRAGMENT_TAG = "DESIGNER_SUMMARY_BOTTOM_SHEET_FRAGMENT_TAG"
        const val DESIGNER_SUMMARY_DESIGNER = "DESIGNER_SUMMARY_DESIGNER"

        /**
         * Stores the designer under the same key that onCreate reads back.
         */
        fun newInstance(designer: Designer) = DesignerSummaryBottomSheetFragment().withArguments(
            DESIGNER_SUMMARY_DESIGNER to designer,
        )
    }
}
