/*
 * Shows a grid of editorial stories for one PorterCategory, loading either the latest sections or
 * a single category through the view model and rendering the results into one PorterAdapter. The
 * category starts from saved state or the fragment arguments in onCreate and is written back in
 * onSaveInstanceState. It changes when the filter activity returns a result or when the shared
 * bottom-navigation view model sends a refresh event. The two result flows drive onLoading,
 * onLoaded and onLoadingError, which switch the list, progress bar, error view and FAB between
 * states. The scroll position is saved on pause and restored after a load only if the category has
 * not changed since.
 */
package com.dranelix.android.base.ui.fragment.porter

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentPorterBinding
import com.dranelix.android.base.landing.extensions.ViewTypeExtensionsKt
import com.dranelix.android.base.ui.activity.PorterFilterActivity
import com.dranelix.android.base.ui.activity.base.ActivityCallbacks
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.activityActions
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier
import com.dranelix.android.base.ui.adapter.porter.PorterAdapter
import com.dranelix.android.base.ui.adapter.porter.PorterCategory
import com.dranelix.android.base.ui.bottomnavigation.TabContentEvent
import com.dranelix.android.base.ui.bottomnavigation.viewmodel.BottomNavigationViewModel
import com.dranelix.android.base.ui.fragment.porter.webview.PorterWebViewFragment
import com.dranelix.android.base.ui.nps.QualtricsNps
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.base.ui.view.PorterSpacingDecoration
import com.dranelix.android.base.ui.viewmodel.SectionsError
import com.dranelix.android.base.ui.viewmodel.SectionsLoaded
import com.dranelix.android.base.ui.viewmodel.SectionsLoading
import com.dranelix.android.base.ui.viewmodel.StoriesError
import com.dranelix.android.base.ui.viewmodel.StoriesLoaded
import com.dranelix.android.base.ui.viewmodel.StoriesLoading
import com.dranelix.android.base.ui.viewmodel.porter.PorterViewModel
import com.dranelix.android.base.utils.DateUtils
import com.dranelix.android.base.utils.SocialMedia
import com.dranelix.android.base.utils.UrlUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.core.L
import com.dranelix.core.resources.StringResource
import com.dranelix.core.viewBinding
import com.dranelix.domain.LocaleManager
import com.dranelix.persistence.environment.EnvironmentManager
import com.dranelix.porterdigital.EditorialItem
import com.dranelix.porterdigital.Section
import com.dranelix.porterdigital.Sections
import com.dranelix.porterdigital.Summary
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject

/**
 * Hilt injects environmentManager and localeManager here; the view model holds the current
 * category, the saved list position and the key of the category that position belongs to.
 */
@AndroidEntryPoint
class PorterFragment : Hilt_PorterFragment<PorterViewModel>() {
    override val viewModel: PorterViewModel by viewModels()

    /**
     * Shared with the host activity, so tab events sent by the bottom navigation reach this
     * fragment through its events flow.
     */
    private val activityViewModel by activityViewModels<BottomNavigationViewModel>()

    /**
     * The host activity must implement ActivityCallbacks; article and details navigation both go
     * through it.
     */
    private val activityCallbacks by activityActions<ActivityCallbacks> { requireActivity() as ActivityCallbacks }

    private val binding by viewBinding(FragmentPorterBinding::bind)

    @Inject
    lateinit var environmentManager: EnvironmentManager

    /**
     * Read only in setupRecyclerView, so it must be set before setup runs to affect the column
     * count, the adapter or the spacing decoration.
     */
    @JvmField
    var isTablet = false

    @Inject
    lateinit var localeManager: LocaleManager

    override val layoutRes = R.layout.fragment_porter

    override fun getViewType(): ViewType = ViewType.PORTER

    /**
     * Created in setupRecyclerView, detached from the RecyclerView in onDestroyView and cleared in
     * onDestroy; the span lookup falls back to a full row while it is null.
     */
    private var adapter: PorterAdapter? = null

    /**
     * Because the title is null, article-click and screen-view tracking both receive an empty
     * string.
     */
    override fun getTitle(): String? = null

    // The toolbar shadow is hidden by default
    override fun hideToolbarShadowByDefault(): Boolean = true

    override fun supportCollapsingToolbar() = false

    override val pageType: PageTypes
        get() = viewModel.getPageType()

    override val screenName: ScreenNames
        get() = viewModel.getScreenName()

    /**
     * The RecyclerView and adapter are set up first so that the adapter exists before any loaded
     * result reaches handleSections or handleStories.
     */
    override fun setup() {
        setupRecyclerView()

        // Posting defers the first load to the view's message queue, so it runs after setup has
        // returned.
        binding.editorialRecyclerView.post {
            loadPorterCategory(viewModel.category)
        }
    }

