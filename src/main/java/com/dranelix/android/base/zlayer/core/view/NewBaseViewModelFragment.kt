/*
 * Base lifecycle for screens backed by a view model. onCreateView inflates the subclass's layout
 * and binds it. onViewCreated then runs setup before observeState, and onDestroyView releases the
 * bindings. A subclass must call init with its view model before anything reads viewModel.
 */
package com.dranelix.android.base.zlayer.core.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.Unbinder
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel

/**
 * A screen with a view model it made itself: the layout is bound with ButterKnife, then
 * [setup] prepares the views and [observeState] starts following the view model.
 */
abstract class NewBaseViewModelFragment<VM : BaseViewModel> : AbstractBaseFragment() {

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM
        protected set

    private var unbinder: Unbinder? = null

    abstract fun getLayoutRes(): Int

    protected fun init(viewModel: VM) {
        this.viewModel = viewModel
    }

    open fun setup() {}

    open fun observeState() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutRes(), container, false)
        // The unbinder is kept so onDestroyView can drop the view references, since the fragment
        // can outlive its view.
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        observeState()
    }

    override fun onDestroyView() {
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    override fun supportCollapsingToolbar(): Boolean = false
}
