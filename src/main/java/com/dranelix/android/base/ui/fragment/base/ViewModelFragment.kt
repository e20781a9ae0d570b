package com.dranelix.android.base.ui.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import butterknife.Unbinder
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.utils.ApplicationUtils

/**
 * A screen with a view model and a layout bound with ButterKnife: once the view exists, [setup]
 * prepares the views and [observeState] starts following the view model. A screen reports its
 * load through [onLoading], [onLoaded] and [onLoadingError]; coming back online reloads a load
 * that did not finish.
 */
abstract class ViewModelFragment<VM : BaseViewModel> : AbstractBaseFragment() {

    private lateinit var initialisedViewModel: VM

    /** The view model given to [init]; screens that make their own (e.g. `by viewModels()`) override it. */
    open val viewModel: VM
        get() = initialisedViewModel

    protected abstract val layoutRes: Int

    private var dataLoaded = false

    private var wasOffline = false

    private var unbinder: Unbinder? = null

    /** A view model the screen made itself (for example from its injected factory). */

    protected fun init(viewModel: VM) {
        this.initialisedViewModel = viewModel
    }

    protected fun init(viewModelClass: Class<VM>, factory: ViewModelProvider.Factory) {
        initialisedViewModel = ViewModelProvider(this, factory).get(viewModelClass)
    }

    open fun setup() {}

    open fun observeState() {}

    open fun onLoading() {
        dataLoaded = false
    }

    open fun onLoaded(hasItems: Boolean) {
        dataLoaded = true
    }

    open fun onLoadingError() {
        dataLoaded = false
    }

    fun isConnected(): Boolean = ApplicationUtils.isConnected()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(layoutRes, container, false).also { unbinder = ButterKnife.bind(this, it) }

    override fun onDestroyView() {
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        observeState()
        observeConnection()
    }

    private fun observeConnection() {
        // Reload only on an offline-to-online change while the last load has not completed.
        viewModel.isConnected.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected == null) return@observe
            if (isConnected && wasOffline && !dataLoaded) {
                viewModel.reloadOnReconnect()
            }
            wasOffline = !isConnected
        }
    }
}
