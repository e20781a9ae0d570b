/*
 * Shows the editorial landing grid, either the latest sections or the stories of one selected
 * category, and routes taps on its items to article pages, product details, sharing and social
 * links. The `category` field is the single switch: `LATEST` selects the sections feed, and any
 * other value selects the category story feed. It is restored in onViewCreated, changed by the
 * filter screen's result, and read in onResume to choose which view-model load to start. The two
 * prepare methods attach the LiveData observer and item-click handler for their feed, and the
 * observers drive onLoading, onLoaded and onLoadingError, which switch between progress bar, list
 * and error view. setupRecyclerView must run before either prepare method, because both scroll and
 * attach listeners to the already configured list.
 */
package com.dranelix.android.base.ui.fragment.porter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.ShareCompat.IntentBuilder
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.pojo.product.Product
import com.dranelix.android.base.ui.activity.PorterFilterActivity
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity
import com.dranelix.android.base.ui.activity.base.ActivityCallbacks
import com.dranelix.android.base.ui.activity.base.LandingActivityActions
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier
import com.dranelix.android.base.ui.adapter.porter.PorterAdapter
import com.dranelix.android.base.ui.adapter.porter.PorterCategory
import com.dranelix.android.base.ui.adapter.porter.PorterCategory.LATEST
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.fragment.porter.webview.PorterWebViewFragment
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsOldFragment
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.nps.QualtricsNps
import com.dranelix.android.base.ui.view.PorterSpacingDecoration
import com.dranelix.android.base.ui.viewmodel.porter.PorterLandingViewModel
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.DateUtils
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.android.base.utils.SocialMedia
import com.dranelix.android.base.utils.UrlUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.api.client.lad.client.ImageUrlFactory
import com.dranelix.api.client.lad.pojo.product.Sku
import com.dranelix.core.L
import com.dranelix.core.resources.StringResource
import com.dranelix.android.base.core.persistence.legacy.SessionManager
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import com.dranelix.porterdigital.Article
import com.dranelix.porterdigital.EditorialItem
import com.dranelix.porterdigital.Sections
import com.dranelix.porterdigital.Story
import rx.Observer as ProductObserver
import rx.subscriptions.CompositeSubscription as SubscriptionBag
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

class PorterLandingFragment : BaseViewModelFragment<PorterLandingViewModel>() {

    @BindView(R.id.editorial_recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.porter_fab)
    lateinit var fab: FloatingActionButton
    @BindView(R.id.editorial_initial_progress_bar)
    lateinit var progressbar: View
    @BindView(R.id.view_error)
    lateinit var errorView: View

    /**
     * Read when the adapter is built in onCreate, and again for the spacing decoration and the
     * view model's column count, so it must be set before onCreate for the adapter to see it.
     */
    @JvmField
    var isTablet = false

    /**
     * Built once in onCreate and kept across view recreation; every use goes through a safe call,
     * so a null adapter turns updates and clicks into no-ops.
     */
    private var adapter: PorterAdapter? = null

    @Inject
    lateinit var languageOldAppSetting: LanguageOldAppSetting

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var imageUrlFactory: ImageUrlFactory

    /**
     * `LATEST` means the sections page; any other value means a category story list, and onResume
     * reloads whichever feed this names.
     */
    private var category: PorterCategory = LATEST

    private var addToBagObserver: ProductObserver<Product>? = null
    private var addToWishListObserver: ProductObserver<Product>? = null

    /**
     * Cleared in onPause; clear() unsubscribes the current members but leaves the bag usable for
     * new ones.
     */
    private val subscriptions = SubscriptionBag()

    override fun getLayoutId() = R.layout.fragment_editorial

    override fun getTitle() = getString(R.string.porter_digital_tab_title)

    override fun getViewType(): ViewType = ViewType.PORTER

    override fun hideToolbarShadowByDefault(): Boolean? = null

    override fun supportCollapsingToolbar(): Boolean = false

