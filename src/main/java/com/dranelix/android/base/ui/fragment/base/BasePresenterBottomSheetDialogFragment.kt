package com.dranelix.android.base.ui.fragment.base

import androidx.fragment.app.Fragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter

/**
 * The presenter-style bottom sheet (the generic BaseBottomSheetDialogFragment<F, P, BF> its
 * subclasses name, which cannot share that name with the plain BaseBottomSheetDialogFragment):
 * the layout bound as in [BasicBaseBottomSheetDialogFragment], the presenter made by the
 * subclass's factory in [init].
 */
abstract class BasePresenterBottomSheetDialogFragment<F : Fragment, P : BasePresenter<F>, BF : BasePresenter.PresenterFactory<F, P>> :
    BasicBaseBottomSheetDialogFragment() {

    lateinit var presenter: P

    protected abstract fun getPresenterFactory(): BF

    @Suppress("UNCHECKED_CAST")
    protected fun init() {
        presenter = getPresenterFactory().create(this as F)
    }
}
