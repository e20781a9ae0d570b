package com.obrario.fitanalytics.sdk.model

import androidx.annotation.StringRes
import com.obrario.fitanalytics.R

/** How tight or loose the user likes clothes to fit, from -2 (tightest) to 2 (loosest). */
enum class BodyFitPreference(val value: Int, @StringRes val stringRes: Int) {
    TIGHTER(-2, R.string.fita__fit_tighter),
    TIGHT(-1, R.string.fita__fit_tight),
    AVERAGE(0, R.string.fita__fit_average),
    LOOSE(1, R.string.fita__fit_loose),
    LOOSER(2, R.string.fita__fit_looser);

    companion object {
        fun fromValue(value: Int?): BodyFitPreference? = values().firstOrNull { it.value == value }
    }
}
