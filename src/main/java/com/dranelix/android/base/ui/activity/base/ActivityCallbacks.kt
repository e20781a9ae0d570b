package com.dranelix.android.base.ui.activity.base

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.dranelix.android.base.ui.designer.model.DesignerFilter
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.url.UrlAction

/**
 * What the screens of the bottom-navigation shell ask of it, beyond the action bar's callbacks:
 * moving between its tabs, refreshing them and starting checkout and visual search.
 */
interface ActivityCallbacks : ActionBarActivityCallbacks {
    fun onVisualSearchClick()
    fun onVisualSearchUploadPhotoClick()
    /** Opens visual search on the image at [imageUri]; [fromCamera] false for a picked or shared image. */
    fun navigateToVisualSearchFragment(imageUri: String, fromCamera: Boolean)

    fun navigateToLandingTab(viewType: ViewType)
    /** Without arguments: the home tab's first page. */
    fun navigateToHomeTab(navigationTab: ViewType = ViewType.HOME, args: Bundle? = null)
    fun navigateToWishListTab(forcedOpen: Boolean = false, clearHistoryClearTop: Boolean = false)
    fun navigateToFavouriteDesignersProductList()
    fun navigateToPorterArticle(fragment: AbstractBaseFragment)
    fun navigateToAction(action: UrlAction)
    fun navigateToSearchTermList(name: String, searchTerm: String?, fromHandle: Boolean)
    fun openViewFactory(viewFactoryResult: InterpreterResult.ViewFactoryResult)

    /** The launcher that starts checkout and brings its result back to the shell. */
    fun provideCheckoutResult(): ActivityResultLauncher<Intent>

    fun updateDesignersFilter(filter: DesignerFilter)
    fun refreshWishListTab()
    fun refreshDesigners()
    fun refreshReservations()
    fun refreshAccountBadge()

    //Debugging navigation only
    fun debugNavigateToResetPassword()
}