    /**
     * Only the filter screen's request code is handled; other results pass through to the
     * superclass alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        when (requestCode) {
            PorterFilterActivity.FILTER_REQUEST_CODE -> {
                (activity as? BaseActionBarActivity)?.skipClearEventsCache()
                if (resultCode == Activity.RESULT_OK) {
                    (intent?.getSerializableExtra("SELECTED_CATEGORY") as? PorterCategory)
                        ?.let {
                            category = it
                            prepareStoriesByCategory(it)
                            viewModel.loadStoriesByCategory(it.key)
                        }

                } else if (resultCode == PorterFilterActivity.RESULT_RESET) {
                    // The filter screen asked to show all stories
                    category = LATEST
                    // No load is started here: onResume runs after onActivityResult, and because
                    // category is now LATEST it calls loadSections.
                    prepareRecyclerView()
                }

                // Runs for every result code, including a cancel, because onFabClick hid the
                // button before opening the filter screen.
                fab.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the next line reads the lateinit language setting,
        // which would otherwise throw.
        NapApplication.getComponent().inject(this)

        val locale = Locale(languageOldAppSetting.get().iso)
        // The share lambda passes the item's pid, designer name, short description and price, in
        // that order, into onShareClick's four parameters, so the shared text lists designer,
        // description and price before the product link.
        adapter = PorterAdapter(::onArticleClick, ::onOpenDetailsClick, { onShareClick(it.pid, it.designerName, it.shortDescription, it.price) }, ::onFollowUsOn, isTablet, locale)

        init(PorterLandingViewModel::class.java)
    }

    /**
     * The list is made visible even when hasContent is false; only the superclass receives that
     * flag.
     */
    override fun onLoaded(hasContent: Boolean) {
        super.onLoaded(hasContent)
        recyclerView.visibility = View.VISIBLE
        fab.show()
        progressbar.visibility = View.GONE
        errorView.visibility = View.GONE
    }

    /**
     * The list is left as it is, so earlier content stays on screen beneath the progress bar.
     */
    override fun onLoading() {
        super.onLoading()
        fab.hide()
        errorView.visibility = View.GONE
        progressbar.visibility = View.VISIBLE
    }

    /**
     * The button is left in whatever state it had; only the list, progress bar and error view
     * change.
     */
    override fun onLoadingError() {
        super.onLoadingError()
        recyclerView.visibility = View.GONE
        progressbar.visibility = View.GONE
        errorView.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        subscriptions.clear()

        addToBagObserver = null
        addToWishListObserver = null
    }

    /**
     * Every resume reloads the active feed, so returning to the screen refreshes stories for a
     * non-latest category.
     */
    override fun onResume() {
        super.onResume()
        if (category != LATEST) {
            viewModel.loadStoriesByCategory(category.key)
        } else {
            viewModel.loadSections()
        }

        QualtricsNps.trackFragment("LandingFragment")
        QualtricsNps.evaluateNpsDialog(requireContext())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The adapter's category is saved, not the field's value; onViewCreated reads this key
        // back first.
        outState.putSerializable(PORTER_CATEGORY_KEY, adapter?.currentCategory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        (savedInstanceState ?: arguments)?.let { bundle ->
            category = if (bundle.containsKey(PORTER_CATEGORY_KEY)) {
                bundle.getSerializable(PORTER_CATEGORY_KEY) as PorterCategory
            } else {
                // The bundle has no category key, so the category the adapter last displayed is
                // used, or LATEST if there is no adapter.
                adapter?.currentCategory ?: LATEST
            }
        }

        if (category != LATEST) {
            prepareStoriesByCategory(category)
        } else {
            prepareRecyclerView()
        }

        fab.setOnClickListener { onFabClick() }
    }

    private fun onArticleClick(article: EditorialItem?) {
        if (article != null) {
            L.d(this, "Opening article: ${article.articleId}")

            // The article date is passed to Date(long), so it is treated as milliseconds since the
            // epoch and formatted in the app-language locale.
            val webPage = WebPage.PorterWebPage.FromArticleId(article.articleId, "", DateUtils.getDisplayDate(requireContext(), Date(article.date), Locale(languageOldAppSetting.get().iso)), StringResource.fromText(article.headline))
            val porterFragment = PorterWebViewFragment.newInstance(webPage)

            (activity as ActivityCallbacks).navigateToPorterArticle(porterFragment)
        }
    }

    private fun onOpenDetailsClick(productId: Int, categoryId: String) {
        val fragment = ProductDetailsOldFragment.newInstance(ItemIdentifier.from(productId), categoryId)
        // The context must implement LandingActivityActions; the product id doubles as the
        // transaction tag.
        val activity = context as LandingActivityActions
        activity.newFragmentTransaction(fragment, productId.toString(), true, true)
    }

    private fun onShareClick(productId: Int, productTitle: String, columnId: String, sectionId: String) {
        val shareIntentBuilder = IntentBuilder.from(requireActivity())
                .apply {
                    setType("text/plain")
                    // The text has this shape: first parameter, blank line, second and third
                    // parameters on their own lines, then the product URL built from the pid.
                    setText("${productTitle}\n\n${columnId}\n${sectionId}\n${UrlUtils.generatePidUrl(productId)}")
                    setSubject(columnId)
                }

        // The image is fetched inside lifecycleScope, so the work is cancelled when the fragment
        // is destroyed; the share sheet opens only after the download returns a bitmap.
        lifecycleScope.launch {
            val context = requireContext()
            val imageUrl = ImageUtils.getImageUrl(imageUrlFactory, productId)
            launchSharePidActivity(shareIntentBuilder, ImageUtils.downloadImage(context, imageUrl))
        }
    }

    private fun launchSharePidActivity(intentBuilderBitmap: IntentBuilder, imageBitmap: Bitmap) {
        // If the fragment has detached while the image downloaded, context is null and nothing is
        // shared.
        context?.let {
            val imageLocalUri = ImageUtils.getLocalShareBitmapUri(imageBitmap, it)
            // Attaches the saved bitmap's local URI as the shared stream, so receiving apps get
            // the image along with the text.
            intentBuilderBitmap.setStream(imageLocalUri)

            val shareIntent = intentBuilderBitmap.createChooserIntent()
            // Check if the user has any activity to share, if true start sharing, otherwise do nothing
            if (activity?.packageManager?.let { packageManager -> shareIntent.resolveActivity(packageManager) } != null) {
                startActivity(shareIntent)
            }
        }
    }

    private fun onFollowUsOn(socialMedia: SocialMedia?) {
        if (socialMedia != null) {
            // getSocialMediaUrl returns a string resource id, which is resolved here to the URL
            // text.
            val socialMediaUrl = getString(SocialMedia.getSocialMediaUrl(socialMedia))
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(socialMediaUrl)
            }

            startActivity(intent)
        }
    }

