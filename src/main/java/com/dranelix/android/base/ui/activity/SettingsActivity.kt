/*
 * Opens one of two settings screens, chosen by a ViewType in the launch intent, and returns
 * results with a flag asking the caller to reset its landing screen.
 */
package com.dranelix.android.base.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import com.dranelix.android.base.ui.approxprice.fragment.ApproxPriceFragment
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.changecountry.fragment.ChangeCountryFragment
import com.dranelix.android.base.utils.ViewType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {
	override fun getMainFragment(): AbstractBaseFragment {
		// Android 13 and later use the typed lookup; older versions cast with as?, so a value of
		// the wrong type becomes null.
		val typeOfView = intent.extras?.let { bundle ->
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				bundle.getSerializable(SETTINGS_ACTIVITY, ViewType::class.java)
			} else {
				bundle.getSerializable(SETTINGS_ACTIVITY) as? ViewType
			}
		}
		
		// Any value other than CHANGE_COUNTRY, including missing extras, opens
		// ApproxPriceFragment.
		return if (typeOfView == ViewType.CHANGE_COUNTRY) {
			ChangeCountryFragment.newInstance()
		} else {
			ApproxPriceFragment.newInstance()
		}
	}

	fun onReturnResult(returnIntent: Intent) {
		// Adds RESET_LANDING = true on top of whatever extras the fragment put in the intent.
		returnIntent.putExtra(RESET_LANDING_EXTRA, true)
		setResult(RESULT_OK, returnIntent)
		finish()
	}

	companion object {
		const val RESET_LANDING_EXTRA = "RESET_LANDING"
		const val SETTINGS_ACTIVITY = "SETTINGS_ACTIVITY"

		const val RESET_LANDING_REQUEST_CODE = 100

		fun <T: Activity> startNewInstance(callingActivity: T, type: ViewType? = null) {
			val starter = Intent(callingActivity, SettingsActivity::class.java).apply {
				// A null type is stored as a null extra, which getMainFragment reads as the
				// approximate-price screen.
				putExtra(SETTINGS_ACTIVITY, type)
			}
			callingActivity.startActivityForResult(starter, RESET_LANDING_REQUEST_CODE)
		}
	}
}