    /**
     * Sections and stories feed the same adapter and the same loading and error callbacks, so
     * whichever flow emitted last decides what is on screen.
     */
    override fun observeState() {
        viewLifecycleOwner.launchWithRepeat {
            viewModel.sections.collect {
                when (it) {
                    is SectionsLoaded -> handleSections(it.sections)
                    SectionsError -> onLoadingError()
                    SectionsLoading -> onLoading()
                }
            }
        }

        viewLifecycleOwner.launchWithRepeat {
            viewModel.stories.collect {
                when (it) {
                    is StoriesLoaded -> handleStories(it.sectionList)
                    StoriesError -> onLoadingError()
                    StoriesLoading -> onLoading()
                }
            }
        }

        viewLifecycleOwner.launchWithRepeat {
            activityViewModel.events.collect { event ->
                when (event) {
                    is TabContentEvent.ScrollToTopHome -> {
                        // A scroll-to-top event is ignored unless this fragment is resumed, so a
                        // tab that is not showing keeps its position.
                        if (isResumed) {
                            binding.editorialRecyclerView.smoothScrollToPosition(0)
                        }
                    }

                    is TabContentEvent.RefreshHomeContent -> {
                        val viewType = event.viewType
                        val categoryToLoad = ViewTypeExtensionsKt.toPorterCategoryOrLatest(viewType)
                        // The category is stored before loading so that the adapter update, the
                        // spacing decoration and onSaveInstanceState all see the new value.
                        viewModel.category = categoryToLoad
                        loadPorterCategory(categoryToLoad)
                    }

                    else -> Unit
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is preferred over arguments, so a category picked through the filter
        // survives recreation instead of reverting to the one given to newInstance.
        val bundle = savedInstanceState ?: arguments
        bundle?.let {
            val porterCategory =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        PORTER_CATEGORY_KEY,
                        PorterCategory::class.java,
                    )
                } else {
                    it.getSerializable(PORTER_CATEGORY_KEY) as? PorterCategory
                }
            porterCategory?.let { category -> viewModel.category = category }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that onCreate reads back.
        outState.putSerializable(PORTER_CATEGORY_KEY, viewModel.category)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.porterFab.setOnClickListener {
            binding.porterFab.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
            onFabClick()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // FILTER_REQUEST_CODE matches the request code used in onFabClick. Any result, including
        // cancel, scrolls to the top and shows the FAB again, because onFabClick hid it.
        if (requestCode == PorterFilterActivity.FILTER_REQUEST_CODE) {
            (activity as? BaseActionBarActivity)?.skipClearEventsCache()
            when (resultCode) {
                AppCompatActivity.RESULT_OK -> {
                    // onFabClick sends the category key under this extra name, but the result is
                    // read as a PorterCategory object; a null or differently typed extra loads
                    // nothing and only scrolls and shows the FAB.
                    val categoryToLoad =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data?.getSerializableExtra(
                                "SELECTED_CATEGORY",
                                PorterCategory::class.java,
                            )
                        } else {
                            data?.getSerializableExtra(
                                "SELECTED_CATEGORY",
                            ) as? PorterCategory
                        }
                    categoryToLoad?.let { category ->
                        viewModel.category = category
                        loadPorterCategory(category)
                    }
                }
                // RESULT_RESET reloads the latest sections and stores LATEST as the category.
                PorterFilterActivity.RESULT_RESET -> {
                    // Other result codes change no category and fall through to the scroll and FAB
                    // reset below.
                    viewModel.category = PorterCategory.LATEST
                    viewModel.loadSections()
                }
            }
            binding.editorialRecyclerView.scrollToPosition(0)
            binding.porterFab.show()
        }
    }

    /**
     * A null Sections counts as a loading error, while an empty list reports no content, which
     * skips restoring the scroll position in onLoaded.
     */
    private fun handleSections(sections: Sections?) {
        if (sections != null) {
            adapter?.update(sections, viewModel.category)

            val hasContent = sections.sections.isNotEmpty()
            onLoaded(hasContent)
        } else {
            onLoadingError()
        }
    }

    private fun handleStories(sectionList: List<Section>?) {
        if (sectionList != null) {
            // The story list is wrapped in a Sections with empty strings and a zero date, so the
            // single adapter update method serves both flows.
            val sections =
                Sections(
                    id = "",
                    name = "",
                    brand = "",
                    date = 0,
                    title = "",
                    description = "",
                    keywords = "",
                    sections = sectionList,
                )

            adapter?.update(sections, viewModel.category)

            val hasContent = sectionList.isNotEmpty()
            onLoaded(hasContent)
        } else {
            onLoadingError()
        }
    }

    /**
     * Returns without doing anything when the fragment is detached, and starts the chooser only if
     * some activity can handle it.
     */
    private fun launchSharePidActivity(builder: ShareCompat.IntentBuilder) {
        if (context == null || activity == null) {
            return
        }
        val intent = builder.createChooserIntent()

        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * LATEST goes through loadSections and every other category goes through loadByCategory,
     * matching the two flows observed in observeState.
     */
    private fun loadPorterCategory(category: PorterCategory) {
        if (category != PorterCategory.LATEST) {
            viewModel.loadByCategory(category)
        } else {
            viewModel.loadSections()
        }
    }

    /**
     * A null item is ignored. The web page is built from the article id, the view model's article
     * locale, the item date formatted for the device locale, and the headline.
     */
    private fun onArticleClick(editorialItem: EditorialItem?) {
        editorialItem?.let { item ->
            val articleId = item.articleId
            val locale = viewModel.articleLocale
            // Date(Long) takes milliseconds since the epoch, so item.date is treated as a
            // millisecond timestamp.
            val displayDate = DateUtils.getDisplayDate(requireContext(), Date(item.date), localeManager.locale)

            val webPage = WebPage.PorterWebPage.FromArticleId(articleId, locale, displayDate, StringResource.fromText(item.headline))

            viewModel.trackArticleClicked(item, getTitle() ?: "")

            val porterArticleFragment = PorterWebViewFragment.newInstance(webPage)
            L.d(this, "Opening article: ${item.articleId}")
            activityCallbacks.navigateToPorterArticle(porterArticleFragment)
        }
    }

    private fun onFabClick() {
        // The FAB is hidden before the filter opens; onActivityResult shows it again for any
        // result carrying this request code.
        binding.porterFab.hide()

        val coordinates = IntArray(2)
        binding.porterFab.getLocationOnScreen(coordinates)

        // For example, a 112-pixel FAB whose top-left corner is at (900, 1600) on screen gives a
        // reveal center of (956, 1656).
        val centerX = coordinates[0] + binding.porterFab.width / 2
        val centerY = coordinates[1] + binding.porterFab.height / 2

        val intent = Intent(context, PorterFilterActivity::class.java)
        intent.putExtra("EXTRA_FAB_REVEAL_X", centerX)
        intent.putExtra("EXTRA_FAB_REVEAL_Y", centerY)
        intent.putExtra("SELECTED_CATEGORY", viewModel.category.key)
        // The result comes back to onActivityResult, matched on FILTER_REQUEST_CODE.
        startActivityForResult(intent, PorterFilterActivity.FILTER_REQUEST_CODE)
    }

    private fun onFollowUsOn(socialMedia: SocialMedia?) {
        socialMedia?.let {
            // getSocialMediaUrl returns a string resource id, which getString turns into the URL
            // opened with ACTION_VIEW.
            val socialUrl = getString(SocialMedia.getSocialMediaUrl(socialMedia))
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(socialUrl)
            startActivity(intent)
        }
    }

    private fun onOpenDetailsClick(
        storyId: Int,
        name: String,
    ) {
        // The numeric story id is passed both as a string id and as an ItemIdentifier.
        activityCallbacks.navigateToDetailsFragment(
            storyId.toString(),
            name,
            ItemIdentifier.from(storyId),
        )
    }

    private fun onShareClick(summary: Summary) {
        val url =
            UrlUtils.generatePartNumberUrl(
                partNumber = summary.partNumber,
                country = viewModel.countryIso,
                environment = environmentManager.webViewBaseUrl,
                language = viewModel.languageIsoOrDefault,
            )

        // The shared text puts the designer name, short description and product URL on separate
        // lines, and the short description doubles as the subject.
        val builder =
            ShareCompat.IntentBuilder(requireActivity())
                .setType("text/plain")
                .setText("${summary.designerName}\n${summary.shortDescription}\n$url")
                .setSubject(summary.shortDescription)
        launchSharePidActivity(builder)
    }

    /**
     * Shows the list and FAB and hides the progress and error views before deciding whether to
     * restore the saved position.
     */
    override fun onLoaded(hasContent: Boolean) {
        super.onLoaded(hasContent)

        binding.editorialRecyclerView.visibility = View.VISIBLE
        binding.porterFab.show()
        binding.editorialInitialProgressBar.visibility = View.GONE
        binding.viewError.viewError.visibility = View.GONE
        // The position is restored only when there is content, the saved position is above zero
        // and it was saved under the current category; a position of 12 saved on one category is
        // not reapplied after switching to another.
        if (hasContent && viewModel.listPosition > 0 && viewModel.listCategoryKey == viewModel.category.key) {
            // GridLayoutManager extends LinearLayoutManager, so this cast holds for the manager
            // installed in setupRecyclerView.
            val layoutManager = binding.editorialRecyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPosition(viewModel.listPosition)
        }
    }

    /**
     * The list's visibility is left as it was, so content already shown stays under the progress
     * bar.
     */
    override fun onLoading() {
        super.onLoading()
        binding.porterFab.hide()
        binding.viewError.viewError.visibility = View.GONE
        binding.editorialInitialProgressBar.visibility = View.VISIBLE
    }

    /**
     * The FAB is not touched here; it stays in whatever state onLoading or onLoaded last left it.
     */
    override fun onLoadingError() {
        super.onLoadingError()
        binding.editorialRecyclerView.visibility = View.GONE
        binding.editorialInitialProgressBar.visibility = View.GONE
        binding.viewError.viewError.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // The adapter field lives until onDestroy, so the RecyclerView's reference to it is
        // cleared when the view goes away.
        binding.editorialRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        adapter = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Tracks the NPS screen under the fixed name "LandingFragment", records a screen view with
        // an empty title, then lets the NPS dialog decide whether to show.
        lifecycleScope.launchWhenResumed {
            QualtricsNps.trackFragment("LandingFragment")
            viewModel.trackScreenView(getTitle().orEmpty())
            QualtricsNps.evaluateNpsDialog(requireContext())
        }
    }

    override fun onPause() {
        super.onPause()
        // Saving on pause keeps the position available when the user comes back from an article or
        // another screen.
        saveListPosition()
    }

    /**
     * Prefers the first fully visible item and falls back to the first partly visible one when no
     * item is fully visible.
     */
    private fun saveListPosition() {
        val layoutManager = binding.editorialRecyclerView.layoutManager

        val firstVisibleItemPosition = when (layoutManager) {
            is LinearLayoutManager -> {
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == RecyclerView.NO_POSITION) {
                    layoutManager.findFirstVisibleItemPosition()
                } else {
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                }
            }
            else -> null
        }

        // NO_POSITION means there are no items; the previous saved position is kept rather than
        // overwritten.
        if (firstVisibleItemPosition != null && firstVisibleItemPosition != RecyclerView.NO_POSITION) {
            viewModel.listPosition = firstVisibleItemPosition
            viewModel.listCategoryKey = viewModel.category.key
        }
    }

    private fun setupRecyclerView() {
        // The view model is told 3 columns on tablets and 2 on phones, while the RecyclerView
        // itself always uses COLUMNS spans, with per-position widths taken from the adapter.
        viewModel.setGridColumns(if (isTablet) 3 else 2)
        val layoutManager = GridLayoutManager(context, COLUMNS)
        layoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // Without an adapter every position takes the full row of COLUMNS spans.
                override fun getSpanSize(position: Int): Int = adapter?.getSpanSize(position) ?: COLUMNS
            }
        adapter =
            PorterAdapter(
                onArticleClick = ::onArticleClick,
                openDetailsClick = ::onOpenDetailsClick,
                shareDetailsClick = ::onShareClick,
                followUsOn = ::onFollowUsOn,
                isTablet = isTablet,
                locale = localeManager.locale,
            )

        // getDimension returns pixels as a float, and toInt truncates it, so 47.9 pixels becomes
        // 47.
        val dimensionPixelSize: Int =
            resources.getDimension(R.dimen.standard_triple_margin).toInt()

        val itemDecoration =
            PorterSpacingDecoration(
                spacing = dimensionPixelSize,
                isTablet = isTablet,
                category = { viewModel.category },
            )
        binding.editorialRecyclerView.apply {
            addItemDecoration(itemDecoration)
            this.layoutManager = layoutManager
            adapter = this@PorterFragment.adapter
        }
    }

    companion object {
        /**
         * The grid has 6 spans, so a span size of 2 fills a third of a row, 3 fills half and 6
         * fills the whole row.
         */
        const val COLUMNS = 6
        const val STORY_STANDARD_COLUMNS_CATEGORY_PAGE = 2
        const val GRID_ARTICLE_COLUMNS_TABLET = 2
        const val GRID_ARTICLE_COLUMNS_PHONE = 3
        const val DYNAMIC_ARTICLE_COLUMNS_TABLET = 2
        /**
         * Used as the key for both the fragment arguments and the saved instance state.
         */
        private const val PORTER_CATEGORY_KEY = "PORTER_CATEGORY_KEY"
        /**
         * The category stored here is read back in onCreate whenever there is no saved state.
         */
        fun newInstance(category: PorterCategory): PorterFragment =
            PorterFragment()
                .withArguments(
                    PORTER_CATEGORY_KEY to category,
                )
    }
}
