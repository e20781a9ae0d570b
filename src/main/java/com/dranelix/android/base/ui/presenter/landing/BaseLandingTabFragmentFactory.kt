/*
 * Supplies the landing screen's tab providers. A subclass returns the list from getProviders and
 * can include the shared debug tab. Each read of debugTab builds a new provider, and that provider
 * makes a new DebugOptionsFragment on every getFragment call. The sale flag given to the
 * constructor is only read back through isSaleOn.
 */
package com.dranelix.android.base.ui.presenter.landing

import android.content.Context
import androidx.fragment.app.Fragment
import com.dranelix.android.base.R
import com.dranelix.android.base.modularisation.debug.ui.DebugOptionsFragment
import com.dranelix.android.base.ui.adapter.tabs.TabFragmentProvider
import com.dranelix.android.base.utils.ViewType

/**
 * Builds the landing screen's tabs; subclasses choose which tabs and in what order.
 */
abstract class BaseLandingTabFragmentFactory(protected val context: Context,
                                             private val isSale: Boolean = false,
                                             protected val selectedViewType: ViewType? = null) {

    fun isSaleOn(): Boolean = isSale

    /**
     * Entries in the returned list may be null, and the subclass decides what showAll and isDebug
     * change.
     */
    abstract fun getProviders(showAll: Boolean, isDebug: Boolean): List<TabFragmentProvider?>

    /**
     * The debug options tab, added first in debug builds.
     */
    protected val debugTab: TabFragmentProvider
        get() = object : TabFragmentProvider {
            // No fragment is kept, so each call returns a fresh instance.
            override fun getFragment(): Fragment = DebugOptionsFragment.newInstance()

            override fun getTitle(): String = context.getString(R.string.debug_tab_title)

            override fun getViewType(): ViewType = ViewType.DEBUG_OPTIONS
        }
}
