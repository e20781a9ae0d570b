package com.dranelix.android.base.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.fragment.categories.legacy.CategoriesSaleOldFragment
import com.dranelix.android.base.ui.fragment.porter.PorterLandingFragment
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.ViewType
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * What the screen tests share: a shop country and language preset as the app setup saves them,
 * the settings intent as the account menu builds it, and the looking and tapping a user does.
 */
object ShopScreens {

    /** Saves the country and language as the app setup does, once the stand-in's countries are stored. */
    fun presetCountry(countryIso: String, languageIso: String) {
        // The stand-in's countries reach the database in the background; the language is saved once the country's row is there.
        val row = CountryUtils.getInstance().getCountryByIso(countryIso).apply { observeForever {} }
        idle { row.value != null }
        var saved = false
        CountryUtils.getInstance().saveCurrentCountryAndLanguage(countryIso, languageIso) { saved = true }
        idle { saved }
    }

    /** The launcher (country stored) opens the shop; with [tab], the user then picks that bottom-navigation item. */
    fun openShop(tab: Int? = null): ActivityController<BottomNavigationActivity> {
        forgetMessages()
        val bootstrap = Robolectric.buildActivity(BootstrapActivity::class.java).setup().get()
        val shop = Robolectric.buildActivity(BottomNavigationActivity::class.java, shadowOf(bootstrap).nextStartedActivity).setup()
        idle()
        tab?.let { shop.get().requireViewById<BottomNavigationView>(R.id.navigation).selectedItemId = it }
        idle()
        return shop
    }

    /**
     * Signs the stand-in's seed user in on the sign-in form (older or newer) the shop has just opened (for a result or not),
     * hands the form's result back and resumes the shop; answers the finished form.
     */
    fun signIn(shop: ActivityController<out Activity>, password: String = "Secret123"): Activity {
        val forResult = shadowOf(shop.get()).nextStartedActivityForResult
        val request = forResult?.intent ?: shadowOf(shop.get()).nextStartedActivity
        val account = Robolectric.buildActivity(AccountActivity::class.java, request).setup().get()
        idle()
        // The older form by its ids; the newer one (a list of rows) by its fields' hints and its button row.
        val older = account.findViewById<View>(R.id.registerAndLoginButton) != null
        fun field(id: Int, hint: String): TextView = if (older) account.requireViewById(id) else
            (find(account.window.decorView) { (it as? TextInputLayout)?.hint == hint } as TextInputLayout).editText!!
        idle { older || find(account.window.decorView) { it is TextInputLayout } != null }
        field(R.id.email, "Email").text = "jane.doe@mail.example"
        field(R.id.password, "Password").text = password
        idle()
        tap(account.requireViewById(if (older) R.id.registerAndLoginButton else R.id.register_and_login_button), "Sign in")
        // The form answers by finishing, or by showing an error on a field (a wrong password).
        idle { account.isFinishing || find(account.window.decorView) { (it as? TextInputLayout)?.error != null || (it as? TextView)?.error != null } != null }
        if (!account.isFinishing) return account
        shop.pause()
        forResult?.let { shadowOf(shop.get()).receiveResult(request, shadowOf(account).resultCode, shadowOf(account).resultIntent) }
        shop.resume()
        idle()
        return account
    }

    /** The home tab's landing tabs once the stand-in's categories page (with its sale) has loaded: Sale, Porter, Featured, What's New, Categories, Designers. */
    fun landingTabs(shop: Activity): TabLayout {
        val tabs = shop.requireViewById<TabLayout>(R.id.tabBar)
        idle { tabs.tabCount == 6 }
        check(tabs.tabCount == 6) { "The Sale tab did not join the landing tabs" }
        return tabs
    }

    /** Picks the home tab's Sale tab once it has joined the landing tabs; answers its page. */
    fun openSaleTab(shop: FragmentActivity): CategoriesSaleOldFragment {
        openLandingTab(shop, R.string.fragment_name_sale)
        return fragments(shop.supportFragmentManager).filterIsInstance<CategoriesSaleOldFragment>().single()
    }

