/*
 * Shows the API environments available for the current brand in a RecyclerView. When the user
 * picks a different one, it saves the choice and restarts the app along one of three paths. The
 * list is chosen by brand, with the legacy entries placed first when legacy is supported. The
 * current entry is read from the legacy or the new setting, depending on which API mode is active.
 * A pick that keeps the API mode saves the setting, refreshes the dependency graph and restarts
 * the app, while a pick that crosses modes flips the mode flag and replaces the task with a
 * blocking migration screen.
 */
package com.dranelix.android.base.ui.presenter.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.core.database.manager.ItemSyncManager
import com.dranelix.android.base.core.persistence.AppContextManager
import com.dranelix.android.base.modularisation.blocking.BlockingFeatureActions
import com.dranelix.android.base.ui.adapter.environment.EnvironmentAdapter
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.dialog.EnvironmentDialogFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.BlockingType
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.DaggerDependencyRefresher
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.EnvironmentLegacyAppSetting

class EnvironmentDialogPresenter constructor(fragment: EnvironmentDialogFragment,
                                             connectivityStateFlow: ConnectivityStateFlow,
                                             private val environmentLegacyAppSetting: EnvironmentLegacyAppSetting,
                                             private val environmentAppSetting: EnvironmentAppSetting,
                                             private val appContextManager: AppContextManager,
                                             private val itemSyncManager: ItemSyncManager,
                                             private val brand: Brand,
                                             private val daggerDependencyRefresher: DaggerDependencyRefresher,
                                             private val blockingFeatureActions: BlockingFeatureActions) : BasePresenter<EnvironmentDialogFragment>(fragment, connectivityStateFlow) {

    /**
     * Used for a new-API pick while the new API is active. Context state, bag and wish list are
     * cleared before the dependency refresh and restart, so no data from the old environment
     * survives the restart.
     */
    private fun finishEnvironmentChange() {
        appContextManager.clearState()
        itemSyncManager.clearBag()
        itemSyncManager.clearWishList()
        daggerDependencyRefresher.refreshAllDependencies()
        ApplicationUtils.restartApp(fragment.activity)
    }

    /**
     * Used for a legacy pick while the legacy API is active. It clears no state and only refreshes
     * dependencies and restarts.
     */
    private fun finishEnvironmentLegacyChange() {
        daggerDependencyRefresher.refreshAllDependencies()
        ApplicationUtils.restartApp(fragment.activity)
    }

    private fun finishEnvironmentMigration(useLegacyApi: Boolean) {
        // The mode flag is set before refreshAllDependencies so that the rebuilt graph already
        // reflects the new API mode.
        LegacyApiUtils.setUseLegacyApi(useLegacyApi)
        daggerDependencyRefresher.refreshAllDependencies()

        val activity = fragment.requireActivity()
        val intent = blockingFeatureActions.getBlockingIntent(activity, BlockingType.BLOCKING_MIGRATION_DEBUG, false)

        activity.startActivity(intent)
        // finishAffinity finishes this activity and the activities below it in the task that share
        // its affinity. This leaves the blocking migration screen in front.
        activity.finishAffinity()
    }

    fun prepareRecyclerView(environmentRecyclerView: RecyclerView) {
        // The when has no else branch, so every Brand value needs its own list here. The lists are
        // mutable so that the legacy entries can be inserted in front.
        val environmentList = when(brand) {
            Brand.NAP -> mutableListOf(
                "integ",
                "production",
                "production-stg",
                "live-production")

            Brand.MRP -> mutableListOf(
                "dev02",
                "integ",
                "perf",
                "production-stg",
                "live-production")

            Brand.TON -> mutableListOf(
                "dev02",
                "dev05",
                "integ",
                "perf",
                "production-stg",
                "live-production")
        }

        if (ApplicationUtils.supportsLegacy()) {
            // Inserting at index 0 keeps the companion order at the top. For example, NAP with
            // legacy support gives eight rows: the four legacy entries, then integ through
            // live-production.
            environmentList.addAll(0, legacyEnvironments)
        }
        val currentEnvironment: String = if (LegacyApiUtils.useLegacyApi()) environmentLegacyAppSetting.get() else environmentAppSetting.get()
        val environmentAdapter = EnvironmentAdapter(environmentList, currentEnvironment) { selectedEnvironment ->
                if (selectedEnvironment != currentEnvironment) {
                    fragment.showProgress()
                    // The choice depends on the selected entry and the active mode. Legacy while
                    // legacy leads to the legacy change, legacy while new leads to
                    // migration(true), new while legacy leads to migration(false), and new while
                    // new leads to the full change.
                    if (selectedEnvironment in legacyEnvironments) {
                        // The setting is saved before the finish path runs, so the restarted app
                        // and the refreshed graph read the new value.
                        environmentLegacyAppSetting.save(selectedEnvironment)
                        if (LegacyApiUtils.useLegacyApi()) {
                            finishEnvironmentLegacyChange()
                        } else {
                            finishEnvironmentMigration(true)
                        }
                    } else {
                        environmentAppSetting.save(selectedEnvironment)
                        if (LegacyApiUtils.useLegacyApi()) {
                            finishEnvironmentMigration(false)
                        } else {
                            finishEnvironmentChange()
                        }
                    }
                }
        }
        environmentRecyclerView.adapter = environmentAdapter
    }

    class Factory(connectivityStateFlow: ConnectivityStateFlow,
                  private val environmentLegacyAppSetting: EnvironmentLegacyAppSetting,
                  private val environmentAppSetting: EnvironmentAppSetting,
                  private val appContextManager: AppContextManager,
                  private val itemSyncManager: ItemSyncManager,
                  private val brand: Brand,
                  private val daggerDependencyRefresher: DaggerDependencyRefresher,
                  private val blockingFeatureActions: BlockingFeatureActions) : BasePresenter.Factory<EnvironmentDialogFragment, EnvironmentDialogPresenter>(connectivityStateFlow) {

        /**
         * Binds the injected collaborators to the given fragment, which makes one presenter per
         * fragment.
         */
        override fun create(fragment: EnvironmentDialogFragment): EnvironmentDialogPresenter {
            return EnvironmentDialogPresenter(fragment,
                connectivityStateFlow,
                environmentLegacyAppSetting,
                environmentAppSetting,
                appContextManager,
                itemSyncManager,
                brand,
                daggerDependencyRefresher,
                blockingFeatureActions,)
        }
    }

    companion object {
        /**
         * An exact string match against this list decides which setting a pick is written to and
         * whether a move to the legacy API is triggered.
         */
        val legacyEnvironments = listOf(
            "[LEGACY] production",
            "[LEGACY] production, CM-dev03",
            "[LEGACY] production, CM-integ",
            "[LEGACY] production, CM-stg"
        )
    }
}
