/*
 * Shows an editorial feed in a six-span grid for one selected category, either the full sections
 * feed or one category's items, loaded through the fragment's PorterViewModel and rendered by a
 * single PorterAdapter. The category comes from saved state or arguments, from a filter activity
 * opened by the floating button and returned through onActivityResult, or from tab refresh events
 * on the activity-scoped BottomNavigationViewModel. The view model's sections and stories flows
 * report loading, loaded and error states, and these switch between the list, the progress bar and
 * the error view. The scroll position is saved on pause together with the category key and
 * restored after the next load of that same category. Adapter callbacks open article pages, detail
 * screens, social links and the share sheet.
 */
package com.dranelix.android.apps.ui.fragment.porter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.app.ShareCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.R
import com.dranelix.android.apps.databinding.FragmentPorterBinding
import com.dranelix.android.apps.landing.extensions.toPorterCategoryOrLatest
import com.dranelix.android.apps.ui.activity.PorterFilterActivity
import com.dranelix.android.apps.ui.activity.base.ActivityCallbacks
import com.dranelix.android.apps.ui.activity.base.activityActions
import com.dranelix.android.apps.ui.adapter.porter.PorterAdapter
import com.dranelix.android.apps.ui.adapter.porter.PorterCategory
import com.dranelix.android.apps.ui.bottomnavigation.TabContentEvent
import com.dranelix.android.apps.ui.bottomnavigation.viewmodel.BottomNavigationViewModel
import com.dranelix.android.apps.ui.fragment.porter.webview.PorterWebViewFragment
import com.dranelix.android.apps.ui.nps.QualtricsNps
import com.dranelix.android.apps.ui.presenter.webview.page.WebPage
import com.dranelix.android.apps.ui.view.PorterSpacingDecoration
import com.dranelix.android.apps.ui.viewmodel.SectionsError
import com.dranelix.android.apps.ui.viewmodel.SectionsLoaded
import com.dranelix.android.apps.ui.viewmodel.SectionsLoading
import com.dranelix.android.apps.ui.viewmodel.StoriesError
import com.dranelix.android.apps.ui.viewmodel.StoriesLoaded
import com.dranelix.android.apps.ui.viewmodel.StoriesLoading
import com.dranelix.android.apps.ui.viewmodel.porter.PorterViewModel
import com.dranelix.android.apps.utils.DateUtils
import com.dranelix.android.apps.utils.SocialMedia
import com.dranelix.android.apps.utils.UrlUtils
import com.dranelix.android.apps.utils.ViewType
import com.dranelix.android.apps.utils.extensions.launchWithRepeat
import com.dranelix.android.apps.utils.extensions.withArguments
import com.dranelix.android.apps.utils.lifecycle.viewBinding
import com.dranelix.android.apps.utils.model.StringResource
import com.dranelix.common.providers.EnvironmentUrlProvider
import com.dranelix.common.providers.log.Tagged
import com.dranelix.domain.analytics.constants.PageTypes
import com.dranelix.domain.analytics.constants.ScreenNames
import com.dranelix.domain.providers.LocaleManager
import com.obrario.porterdigital.pojo.EditorialItem
import com.obrario.porterdigital.pojo.Section
import com.obrario.porterdigital.pojo.Sections
import com.obrario.porterdigital.pojo.Summary
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PorterFragment :
    BaseFragment<PorterViewModel>(R.layout.fragment_porter),
    Tagged {

    companion object {
        /**
         * Total span count of the grid. An item whose span is 2 takes a third of a row, and one
         * whose span is 6 fills the row.
         */
        const val COLUMNS = 6
        const val STORY_STANDARD_COLUMNS_CATEGORY_PAGE = 2
        const val GRID_ARTICLE_COLUMNS_PHONE = 3
        const val GRID_ARTICLE_COLUMNS_TABLET = 2
        const val DYNAMIC_ARTICLE_COLUMNS_TABLET = 2
        private const val PORTER_CATEGORY_KEY = "PORTER_CATEGORY_KEY"
        /**
         * Stores the category in the arguments under the key that onCreate reads back when there
         * is no saved state.
         */
        fun newInstance(category: PorterCategory) = PorterFragment().withArguments(PORTER_CATEGORY_KEY to category)
    }

    /**
     * Scoped to this fragment, and holds the current category, the saved list position and its
     * category key, which the methods below read and write.
     */
    override val viewModel: PorterViewModel by viewModels()

    /**
     * The host activity must implement ActivityCallbacks, or the cast throws a ClassCastException.
     * It handles navigation to articles and detail screens.
     */
    private val activityCallbacks: ActivityCallbacks by activityActions {
        requireActivity() as ActivityCallbacks
    }

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var environmentUrlProvider: EnvironmentUrlProvider

    /**
     * Read only in setupRecyclerView, where it picks the view model's grid column count and is
     * handed to the adapter and the spacing decoration, so a change made after setup does not
     * reach them.
     */
    @JvmField
    var isTablet: Boolean = false

    private val binding by viewBinding(FragmentPorterBinding::bind)

    /**
     * Shared with the host activity, which delivers tab events such as scroll-to-top and refresh.
     */
    private val activityViewModel by activityViewModels<BottomNavigationViewModel>()

    /**
     * Created in setupRecyclerView and cleared in onDestroy. Every use is a null-checked call, so
     * an update that arrives while there is no adapter is dropped.
     */
    private var adapter: PorterAdapter? = null

    override fun setup() {
        setupRecyclerView()
        // The list is set up first so the adapter exists when results arrive. The load is posted
        // and runs on a later main-thread message, after setup returns.
        binding.editorialRecyclerView.post {
            loadPorterCategory(viewModel.category)
        }
    }

    override fun getTitle(): String? = null

    override fun getViewType(): ViewType = ViewType.PORTER

    override fun getScreenName(): ScreenNames? = viewModel.screenName

    override fun getPageType(): PageTypes? = viewModel.pageType

    override fun hideToolbarShadowByDefault(): Boolean = true

    override fun observeState() {
        // Each flow is collected in its own coroutine, so one stream does not wait on another.
        // Sections and stories both feed the same adapter, so whichever emits last decides what is
        // shown.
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
            activityViewModel.events.collect {
                when (it) {
                    is TabContentEvent.ScrollToTopHome -> {
                        // Only a resumed instance scrolls, so an instance that is not in front
                        // ignores the event.
                        if (isResumed) {
                            binding.editorialRecyclerView.smoothScrollToPosition(0)
                        }
                    }
                    is TabContentEvent.RefreshHomeContent -> {
                        // The category is stored before loading so that saved state, the filter
                        // launch and the spacing decoration all see the new one.
                        val category = it.viewType.toPorterCategoryOrLatest()
                        viewModel.category = category
                        loadPorterCategory(category)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (if (savedInstanceState != null) savedInstanceState else arguments)?.let { bundle ->
            val category: PorterCategory? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(PORTER_CATEGORY_KEY, PorterCategory::class.java)
            } else {
                bundle.getSerializable(PORTER_CATEGORY_KEY) as? PorterCategory
            }
            // Saved state takes priority over arguments, so a category picked after creation
            // survives recreation. Android 13 and later use the typed lookup and older versions
            // cast. A missing or mismatched value leaves the view model's category unchanged.
            category?.let {
                viewModel.category = it
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the current category, not the original argument, so onCreate restores whatever
        // was last chosen.
        outState.putSerializable(PORTER_CATEGORY_KEY, viewModel.category)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.porterFab.setOnClickListener {
            binding.porterFab.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
            doAction(::onFabClick)
        }
    }

    override fun onDestroy() {
        adapter = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The adapter outlives the view. Detaching it here lets the destroyed RecyclerView be
        // released, while the fragment keeps its adapter reference until onDestroy.
        binding.editorialRecyclerView.adapter = null
        super.onDestroyView()
    }

    private fun handleSections(sections: Sections?) {
        sections?.let {
            adapter?.update(it, viewModel.category)
            // A null payload is treated as an error. An empty section list still counts as loaded,
            // with hasContent set to false.
            onLoaded(it.sections.isNotEmpty())
        } ?: onLoadingError()
    }

    private fun handleStories(list: List<Section>?) {
        list?.let {
            // Wraps the list in a Sections object so the adapter takes a single input type. On
            // this path only the list carries data.
            val sections = Sections("", "", "", 0, "", "", "", list)
            adapter?.update(sections, viewModel.category)
            onLoaded(it.isNotEmpty())
        } ?: onLoadingError()
    }

    override fun onLoaded(hasContent: Boolean) {
        super.onLoaded(hasContent)
        binding.editorialRecyclerView.visibility = View.VISIBLE
        binding.porterFab.g(true)
        binding.editorialInitialProgressBar.visibility = View.GONE
        binding.viewError.viewError.visibility = View.GONE

        // Restores the scroll only when it was saved for this same category. Example: position 12
        // saved under the current key scrolls to item 12, and after a switch to another category
        // the list stays at the top. The cast holds because GridLayoutManager extends
        // LinearLayoutManager.
        if (hasContent && viewModel.listPosition > 0 && viewModel.listCategoryKey == viewModel.category.key) {
            (binding.editorialRecyclerView.layoutManager as LinearLayoutManager).scrollToPosition(viewModel.listPosition)
        }
    }

    override fun onLoading() {
        super.onLoading()
        binding.porterFab.d(true)
        // The list's visibility is not changed, so earlier content stays visible while the
        // progress bar shows.
        binding.viewError.viewError.visibility = View.GONE
        binding.editorialInitialProgressBar.visibility = View.VISIBLE
    }

    override fun onLoadingError() {
        super.onLoadingError()
        // The error state hides the list as well as the progress bar.
        binding.editorialRecyclerView.visibility = View.GONE
        binding.editorialInitialProgressBar.visibility = View.GONE
        binding.viewError.viewError.visibility = View.VISIBLE
    }

    override fun supportCollapsingToolbar(): Boolean = false
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 333 is the request code used when opening the porter filter screen
        if (requestCode == 333) {
            // Any other result code, such as a cancel, loads nothing but still reaches the
            // scroll-to-top below.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val category: PorterCategory? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data?.getSerializableExtra("SELECTED_CATEGORY", PorterCategory::class.java)
                    } else {
                        data?.getSerializableExtra("SELECTED_CATEGORY") as? PorterCategory
                    }
                    // A missing or mistyped extra loads nothing.
                    category?.let {
                        viewModel.category = it
                        loadPorterCategory(it)
                    }
                }

                // The filter screen asked for the latest sections to be reloaded
                4 -> {
                    // Calls loadSections directly, which is the same call loadPorterCategory makes
                    // for LATEST.
                    viewModel.category = PorterCategory.LATEST
                    viewModel.loadSections()
                }
            }
            // Runs for every result from the filter screen, whatever its code.
            binding.editorialRecyclerView.scrollToPosition(0)
            binding.porterFab.g(true)
        }
    }

    private fun loadPorterCategory(clickedCategory: PorterCategory) {
        // Only LATEST uses the sections feed. Every other category goes through loadByCategory.
        when (clickedCategory) {
            PorterCategory.LATEST -> {
                viewModel.loadSections()
            }

            else -> {
                viewModel.loadByCategory(clickedCategory)
            }
        }
    }

    private fun onArticleClick(item: EditorialItem?) {
        doAction {
            // A null item does nothing. The page is identified by article id, the view model's
            // article locale, a display date formatted in the app locale, and the headline. The
            // click is tracked before navigation.
            item?.let {
                val articleLocale = viewModel.getArticleLocale()
                val id = WebPage.PorterWebPage.FromArticleId(
                    item.articleId,
                    articleLocale,
                    DateUtils.getDisplayDate(requireContext(), Date(item.date), localeManager.getLocale()),
                    StringResource.fromText(item.headline),
                )
                // getTitle always returns null here, so the tracked title is the fallback.
                viewModel.trackArticleClicked(item, getTitle() ?: "")
                val webViewFragment = PorterWebViewFragment.newInstance(id)
                logD { "onArticleClick - Opening article - articleId=\$${item.articleId}" }
                activityCallbacks.navigateToPorterArticle(webViewFragment)
            }
        }
    }

    private fun onFabClick() {
        binding.porterFab.d(true)
        val fabLocation = IntArray(2)
        binding.porterFab.getLocationOnScreen(fabLocation)

        // Centre of the button in screen coordinates, passed as the reveal extras. Example: a
        // button at (900, 1600) measuring 168 by 168 gives (984, 1684).
        val revealX = fabLocation[0] + binding.porterFab.width / 2
        val revealY = fabLocation[1] + binding.porterFab.height / 2

        val intent = Intent(context, PorterFilterActivity::class.java).apply {
            putExtra("EXTRA_FAB_REVEAL_X", revealX)
            putExtra("EXTRA_FAB_REVEAL_Y", revealY)
            putExtra("SELECTED_CATEGORY", viewModel.category.key)
        }
        // The request code must match the check in onActivityResult, or the result is ignored.
        startActivityForResult(intent, 333)
    }

    private fun saveListPosition() {
        var position: Int? = null
        // The grid manager is a LinearLayoutManager subclass, so the cast succeeds once the list
        // is set up. Before that the position stays null and nothing is saved.
        val layoutManager = binding.editorialRecyclerView.layoutManager as? LinearLayoutManager
        // When no item is fully visible, for example one taller than the screen, the first partly
        // visible item is used instead.
        if (layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() == RecyclerView.NO_POSITION) {
            position = layoutManager.findFirstVisibleItemPosition()
        } else {
            position = layoutManager?.findFirstCompletelyVisibleItemPosition()
        }
        // NO_POSITION is skipped, so the previously saved values are kept.
        position?.takeIf { it != RecyclerView.NO_POSITION }?.let {
            viewModel.listPosition = it
            // The key is stored alongside the position so that onLoaded restores it only for the
            // same category.
            viewModel.listCategoryKey = viewModel.category.key
        }
    }

    override fun onPause() {
        super.onPause()
        // Saved on every pause so that the next onLoaded can return to it.
        saveListPosition()
    }

    override fun onResume() {
        super.onResume()
        // Runs in the fragment's lifecycle scope, so it is cancelled if the fragment is destroyed
        // first.
        lifecycleScope.launch {
            QualtricsNps.trackFragment("LandingFragment")
            viewModel.trackScreenView(getTitle() ?: "")
            QualtricsNps.evaluateNpsDialog(requireContext())
        }
    }

    private fun setupRecyclerView() {
        viewModel.setGridColumns(if (isTablet) 3 else 2)
        val layoutManager = GridLayoutManager(context, COLUMNS).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Each item takes the adapter's span out of COLUMNS. With no adapter, every
                    // item fills a whole row.
                    return adapter?.getSpanSize(position) ?: COLUMNS
                }
            }
        }

        // Adapter callbacks are routed to this fragment's handlers, most of which run through
        // doAction.
        adapter = PorterAdapter(
            articleClickCallback = { item -> onArticleClick(item) },
            onOpenDetailsClickCallback = { position, title ->
                onOpenDetailsClick(position, title)
            },
            onShareClickCallback = { summary ->
                onShareClick(summary)
            },
            onFollowUsOnClicked = { media ->
                onFollowUsOn(media)
            },
            onOpenLatestClickCallback = {
                onOpenLatestClickCallback()
            },
            isTablet = isTablet,
            localeManager.getLocale(),
        )

        // The spacing dimension is converted to whole pixels by truncation.
        requireContext().resources
            .getDimension(R.dimen.standard_triple_margin).toInt().let {
                // The category is read through a lambda, so the decoration sees category changes
                // without being rebuilt.
                val porterSpacingDecoration = PorterSpacingDecoration(
                    spacing = it,
                    isTablet = isTablet,
                    currentCategory = { viewModel.category },
                )
                binding.editorialRecyclerView.run {
                    addItemDecoration(porterSpacingDecoration)
                    this.layoutManager = layoutManager
                    this.adapter = this@PorterFragment.adapter
                }
            }
    }

    private fun onOpenLatestClickCallback() {
        // Resetting to zero stops onLoaded from restoring an older scroll, because it restores
        // only positions above zero.
        viewModel.listPosition = 0
        loadPorterCategory(PorterCategory.LATEST)
    }

    private fun onFollowUsOn(media: SocialMedia?) {
        doAction {
            media?.let {
                // The URL comes from a string resource chosen for the media. A null media does
                // nothing.
                val url = getString(SocialMedia.getSocialMediaUrl(it))
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
        }
    }

    private fun onOpenDetailsClick(position: Int, title: String) {
        doAction {
            // The position is passed on as text.
            activityCallbacks.navigateToDetailsFragment(position.toString(), title)
        }
    }

    private fun onShareClick(summary: Summary) {
        doAction {
            val builder = ShareCompat.IntentBuilder(requireActivity()).apply {
                intent.type = "text/plain"
            }
            // The product URL is built from the part number, the country, the web base URL and the
            // language.
            val shareUrl = UrlUtils.generatePartNumberUrl(
                summary.partNumber,
                viewModel.countryIso,
                environmentUrlProvider.getWebViewBaseUrl(),
                viewModel.getLanguageIsoOrDefault(),
            )
            // The text has three lines: designer, short description, then the product URL. The
            // description also becomes the subject.
            val lSharedText = "${summary.designerName}\n${summary.shortDescription}\n$shareUrl";
            builder.setText(lSharedText);
            builder.setSubject(summary.shortDescription);
            launchSharePidActivity(builder)
        }
    }

    private fun launchSharePidActivity(builder: ShareCompat.IntentBuilder) {
        context?.let {
            val webIntent = builder.intent
            val packageManager = activity?.packageManager
            packageManager?.let {
                // Starts the share only if some activity can handle the intent, and returns
                // silently otherwise. It also needs the fragment attached to a context and an
                // activity.
                if (webIntent.resolveActivity(packageManager) != null) {
                    startActivity(webIntent)
                }
            }
        }
    }
}
