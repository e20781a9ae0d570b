/*
 * Shows user sessions in a vertical list on a debug screen. setup creates the adapter and attaches
 * it to the RecyclerView. observeState starts collecting the view model's state, and each Success
 * state updates both the title count and the list. Delete taps on a row go back to the view model
 * through deleteSession.
 */
package com.dranelix.android.base.ui.account.usersessions

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentDebugUserSessionsBinding
import com.dranelix.android.base.ui.base.BaseFragment
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugUserSessionsFragment : BaseFragment<DebugUserSessionsViewModel>() {

    private var debugUserSessionsAdapter: DebugUserSessionsAdapter? = null

    val binding by viewBinding(FragmentDebugUserSessionsBinding::bind)

    override fun getTitle(): String =
        getString(R.string.debug_user_sessions)

    override val viewModel: DebugUserSessionsViewModel by viewModels()

    override val layoutRes = R.layout.fragment_debug_user_sessions

    override fun getViewType() = ViewType.DEBUG_USER_SESSIONS

    override fun setup() {
        super.setup()
        // Passing ::onSessionDelete sends a row's session id straight to the view model's
        // deleteSession.
        debugUserSessionsAdapter = DebugUserSessionsAdapter(::onSessionDelete)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@DebugUserSessionsFragment.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = debugUserSessionsAdapter
        }
    }

    private fun observeViewModelState() {
        launchWithRepeat {
            viewModel.state.collect { events ->
                if (events is DebugUserSessionEvents.Success) {
                    val sessions = events.sessions.orEmpty()
                    // For example, three sessions produce the screen title followed by " (3)".
                    setUpToolbarTitle("${getTitle()} (${sessions.size})")
                    // The safe call skips the update while the adapter reference is null.
                    debugUserSessionsAdapter?.submitList(sessions)
                }
            }
        }
    }

    override fun onDestroy() {
        // Dropping the adapter reference means any later submitList call is skipped by the safe
        // call above.
        debugUserSessionsAdapter = null
        super.onDestroy()
    }

    override fun observeState() {
        super.observeState()
        observeViewModelState()
    }

    private fun onSessionDelete(sessionId: String) {
        viewModel.deleteSession(sessionId)
    }

    companion object {
        const val DEBUG_USER_SESSIONS_FRAGMENT = "DEBUG_USER_SESSIONS_FRAGMENT"

        fun newInstance() = DebugUserSessionsFragment()
    }
}
