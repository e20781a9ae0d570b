/*
 * Presents a consent dialog whose positive and neutral buttons live inside its own layout rather
 * than among AlertDialog's buttons. The positive button logs out through the presenter and
 * finishes the host activity. The neutral button tells the target fragment that consents were
 * accepted, if that fragment implements ConsentsAgreement, and then closes the dialog. Without a
 * host activity, a plain Dialog with theme id 0 is returned and no buttons are wired.
 */
package com.dranelix.android.base.ui.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import butterknife.BindView

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.fragment.termsandconditions.ConsentsAgreement
import com.dranelix.android.base.ui.presenter.dialog.UserConsentDialogPresenter

import javax.inject.Inject

class UserConsentDialogFragment : BaseDialogFragment<UserConsentDialogFragment, UserConsentDialogPresenter, UserConsentDialogPresenter.Factory>() {

    companion object {
        const val USER_CONSENT_DIALOG_FRAGMENT = "USER_CONSENT_DIALOG_FRAGMENT"

        fun newInstance() = UserConsentDialogFragment()
    }

    @Inject
    lateinit var userConsentPresenterFactory: UserConsentDialogPresenter.Factory

    /**
     * Bound from the inflated layout by super.onCreateView; onCreateDialog reads both button
     * fields only after that call.
     */
    @BindView(R.id.view_dialog_buttons_neutral)
    lateinit var neutralButton: Button

    @BindView(R.id.view_dialog_buttons_positive)
    lateinit var positiveButton: Button

    init {
        NapApplication.getComponent().inject(this)
        init()
    }

    override fun getLayoutId() = R.layout.fragment_dialog_user_consent

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (activity == null) {
            // Without a host activity there is no layout to inflate, so fall back to a plain dialog
            Dialog(requireContext(), 0)
        } else {
            val root = super.onCreateView(activity!!.layoutInflater, null, savedInstanceState)
            // No AlertDialog buttons are added, so closing depends on the layout buttons' own
            // listeners below.
            alertDialog = AlertDialog.Builder(activity as FragmentActivity)
                    .setView(root)
                    .setTitle(R.string.consent_dialog_title)
                    .create()

            // Listeners go straight on the layout buttons, so they work once the dialog exists,
            // with no onShow step.
            positiveButton.setOnClickListener {
                presenter.logout()
                // Finishing the activity also tears down this dialog, so no dismiss() is needed
                // here.
                activity?.finish()
            }

            neutralButton.setOnClickListener {
                // If the target is missing or is not a ConsentsAgreement, no callback is made, but
                // the dialog still closes.
                val consentsAcceptedListener = targetFragment as? ConsentsAgreement
                consentsAcceptedListener?.onConsentsAccepted()
                dismiss()
            }
            // create() builds the dialog's content before it is returned.
            alertDialog.create()
            alertDialog
        }
    }

    override fun getPresenterFactory() = userConsentPresenterFactory

    override fun showProgress() {}

    override fun hideProgress() {}
}
