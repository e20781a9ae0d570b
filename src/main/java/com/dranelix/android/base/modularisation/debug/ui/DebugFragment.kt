/*
 * Builds a plain RecyclerView in code, fills it once with the view model's debug options, and
 * routes taps to the view model's actions. Results come back as DebugState on LiveData and become
 * a toast, an app restart, or a jump to a blocking screen. Injection from the application
 * component has to finish before the view model or the blocking actions are first used.
 */
package com.dranelix.android.base.modularisation.debug.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.modularisation.blocking.BlockingFeatureActions
import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerItem
import com.dranelix.android.base.utils.BlockingType
import com.dranelix.android.base.utils.ViewType
import com.dranelix.core.utils.ApplicationUtils
import javax.inject.Inject

/**
 * The older debug screen: lists DebugViewModel's options and acts on the DebugState it posts.
 */
class DebugFragment : Fragment() {

    @Inject
    lateinit var debugViewModelFactory: DebugViewModelFactory

    @Inject
    lateinit var blockingFeatureActions: BlockingFeatureActions

    /**
     * Lazy and scoped to this fragment, so the view model survives configuration changes. It is
     * first read in onViewCreated, after injection has set the factory.
     */
    private val viewModel by viewModels<DebugViewModel> { debugViewModelFactory }

    override fun onAttach(context: Context) {
        // Runs before any read of the lateinit fields; reading one earlier would throw
        // UninitializedPropertyAccessException.
        NapApplication.getComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = DebugOptionAdapter(::onItemClick, ::onItemLongClick)
        (view as RecyclerView).adapter = adapter
        // The list is submitted once and not observed, so later changes to debugItemsList are not
        // shown until the view is recreated.
        adapter.submitList(viewModel.debugItemsList)
        // Tied to the view's lifecycle, so the observer is removed when the view is destroyed and
        // not added twice when it is recreated.
        viewModel.state.observe(viewLifecycleOwner, ::onState)
    }

    private fun onItemClick(item: NavigationDrawerItem) {
        when (item.viewType) {
            ViewType.APP_SETUP -> viewModel.appSetup()
            ViewType.DEBUG_CLEAR_CACHE -> viewModel.clearCache()
            ViewType.DEBUG_UBERTOKEN_CORRUPT -> viewModel.corruptUberToken()
            ViewType.DEBUG_FORCE_UPDATE -> viewModel.forceUpdate()
            // All five downtime variants pass their own view type, so the view model can tell
            // which screen to simulate.
            ViewType.DEBUG_DOWNTIME_NO_IMAGE,
            ViewType.DEBUG_DOWNTIME_REDIRECT,
            ViewType.DEBUG_DOWNTIME_CHANGE_COUNTRY,
            ViewType.DEBUG_DOWNTIME_CUSTOMER_CARE,
            ViewType.DEBUG_DOWNTIME -> viewModel.setDowntime(item.viewType)
            ViewType.DEBUG_DOWNTIME_CHANGE_COUNTRY_BACK -> viewModel.onDebugDowntimeRedirectClick()
            else -> ApplicationUtils.showToast("Unhandled Debug Option")
        }
    }

    private fun onItemLongClick(item: NavigationDrawerItem): Boolean {
        // Any other item returns false, leaving the long press unconsumed. A null token is copied
        // as an empty string.
        if (item.viewType != ViewType.DEBUG_UBERTOKEN) return false
        ApplicationUtils.copyToClipboard("UBERTOKEN", viewModel.uberToken.orEmpty(), "Ubertoken copied to clipboard")
        return true
    }

    private fun onState(state: DebugState) {
        when (state) {
            is DebugState.UberTokenCorrupted -> ApplicationUtils.showToast("Ubertoken corrupted - ${state.ubertoken}")
            DebugState.ClearCache -> ApplicationUtils.showToast("Cache cleared")
            // App set-up is applied by restarting the app from this activity.
            DebugState.AppSetup -> ApplicationUtils.restartApp(requireActivity())
            DebugState.ForceUpdate -> launchBlocking(BlockingType.BLOCKING_FORCE_UPDATE)
            DebugState.DownTime -> launchBlocking(BlockingType.BLOCKING_DOWNTIME)
        }
    }

    /**
     * The blocking screen replaces this one, so Back does not return to the debug options.
     */
    private fun launchBlocking(blockingType: BlockingType) {
        startActivity(blockingFeatureActions.getBlockingIntent(requireContext(), blockingType, false))
        requireActivity().finish()
    }

    companion object {
        fun newInstance(): DebugFragment = DebugFragment()
    }
}
