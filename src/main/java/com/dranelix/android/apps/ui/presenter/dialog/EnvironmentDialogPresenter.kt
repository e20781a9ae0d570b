/*
 * Lets the user switch the backend environment from a fixed list shown in a RecyclerView. The list
 * is built together with the currently saved setting. Tapping a row that differs from the saved
 * value calls submit, which saves it, shows progress on the fragment, clears the app context state
 * and the sync manager's bag and wish list, and then reports success to the fragment. The nested
 * Factory receives its dependencies by injection and builds one presenter per fragment.
 */
package com.dranelix.android.apps.ui.presenter.dialog

import android.support.v7.widget.RecyclerView
import android.view.View

import com.dranelix.android.apps.core.database.manager.AppContextManager
import com.dranelix.android.apps.core.database.manager.ItemSyncManager
import com.dranelix.android.apps.core.persistence.EnvironmentAppSetting
import com.dranelix.android.apps.ui.adapter.environment.EnvironmentAdapter
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.apps.ui.fragment.dialog.EnvironmentDialogFragment
import com.dranelix.android.apps.ui.presenter.base.BasePresenter
import com.dranelix.android.apps.utils.RecyclerItemClick

import javax.inject.Inject

class EnvironmentDialogPresenter(fragment: EnvironmentDialogFragment, connectivityStateFlow: ConnectivityStateFlow, uncaughtExceptionHandler: Thread.UncaughtExceptionHandler, private val environmentAppSetting: EnvironmentAppSetting,
                                 private val appContextManager: AppContextManager, private val itemSyncManager: ItemSyncManager) : BasePresenter<EnvironmentDialogFragment>(fragment, uncaughtExceptionHandler, connectivityStateFlow) {

    fun prepareRecyclerView(environmentRecyclerView: RecyclerView) {
        // The order of this list fixes the adapter positions, and the click handler maps a tapped
        // position back to one of these strings through the adapter.
        val environments = listOf("dev02", "dev05", "integ", "perf", "staging", "internal", "production")
        val selectedEnvironment = environmentAppSetting.get()
        environmentRecyclerView.adapter = EnvironmentAdapter(environments, selectedEnvironment)

        RecyclerItemClick.add(environmentRecyclerView)
                .setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
                    override fun onItemClicked(recyclerView: RecyclerView, position: Int, view: View) {
                        val environment = (recyclerView.adapter as EnvironmentAdapter).getEnvironment(position)
                        // The setting is read again at click time rather than reusing
                        // selectedEnvironment, so the check reflects any save made after the list
                        // was built. Tapping the current environment does nothing and clears
                        // nothing.
                        if (environment != environmentAppSetting.get()) {
                            submit(environment)
                        }
                    }
                })
    }

    /**
     * The new value is saved before any state is cleared. onSuccess runs last, only after every
     * clearing call has returned.
     */
    fun submit(environment: String) {
        environmentAppSetting.save(environment)
        fragment.showProgress()
        appContextManager.clearState()
        itemSyncManager.clearBag()
        itemSyncManager.clearWishList()
        fragment.onSuccess()
    }

    /**
     * The handler and connectivity flow go to the base factory, and the presenter-specific
     * dependencies are kept as fields for create.
     */
    class Factory @Inject constructor(
            uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
            connectivityStateFlow: ConnectivityStateFlow,
            private val environmentAppSetting: EnvironmentAppSetting,
            private val appContextManager: AppContextManager,
            private val itemSyncManager: ItemSyncManager)
        : BasePresenter.Factory<EnvironmentDialogFragment, EnvironmentDialogPresenter>(uncaughtExceptionHandler, connectivityStateFlow) {
        override fun create(fragment: EnvironmentDialogFragment): EnvironmentDialogPresenter {
            return EnvironmentDialogPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler, environmentAppSetting, appContextManager, itemSyncManager)
        }
    }
}
