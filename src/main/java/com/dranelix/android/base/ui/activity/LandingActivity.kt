/*
 * Hosts the landing screen, whose main fragment is a LandingFragment, and forwards most lifecycle,
 * new-intent, deep-link and activity-result handling to a BaseLandingActivityDelegate built around
 * this activity. The delegate calls back through the LandingActivityActions members to reset the
 * landing fragment, start activities for results and reach the drawer, the activity and its
 * context. A credentials login is attempted on every start. An OK result for request code 2 can
 * open the Play in-app review flow and is not passed to the delegate.
 */
package com.dranelix.android.base.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.google.android.play.core.review.ReviewManagerFactory
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.activity.base.BaseFabDelegate
import com.dranelix.android.base.ui.activity.base.BaseLandingActivityCallbacks
import com.dranelix.android.base.ui.activity.base.BaseLandingActivityDelegate
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity
import com.dranelix.android.base.ui.activity.base.LandingActivityActions
import com.dranelix.android.base.ui.fragment.LandingFragment
import com.dranelix.android.base.ui.fragment.base.BaseFragment
import com.dranelix.android.base.ui.fragment.drawer.NavigationDrawerFragment
import com.dranelix.android.base.utils.RemoteConfigUtils
import com.dranelix.android.base.utils.ViewType

class LandingActivity @JvmOverloads constructor(
        baseFabDelegate: BaseFabDelegate = BaseFabDelegate()
) : BaseShoppingActivity(baseFabDelegate), LandingActivityActions {

    /**
     * The delegate gets this activity as its callback target, so it can call resetLandingFragment,
     * startActivityForResult and the other actions below.
     */
    private val baseLandingActivity: BaseLandingActivityCallbacks = BaseLandingActivityDelegate(this)

    init {
        // Injection runs at construction, so injected members are set before onCreate.
        NapApplication.getComponent().inject(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            baseLandingActivity.onNewIntent(intent, skipClearEventsCacheSetting)
        }
    }

    override fun getMainFragment(): BaseFragment<*, *, *> {
        return LandingFragment.newInstance()
    }

    public override fun resetLandingFragment(type: ViewType?, shouldStartAtCategories: Boolean?) {
        resetLandingFragment(type, null, shouldStartAtCategories, false)
    }

    override fun onStart() {
        super.onStart()

        retrieveCredentialsAndLogin()
    }

    override fun onResume() {
        super.onResume()
        // The lambda lets the delegate drop an extra from the activity's current intent by key.
        baseLandingActivity.onResume(intent) { key -> intent.removeExtra(key) }
    }

    override fun getNavigationDrawer(): NavigationDrawerFragment? {
        return navigationDrawerFragment
    }

    override fun handleDeepLinkingUri(uri: Uri?) {
        baseLandingActivity.handleDeepLinkingUri(uri, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing setupDeepLinkUri lets the delegate write a URI into the activity intent's data.
        baseLandingActivity.onCreate(savedInstanceState, intent, ::setupDeepLinkUri)
    }

    private fun setupDeepLinkUri(uri: Uri?) {
        this.intent.data = uri
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        baseLandingActivity.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // The delegate restores its state before the superclass, which is the reverse of the order
        // used when saving.
        baseLandingActivity.onRestoreInstanceState(savedInstanceState)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun resetLandingFragment(viewType: ViewType?, extras: Bundle?, startAtCategories: Boolean?, loginResult: Boolean) {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // Index 0 is the first entry added, so popping it inclusively clears the whole back
            // stack, not just the newest entry.
            val topBackStackEntry = supportFragmentManager.getBackStackEntryAt(0)
            val entryId = topBackStackEntry.id
            try {
                // If the fragment manager throws here, the exception is ignored and the view pager
                // and drawer are still reset.
                supportFragmentManager.popBackStack(entryId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } catch (ignore: IllegalStateException) {
            }

        }
        if (currentFragment is LandingFragment) {
            (currentFragment as? LandingFragment)?.let {
                // A null flag counts as false, so null scrolls the pager to viewType and extras
                // instead of resetting it.
                if (startAtCategories == true) {
                    it.resetViewPager()
                } else {
                    it.updateViewPagerPosition(viewType, extras)
                }
            }
        }
        closeDrawers()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2 && resultCode == Activity.RESULT_OK ) {
            if (RemoteConfigUtils.getBoolean("in_app_review", false)) {
                val manager = ReviewManagerFactory.create(this)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    runCatching {
                        if (task.isSuccessful) {
                            val reviewInfo = task.result
                            val review = manager.launchReviewFlow(this, reviewInfo)
                            review.addOnCompleteListener { _ ->
                                // The flow has finished. The API does not indicate whether the user
                                // reviewed or not, or even whether the review dialog was shown. Thus, no
                                // matter the result, we continue our app flow.
                            }
                        }
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
            // The callback makes the delegate reset the landing fragment to its start, because
            // startAtCategories is true and resetViewPager runs.
            baseLandingActivity.onActivityResult(requestCode, resultCode, data) {
                resetLandingFragment(null, true)
            }
        }
    }

    override fun <T> startActivityForResult(applyExtras: (Intent) -> Intent, clazz: Class<T>, requestCode: Int) {
        // The caller adds extras to an explicit intent for clazz, and the result returns through
        // onActivityResult above.
        startActivityForResult(Intent(this, clazz).apply { applyExtras(this) }, requestCode)
    }

    override val activity: LandingActivity
        get() = this

    override val context: Context
        get() = this

}
