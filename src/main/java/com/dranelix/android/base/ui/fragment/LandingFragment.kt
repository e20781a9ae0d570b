/*
 * Hosts a tab bar and view pager, and hands their setup, page tracking and back handling to the
 * presenter. After injection in onCreate, onViewCreated may reset the session depending on the
 * legacy login checks. It then sets up the toolbar and asks the presenter to prepare the pager at
 * the remembered position. The page index is saved from the presenter and read back into position.
 * Back presses are intercepted only between onResume and onPause.
 */
package com.dranelix.android.base.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.google.android.material.tabs.TabLayout
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.migration.MigrationHelper
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.fragment.base.BaseFragment
import com.dranelix.android.base.ui.nps.QualtricsNps
import com.dranelix.android.apps.ui.presenter.base.ResetViewPager
import com.dranelix.android.base.ui.presenter.base.UpdateViewPagerPosition
import com.dranelix.android.base.ui.presenter.landing.LandingPresenter
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import javax.inject.Inject

class LandingFragment : BaseFragment<LandingFragment, LandingPresenter, LandingPresenter.Factory>(), UpdateViewPagerPosition, ResetViewPager, OnBackPressInterceptListener {

    companion object {

        /**
         * Value position takes when a restored bundle has no saved page index.
         */
        private const val INVALID_POSITION = -1
        const val LANDING_FRAGMENT_TAG = "LANDING_FRAGMENT_TAG"
        private const val VIEW_PAGER_POSITION = "VIEW_PAGER_POSITION"

        fun newInstance(): LandingFragment {
            return LandingFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_landing

    @BindView(R.id.tabBar) lateinit var tabLayout: TabLayout
    @BindView(R.id.viewPager) lateinit var viewPager: ViewPager

    override fun hideToolbarShadowByDefault(): Boolean? = true

    override fun getTitle(): String? = null

    @Inject lateinit var internalPresenterFactory: LandingPresenter.Factory

    override fun getPresenterFactory(): LandingPresenter.Factory {
        return internalPresenterFactory
    }

    /**
     * Index passed to prepareViewPager: 0 by default, replaced by onRestoreState, so a saved 2
     * gives 2 and a missing key gives -1.
     */
    private var position = 0

    @Inject
    lateinit var accountAppSetting: AccountAppSetting

    @Inject
    lateinit var appSessionStore: AppSessionStore

    override fun getViewType(): ViewType? {
        // Null while there is no presenter; viewPager, being lateinit, must already be bound or
        // reading it throws.
        return presenter?.getViewTypeByPosition(viewPager.currentItem)
    }

    override fun onBackPressIntercept() = presenter.setViewPagerDefaultPosition()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before init() and before onViewCreated reads accountAppSetting and
        // appSessionStore.
        NapApplication.getComponent().inject(this)
        init()
    }

    override fun onDestroyView() {
        // Empties the tab bar and pager and drops page listeners when the view is torn down.
        tabLayout.removeAllViews()
        viewPager.removeAllViews()
        viewPager.clearOnPageChangeListeners()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        (activity as? BaseActionBarActivity)?.clearOnBackPressIntercept(this)
    }

    override fun onRestoreState(outState: Bundle) {
        super.onRestoreState(outState)
        // A missing key yields INVALID_POSITION rather than keeping 0.
        position = outState.getInt(VIEW_PAGER_POSITION, INVALID_POSITION)
    }

    override fun onResume() {
        super.onResume()
        (activity as? BaseActionBarActivity)?.setOnBackPressIntercept(this)
        QualtricsNps.trackFragment("LandingFragment")
        QualtricsNps.evaluateNpsDialog(requireContext())
    }

    override fun onSaveState(outState: Bundle) {
        super.onSaveState(outState)
        // Saves the presenter's current page rather than the local field, which only holds the
        // starting index.
        outState.putInt(VIEW_PAGER_POSITION, presenter.currentPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With auto-login the reset is handed over as a callback; when the account should be
        // dropped, the session is reset at once; otherwise the session is left alone.
        if (LoginUtils.shouldLoginLegacyOnWcs()) {
            MigrationHelper.performAutoLoginIfPossible(this, accountAppSetting) {
                appSessionStore.reset()
            }
        } else if (LoginUtils.shouldDropWcsAccount()) {
            appSessionStore.reset()
        }

        (activity as? BaseActionBarActivity)?.apply {
            setToolbarTitleImage(R.drawable.ic_logo_nap)
            setToolbarTitle(this@LandingFragment.getTitle())
            // Runs only when the host is a BaseActionBarActivity; under any other activity the
            // pager is not prepared here.
            presenter?.prepareViewPager(viewPager, tabLayout, position)
        }
    }

    override fun supportCollapsingToolbar(): Boolean = false

    override fun resetViewPager() = presenter.resetViewPager()

    override fun setViewPagerDefaultPosition() = presenter.setViewPagerDefaultPosition()

    override fun updateViewPagerPosition(viewType: ViewType?, data: Bundle?) {
        presenter.updateViewPagerPosition(viewType, data)
    }
}
