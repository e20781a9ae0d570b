package com.dranelix.android.base.ui.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import butterknife.Unbinder
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel

/**
 * A bottom sheet with a view model, showing the layout of [getLayoutId] bound with ButterKnife;
 * it keeps its content above the soft keyboard through [setKeyboardHandlingListener].
 */
abstract class BaseBottomSheetDialogViewModelFragment<VM : BaseViewModel> : ScrollingBottomSheetDialogFragment() {

    lateinit var viewModel: VM
        protected set

    protected abstract fun getLayoutId(): Int

    protected fun init(viewModelClass: Class<VM>) {
        viewModel = ViewModelProvider(this).get(viewModelClass)
    }

    private var unbinder: Unbinder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(getLayoutId(), container, false).also { unbinder = ButterKnife.bind(this, it) }

    override fun onDestroyView() {
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }
}
