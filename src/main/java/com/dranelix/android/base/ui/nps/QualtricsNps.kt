package com.dranelix.android.base.ui.nps

import android.content.Context
import com.obrario.sdk.product.model.Catalog
import com.qualtrics.digital.Qualtrics

/**
 * The NPS survey: screens register their visits and the shopper's catalogue is kept as the
 * "gender" property, so the survey's targeting can use both; evaluateNpsDialog shows the survey
 * of the first intercept whose targeting passed (any intercept's survey when forced).
 */
object QualtricsNps {

    private const val GENDER_PROPERTY = "gender"

    fun enableDebug() = Qualtrics.instance().enableDebugMode(true)

    fun disableDebug() = Qualtrics.instance().enableDebugMode(false)

    fun setGender(catalog: Catalog) {
        Qualtrics.instance().properties.setString(GENDER_PROPERTY, if (catalog == Catalog.MEN) "mens" else "womens")
    }

    fun trackActivity(name: String) = Qualtrics.instance().registerViewVisit(name)

    fun trackFragment(name: String) = Qualtrics.instance().registerViewVisit(name)

    @JvmOverloads
    fun evaluateNpsDialog(context: Context, force: Boolean = false) {
        Qualtrics.instance().evaluateProject { results ->
            results.entries.firstOrNull { force || it.value.passed() }?.let { (interceptId, _) ->
                Qualtrics.instance().displayIntercept(context, interceptId)
            }
        }
    }
}
