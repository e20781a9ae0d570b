/*
 * Shows an editorial feed in a grid backed by PorterAdapter. The feed holds either the latest
 * sections from PorterLandingViewModel or the stories of one category chosen from saved state, a
 * deep link or PorterFilterActivity's result. Each load observes a LiveData Resource and usually
 * detaches once a success or error status arrives. Adapter callbacks lead to the article web view,
 * product details, a share chooser, social links, and add-to-bag or wish-list requests. Those
 * requests run as Rx subscriptions held in one CompositeSubscription, which onPause clears.
 */
package com.dranelix.android.apps.ui.fragment.porter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.ShareCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.persistence.legacy.SessionManager
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.Product
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem
import com.dranelix.android.apps.core.rx.observable.link.pojo.UrlParsedData
import com.dranelix.android.apps.ui.activity.PorterFilterActivity
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity
import com.dranelix.android.apps.ui.adapter.gallery.base.ItemIdentifier
import com.dranelix.android.apps.ui.adapter.porter.PorterAdapter
import com.dranelix.android.apps.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.apps.ui.fragment.porter.webview.ArticleWebViewFragment
import com.dranelix.android.apps.ui.fragment.product_details.legacy.ProductDetailsOldFragment
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment
import com.dranelix.android.apps.ui.model.Resource
import com.dranelix.android.apps.ui.view.PorterSpacingDecoration
import com.dranelix.android.apps.ui.viewmodel.porter.PorterLandingViewModel
import com.dranelix.android.apps.utils.ApplicationUtils
import com.dranelix.android.apps.utils.ImageUtils
import com.dranelix.android.apps.utils.L
import com.dranelix.android.apps.utils.PorterArticleWebPage
import com.dranelix.android.apps.utils.PorterUtils
import com.dranelix.android.apps.utils.RecyclerItemClick
import com.dranelix.core.RxUtils
import com.dranelix.android.apps.utils.SocialMedia
import com.dranelix.android.apps.utils.UrlUtils
import com.dranelix.android.apps.utils.ViewType
import com.dranelix.android.apps.utils.ViewUtils
import com.dranelix.api.client.lad.client.ImageUrlFactory
import com.dranelix.api.client.lad.pojo.product.Sku
import com.dranelix.porterdigital.Article
import com.dranelix.porterdigital.EditorialItem
import com.dranelix.porterdigital.Section
import com.dranelix.porterdigital.Sections
import com.dranelix.porterdigital.Story

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch

import rx.Observer
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

/**
 * The fragment owns the adapter for its whole life, so the category the adapter reports survives
 * view recreation and is what onSaveInstanceState stores.
 */
class PorterLandingFragment : BaseViewModelFragment<PorterLandingViewModel>() {

    companion object {

        /**
         * Bundle key under which onSaveInstanceState stores the adapter's current PorterCategory
         * and onViewCreated reads it back.
         */
        private const val PORTER_CATEGORY_KEY = "PORTER_CATEGORY_KEY"

        const val GRID_ARTICLE_COLUMNS_PHONE = 3
        const val GRID_ARTICLE_COLUMNS_TABLET = 2
        const val DYNAMIC_ARTICLE_COLUMNS_TABLET = 2
        const val STORY_STANDARD_COLUMNS_CATEGORY_PAGE = 2
        /**
         * Total span count of the grid; each row is split among items by adapter.getSpanSize. For
         * example, items of span 2 give three per row and items of span 3 give two.
         */
        const val COLUMNS = 6

        fun newInstance(): PorterLandingFragment = PorterLandingFragment()
    }

    @BindView(R.id.editorial_recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.view_error) lateinit var errorView: View
    @BindView(R.id.editorial_initial_progress_bar) lateinit var progressbar: View
    @BindView(R.id.porter_fab) lateinit var fab: FloatingActionButton

    @Inject lateinit var sessionManager: SessionManager
    /**
     * Stays false until injection runs in init, and the adapter copies the value at construction.
     */
    @Inject @field:Named("isTablet") @JvmField var isTablet = false
    @Inject lateinit var languageOldAppSetting: LanguageOldAppSetting
    @Inject lateinit var imageUrlFactory: ImageUrlFactory

