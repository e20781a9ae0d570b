/*
 * Base fragment that inflates layoutRes, then in onViewCreated runs setup before observeState,
 * both delegating to ViewComponent's own versions. A private flag tracks whether loading finished,
 * driven by the three loading callbacks. A factory extension fetches view models scoped to this
 * fragment.
 */
package com.dranelix.android.base.ui.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.zlayer.core.view.ViewComponent

abstract class SimpleViewModelFragment<VM : BaseViewModel> : AbstractBaseFragment(), ViewComponent {
    /**
     * Uses this fragment as the store owner, so repeated calls for the same type return the same
     * instance while the fragment's store lives.
     */
    protected inline fun <reified VM : ViewModel> ViewModelProvider.Factory.get(): VM =
            ViewModelProvider(this@SimpleViewModelFragment, this).get(VM::class.java)

    override fun hideToolbarShadowByDefault(): Boolean? = false


    /**
     * Inflated with a null root, so the layout's root element is not attached here and gets no
     * parent to resolve its layout parameters against.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(layoutRes, null)

    open fun onLoading() {
        loaded = false
    }

    /**
     * Set false by onLoading and onLoadingError, and true by onLoaded whatever argument it
     * receives.
     */
    private var loaded: Boolean = false

    open fun onLoadingError() {
        loaded = false
    }

    open fun onLoaded(loaded: Boolean) {
        this.loaded = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        observeState()
    }

    override fun observeState() {
        // The qualifier selects ViewComponent's implementation explicitly from among the
        // supertypes.
        super<ViewComponent>.observeState()
    }

    override fun setup() {
        super<ViewComponent>.setup()
    }

    override fun getViewType(): ViewType? = null

    override fun supportCollapsingToolbar(): Boolean = false

    fun isConnected(): Boolean = ApplicationUtils.isConnected()
}