    private fun onFabClick() {
        fab.hide()
        (activity as? BaseActionBarActivity)?.hideProgressBarNow()

        // Example: a 168-pixel button whose top-left corner is at (900, 1600) gives a reveal
        // centre of (984, 1684), which the filter screen receives as its reveal origin.
        val fabLocationOnScreen = IntArray(2)
        fab.getLocationOnScreen(fabLocationOnScreen)
        val revealX = fabLocationOnScreen[0] + fab.width / 2
        val revealY = fabLocationOnScreen[1] + fab.height / 2

        val intent = Intent(context, PorterFilterActivity::class.java)
        intent.putExtra("EXTRA_FAB_REVEAL_X", revealX)
        intent.putExtra("EXTRA_FAB_REVEAL_Y", revealY)
        // Only the category key is sent; the filter screen returns the full PorterCategory under
        // the same extra name, as onActivityResult reads it.
        intent.putExtra("SELECTED_CATEGORY", adapter?.currentCategory?.key)

        startActivityForResult(intent, PorterFilterActivity.FILTER_REQUEST_CODE)
    }

    private fun prepareRecyclerView() {
        recyclerView.scrollToPosition(0)
        // The view model gets 3 columns on tablets and 2 on phones.
        viewModel.gridColumns = if (isTablet) 3 else 2

        // LOADING values fall through this `when`, so a sections load does not show the progress
        // bar; only success and error change the views.
        observeNullable(viewModel.sections) {
            when (it?.status) {
                Resource.Status.SUCCESS -> {
                    it.data?.let { sections ->
                        adapter?.update(sections, LATEST)
                        onLoaded(sections.sections.isNotEmpty())
                    } ?: run {
                        adapter?.setCategory(LATEST)
                        onLoadingError()
                    }

                    // After the first successful value the observer detaches, so later emissions
                    // of sections do not reach this view.
                    viewModel.sections.removeObservers(viewLifecycleOwner)
                }

                Resource.Status.ERROR -> {
                    // While offline the observer stays attached, so a later successful load can
                    // still fill the list; once connected, an error ends observation.
                    if (isConnected()) {
                        viewModel.sections.removeObservers(viewLifecycleOwner)
                    }

                    adapter?.setCategory(LATEST)
                    onLoadingError()
                }
            }
        }

        RecyclerItemClick.add(recyclerView).setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
            override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
                // Story and article view types of the latest page
                when (adapter?.getItemViewType(position)) {
                    // Cover and pinned rows hold Story items, while grid and dynamic rows hold
                    // Article items; the safe casts skip any item of another type.
                    PorterAdapter.COVER_STORY, PorterAdapter.PINNED -> {
                        (adapter?.getItem(position) as? Story)?.let { onArticleClick(it.item) }
                    }

                    PorterAdapter.GRID, PorterAdapter.DYNAMIC -> {
                        (adapter?.getItem(position) as? Article)?.let { onArticleClick(it.item) }
                    }
                }
            }
        })
    }

    private fun prepareStoriesByCategory(category: PorterCategory) {
        recyclerView.scrollToPosition(0)

        // Observers owned by the view lifecycle are removed first, so switching categories again
        // does not stack callbacks.
        viewModel.stories.removeObservers(viewLifecycleOwner)
        // Unlike the sections observer, this one stays attached after success, so each reload
        // started in onResume refreshes the list.
        observeNullable(viewModel.stories) { resource ->
            when (resource?.status) {
                Resource.Status.LOADING -> onLoading()
                Resource.Status.SUCCESS -> {
                    // The story list is wrapped in a Sections object, so the adapter's one update
                    // path serves both feeds, tagged with the chosen category.
                    resource.data?.let { stories ->
                        adapter?.update(Sections("", "", "", 0L, "", "", "", stories), category)
                        onLoaded(stories.isNotEmpty())
                    } ?: run {
                        adapter?.setCategory(category)
                        onLoadingError()
                    }
                }

                Resource.Status.ERROR -> {
                    adapter?.setCategory(category)
                    onLoadingError()
                }
            }
        }

        RecyclerItemClick.add(recyclerView).setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
            override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
                // Story view types of a category page
                when (adapter?.getItemViewType(position)) {
                    // Category pages use their own view types; only cover, standard and pinned
                    // story rows open an article.
                    PorterAdapter.STORY_COVER, PorterAdapter.STORY_STANDARD, PorterAdapter.PINNED -> {
                        (adapter?.getItem(position) as? Story)?.let { onArticleClick(it.item) }
                    }
                }
            }
        })
    }

    private fun setupRecyclerView() {
        // The grid has COLUMNS spans per row, and the adapter decides how many spans each item
        // takes. With 6 spans, an item of span 3 fills half a row, and with no adapter every item
        // fills the whole row.
        val layoutManager = GridLayoutManager(context, COLUMNS).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = adapter?.getSpanSize(position) ?: COLUMNS
            }
        }

        context?.let { recyclerView.addItemDecoration(PorterSpacingDecoration(it, isTablet)) }

        recyclerView.run {
            setLayoutManager(layoutManager)
            // The adapter is owned by the fragment, not by the view, so after view recreation the
            // same adapter and its data are attached to the new list.
            setAdapter(this@PorterLandingFragment.adapter)
        }
    }

    private fun onBagTransactionFinished(addedToBagStatus: Product) {
        if (!isRemoving) {
            hideProgressBar()
            view?.let {
                val message = getString(if (addedToBagStatus.failedTransactions.isEmpty()) R.string.added_to_bag else R.string.added_to_bag_fail)
                ApplicationUtils.showSnackbar(it, message)
            }
        }
    }

    private fun failedBagTransaction() {
        if (!isRemoving) {
            hideProgressBar()
            view?.let { ApplicationUtils.showSnackbar(it, getString(R.string.added_to_bag_fail)) }
        }
    }

    private fun showProgressBar() {
        (activity as? BaseActionBarActivity)?.showProgressBar()
    }

    private fun hideProgressBar() {
        (activity as? BaseActionBarActivity)?.hideProgressBar()
    }

    private fun onWishListTransactionFinished(addedToWishListStatus: Product) {
        if (!isRemoving) {
            hideProgressBar()
            view?.let {
                ApplicationUtils.showSnackBarWithAction(
                    it,
                    getString(R.string.added_to_wish_list),
                    R.string.button_view,
                    object : View.OnClickListener {
                        override fun onClick(v: View) {
                            activity?.let {
                                if (!it.isFinishing && it is BaseShoppingActivity) {
                                    val wishListFragment = WishListOldFragment.newInstance()
                                    it.newFragmentTransaction(wishListFragment, WishListOldFragment.WISH_LIST_FRAGMENT_TAG, false, true)
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    private fun fetchDetailsData(productId: Int, fetchFun: (List<Sku>) -> Unit) {
        if (viewModel.pids.hasActiveObservers()) {
            viewModel.pids.removeObservers(viewLifecycleOwner)
        }

        observeNullable(viewModel.pids) { resource ->
            if (resource?.data?.isNotEmpty() == true && resource.status == Resource.Status.SUCCESS) {
                fetchFun(resource.data)
            }
        }

        viewModel.loadPidCardDetails(productId)
    }

    companion object {

        /**
         * Used both for the creation arguments and for saved state, which lets onViewCreated read
         * either bundle the same way.
         */
        private const val PORTER_CATEGORY_KEY = "PORTER_CATEGORY_KEY"

        /**
         * Total span count of the grid; every span size from the adapter is measured against it.
         */
        const val COLUMNS = 6

        const val STORY_STANDARD_COLUMNS_CATEGORY_PAGE = 2

        const val GRID_ARTICLE_COLUMNS_PHONE = 3
        const val GRID_ARTICLE_COLUMNS_TABLET = 2

        const val DYNAMIC_ARTICLE_COLUMNS_TABLET = 2

        /**
         * The category placed in the arguments is used on the first onViewCreated, when there is
         * no saved state.
         */
        fun newInstance(category: PorterCategory) = PorterLandingFragment().apply { arguments = bundleOf(PORTER_CATEGORY_KEY to category) }
    }
}
