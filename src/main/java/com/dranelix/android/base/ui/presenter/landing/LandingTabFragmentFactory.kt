/*
 * Builds the ordered list of landing tabs, each an anonymous TabFragmentProvider giving an icon, a
 * localized title, a ViewType and a fragment. getProviders() sets the order. An optional sale tab
 * comes first, then porter, featured, what's new, categories and designers. A debug tab is put in
 * front when requested outside BottomNavigationActivity. Each provider property builds a new
 * object on every read, and a tab's fragment is created only when getFragment() is called.
 */
package com.dranelix.android.base.ui.presenter.landing

import android.content.Context
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.porter.PorterCategory
import com.dranelix.android.base.ui.adapter.tabs.TabFragmentProvider
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.fragment.ViewFactory
import com.dranelix.android.base.ui.fragment.categories.legacy.CategoriesSaleOldFragment
import com.dranelix.android.base.ui.fragment.event.EventsFragment
import com.dranelix.android.base.ui.fragment.event.legacy.EventsLegacyFragment
import com.dranelix.android.base.ui.fragment.porter.PorterLandingFragment
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.ViewType

import java.util.LinkedList

class LandingTabFragmentFactory @JvmOverloads constructor(context: Context,
                                isSale: Boolean = false,
                                selectedViewType: ViewType? = null,
                                val args: Bundle? = null) : BaseLandingTabFragmentFactory(context, isSale, selectedViewType) {

    /**
     * Passes false for showAll and uses the application's debug flag for isDebug.
     */
    val providers: List<TabFragmentProvider?>
        get() = getProviders(false, ApplicationUtils.isDebug())

    /**
     * Example: with sale on, debug on and a context that is not BottomNavigationActivity, the list
     * is debug, sale, porter, featured, what's new, categories, designers (7 entries). With sale
     * and debug both off, it holds the last 5.
     */
    override fun getProviders(showAll: Boolean, isDebug: Boolean): List<TabFragmentProvider?> {
        val result = LinkedList<TabFragmentProvider?>()

        if (isSaleOn()) {
            result.add(saleFirstTabFragmentProvider)
        }

        result.add(porterDigitalTabFragmentProvider)

        result.add(featuredTabFragmentProvider)
        result.add(whatsNewTabFragmentProvider)
        result.add(categoriesTabFragmentProvider)
        result.add(designersTabFragmentProvider)

        if (isDebug && context !is BottomNavigationActivity) {
            // addFirst puts the debug tab at index 0, ahead of the sale tab if there is one.
            result.addFirst(debugTab)
        }

        return result
    }

    private val porterDigitalTabFragmentProvider: TabFragmentProvider
        get() = object : TabFragmentProvider {
            override fun getIcon(): Int = R.drawable.ic_tab_editorial

            override fun getTitle(): String = context.getString(R.string.porter_digital_tab_title)

            override fun getViewType() = ViewType.PORTER

            override fun getFragment(): Fragment {
                // Only the PORTER_CATEGORY_* view types choose a category. Any other value,
                // including null or plain ViewType.PORTER, opens LATEST.
                val category: PorterCategory = when (selectedViewType) {
                    ViewType.PORTER_CATEGORY_BEAUTY -> PorterCategory.BEAUTY
                    ViewType.PORTER_CATEGORY_FASHION -> PorterCategory.FASHION
                    ViewType.PORTER_CATEGORY_REPORTER -> PorterCategory.REPORTER
                    ViewType.PORTER_CATEGORY_COVER_STORIES -> PorterCategory.COVER_STORIES
                    ViewType.PORTER_CATEGORY_INCREDIBLE_WOMEN -> PorterCategory.INCREDIBLE_WOMEN
                    ViewType.PORTER_CATEGORY_LIFESTYLE -> PorterCategory.LIFESTYLE
                    ViewType.PORTER_CATEGORY_VIDEO -> PorterCategory.VIDEO
                    else -> PorterCategory.LATEST
                }

                return PorterLandingFragment.newInstance(category)
            }
        }

    private val featuredTabFragmentProvider: TabFragmentProvider
        get() = object : TabFragmentProvider {
            override fun getIcon(): Int = R.drawable.ic_tab_featured

            override fun getTitle(): String = context.getString(R.string.fragment_name_event)

            override fun getViewType() = ViewType.FEATURED

            // The legacy API flag is read when the fragment is created, not when the provider is
            // built.
            override fun getFragment(): Fragment = if (LegacyApiUtils.useLegacyApi()) EventsLegacyFragment.newInstance() else EventsFragment.newInstance()
        }

    private val categoriesTabFragmentProvider: TabFragmentProvider
        get() = object : TabFragmentProvider {
            override fun getIcon(): Int = R.drawable.ic_tab_categories

            override fun getTitle(): String = context.getString(R.string.fragment_name_categories)

            override fun getViewType() = ViewType.CATEGORIES

            override fun getFragment(): Fragment = ViewFactory.Category.newInstance(false)
        }

    private val designersTabFragmentProvider: TabFragmentProvider
        get() = object : TabFragmentProvider {
            override fun getIcon(): Int = R.drawable.ic_tab_designers

            override fun getTitle(): String = context.getString(R.string.fragment_name_designers)

            override fun getViewType() = ViewType.DESIGNERS

            override fun getFragment(): Fragment = ViewFactory.Designers.newInstance(false)
        }

    private val saleFirstTabFragmentProvider: TabFragmentProvider
        get() = object : TabFragmentProvider {
            override fun getIcon(): Int = R.drawable.ic_tab_sale

            override fun getTitle(): String {
                // The colour int is formatted as hex, and the first two characters (the alpha
                // byte) are dropped. For an opaque colour such as 0xFFE00000 this gives "E00000".
                // It depends on the alpha printing as two digits, as it does for opaque colours.
                val saleColor = String.format("%X", ContextCompat.getColor(context, R.color.tab_sale_red)).substring(2) // 2 gets rid of the alpha

                // France gets the alternative title string; both variants receive the same colour
                // text as their format argument.
                return if (CountryUtils.getInstance().isCountryFrance()) {
                    context.getString(R.string.fragment_name_sale_alternative, saleColor)
                } else {
                    context.getString(R.string.fragment_name_sale, saleColor)
                }
            }

            override fun getViewType() = ViewType.SALE

            override fun getFragment(): Fragment = CategoriesSaleOldFragment.newInstance(false)
        }

    private val whatsNewTabFragmentProvider: TabFragmentProvider
        get() = object : TabFragmentProvider {
            override fun getIcon(): Int = R.drawable.ic_tab_whats_new

            override fun getTitle(): String = context.getString(R.string.fragment_name_whats_new)

            override fun getViewType() = ViewType.WHATS_NEW

            // This is the only tab that passes the factory's args bundle on to its fragment; the
            // bundle may be null.
            override fun getFragment(): Fragment = ViewFactory.WhatsNew.newInstance(args)
        }

}
