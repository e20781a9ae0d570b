/*
 * Base fragment that sets up the host activity's toolbar each time its options menu is created,
 * and gives subclasses LiveData observe helpers tied to the view lifecycle. onCreate opts into the
 * options menu. onCreateOptionsMenu then resets toolbarBuilder from the activity default and
 * inflates the built toolbar's menu when it has one. After that it sets the title, the title alpha
 * and the elevation, in that order. Subclasses supply getTitle and may override the open hooks to
 * change the menu, title fade and shadow.
 */
package com.dranelix.android.base.ui.fragment.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.android.base.R
import com.dranelix.android.base.core.toolbar.FragmentToolbar
import com.dranelix.android.base.core.toolbar.ToolbarBuilderUtils
import com.dranelix.android.base.core.toolbar.getDefaultToolbarBuilder
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.ActivityExtensions
import com.dranelix.core.extensions.orFalse

import java.util.concurrent.atomic.AtomicBoolean

abstract class AbstractBaseFragment : Fragment() {

    open fun getViewType(): ViewType? = null
    abstract fun getTitle(): String?
    open fun supportCollapsingToolbar(): Boolean = false
    /** Whether the screen shows the naptcha check itself. */
    open fun onShowNaptcha(): Boolean = false
    /** Null: no preference of the screen's own, so the toolbar keeps its shadow. */
    open fun hideToolbarShadowByDefault(): Boolean? = null

    open val pageType: PageTypes? get() = null
    open val screenName: ScreenNames? get() = null
    /**
     * Until onCreateOptionsMenu first runs, toolbarBuilder is null, so this default yields no
     * toolbar.
     */
    open val toolbar: FragmentToolbar.Builder? get() = toolbarBuilder

    open val initialToolbarTitleAlpha: Float get() = 1f

    open val pageName: String get() = "home"

    var toolbarBuilder: FragmentToolbar.Builder? = null
    private val currentFragmentTitle: String get() = getTitle().orEmpty()

    /**
     * Each read calls build() again, so callers keep the result in a local rather than reading
     * twice.
     */
    private val fragmentToolbar: FragmentToolbar? get() = toolbar?.build()

    /** Tells the user an action needs a connection; screens with their own message override it. */
    open fun connectionError() {
        Toast.makeText(context, R.string.error_check_connection, Toast.LENGTH_SHORT).show()
    }

    fun removeToolbarElevation() {
        val toolbarView = requireActivity().findViewById<View>(R.id.toolbar_view)
        ViewUtils.removeElevationOnView(toolbarView)
    }

    fun addToolbarElevation() {
        val toolbarView = requireActivity().findViewById<View>(R.id.toolbar_view)
        ViewUtils.addElevationOnView(toolbarView)
    }

    private fun setInitialToolbarTitleAlpha() {
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        val toolbarTitle = toolbar?.findViewById<TextView>(R.id.toolbar_title)
        // The nullable chain leaves the alpha untouched when the activity has no toolbar or title
        // view.
        toolbarTitle?.alpha = initialToolbarTitleAlpha
    }

    protected fun <T> LiveData<T?>.observeNullable(handler: (T?) -> Unit) {
        // viewLifecycleOwner is read when this is called, so it must be called while the fragment
        // has a view, and the observer is removed when that view is destroyed.
        observe(viewLifecycleOwner, { handler.invoke(it) })
    }

    protected fun <T> LiveData<T>.observe(handler: (T) -> Unit) {
        observe(viewLifecycleOwner, { handler.invoke(it) })
    }

    // The first emitted value is skipped; only later changes reach the handler
    protected fun <T> LiveData<T>.observeUpdates(handler: (T) -> Unit) {
        // The flag belongs to this one call. If the LiveData already holds a value, that replayed
        // value is the one swallowed. If it is empty, the first later value is swallowed instead.
        val sinceUpdated = AtomicBoolean(false)
        observe(viewLifecycleOwner, {
            if (sinceUpdated.get()) {
                handler.invoke(it)
            } else {
                sinceUpdated.lazySet(true)
            }
        })
    }

    protected fun <T> LiveData<T?>.observeNullableUpdates(handler: (T?) -> Unit) {
        val sinceUpdated = AtomicBoolean(false)
        observe(viewLifecycleOwner, {
            if (sinceUpdated.get()) {
                handler.invoke(it)
            } else {
                sinceUpdated.lazySet(true)
            }
        })
    }

