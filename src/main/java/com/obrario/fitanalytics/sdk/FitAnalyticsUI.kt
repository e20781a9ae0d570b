package com.obrario.fitanalytics.sdk

import android.content.Intent
import androidx.fragment.app.Fragment
import com.obrario.fitanalytics.internal.analytics.UIEventsDelegate
import com.obrario.fitanalytics.internal.ui.features.FitAnalyticsActivity
import com.obrario.fitanalytics.sdk.model.StartScreen

/** Opens the fit assistant's screens. */
object FitAnalyticsUI {

    /** [listener] is told every [com.obrario.fitanalytics.sdk.model.UIEvent]; it replaces any earlier one. */
    @JvmStatic
    fun registerUIEventListener(listener: FitAnalyticsUIEventsListener?) {
        UIEventsDelegate.listener = listener
    }

    /**
     * Opens the assistant on [startScreen]; the result (recommendations, or a sign-in request
     * when [loginIntent] is null) comes back to [fragment] under [requestCode].
     */
    @JvmStatic
    fun openFitAssistant(fragment: Fragment, startScreen: StartScreen, loginIntent: Intent?, requestCode: Int) {
        fragment.startActivityForResult(
            FitAnalyticsActivity.getStartIntent(fragment.requireContext(), startScreen, loginIntent),
            requestCode
        )
    }
}
