package com.dranelix.android.base.ui.activity.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.ui.view.fab.animation.FabFragmentTransitionDelegate
import com.dranelix.android.base.utils.ViewType
import com.obrario.sdk.product.model.Catalog

/**
 * What the landing delegates, deep links and screens ask of the app's landing (shell) activity.
 * The drawer-based landing activity and the bottom-navigation shell both implement it; the
 * actions only one of them has do nothing in the other.
 */
interface LandingActivityActions {

    val activity: AppCompatActivity

    val context: Context

    fun getCurrentFragment(): AbstractBaseFragment?

    fun getFragmentTransitionListener(): FabFragmentTransitionDelegate.FragmentTransitionListener?

    fun handleDeepLinkingUri(uri: Uri?)

    fun resetLandingFragment(viewType: ViewType?, extras: Bundle?, startAtCategories: Boolean?, loginResult: Boolean)

    fun resetLandingFragment(viewType: ViewType?, extras: Bundle?, startAtCategories: Boolean?) {
        resetLandingFragment(viewType, extras, startAtCategories, false)
    }

    /**
     * Starts the activity of the class for a result, with the extras the function puts on the
     * intent.
     */
    fun <T> startActivityForResult(applyExtras: (Intent) -> Intent, clazz: Class<T>, requestCode: Int)

    fun newFragmentTransaction(newFragment: AbstractBaseFragment, tag: String?, addToBackStack: Boolean, force: Boolean)

    fun onVisualSearchClick()

    fun onVisualSearchUploadPhotoClick()

    fun openBagDrawer()

    fun openNavDrawer()

    /** The navigation drawer's screen; none without a drawer. */
    fun getNavigationDrawer(): Fragment? = null

    /** The campaign key the app was opened with, for analytics; none unless the shell keeps one. */
    fun getCampaignTrackingKey(): String? = null

    fun newTransaction(newFragment: AbstractBaseFragment, tag: String?, addToBackStack: Boolean, clearBackStack: Boolean) {
    }

    fun openBag() {
    }

    fun openAccount(type: ViewType? = null) {
    }

    fun openWishList(bundle: Bundle?) {
    }

    fun startActivityWithIntent(intent: Intent) {
        activity.startActivity(intent)
    }

    fun openViewFactory(viewFactoryResult: InterpreterResult.ViewFactoryResult) {
    }

    fun promptLoginFromDeepLink(viewFactoryResult: InterpreterResult.ViewFactoryResult) {
    }

    fun updateCatalog(catalog: Catalog) {
    }
}