    /**
     * The JvmName annotations keep these members from clashing on the JVM with the extension
     * functions above, which compile to the same parameter list.
     */
    @JvmName("observeLiveData") protected fun <T> observe(liveData: LiveData<T>, handler: (T) -> Unit) = liveData.observe(handler)
    /**
     * The cast only widens T to T?, so the nullable extension can accept any LiveData.
     */
    @Suppress("UNCHECKED_CAST") @JvmName("observeNullableLiveData") protected fun <T> observeNullable(liveData: LiveData<T>, handler: (T?) -> Unit) = (liveData as LiveData<T?>).observeNullable(handler)
    @JvmName("observeUpdatesLiveData") protected fun <T> observeUpdates(liveData: LiveData<T>, handler: (T) -> Unit) = liveData.observeUpdates(handler)
    @Suppress("UNCHECKED_CAST") @JvmName("observeNullableUpdatesLiveData") protected fun <T> observeNullableUpdates(liveData: LiveData<T>, handler: (T?) -> Unit) = (liveData as LiveData<T?>).observeNullableUpdates(handler)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu, and with it all of the toolbar setup below, would
        // never run.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Rebuilt on every menu creation, so an overridden toolbar getter always starts from a
        // fresh activity default.
        toolbarBuilder = ActivityExtensions.getDefaultToolbarBuilder(requireActivity())
        val fragmentToolbar = fragmentToolbar
        val fragmentToolbarMenu = fragmentToolbar?.menu
        if (fragmentToolbar != null && fragmentToolbarMenu != null) {
            // Cleared first so items from the activity or a previous screen do not stay next to
            // the inflated ones.
            menu.clear()
            inflater.inflate(fragmentToolbarMenu, menu)
            ToolbarBuilderUtils.setUpMenu(menu, fragmentToolbar)
        } else {
            super.onCreateOptionsMenu(menu, inflater)
        }

        setUpToolbarTitle(getTitle())
        setInitialToolbarTitleAlpha()
        updateToolbarElevationShadow()
    }

    fun setUpToolbarTitle(title: String?) {
        // An example of the fallback: setUpToolbarTitle("") with getTitle() returning "Cart" shows
        // "Cart". When both are empty, the result is null and the image title is shown.
        val toolbarTitle = title.takeIf { !title.isNullOrEmpty() } ?: currentFragmentTitle.takeIf { it.isNotEmpty() }
        // Unlike the nullable lookups above, these requireViewById calls throw when a view is
        // missing.
        val toolbar = requireActivity().requireViewById<Toolbar>(R.id.toolbar)
        val toolbarImageTitle = toolbar.requireViewById<ImageView>(R.id.toolbar_title_image)
        val toolbarTextTitle = toolbar.requireViewById<TextView>(R.id.toolbar_title)
        toolbarTitle?.let { toolbarTitle.setToolbarTitle(toolbarImageTitle, toolbarTextTitle) } ?: kotlin.run {
            toolbarImageTitle.setToolbarImage(toolbarTextTitle)
        }
    }

    fun updateToolbarElevationShadow() {
        // A null preference counts as false, so the shadow is added.
        if (hideToolbarShadowByDefault().orFalse()) {
            removeToolbarElevation()
        } else {
            addToolbarElevation()
        }
    }

    private fun FragmentToolbar?.shouldUpdateToolbar(other: FragmentToolbar?) = this?.menu != null && this != other

    private fun String.setToolbarTitle(image: ImageView, titleView: TextView) {
        titleView.isAllCaps = false
        // A title containing a double quote is shown as raw text. Any other title is parsed as
        // HTML, so "A&amp;B" shows as "A&B".
        if(this.contains("\"")){
            titleView.text = this
        }else {
            titleView.text = StringUtils.fromHtml(this)
        }
        titleView.visibility = View.VISIBLE
        image.visibility = View.GONE
    }

    private fun ImageView.setToolbarImage(titleView: TextView) {
        titleView.visibility = View.GONE
        // An image already set on the view is kept; the default icon is used only when there is
        // none.
        if (drawable == null) {
            setImageResource(R.drawable.icon_default_toolbar)
        }
        visibility = View.VISIBLE
    }
}
