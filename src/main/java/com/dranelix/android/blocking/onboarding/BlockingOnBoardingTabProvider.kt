/*
 * Builds the five onboarding tabs, one for each page index from 0 to 4, which are the indexes
 * BlockingOnBoardingUtils maps to resources. Every provider has no icon, an empty title and the
 * welcome view type, and they differ only in the index they pass to BlockingOnBoardingFragment.
 */
package com.dranelix.android.blocking.onboarding

import androidx.fragment.app.Fragment
import com.dranelix.android.base.ui.adapter.tabs.TabFragmentProvider
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.blocking.onboarding.view.BlockingOnBoardingFragment
import java.util.LinkedList

object BlockingOnBoardingTabProvider {

    fun getProviders(): List<TabFragmentProvider> {
        // Each call builds a fresh mutable LinkedList, so a caller can add, remove or reorder tabs
        // without affecting the list other callers get.
        return LinkedList(listOf(
                // First Stage
                object : TabFragmentProvider {
                    override fun getIcon(): Int? = null
                    // A new fragment is created on every call, and its index picks that page's
                    // background, title and description.
                    override fun getFragment(): Fragment = BlockingOnBoardingFragment.newInstance(0)
                    // The title is an empty string rather than null, as in every other provider
                    // here.
                    override fun getTitle(): String? = ""
                    override fun getViewType(): ViewType = ViewType.WELCOME_VIEW
                },
                // Second Stage
                object : TabFragmentProvider {
                    override fun getIcon(): Int? = null
                    override fun getFragment(): Fragment = BlockingOnBoardingFragment.newInstance(1)
                    override fun getTitle(): String? = ""
                    override fun getViewType(): ViewType = ViewType.WELCOME_VIEW
                },
                // Third Stage
                object : TabFragmentProvider {
                    override fun getIcon(): Int? = null
                    override fun getFragment(): Fragment = BlockingOnBoardingFragment.newInstance(2)
                    override fun getTitle(): String? = ""
                    override fun getViewType(): ViewType = ViewType.WELCOME_VIEW
                },
                // Fourth Stage
                object : TabFragmentProvider {
                    override fun getIcon(): Int? = null
                    override fun getFragment(): Fragment = BlockingOnBoardingFragment.newInstance(3)
                    override fun getTitle(): String? = ""
                    override fun getViewType(): ViewType = ViewType.WELCOME_VIEW
                },
                // Fifth Stage
                object : TabFragmentProvider {
                    override fun getIcon(): Int? = null
                    // This is the last page, and index 4 is the highest index that has its own
                    // background and text.
                    override fun getFragment(): Fragment = BlockingOnBoardingFragment.newInstance(4)
                    override fun getTitle(): String? = ""
                    override fun getViewType(): ViewType = ViewType.WELCOME_VIEW
                }
        ))
    }
}
