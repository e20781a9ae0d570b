/*
 * Gives a presenter-driven fragment a view model scoped to itself, fetched in init before the
 * presenter is built from the factory, with subclasses naming the view model class.
 */
package com.dranelix.android.apps.ui.fragment.base

import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.ui.viewmodel.base.BaseCachedViewModel
import com.dranelix.android.base.ui.fragment.base.BaseFragment

abstract class BaseCachedFragment<F : Fragment, P : BasePresenter<F>, BF : BasePresenter.PresenterFactory<F, P>,
        VM : BaseCachedViewModel<P>> : BaseFragment<F, P, BF>() {
    lateinit var viewModel: BaseCachedViewModel<P>

    override fun init() {
        // ViewModelProvider keyed on this fragment hands back the same instance across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        presenter = getPresenterFactory().create(this as F)
    }

    abstract fun getViewModelClass(): Class<VM>
}
