/*
 * Results the debug options screen reacts to. The objects carry no data and only say which setting
 * changed or which action ran. The token, consent and consent-error results are classes, because
 * each carries its own value. The screen tells them apart by type.
 */
package com.dranelix.android.base.modularisation.debug.viewmodel

import com.dranelix.common.models.errors.ApiError
import com.dranelix.domain.common.CoreMediaContent

/**
 * One-shot results the debug options view model posts for the screen to act on.
 */
sealed class DebugState {
    object Empty : DebugState()
    object AppSetup : DebugState()
    object ClearCache : DebugState()
    object DownTime : DebugState()
    object ForceUpdate : DebugState()
    object CategoryCountChanged : DebugState()
    object NavigationDrawerOverride : DebugState()
    object SubcategoriesChanged : DebugState()
    object WishListAlertsMarkAsSeenChanged : DebugState()
    object LoyaltyTierExpansionChanged : DebugState()
    object PlpFilterButtonChanged : DebugState()
    object LeakCanaryChanged : DebugState()
    object HttpLoggingChanged : DebugState()
    object VisualSearchFashionLensChanged : DebugState()
    object FitAnalyticsNonProdChanged : DebugState()
    object CoreMediaCacheChanged : DebugState()
    object NonProdConfigurationChanged : DebugState()
    object LoginSuccess : DebugState()
    object LoginFailed : DebugState()
    class UberTokenCorrupted(val uberToken: String) : DebugState()
    class OnGetConsents(val contentList: List<CoreMediaContent>) : DebugState()
    /**
     * The error may be null, so this result can arrive without any details.
     */
    class OnGetConsentsError(val apiError: ApiError?) : DebugState()
}