    /** Picks the landing tab of this title, once the landing's tabs have all joined. */
    fun openLandingTab(shop: FragmentActivity, title: Int) {
        val tabs = landingTabs(shop)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == shop.getString(title) }.view.performClick()
        idle()
    }

    /** Picks the Porter landing tab and scrolls its stories down to the first product card. */
    fun porterProductCard(shop: FragmentActivity): View {
        openLandingTab(shop, R.string.porter_digital_tab_title)
        val porter = fragments(shop.supportFragmentManager).filterIsInstance<PorterLandingFragment>().single()
        val stories = porter.recyclerView
        fun card(): View? = find(porter.requireView()) { it.id == R.id.pid_card_root }
        idle { card() != null || false.also { stories.scrollBy(0, stories.height / 2) } }
        return card()!!
    }

    /** A tap on a product card, which tells a tap from a double tap: the tap lands once the double-tap time has passed. */
    fun tapProductCard(card: View) {
        val time = SystemClock.uptimeMillis()
        card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        card.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** The manager's fragments with those nested in them. */
    fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The intent SettingsActivity.startNewInstance sends from the calling screen. */
    fun settingsIntent(type: ViewType?): Intent {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        SettingsActivity.startNewInstance(caller, type)
        return shadowOf(caller).nextStartedActivityForResult.intent
    }

    /** A bag line's SKU of the stand-in's first product: its first colour in stock, in its first size. */
    fun firstSku(): String {
        val catalogue = ShopScreens::class.java.classLoader!!.getResourceAsStream("stubserver/catalogue.json")!!.reader().use { JsonParser.parseReader(it) }
        val product = catalogue.asJsonObject["products"].asJsonArray.first().asJsonObject
        val colour = product["colours"].asJsonArray.map { it.asJsonObject }.first { it["stock"].asJsonArray.first().asInt > 0 }
        val size = product["sizes"].asJsonArray.first().asString.replace(Regex("[^A-Za-z0-9]"), "").uppercase()
        return "${product["pn"].asString}-${colour["code"].asString}-$size"
    }

    /**
     * Runs what the main looper holds, giving the app's background loads a moment in between: about 2.5 s,
     * or, with [until], until it holds (up to 20 s of real time, for a busy machine).
     */
    fun idle(until: (() -> Boolean)? = null) {
        val deadline = System.currentTimeMillis() + if (until == null) 2_500 else 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until?.invoke() == true) return
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits for [message] among the texts that [shown] reads, the clock running on: a message still showing, on this screen
     * or one left before, gives way only as its time passes, and one held back behind it is held only weakly and can be lost.
     */
    fun awaitMessage(message: String, shown: () -> List<String>) = idleWithClock { message in shown() }

    /** Waits as [idle] does, [until] it holds, with the clock running on by 250 ms between rounds (a shown message's time passes). */
    fun idleWithClock(until: () -> Boolean) = idle { until() || false.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) } }

    /**
     * Material's message manager is one per process, and each test a new app in the same process: a message a previous test
     * left showing would hold back the first one this test shows (held only weakly, and lost to garbage collection meanwhile).
     * A new manager takes its place, as a new app starts with none.
     */
    private fun forgetMessages() = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        .getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)

    /** Lets the message showing on [root] go (its time passes), so that the next one is not held back behind it (see [awaitMessage]). */
    fun letMessageGo(root: View) = idleWithClock { find(root) { it.id == R.id.snackbar_text } == null }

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

    /** Scrolls [list] down, as a user does, until [text] shows in it. */
    fun scrollTo(list: View, text: String) {
        val recycler = list as androidx.recyclerview.widget.RecyclerView
        repeat(20) {
            if (text in texts(recycler)) return
            recycler.scrollBy(0, 200)
            idle()
        }
    }

    fun find(root: View, match: (View) -> Boolean): View? = when {
        !root.isShown -> null
        match(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
        else -> null
    }

    /**
     * Signs the stand-in's seed user in from the shop's account tab and taps its [row] once it shows;
     * [beforeTap] runs just before the tap. Answers the account screen the row opens.
     */
    fun openAccountRow(row: String, beforeTap: () -> Unit = {}): Activity {
        val shop = openShop(R.id.navigation_account)
        val list = shop.get().requireViewById<View>(R.id.account_recycler_view)
        while (shadowOf(shop.get()).nextStartedActivityForResult != null) Unit
        tap(list, "Sign in")
        signIn(shop)
        idle { row in texts(list) }
        while (shadowOf(shop.get()).nextStartedActivity != null) Unit
        beforeTap()
        tap(list, row)
        val page = Robolectric.buildActivity(AccountActivity::class.java, shadowOf(shop.get()).nextStartedActivity).setup().get()
        idle()
        return page
    }
}
