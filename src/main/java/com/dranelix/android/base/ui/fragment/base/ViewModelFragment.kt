package com.dranelix.android.base.ui.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel

/**
 * A screen with a view model and a layout: once the view exists, [setup] prepares the views and
 * [observeState] starts following the view model.
 */
abstract class ViewModelFragment<VM : BaseViewModel> : AbstractBaseFragment() {

    lateinit var viewModel: VM
        protected set

    protected abstract val layoutRes: Int

    /** A view model the screen made itself (for example from its injected factory). */

    protected fun init(viewModel: VM) {
        this.viewModel = viewModel
    }

    protected fun init(viewModelClass: Class<VM>, factory: ViewModelProvider.Factory) {
        viewModel = ViewModelProvider(this, factory).get(viewModelClass)
    }

    open fun setup() {}

    open fun observeState() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        observeState()
    }
}
