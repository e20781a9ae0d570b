/*
 * Shows a notification opt-in prompt as an alert dialog with OK and No buttons, whose body is the
 * layout inflated by the base class. onCreateDialog builds the dialog. Once it is shown, onShow
 * attaches the click handlers: OK sends true and No sends false to presenter.onSettingSaved, and
 * both then dismiss and report onSuccess to the listener. A back-key release dismisses the dialog
 * and reports onError(null) instead. The listener comes from setResultNewListener and may stay
 * null, so every callback is null-safe.
 */
package com.dranelix.android.apps.ui.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.apps.ui.presenter.dialog.NotificationOnBoardingPresenter
import com.dranelix.core.L

import javax.inject.Inject

class NotificationOnBoardingFragment : BaseDialogFragment<NotificationOnBoardingFragment, NotificationOnBoardingPresenter, NotificationOnBoardingPresenter.Factory>() {
    companion object {
        const val NOTIFICATIONS_ONBOARDING_TAG = "NOTIFICATIONS_ONBOARDING"
        fun newInstance(): NotificationOnBoardingFragment {
            return NotificationOnBoardingFragment()
        }
    }

    @Inject
    lateinit var internalPresenterFactory: NotificationOnBoardingPresenter.Factory
    private var listener: OnResultNewListener? = null

    /**
     * Injection runs in the constructor so internalPresenterFactory is already set when init()
     * runs and when getPresenterFactory is read later.
     */
    init {
        NapApplication.getComponent().inject(this)
        init()
    }

    override fun getLayoutId() = R.layout.fragment_notification_onboarding

    /**
     * Returns null so the fragment adds no view of its own; the layout is inflated in
     * onCreateDialog through super.onCreateView and becomes the dialog's content.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = super.onCreateView(activity!!.layoutInflater, null, savedInstanceState)
        val builder = AlertDialog.Builder(activity!!)

        builder.setView(root)
                .setTitle(null)
                .setPositiveButton(getString(R.string.button_ok), null)
                .setNegativeButton(getString(R.string.button_no), null)
                .setOnKeyListener {
                    dialog, keyCode, keyEvent ->
                    if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                        dismiss()
                        listener?.onError(null)
                        true
                    } else false
                }
        alertDialog = builder.create()
        alertDialog.setOnShowListener { onShow() }
        alertDialog.setCanceledOnTouchOutside(false)
        return alertDialog
    }

    private fun onShow() {
        // getButton returns the buttons only after the dialog is shown, and setting their
        // listeners here replaces AlertDialog's auto-dismiss, so the presenter is told before
        // dismiss().
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            L.d("Evdenor dsa", "onSuccess: true")
            presenter.onSettingSaved(true)
            dismiss()
            listener?.onSuccess()
        }
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener {
            L.d("Evdenor dsa", "onSuccess: false")
            presenter.onSettingSaved(false)
            dismiss()
            // Declining still reports onSuccess; only the back key leads to onError.
            listener?.onSuccess()
        }
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun setResultNewListener(resultListener: OnResultNewListener?) {
        listener = resultListener
    }

    override fun getPresenterFactory() = internalPresenterFactory
}