    /**
     * Assigned once in init, after injection, because its constructor reads injected fields.
     */
    private val adapter: PorterAdapter

    /**
     * Every add-to-bag and add-to-wish-list subscription is collected here so that onPause can
     * unsubscribe them together.
     */
    private val subscriptions = CompositeSubscription()
    private var addToBagObserver: Observer<Product>? = null
    private var addToWishListObserver: Observer<Product>? = null

    init {
        // Injection must come before the adapter is built. Otherwise languageOldAppSetting is
        // uninitialized and throws on access, and isTablet would still be false.
        NapApplication.getComponent().inject(this)

        // Each lambda forwards to a private handler below, so the adapter never touches the
        // activity or view model directly.
        adapter = PorterAdapter(
                onArticleClick = { it: EditorialItem? -> onArticleClick(it) },
                onPidCardClick = { pid, fetchFun -> onPidCardClick(pid, fetchFun) },
                onAddTo = { productItem: ProductItem, onTransactionEndedFun: () -> Unit -> onAddTo(productItem, onTransactionEndedFun) },
                onOpenDetailsClick = { pid: Int, designerName: String -> onOpenDetailsClick(pid, designerName) },
                onShareClick = { pid: Int, designer: String, description: String, price: String -> onShareClick(pid, designer, description, price) },
                onFollowUsOnClick = { type -> onFollowUsOn(type) },
                isTablet = isTablet,
                language = languageOldAppSetting.get().iso
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must be initialized before setupRecyclerView and either load path, since
        // both load paths read viewModel.
        init(PorterLandingViewModel::class.java)
        setupRecyclerView()

        // A restored category takes priority. Without saved state, the adapter's current category
        // is used, which for a retained fragment is the last one shown.
        val category = when {
            savedInstanceState != null && savedInstanceState.containsKey(PORTER_CATEGORY_KEY) -> {
                savedInstanceState.getSerializable(PORTER_CATEGORY_KEY) as PorterAdapter.PorterCategory
            }
            else -> adapter.currentCategory
        }

        // LATEST loads the full sections feed through prepareRecyclerView; any other category
        // loads only that category's stories.
        if (category != PorterAdapter.PorterCategory.LATEST) {
            loadStoriesByCategory(category)
        } else {
            prepareRecyclerView()
        }
    }

    override fun onPause() {
        super.onPause()
        // clear unsubscribes pending add-to-bag and wish-list calls but keeps the
        // CompositeSubscription usable for later adds.
        subscriptions.clear()
        // Dropping the observers here stops the fragment from holding Rx callbacks for requests
        // that were just unsubscribed.
        addToBagObserver = null
        addToWishListObserver = null
    }

    private fun prepareRecyclerView() {
        recyclerView.scrollToPosition(0)
        // The value is 3 when isTablet is true and 2 otherwise.
        viewModel.gridColumns = if (isTablet) GRID_ARTICLE_COLUMNS_PHONE else GRID_ARTICLE_COLUMNS_TABLET
        viewModel.sections.observe(this, object : android.arch.lifecycle.Observer<Resource<Sections>> {
            override fun onChanged(sections: Resource<Sections>?) {
                // The lambda is also skipped for a null Resource, so nothing changes until a
                // non-null value arrives.
                sections?.let {
                    // status: 0 = success, 2 = error
                    when (sections.status) {
                        0 -> {
                            // A success with null data is treated as an error. The category is
                            // still set to LATEST, so the filter and saved state stay consistent.
                            if (sections.data != null) {
                                adapter.update(sections.data!!, PorterAdapter.PorterCategory.LATEST, imageUrlFactory)
                                onLoaded(sections.data!!.sections.isNotEmpty())
                            } else {
                                adapter.setCategory(PorterAdapter.PorterCategory.LATEST)
                                onLoadingError()
                            }
                            // Detaching after success makes this a one-shot observer. A later call
                            // to prepareRecyclerView attaches a fresh one instead of stacking
                            // updates.
                            viewModel.sections.removeObserver(this)
                        }
                        2 -> {
                            // When offline, the observer stays attached, so a later value emitted
                            // by the same LiveData still reaches it and can replace the error
                            // view.
                            if (isConnected) {
                                viewModel.sections.removeObserver(this)
                            }
                            adapter.setCategory(PorterAdapter.PorterCategory.LATEST)
                            onLoadingError()
                        }
                    }
                }
            }
        })
        RecyclerItemClick.add(recyclerView).setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
            override fun onItemClicked(parent: RecyclerView?, position: Int, childView: View?) {
                // Only these view types open an article on row click. The cast to Story or Article
                // assumes the adapter returns that type for them, and other types are ignored
                // here.
                when (adapter.getItemViewType(position)) {
                    3, 6 -> {
                        val section = (adapter.getItem(position)) as Story
                        onArticleClick(section.item)
                    }
                    4, 8 -> {
                        onArticleClick((adapter.getItem(position) as Article).item)
                    }
                }
            }
        })
    }

    override fun handleDeeplinking(viewType: ViewType, urlParsedData: UrlParsedData?) {
        // Acts only for Porter deep links that carry at least one argument. The first argument is
        // the category key, and an unknown key makes getPorterCategory return null, which ends
        // handling.
        if ((viewType == ViewType.PORTER_CATEGORY || viewType == ViewType.PORTER) && urlParsedData?.arguments != null && urlParsedData.arguments!!.isNotEmpty()) {
            if (PorterAdapter.getPorterCategory(urlParsedData.arguments!!.first()) != null) {
                val category = PorterAdapter.getPorterCategory(urlParsedData.arguments!!.first())!!
                launch(UI) {
                    // wait in the background until the initial load has finished
                    async(CommonPool) {
                        // The loop runs on a CommonPool thread and keeps checking the progress
                        // bar. The category switch then resumes on UI only after onLoaded or
                        // onLoadingError hides it.
                        while (progressbar.visibility == View.VISIBLE) {}
                    }.await()
                    adapter.setCategory(category)
                    loadStoriesByCategory(category)
                }
            }
        }
    }

    fun loadStoriesByCategory(category: PorterAdapter.PorterCategory) {
        recyclerView.scrollToPosition(0)
        // The LiveData is fetched again by category key on each removeObserver call. This detaches
        // correctly only if the view model returns the same instance for the same key.
        viewModel.getStoriesByCategory(category.key).observe(this, object : android.arch.lifecycle.Observer<Resource<List<Section>>> {
            override fun onChanged(sections: Resource<List<Section>>?) {
                sections?.let {
                    // status: 0 = success, 1 = loading, 2 = error
                    when (sections.status) {
                        0 -> {
                            if (sections.data != null) {
                                // Wraps the list in a Sections whose other fields are empty or
                                // zero, so category stories go through the same adapter.update as
                                // the landing feed, without an imageUrlFactory.
                                adapter.update(Sections("", "", "", 0L, "", "", "", sections.data!!), category)
                                onLoaded(sections.data!!.isNotEmpty())
                            } else {
                                adapter.setCategory(category)
                                onLoadingError()
                            }
                            viewModel.getStoriesByCategory(category.key).removeObserver(this)
                        }
                        // Only this path handles the loading status. It shows the progress bar,
                        // which handleDeeplinking then waits on.
                        1 -> onLoading()
                        2 -> {
                            if (isConnected) {
                                viewModel.getStoriesByCategory(category.key).removeObserver(this)
                            }
                            adapter.setCategory(category)
                            onLoadingError()
                        }
                    }
                }
            }
        })
        RecyclerItemClick.add(recyclerView).setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
            override fun onItemClicked(parent: RecyclerView?, position: Int, childView: View?) {
                when (adapter.getItemViewType(position)) {
                    // Category pages open articles from a different set of view types than the
                    // landing feed, and every one of them is read as a Story.
                    6, 9, 10 -> {
                        val section = (adapter.getItem(position)) as Story
                        onArticleClick(section.item)
                    }
                }
            }
        })
    }

    private fun setupRecyclerView() {
        // The span lookup delegates to the adapter, so each item's width in columns is decided per
        // position out of COLUMNS.
        val gridLayoutManager = GridLayoutManager(context, COLUMNS)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return adapter.getSpanSize(position)
            }
        }
        // The spacing decoration needs a Context, so it is skipped while the fragment is detached.
        context?.let {
            recyclerView.addItemDecoration(PorterSpacingDecoration(it, isTablet))

        }
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter
    }

    private fun onArticleClick(item: EditorialItem?) {
        // A null item, for example a Story with no item, is ignored.
        item?.let {
            L.d(this, "Opening article: " + it.articleId)
            val fragment = ArticleWebViewFragment.newInstance(PorterArticleWebPage(item.articleId, item.headline))
            (activity as BaseShoppingActivity).newFragmentTransaction(fragment, "", addToBackStack = false, setBottomBarNeeded = true)
        }
    }

    private fun onPidCardClick(pid: Int, fetchFun: (List<Sku>) -> Unit) {
        // Offline clicks only show a toast, and fetchFun is not called, so the card gets no SKUs.
        if (isConnected) {
            fetchDetailsData(pid, fetchFun)
        } else {
            ViewUtils.showToast(context, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    private fun onOpenDetailsClick(pid: Int, designerName: String) {
        val fragment = ProductDetailsOldFragment.newInstance(ItemIdentifier.from(pid), designerName)
        val parent = context as BaseShoppingActivity
        // The pid string is the transaction tag, and the details screen is pushed onto the back
        // stack.
        parent.newFragmentTransaction(fragment, pid.toString(), addToBackStack = true, setBottomBarNeeded = true)
    }

    private fun onShareClick(pid: Int, designer: String, description: String, price: String) {
        val intentBuilder = ShareCompat.IntentBuilder.from(activity)
            .setType("text/plain")
        // For example, designer "A", description "Coat" and price "100" give "A\n\nCoat\n100\n"
        // followed by the product URL.
        val shareText = designer + "\n\n" + description + "\n" + price + "\n" + UrlUtils.generatePidUrl(pid)
        intentBuilder.setText(shareText)
            .setSubject(description)

        // The chooser opens only after Glide delivers the product image. If the image never loads,
        // nothing is shared.
        Glide.with(this)
            .asBitmap()
            .load(ImageUtils.getImageUrl(imageUrlFactory, pid))
            .into(object : SimpleTarget<Bitmap>(512, 512) {
                override fun onResourceReady(resource: Bitmap?, transition: Transition<in Bitmap>?) {
                    resource?.let { launchSharePidActivity(intentBuilder, resource) }
                }
            })
    }

    private fun launchSharePidActivity(intentBuilder: ShareCompat.IntentBuilder, resource: Bitmap) {
        // The bitmap is turned into a local Uri that is attached as the share stream next to the
        // text.
        intentBuilder.setStream(ImageUtils.getLocalShareBitmapUri(resource, context))
        val shareIntent = intentBuilder.createChooserIntent()
        // Starting the chooser is skipped when no activity resolves the intent, which avoids
        // ActivityNotFoundException.
        if (shareIntent.resolveActivity(activity?.packageManager) != null) {
            startActivity(shareIntent)
        }
    }

    private fun onAddTo(productItem: ProductItem, onTransactionEndedFun: () -> Unit) {
        // Both branches hand PorterUtils.onAddToAction three callbacks. The first sends the
        // received value to the view model, the second reports a size error, and the third handles
        // failure. Each branch shown here ends by calling onTransactionEndedFun.
        when (productItem.type) {
            ProductItem.ItemType.BAG -> {
                if (isConnected) {
                    showProgressBar()
                    PorterUtils.onAddToAction(productItem, {
                        showProgressBar()
                        // The Rx observer ends the adapter's transaction and then shows the result
                        // snackbar when a Product arrives.
                        addToBagObserver = RxUtils.getObserver<Product>(Action1 {
                            onTransactionEndedFun()
                            onBagTransactionFinished(it)
                        })
                        // The subscription goes into subscriptions so that onPause can cancel it.
                        // If the observer were null, the transaction would still be ended.
                        if (addToBagObserver != null) subscriptions.add(viewModel.addToBag(it, this, addToBagObserver!!)) else onTransactionEndedFun()
                    }, {
                        onTransactionEndedFun()
                        hideProgressBar()
                        ViewUtils.showToast(context, R.string.product_error_size, Toast.LENGTH_SHORT)
                    }, {
                        onTransactionEndedFun()
                        failedBagTransaction()
                    })
                } else {
                    // Offline requests end the transaction immediately so the adapter is not left
                    // waiting.
                    onTransactionEndedFun()
                    ViewUtils.showToast(context, R.string.error_check_connection, Toast.LENGTH_SHORT)
                }
            }
            ProductItem.ItemType.WISH_LIST -> {
                if (isConnected) {
                    showProgressBar()
                    PorterUtils.onAddToAction(productItem, {
                        showProgressBar()
                        addToWishListObserver = RxUtils.getObserver<Product>(Action1 {
                            onTransactionEndedFun()
                            onWishListTransactionFinished(it)
                        })
                        if (addToWishListObserver != null) subscriptions.add(viewModel.addToWishList(it, this, addToWishListObserver!!)) else onTransactionEndedFun()
                    }, {
                        onTransactionEndedFun()
                        hideProgressBar()
                        ViewUtils.showToast(context, R.string.product_error_size, Toast.LENGTH_SHORT)
                    }, {
                        // The wish-list failure only ends the transaction and hides the progress
                        // bar, with no snackbar, unlike the bag failure path.
                        onTransactionEndedFun()
                        hideProgressBar()
                    })
                } else {
                    onTransactionEndedFun()
                    ViewUtils.showToast(context, R.string.error_check_connection, Toast.LENGTH_SHORT)
                }
            }
        }
    }

    private fun onFollowUsOn(type: SocialMedia) {
        // The URL comes from a string resource chosen per SocialMedia type, then opens in any app
        // that handles ACTION_VIEW.
        val url = getString(SocialMedia.getSocialMediaUrl(type))
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url)
        }
        startActivity(intent)
    }

    fun onBagTransactionFinished(product: Product) {
        // isRemoving guards against touching the UI while the fragment is being removed, and
        // view?.let skips the snackbar once the view is gone.
        if (!isRemoving) {
            hideProgressBar()
            // An empty failedTransactions list means every item was added and shows added_to_bag;
            // any entry shows added_to_bag_fail instead.
            view?.let { ApplicationUtils.showSnackbar(it, if (product.failedTransactions.isEmpty()) getString(R.string.added_to_bag) else getString(R.string.added_to_bag_fail)) }
        }
    }

    private fun failedBagTransaction() {
        if (!isRemoving) {
            hideProgressBar()
            view?.let { ApplicationUtils.showSnackbar(it, getString(R.string.added_to_bag_fail)) }
        }
    }

    fun onWishListTransactionFinished(product: Product) {
        if (!isRemoving) {
            hideProgressBar()

            view?.let {
                ApplicationUtils.showSnackBarWithAction(
                        view = it,
                        message = getString(R.string.added_to_wish_list),
                        actionText = R.string.button_view,
                        onClick = View.OnClickListener {
                            // The snackbar action can fire later, so the activity is checked again
                            // for null, finishing state and type before the wish list replaces the
                            // current fragment.
                            if (activity != null) {
                                val activity = activity
                                if (activity != null && !activity.isFinishing) {
                                    if (activity is BaseShoppingActivity) {
                                        (activity as BaseShoppingActivity).newFragmentTransaction(WishListOldFragment.newInstance(), WishListOldFragment.WISH_LIST_FRAGMENT_TAG, addToBackStack = false, setBottomBarNeeded = true)
                                    }
                                }
                            }
                        })
            }
        }
    }

    override fun getViewType(): ViewType = ViewType.PORTER

    fun showProgressBar() {
        (activity as? BaseActionBarActivity)?.showProgressBar()
    }

    private fun hideProgressBar() {
        (activity as? BaseActionBarActivity)?.hideProgressBar()
    }

    private fun fetchDetailsData(pid: Int, fetchFun: (List<Sku>) -> Unit) {
        // The LiveData is fetched again by pid when detaching, so removal depends on
        // getPidCardDetails returning the same instance for the same pid.
        viewModel.getPidCardDetails(pid).loadData().observe(this, object : android.arch.lifecycle.Observer<Resource<List<Sku>>> {
            override fun onChanged(productDetails: Resource<List<Sku>>?) {
                productDetails?.let {
                    productDetails.data?.let {
                        // With null or empty data, neither fetchFun nor removeObserver runs, so
                        // the observer stays attached until a non-empty value arrives.
                        if (it.isNotEmpty()) {
                            when (productDetails.status) {
                                // Only a successful non-empty SKU list reaches fetchFun. An error
                                // status detaches without calling fetchFun.
                                0 -> {
                                    fetchFun(productDetails.data!!)
                                    viewModel.getPidCardDetails(pid).removeObserver(this)
                                }
                                2 -> viewModel.getPidCardDetails(pid).removeObserver(this)
                            }
                        }
                    }
                }
            }
        })
    }

    override fun getTitle() = getString(R.string.porter_digital_tab_title)

    override fun onLoaded(hasItems: Boolean) {
        super.onLoaded(hasItems)

        // Hiding the progress bar here is the signal that handleDeeplinking's wait loop checks.
        recyclerView.visibility = View.VISIBLE
        fab.show()
        progressbar.visibility = View.GONE
        errorView.visibility = View.GONE
    }

    override fun onLoading() {
        super.onLoading()
        fab.hide()
        errorView.visibility = View.GONE
        progressbar.visibility = View.VISIBLE
    }

    override fun onLoadingError() {
        super.onLoadingError()
        // The list is hidden on error, and only onLoaded makes it visible again.
        recyclerView.visibility = View.GONE
        progressbar.visibility = View.GONE
        errorView.visibility = View.VISIBLE
    }

    @OnClick(R.id.porter_fab)
    fun onFabClick() {
        // The FAB is hidden while the filter screen is open and shown again in onActivityResult.
        fab.hide()
        (activity as? BaseActionBarActivity)?.hideProgressBarNow()
        val pair = IntArray(2).let {
            fab.getLocationOnScreen(it)
            // The reveal origin is the FAB's center on screen. For example, a FAB at x=900 with
            // width 168 gives revealX 984.
            val revealX = (it[0] + fab.width / 2)
            val revealY = (it[1] + fab.height / 2)
            Pair(revealX, revealY)
        }
        val intent = Intent(context, PorterFilterActivity::class.java)
        intent.putExtra("EXTRA_FAB_REVEAL_X", pair.first)
        intent.putExtra("EXTRA_FAB_REVEAL_Y", pair.second)
        // Passes the current category key so the filter screen can mark the active choice.
        intent.putExtra("SELECTED_CATEGORY", adapter.currentCategory.key)

        // onActivityResult matches this request code to handle the filter's answer.
        startActivityForResult(intent, 333)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            333 -> {
                (activity as? BaseActionBarActivity)?.skipClearEventsCache()
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // If the extra is missing or not a PorterCategory, as? yields null and no
                        // load starts.
                        val category = data?.getSerializableExtra("SELECTED_CATEGORY") as? PorterAdapter.PorterCategory
                        category?.let { loadStoriesByCategory(it) }
                    }
                    // the filter screen cleared the category
                    4 -> {
                        prepareRecyclerView()
                    }
                }
                // The FAB comes back after any result for this request, including cancel.
                fab.show()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the category that onViewCreated restores, so a recreated view reloads the same
        // category.
        outState.putSerializable(PORTER_CATEGORY_KEY, adapter.currentCategory)
    }

    override fun getLayoutId(): Int = R.layout.fragment_editorial

    /**
     * The Void? return type admits only null.
     */
    override fun hideToolbarShadowByDefault(): Void? = null
}
