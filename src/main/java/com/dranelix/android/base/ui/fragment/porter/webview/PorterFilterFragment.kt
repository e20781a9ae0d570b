/*
 * Shows a vertical list of categories for the hosting activity to pick from, marking the one
 * passed in its launch intent under SELECTED_CATEGORY. The adapter's tap callback turns the choice
 * into an activity result: the current category counts as a cancel, LATEST yields RESULT_RESET,
 * and any other category is returned in an intent with RESULT_OK. The cancel button takes the same
 * route through onCancel, and every path sets the result before close() ends the activity.
 */
package com.dranelix.android.base.ui.fragment.porter.webview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentPorterFiltersBinding
import com.dranelix.android.base.ui.activity.PorterFilterActivity
import com.dranelix.android.base.ui.adapter.porter.PorterCategory
import com.dranelix.android.base.ui.adapter.porter.PorterCategoryAdapter
import com.dranelix.android.base.ui.view.PorterFabDecoration
import com.dranelix.android.base.ui.viewmodel.porterFilter.PorterFilterViewModel
import com.dranelix.android.base.utils.ViewType
import com.dranelix.core.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PorterFilterFragment : Hilt_PorterFilterFragment<PorterFilterViewModel>() {

    companion object {
        fun newInstance() = PorterFilterFragment()
    }

    override val viewModel: PorterFilterViewModel by viewModels()

    override val layoutRes: Int = R.layout.fragment_porter_filters

    private val binding by viewBinding(FragmentPorterFiltersBinding::bind)

    override fun getTitle(): String? = getString(R.string.porter_digital_tab_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            prepareFilterList()

            buttonCancel.show()
            buttonCancel.setOnClickListener {
                buttonCancel.performHapticFeedback(HapticFeedbackConstants.REJECT)
                onCancel()
            }
        }
    }

    private fun prepareFilterList() {
        binding.filterRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            // Null when the activity was started without the extra; it stays nullable here for the
            // comparison below and is only made non-null for the adapter.
            val selectedFilter: String? = requireActivity().intent?.getStringExtra("SELECTED_CATEGORY")

            adapter = PorterCategoryAdapter(
                selectedFilter.orEmpty(),
                viewModel.languageIso, { selectedCategory ->
                val intent = Intent()
                // Picking the category that is already selected changes nothing, so it is treated
                // as a cancel; the early return skips the close() below, which onCancel has
                // already run.
                if (selectedCategory.key == selectedFilter) {
                    onCancel()
                    return@PorterCategoryAdapter
                } else if (selectedCategory == PorterCategory.LATEST) {
                    // Custom result code signalling the latest category
                    requireActivity().setResult(PorterFilterActivity.RESULT_RESET)
                } else {
                    intent.putExtra("SELECTED_CATEGORY", selectedCategory)
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                }
                // Runs on the other branches, so a tap always ends the screen once a result is set.
                close()
            })
            // The divider is only added when the drawable resolves; otherwise the list shows
            // without decorations.
            ContextCompat.getDrawable(context, R.drawable.divider_small)?.let {
                addItemDecoration(PorterFabDecoration(it))
            }
        }
    }

    fun onCancel() {
        binding.buttonCancel.hide()
        // When the fragment is detached, activity is null, so no result is set and close() finds
        // no activity to finish either.
        activity?.setResult(Activity.RESULT_CANCELED)
        close()
    }

    fun close() {
        binding.buttonCancel.hide()
        // Captured in a local so the smart cast to PorterFilterActivity holds; any other host is
        // simply finished.
        when (val activity = activity) {
            is PorterFilterActivity -> activity.close()
            else -> getActivity()?.finish()
        }
    }

    override fun supportCollapsingToolbar(): Boolean = false

    override fun hideToolbarShadowByDefault(): Boolean = false

    override fun getViewType(): ViewType? = null
}
