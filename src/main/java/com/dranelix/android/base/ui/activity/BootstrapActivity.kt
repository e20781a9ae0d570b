package com.dranelix.android.base.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.modularisation.blocking.BlockingFeatureActions
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.utils.BlockingType
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import javax.inject.Inject

/**
 * The launcher. A user with no country or language yet is sent through the app setup (the
 * blocking screen's country and language choice); once both are stored, the shop opens with the
 * launch intent's action, data, type and extras (deep links, shortcuts), and this activity ends.
 * A later launch goes straight on.
 */
class BootstrapActivity : AppCompatActivity() {

    @Inject
    lateinit var blockingFeatureActions: BlockingFeatureActions

    private var isSetupStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NapApplication.getComponent().inject(this)
        isSetupStarted = savedInstanceState?.getBoolean(SETUP_STARTED) ?: false
    }

    /**
     * Runs again when the setup screen closes: the shop opens if the setup was completed, and the
     * app closes if the user left it without choosing.
     */
    override fun onResume() {
        super.onResume()
        when {
            isSetUp() -> openShop()
            !isSetupStarted -> {
                isSetupStarted = true
                startActivity(handOn(blockingFeatureActions.getBlockingIntent(this, if (LegacyApiUtils.useLegacyApi()) BlockingType.BLOCKING_APP_SETUP_LEGACY else BlockingType.BLOCKING_APP_SETUP, false)))
            }
            else -> finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SETUP_STARTED, isSetupStarted)
    }

    private fun isSetUp(): Boolean =
        CountryUtils.getInstance().isCountryInitialised() && !LanguageUtils.getInstance().getLanguageIso().isNullOrBlank()

    private fun openShop() {
        startActivity(handOn(Intent(this, BottomNavigationActivity::class.java)))
        finish()
    }

    /** [next] carries the launch intent's action, data, type and extras, so a link outlasts the setup. */
    private fun handOn(next: Intent): Intent = next.apply {
        action = intent.action
        setDataAndType(intent.data, intent.type)
        intent.extras?.let { putExtras(it) }
    }

    companion object {
        private const val SETUP_STARTED = "SETUP_STARTED"
    }
}
