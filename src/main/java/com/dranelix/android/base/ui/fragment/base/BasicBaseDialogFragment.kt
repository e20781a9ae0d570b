package com.dranelix.android.base.ui.fragment.base

import com.dranelix.android.base.ui.presenter.base.BasePresenter

/**
 * A dialog without a presenter of its own, whose request reports its end through
 * [OnResultNewListener].
 */
abstract class BasicBaseDialogFragment : BaseDialogFragment<BasicBaseDialogFragment, BasePresenter<BasicBaseDialogFragment>,
        BasePresenter.PresenterFactory<BasicBaseDialogFragment, BasePresenter<BasicBaseDialogFragment>>>() {

    interface OnResultNewListener : BaseDialogFragment.OnResultNewListener
}
