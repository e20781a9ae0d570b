/*
 * Shows a non-cancelable bottom sheet that asks the user to allow push notifications, with its two
 * buttons driven by the view model's state. After start, the fragment launches collectors for
 * state and events, then calls load. Each state emission rewires the allow and later buttons.
 * Events either open the system notification preferences or close the sheet. The allow button
 * either reports consent directly or runs the runtime POST_NOTIFICATIONS request, whose boolean
 * result is mapped back to allow or deny on the view model.
 */
package com.dranelix.android.base.ui.pushprompt

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dranelix.android.base.R
import com.dranelix.android.base.core.viewfactory.SystemNotificationPreferencesViewFactory
import com.dranelix.android.base.databinding.FragmentPushPromptBinding
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.core.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PushPromptBottomSheetFragment : Hilt_PushPromptBottomSheetFragment() {

    private val viewModel: PushPromptViewModel by viewModels()
    private val binding by viewBinding(FragmentPushPromptBinding::bind)

    override val title = ""
    override val layoutId = R.layout.fragment_push_prompt

    /**
     * Registered during construction because activity result launchers must be registered before
     * the fragment is created; the granted flag goes to onPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
        onPermissionResult(result)
    }

    @VisibleForTesting
    internal fun handleEvents(event: PushPromptEvent) {
        when (event) {
            PushPromptEvent.OpenSystemSettings -> openSystemNotificationPreferences()
            PushPromptEvent.Dismiss -> dismiss()
        }
    }

    @VisibleForTesting
    internal fun handleNegativeButton(button: PushNegativeButton) {
        // Decline hands off straight to deny, while postpone calls incrementSessionCounter and
        // then closes the sheet itself.
        val buttonAction: () -> Unit = when (button) {
            PushNegativeButton.DeclinePermission -> viewModel::deny
            PushNegativeButton.PostponePermission -> {
                {
                    viewModel.incrementSessionCounter()
                    dismiss()
                }
            }
        }
        // The visible text comes from the variant's label resource, so one view serves both
        // negative variants.
        binding.pushPromptButtonLater.showAction(getString(button.label))
        binding.pushPromptButtonLater.setOnClickListener { buttonAction() }
    }

    @VisibleForTesting
    internal fun handlePositiveButton(button: PushPositiveButton) {
        val buttonAction: () -> Unit = when (button) {
            PushPositiveButton.GrantPermission -> viewModel::allow
            PushPositiveButton.AskSystemPermission -> {
                {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
        // The listener is replaced on every state emission, so only the latest variant's action
        // runs.
        binding.pushPromptButtonAllow.setOnClickListener { buttonAction() }
    }

    private fun observe() {
        viewLifecycleOwner.launchWithRepeat {
            // Two child launches let state and events be collected side by side; collecting both
            // in one coroutine would suspend on the first flow and never reach the second.
            launch {
                viewModel.state.collect { pushPromptState ->
                    handlePositiveButton(pushPromptState.positiveButton)
                    handleNegativeButton(pushPromptState.negativeButton)
                }
            }
            launch {
                viewModel.event.collect { event ->
                    handleEvents(event)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // observe only launches the collectors without waiting, so load is requested right
            // after.
            observe()
            viewModel.load()
        }
    }

    private fun setupView() {
        // Back presses and outside taps cannot close the sheet, so it goes away only through the
        // dismiss calls made by the buttons and events.
        isCancelable = false
        // The app name is uppercased before it is inserted into the message format string.
        binding.pushPromptTitle.text = String.format(getString(R.string.push_prompt_message), getString(R.string.app_name).uppercase())
    }

    override fun onResume() {
        super.onResume()
        adjustWidth()
    }

    override fun onStart() {
        super.onStart()
        // The sheet container is sized to its content before the behavior below forces it open.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            view?.let {
                // The bottom sheet behavior sits on the coordinator layout params of the view's
                // parent; any other behavior is left alone. Expanded with skipCollapsed and not
                // hideable keeps the sheet fully open, with no peek state and no drag-to-hide.
                with(((it.parent as View).layoutParams as? CoordinatorLayout.LayoutParams)?.behavior) {
                    if (this is BottomSheetBehavior<*>) {
                        skipCollapsed = true
                        state = BottomSheetBehavior.STATE_EXPANDED
                        isHideable = false
                    }
                }
            }
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        // Maps the system dialog's answer onto the same allow and deny paths used by the in-sheet
        // buttons.
        if (granted) viewModel.allow() else viewModel.deny()
    }

    private fun openSystemNotificationPreferences() {
        SystemNotificationPreferencesViewFactory.show(requireActivity())
        // The sheet closes as soon as the preferences screen is requested.
        dismiss()
    }

    companion object {
        const val PUSH_PROMPT_BOTTOM_SHEET_FRAGMENT_TAG = "PUSH_PROMPT_BOTTOM_SHEET_FRAGMENT_TAG"

        fun newInstance() = PushPromptBottomSheetFragment()
    }
}
