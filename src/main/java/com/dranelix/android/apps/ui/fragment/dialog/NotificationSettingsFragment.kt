/*
 * Shows a notification on/off switch in an alert dialog with a single Save button. onCreateDialog
 * inflates the base layout, which must bind notificationSwitch. It then lets the presenter prepare
 * the switch before the dialog is returned. Once the dialog is shown, Save is wired to pass the
 * switch state to presenter.onSuccess, dismiss the dialog and notify the listener. A back-key
 * release dismisses the dialog and reports onError(null).
 */
package com.dranelix.android.apps.ui.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.apps.ui.presenter.dialog.NotificationSettingsPresenter
import com.dranelix.core.L

import javax.inject.Inject

class NotificationSettingsFragment : BaseDialogFragment<NotificationSettingsFragment, NotificationSettingsPresenter, NotificationSettingsPresenter.Factory>() {
    companion object {
        const val NOTIFICATIONS_SETTINGS_TAG = "NOTIFICATIONS_SETTINGS"
        fun newInstance(): NotificationSettingsFragment {
            return NotificationSettingsFragment()
        }
    }

    @Inject
    lateinit var internalPresenterFactory: NotificationSettingsPresenter.Factory
    /**
     * Must be bound by super.onCreateView before prepareNotificationToggle or a click reads it; as
     * a lateinit, reading it earlier throws.
     */
    @BindView(R.id.notification_setting_switch)
    lateinit var notificationSwitch: SwitchCompat
    private var listener: OnResultNewListener? = null

    init {
        NapApplication.getComponent().inject(this)
        init()
    }

    override fun getLayoutId() = R.layout.fragment_notification_settings

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = super.onCreateView(activity!!.layoutInflater, null, savedInstanceState)
        val builder = AlertDialog.Builder(activity!!)

        builder.setView(root)
                .setTitle(null)
                .setPositiveButton(getString(R.string.button_save), null)
                .setOnKeyListener {
                    dialog, keyCode, keyEvent ->
                    if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                        dismiss()
                        listener?.onError(null)
                        true
                    } else false
                }
        alertDialog = builder.create()
        alertDialog.setOnShowListener { onShow(it) }
        alertDialog.setCanceledOnTouchOutside(false)
        // Runs after inflation, so the switch exists, and before the dialog is shown, so the
        // presenter can set its starting state before the user sees it.
        presenter.prepareNotificationToggle(notificationSwitch)
        return alertDialog
    }

    private fun onShow(dialog: DialogInterface) {
        // Set after showing so this listener replaces AlertDialog's auto-dismiss, letting the
        // switch be read and saved before dismiss().
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            L.d("Evdenor dsa", "onSuccess: ${notificationSwitch.isChecked}")
            // The state at the moment of the press is sent; for example, a switch turned off and
            // then saved sends false.
            presenter.onSuccess(notificationSwitch.isChecked)
            dismiss()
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
