package com.dranelix.android.base.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.ViewType
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the screen tests share: a shop country and language preset as the app setup saves them,
 * the settings intent as the account menu builds it, and the looking and tapping a user does.
 */
object ShopScreens {

    /** Saves the country and language as the app setup does, once the stand-in's countries are stored. */
    fun presetCountry(countryIso: String, languageIso: String) {
        var saved = false
        CountryUtils.getInstance().saveCurrentCountryAndLanguage(countryIso, languageIso) { saved = true }
        idle { saved }
    }

    /** The intent SettingsActivity.startNewInstance sends from the calling screen. */
    fun settingsIntent(type: ViewType?): Intent {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        SettingsActivity.startNewInstance(caller, type)
        return shadowOf(caller).nextStartedActivityForResult.intent
    }

    /** Runs what the main looper holds, giving the app's background loads a moment in between. */
    fun idle(until: () -> Boolean = { false }) {
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun texts(root: View): List<String> {
        if (!root.isShown) return emptyList()
        val own = (root as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }

    /** Taps the row holding [text]: the shown view with that text, or the row it sits in. */
    fun tap(root: View, text: String) {
        val view = find(root) { it is TextView && it.text.toString() == text } ?: error("No \"$text\" on screen: ${texts(root)}")
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    fun find(root: View, match: (View) -> Boolean): View? = when {
        !root.isShown -> null
        match(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
        else -> null
    }
}
