/*
 * Hosts the size assistant screens: it applies the configured locale, reads the start screen from
 * the launch intent and, on first creation, shows either the profile form or the recommendations
 * list. After that, navigation events from the shared view model decide which fragment is shown,
 * what result goes back to the caller and when the activity closes. A profile edit opened from the
 * recommendations is pushed onto the back stack, while every other swap clears the stack, and the
 * toolbar icon switches between back arrow and close to match.
 */
package com.obrario.fitanalytics.internal.ui.features

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.obrario.fitanalytics.R
import com.obrario.fitanalytics.internal.analytics.UIEventsDelegate
import com.obrario.fitanalytics.internal.ui.features.profile.view.ProfileFragment
import com.obrario.fitanalytics.internal.ui.features.recommendations.view.RecommendationsFragment
import com.obrario.fitanalytics.internal.ui.features.viewmodel.FitAnalyticsViewModel
import com.obrario.fitanalytics.internal.ui.features.viewmodel.FitAnalyticsViewModelFactory
import com.obrario.fitanalytics.internal.ui.features.viewmodel.NavigationDirections
import com.obrario.fitanalytics.internal.ui.utils.bindView
import com.obrario.fitanalytics.sdk.config.FitAnalyticsUser
import com.obrario.fitanalytics.sdk.factory.FitAnalyticsFactory
import com.obrario.fitanalytics.sdk.model.SizeRecommendation
import com.obrario.fitanalytics.sdk.model.StartScreen
import com.obrario.fitanalytics.sdk.model.UIEvent

import java.util.Locale

internal class FitAnalyticsActivity : AppCompatActivity(R.layout.fita__activity_fit_profile) {

