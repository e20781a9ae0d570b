/*
 * Shows a dialog that asks the user to confirm a country change. Depending on the bag, it shows a
 * preview of the user's bag or a plain confirmation message, then asks the view model to make the
 * change and sends the result to the target fragment. onCreateDialog inflates the layout, and
 * onCreateView returns that same view, so the binding and the view-lifecycle observers act on the
 * dialog's content. Observers are registered before setup starts loading the bag preview, and the
 * button listeners are attached in onStart. The view model's state picks the layout: loading shows
 * only the spinner, success shows the preview, and an error falls back to the plain confirmation.
 */
package com.dranelix.android.base.ui.fragment.changecountry.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentDialogChangeCountryConfirmationBinding
import com.dranelix.android.base.ui.fragment.changecountry.legacy.model.ChangeCountryResult
import com.dranelix.android.base.ui.fragment.changecountry.viewmodel.ChangeCountryConfirmationViewModel
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.FragmentExtensions
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.base.zlayer.core.view.ViewComponent
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.viewBinding
import com.dranelix.domain.common.Resource
import com.obrario.sdk.bag.model.BagPreview
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeCountryConfirmationDialogFragment : Hilt_ChangeCountryConfirmationDialogFragment(), ViewComponent {

    /**
     * Argument keys for newInstance, plus CHANGE_COUNTRY_RESULT, which is the extra key on the
     * Intent sent back to the target fragment.
     */
    companion object {
        const val COUNTRY_DISPLAY_NAME = "COUNTRY_DISPLAY_NAME"
        const val NEW_COUNTRY_ISO = "NEW_COUNTRY_ISO"
        const val NEW_LANGUAGE_ISO = "NEW_LANGUAGE_ISO"
        const val DISPLAY_BAG_PREVIEW = "DISPLAY_BAG_PREVIEW"
        const val CHANGE_COUNTRY_RESULT = "CHANGE_COUNTRY_RESULT"

        /**
         * languageISO may be null and is stored as given under NEW_LANGUAGE_ISO.
         */
        fun newInstance(
            displayName: String,
            newCountryIso: String,
            displayBagPreview: Boolean,
            languageISO: String?
        ): ChangeCountryConfirmationDialogFragment {
            return FragmentExtensions.withArguments(
                ChangeCountryConfirmationDialogFragment(),
                COUNTRY_DISPLAY_NAME to displayName,
                NEW_COUNTRY_ISO to newCountryIso,
                DISPLAY_BAG_PREVIEW to displayBagPreview,
                NEW_LANGUAGE_ISO to languageISO
            )
        }
    }

    protected val binding by viewBinding(FragmentDialogChangeCountryConfirmationBinding::bind)
    private val viewModel by viewModels<ChangeCountryConfirmationViewModel>()

    override val layoutRes = R.layout.fragment_dialog_change_country_confirmation

    /**
     * Holds the view inflated for the dialog. It stays null until onCreateDialog runs, and
     * onCreateView returns it.
     */
    private var rootView: View? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        rootView = LayoutInflater.from(context).inflate(layoutRes, null)
        return AlertDialog.Builder(requireActivity())
            .setView(rootView)
            .setTitle(null)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = rootView

    override fun onStart() {
        super.onStart()
        // Listeners are set on every start, and each call replaces the previous click listeners on
        // the same buttons.
        setButtonListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered first so that state changes caused by setup's preview request
        // are delivered.
        observeState()
        setup()
    }

    override fun observeState() {
        super.observeState()
        observeViewModelState()
        observeChangeCountry()
        observeAddAllToWishList()
    }

    override fun setup() {
        super.setup()
        if (viewModel.getShouldGetBagPreview()) {
            viewModel.getBagPreview()
            binding.cartPreviewWrapper.setOnAddAllToWishlistCallback { viewModel.addAllToWishList() }
        } else {
            showConfirmation()
        }
    }

    /**
     * Reports RESULT_OK through the target fragment's onActivityResult. If no target fragment was
     * set, nothing is delivered, but the dialog still closes.
     */
    private fun handleChangeCountrySuccess(result: ChangeCountryResult) {
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().apply {
            putExtra(CHANGE_COUNTRY_RESULT, result)
        })
        dismiss()
    }

    private fun observeAddAllToWishList() {
        viewLifecycleOwner.launchWithRepeat {
            // Each value is passed to the preview wrapper, which the wishlist callback set in
            // setup relies on for feedback.
            viewModel.addAllToWishList.collect {
                binding.cartPreviewWrapper.setTransaction(it)
            }
        }
    }

    private fun observeChangeCountry() = viewModel.changeCountry.observe(viewLifecycleOwner) {
        handleChangeCountrySuccess(it)
    }

    private fun observeViewModelState() {
        viewModel.state.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> showConfirmation(resource.data)
                Resource.Status.LOADING -> showLoading()
                // An error shows the confirmation with no preview, so an empty bag still triggers
                // the country change there.
                Resource.Status.ERROR -> showConfirmation()
            }
        }
    }

    private fun setButtonListeners() = with(binding.viewDialogButtons) {
        viewDialogButtonsPositive.setOnClickListener {
            // Without a connection, only a toast is shown and the country is left unchanged.
            if (ApplicationUtils.isConnected()) {
                viewModel.changeCountry()
            } else {
                ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
            }
        }

        viewDialogButtonsNeutral.setOnClickListener { dismiss() }
    }

    private fun showBagPreview(result: BagPreview) {
        with(binding.cartPreviewWrapper) {
            isVisible = true
            populate(
                result,
                viewModel.newCountryDisplayName,
                viewModel.getLocale(),
                viewModel.getCountryIso(),
                viewModel.isUserAuthenticated(),
                viewModel.isNewPriceUIEnabled(),
                viewModel.isOmnibusEnabled()
            )

            // Posting defers the check until after layout, when the scroll view and its child have
            // measured heights; before that, both read as zero.
            this.post {
                setElevationHandling(this, binding.titleWrapper, binding.buttonsWrapper)
            }
        }
    }

    // Scroll-dependent elevation is only applied when the content overflows the scroll view.
    private fun setElevationHandling(scrollView: NestedScrollView, titleView: View, buttonsView: View) {
        // Example: a scroll view 400 high with padding 16 and 16 and a child 500 high gives 400 <
        // 532, so the content overflows; the title starts flat and the buttons start raised.
        val firstChildHeight = firstView(scrollView)?.height ?: 0
        if (scrollView.height < (firstChildHeight + scrollView.paddingTop + scrollView.paddingBottom)) {
            ViewUtils.removeElevationOnView(titleView)
            ViewUtils.addElevationOnView(buttonsView)

            scrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
                when {
                    // Returning to the top lowers the title and raises the buttons again.
                    scrollY == 0 && oldScrollY > 0 -> {
                        ViewUtils.removeElevationOnView(titleView)
                        ViewUtils.addElevationOnView(buttonsView)
                    }
                    // Leaving the top raises the title and leaves the buttons as they are.
                    scrollY > 0 && oldScrollY == 0 -> {
                        ViewUtils.addElevationOnView(titleView)
                    }
                    else -> {
                        // For other scrolls, the buttons drop their elevation once the child's
                        // bottom is in view. Example: height 400 and scrollY 100 give 500, so a
                        // bottom of 500 counts as reached. With no child, orZero makes the bottom
                        // 0, which also counts as reached.
                        if (firstView(scrollView)?.bottom.orZero() <= scrollView.height + scrollView.scrollY) {
                            ViewUtils.removeElevationOnView(buttonsView)
                        } else {
                            ViewUtils.addElevationOnView(buttonsView)
                        }
                    }
                }
            }
        }
    }

    private fun firstView(scrollView: NestedScrollView): View? {
        // Returns null for an empty scroll view, and callers treat that as zero height.
        return if (scrollView.childCount > 0) scrollView.getChildAt(0) else null
    }

    /**
     * With a preview, it is shown. Without one, a bag count of 0 starts the country change at once
     * with no prompt; otherwise the info message is shown. The spinner is hidden and the buttons
     * and title are shown in every case.
     */
    private fun showConfirmation(result: BagPreview? = null) {
        result?.let {
            showBagPreview(it)
        } ?: run {
            if (viewModel.getBagCount() == 0) {
                viewModel.changeCountry()
            } else {
                binding.cartPreviewWrapper.isVisible = false
                showInfoMessage()
            }
        }
        binding.progressBar.isVisible = false
        binding.buttonsWrapper.isVisible = true
        binding.titleWrapper.isVisible = true
    }

    /**
     * Replaces the preview with the fixed bag-confirmation text.
     */
    private fun showInfoMessage() = with(binding) {
        cartPreviewWrapper.isVisible = false
        titleWrapper.isVisible = true
        with(confirmationText) {
            isVisible = true
            text = getString(R.string.change_country_bag_confirm)
        }
    }

    /**
     * Hides everything except the progress bar, so the user cannot confirm while loading.
     */
    private fun showLoading() = with(binding) {
        progressBar.isVisible = true
        cartPreviewWrapper.isVisible = false
        confirmationText.isVisible = false
        titleWrapper.isVisible = false
        buttonsWrapper.isVisible = false
    }
}
