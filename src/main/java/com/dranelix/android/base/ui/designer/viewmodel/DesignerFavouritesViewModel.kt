/*
 * Keeps a screen's favourite designers and the user's designer preference identifiers, and toggles
 * one designer's preference through the add or delete use case. Each toggle emits a loading state,
 * then a success or error state, on a shared flow, while a counter tracks toggles that have
 * started but not finished. On success, the returned user summary is merged into the saved user
 * setting and its designer preferences replace the local list. Call init before toggling, because
 * hasFavouriteDesignersToShop checks designers against preferences.
 */
package com.dranelix.android.base.ui.designer.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.designer.domain.AddDesignerPreferencesUseCase
import com.dranelix.android.base.ui.designer.domain.DeleteDesignerPreferencesUseCase
import com.dranelix.android.base.ui.designer.model.DesignerFavouriteListItem
import com.dranelix.android.base.ui.designer.model.DesignerFavouriteTransaction
import com.dranelix.android.base.ui.designer.model.DesignerFavouritesTransactionState
import com.dranelix.android.base.ui.designer.model.DesignerPreferenceState
import com.dranelix.android.base.ui.designer.model.TransactionError
import com.dranelix.android.base.ui.designer.model.TransactionLoading
import com.dranelix.android.base.ui.designer.model.TransactionSuccess
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.extensions.containsIgnoreCase
import com.dranelix.core.factories.FlowFactory
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.session.extensions.withDetails
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.DebugCategoryCountAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.wcs.user.model.UserSummary
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DesignerFavouritesViewModel @Inject constructor(
        private val addDesignerPreferencesUseCase: AddDesignerPreferencesUseCase,
        private val deleteDesignerPreferencesUseCase: DeleteDesignerPreferencesUseCase,
        private val appSessionStore: AppSessionStore,
        private val userAppSetting: UserAppSetting,
        private val appTracker: TrackerFacade,
        private val brand: Brand,
        private val debugCategoryCountAppSetting: DebugCategoryCountAppSetting,
) : BaseViewModel() {

    /**
     * Only designers whose identifier was in the preferences passed to init; order follows the
     * input list.
     */
    var designers: List<DesignerFavouriteListItem> = emptyList()
        private set

    var preferences: List<String> = emptyList()
        private set

    /**
     * Goes up in startTransaction and down in endTransaction, so it counts toggles in flight.
     */
    private var transactionsCount = 0
    /**
     * Collectors receive every toggle's loading, success and error states in emission order.
     */
    private val _transaction: MutableSharedFlow<DesignerFavouritesTransactionState> = FlowFactory.singleEvent()
    val transaction: Flow<DesignerFavouritesTransactionState> get() = _transaction

    fun init(designerFavourites: List<DesignerFavouriteListItem>, preferences: List<String>) {
        if (designerFavourites.isNotEmpty()) {
            // Uses an exact match: designers A and B with preferences [B] give [B], and empty
            // preferences give an empty list.
            this.designers = designerFavourites.filter { preferences.contains(it.designerIdentifier) }
        }
        // An empty argument keeps the previous value rather than clearing it.
        if (preferences.isNotEmpty()) {
            this.preferences = preferences
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        appTracker.trackEvent(event)
    }

    fun updateDesignerPreference(listItem: DesignerFavouriteListItem, position: Int) {
        // Loading is emitted from a separate coroutine, so callers get the position back before
        // the result arrives.
        startTransaction(position)
        viewModelScope.launch {
            val designerIdentifier = listItem.designerIdentifier
            // A designer already in the preferences is removed, otherwise it is added.
            val isDesignerInPreferences = preferences.containsIgnoreCase(designerIdentifier)
            val preferenceAction = if (isDesignerInPreferences) {
                DesignerPreferenceState.DELETED
            } else {
                DesignerPreferenceState.ADDED
            }
            // Uses the same flag as preferenceAction, so the reported state always matches the use
            // case that ran.
            val result = if (!isDesignerInPreferences) {
                addDesignerPreferencesUseCase.invoke(designerIdentifier)
            } else {
                deleteDesignerPreferencesUseCase.invoke(designerIdentifier)
            }
            val transactionState = when (result) {
                is UseCaseResult.SuccessResult<*> -> {
                    // The success value is cast to UserSummary; any other type throws
                    // ClassCastException here.
                    val userSummary = result.value as UserSummary
                    // Merges the new summary with the stored user through withDetails before
                    // saving.
                    userAppSetting.save(userSummary.withDetails(userAppSetting.get()))
                    // The returned list replaces the local one, so a later toggle of the same
                    // designer flips back; null becomes empty.
                    preferences = userSummary.designerPreferences.orEmpty()
                    val designerFavouriteTransaction = DesignerFavouriteTransaction(
                        state = preferenceAction,
                        position = position,
                        preferences = preferences,
                        designerIdentifier = designerIdentifier,
                        designerName = listItem.designerLabel,
                    )
                    TransactionSuccess(designerFavouriteTransaction)
                }
                is UseCaseResult.ErrorResult -> {
                    // Carries only state and position; preferences and designer fields keep their
                    // defaults, and local preferences are unchanged.
                    val designerFavouriteTransaction = DesignerFavouriteTransaction(
                        state = preferenceAction,
                        position = position,
                    )
                    TransactionError(designerFavouriteTransaction)
                }
            }
            endTransaction(transactionState)
        }
    }

    /**
     * True when a preferred designer has stock: fullPrice 0 and onSale 3 counts, both 0 does not.
     */
    private fun hasProducts(): Boolean = designers.any {
        preferences.contains(it.designerIdentifier) && (it.designerProductCounts.fullPrice > 0 || it.designerProductCounts.onSale > 0)
    }

    /**
     * Decrements before emitting, so a collector reading ongoingTransactionCount sees this toggle
     * already finished.
     */
    internal fun endTransaction(state: DesignerFavouritesTransactionState) {
        viewModelScope.launch {
            transactionsCount--
            _transaction.emit(state)
        }
    }

    override fun reloadOnReconnect() {
    }

    private fun startTransaction(position: Int) {
        viewModelScope.launch {
            transactionsCount++
            val designerFavouriteTransaction = DesignerFavouriteTransaction(
                state = DesignerPreferenceState.LOADING,
                position = position,
            )
            _transaction.emit(TransactionLoading(designerFavouriteTransaction))
        }
    }

    fun getDebugShowCategoryCount(): Boolean {
        return debugCategoryCountAppSetting.get()
    }

    val usesFavouriteAnimation: Boolean
        get() = brand != Brand.TON

    val userState = userAppSetting.flow()

    /**
     * Needs both a non-empty preference list and at least one preferred designer with full-price
     * or sale products.
     */
    fun hasFavouriteDesignersToShop() = preferences.isNotEmpty() && hasProducts()

    fun isUserAuthenticated() = appSessionStore.isUserAuthenticated()

    fun ongoingTransactionCount() = transactionsCount
}