    companion object {

        private const val EXTRA_DATA = "extra_data"
        private const val EXTRA_LOGIN_INTENT = "extra_login_intent"
        private const val LOGIN_REQUEST_CODE = 15
        /**
         * Callers launch the activity through this intent; the start screen is required, while a
         * null login intent makes sign-in requests just close the activity.
         */
        fun getStartIntent(context: Context, startScreen: StartScreen, loginIntent: Intent?) =
            Intent(context, FitAnalyticsActivity::class.java).apply {
                putExtra(EXTRA_DATA, startScreen)
                putExtra(EXTRA_LOGIN_INTENT, loginIntent)
            }
    }

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private lateinit var startScreen: StartScreen
    private val viewModel: FitAnalyticsViewModel by lazy {
        ViewModelProvider(this, FitAnalyticsViewModelFactory.getInstance()).get(
            FitAnalyticsViewModel::class.java
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is set on both the application and the activity resources, so strings read
        // through either context use the configured locale.
        val locale = FitAnalyticsFactory.getInstance().configuration.getLocale()
        applicationContext.resources.configuration.setLocale(locale)
        applicationContext.resources.updateConfiguration(applicationContext.resources.configuration, applicationContext.resources.displayMetrics)
        resources.configuration.setLocale(locale)
        resources.updateConfiguration(resources.configuration, resources.displayMetrics)
        setupToolbar()
        // This must be read before any fragment is shown because showSizeRecommendationFragment
        // also reads it; a missing extra fails fast with an exception.
        startScreen =
            intent.getParcelableExtra(EXTRA_DATA) ?: throw IllegalArgumentException("Missing intent extra data!")
        // On recreation the fragment manager restores the current fragments and back stack, so the
        // first screen and the opened event happen only once.
        if (savedInstanceState == null) {
            when (startScreen) {
                is StartScreen.EditProfile -> showUserProfileFragment(startScreen, false)
                is StartScreen.ShowRecommendations -> {
                    val recommendations = (startScreen as StartScreen.ShowRecommendations)
                        .sizeRecommendations
                    // An empty list falls back to the profile form, so a ShowRecommendations start
                    // with zero sizes opens the editor.
                    when {
                        recommendations.isNotEmpty() ->
                            showSizeRecommendationFragment(recommendations)
                        else -> showUserProfileFragment(startScreen, false)
                    }
                }
                is StartScreen.CreateProfileAndShowRecommendations -> showUserProfileFragment(startScreen, false)
            }
            UIEventsDelegate.triggerUiEvent(UIEvent.SizeAssistantOpened)
        }
        observeNavigation(startScreen)
        setupBackStackListener()
    }

    private fun observeNavigation(screen: StartScreen) {
        viewModel.navigationLiveData.observe(this) { navigation: NavigationDirections ->
            when (navigation) {
                is NavigationDirections.RecommendationsScreen -> {
                    // The list is handed back to the caller under this key before the screen
                    // changes, so the caller receives it even if the user closes right away.
                    setResult(
                        RESULT_OK, Intent().putParcelableArrayListExtra(
                            "extra_result_recommendations",
                            ArrayList(navigation.recommendations)
                        )
                    )
                    showSizeRecommendationFragment(navigation.recommendations)
                }
                is NavigationDirections.EditProfileScreen ->
                    showUserProfileFragment(screen, true)
                is NavigationDirections.OnFinishedProfileEdit ->
                    finish()
                is NavigationDirections.OnFinishedReviewingRecommendations -> finish()
                is NavigationDirections.SignInRequested -> {
                    setResult(20)
                    val loginIntent = intent.getParcelableExtra<Intent>(EXTRA_LOGIN_INTENT)
                    // Without a login intent the activity just closes, and the caller still gets
                    // the result set above.
                    when (loginIntent) {
                        null -> finish()
                        else -> startActivityForResult(loginIntent, LOGIN_REQUEST_CODE)
                    }
                }
            }
        }
    }

    private fun showSizeRecommendationFragment(sizeRecommendations: List<SizeRecommendation>) {
        val sizeRecommendationsFragment =
            RecommendationsFragment.newInstance(sizeRecommendations, startScreen.fitAnalyticsUser is FitAnalyticsUser.LoggedIn)
        replaceFragment(sizeRecommendationsFragment)
    }

    private fun showUserProfileFragment(screen: StartScreen, addToBackstack: Boolean) {
        val editProfileFragment = ProfileFragment.newInstance(screen)
        replaceFragment(editProfileFragment, addToBackstack)
    }

    /**
     * Without addToBackstack, every existing back stack entry is popped first, so the new fragment
     * becomes the root and back closes the activity; for example, two entries lead to two pops
     * before the commit.
     */
    private fun replaceFragment(fragment: Fragment, addToBackstack: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment)
        if (addToBackstack) {
            transaction.addToBackStack(null)
        } else {
            val backStackCount = supportFragmentManager.backStackEntryCount
            for (i in 0 until backStackCount) {
                supportFragmentManager.popBackStack()
            }
        }
        transaction.commit()
    }

    private fun setupBackStackListener() {
        supportFragmentManager.addOnBackStackChangedListener {
            when {
                supportFragmentManager.backStackEntryCount > 0 ->
                    toolbar.setNavigationIcon(R.drawable.fita__ic_arrow_back)
                else -> toolbar.setNavigationIcon(R.drawable.fita__ic_close)
            }
        }
    }

    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.fita__ic_close)
        toolbar.setTitle(getString(R.string.fita__toolbar_title))
        toolbar.setNavigationOnClickListener { handleBackNavigation() }
    }

    /**
     * With one entry left, the icon switches to close before the pop, so it is already right for
     * the root screen; with none, the activity closes and reports a closed event.
     */
    private fun handleBackNavigation() {
        val backStackCount = supportFragmentManager.backStackEntryCount
        if (backStackCount == 1) {
            toolbar.setNavigationIcon(R.drawable.fita__ic_close)
        }
        if (backStackCount > 0) {
            supportFragmentManager.popBackStack()
            UIEventsDelegate.triggerUiEvent(UIEvent.BackNavigation)
        } else {
            finish()
            UIEventsDelegate.triggerUiEvent(UIEvent.SizeAssistantClosed)
        }
    }

    /**
     * Only the login launch matters here: any result other than cancelled, custom codes included,
     * closes the activity, while a cancelled login keeps it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOGIN_REQUEST_CODE && resultCode != RESULT_CANCELED) {
            finish()
        }
    }

    /**
     * System back takes the same path as the toolbar button, so pops and close events are reported
     * the same way.
     */
    override fun onBackPressed() {
        handleBackNavigation()
    }
}
