/*
 * Dialog that creates or edits a wish list and can remove a non-primary one. onCreate reads the
 * arguments into fields. Those fields choose the positive button label, decide whether the remove
 * button exists, and decide whether the name field shows. The view model's state drives the
 * screen. Loading hides the inputs and disables the buttons. Error restores them and shows the
 * message. Success posts the event as a fragment result and dismisses the dialog. Button listeners
 * are attached in onStart, and the name validator subscription lasts from onStart to onStop.
 */
package com.dranelix.android.base.ui.wishlist.form.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.dranelix.android.base.R
import com.dranelix.android.base.core.validation.factory.AccountDetailsValidatorFactory
import com.dranelix.android.base.databinding.FragmentWishListFormBinding
import com.dranelix.android.base.ui.view.getValidatorSubjectWithError
import com.dranelix.android.base.ui.wishlist.form.viewmodel.WishListFormState
import com.dranelix.android.base.ui.wishlist.form.viewmodel.WishListFormViewModel
import com.dranelix.android.base.ui.wishlist.model.WishListEvent
import com.dranelix.android.base.ui.wishlist.selector.fragment.WishListSelectorFragment
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.viewBinding
import com.dranelix.persistence.models.WishListSummary
import com.dranelix.persistence.models.WishListType
import dagger.hilt.android.AndroidEntryPoint
import rx.subscriptions.CompositeSubscription

/**
 * Creates or edits (and removes) a wish list, after the older form. The change goes back as a
 * [WishListEvent] under the selector's result keys, as the selector's own choice does.
 */
@AndroidEntryPoint
class WishListFormDialogFragment : Hilt_WishListFormDialogFragment() {

    /**
     * Created through the default factory that the Hilt base class supplies.
     */
    private val viewModel: WishListFormViewModel by viewModels()
    private val binding by viewBinding(FragmentWishListFormBinding::bind)
    /**
     * Holds the name validator subscription, which is cleared in onStop and added again in
     * onStart.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * The view inflated in onCreateDialog is returned again by onCreateView, so the binding and
     * the dialog work on the same view.
     */
    private var rootView: View? = null
    private var action: Action = Action.ADD
    /**
     * Stays null when no wish list type was stored in the arguments, as when no summary was
     * passed. Every use checks for null.
     */
    private var summary: WishListSummary? = null
    private var followUp: Boolean = false
    private var moveTo: Boolean = false

    /**
     * False when summary is null, so a list without a summary is never treated as primary.
     */
    private val isPrimary: Boolean get() = summary?.type == WishListType.PRIMARY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // A missing action, or one of the wrong type, falls back to ADD.
        action = arguments.getSerializable(ACTION) as? Action ?: Action.ADD
        // The summary is kept as its fields: it can't go into a bundle whole.
        summary = (arguments.getSerializable(WISH_LIST_TYPE) as? WishListType)?.let {
            // Rebuilt only when a type was stored. The id falls back to -1 and the name to an
            // empty string.
            WishListSummary(
                id = arguments.getLong(WISH_LIST_ID, -1L),
                name = arguments.getString(WISH_LIST_NAME).orEmpty(),
                type = it,
                isPublic = arguments.getBoolean(WISH_LIST_PUBLIC)
            )
        }
        // Both flags are false when absent.
        followUp = arguments.getBoolean(WISH_LIST_FOLLOW_UP)
        moveTo = arguments.getBoolean(WISH_LIST_MOVE_TO)
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // As in the older form, the dialog and the fragment share one view.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_wish_list_form, null)
        return AlertDialog.Builder(requireContext()).run {
            setView(rootView)
            // EDIT shows an update label and ADD a submit label. The null listeners are replaced
            // in onStart.
            setPositiveButton(if (action == Action.EDIT) R.string.button_update else R.string.button_submit, null)
            setNegativeButton(R.string.button_cancel, null)
            // A primary list can't be removed.
            if (action == Action.EDIT && !isPrimary) setNeutralButton(R.string.button_remove, null)
            create()
        }
    }

    /**
     * onCreateDialog runs before onCreateView, so rootView is already set here and viewBinding
     * binds this view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = rootView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle: updates stop when the view is destroyed, and a recreated
        // view receives the current state again.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is WishListFormState.Error -> reset(state.message)
                is WishListFormState.Success -> onSuccess(state.event)
                WishListFormState.Loading -> loading()
            }
        }
        // The primary list's name can't be changed.
        binding.nameTextLayout.visibility = if (isPrimary) View.GONE else View.VISIBLE
        binding.nameTextLayout.isErrorEnabled = true
        binding.nameText.setWrapper(binding.nameTextLayout)
        // Only on first creation. After a restore the fields keep what was typed.
        if (savedInstanceState == null) {
            binding.nameText.setText(summary?.name)
            binding.visibleCheck.isChecked = summary?.isPublic ?: false
        }
    }

    override fun onStart() {
        super.onStart()
        // The cast holds because onCreateDialog returns an AlertDialog. The dialog is shown by
        // super.onStart, so its buttons exist at this point.
        val dialog = dialog as AlertDialog
        // Listeners set here keep the dialog open while the request runs.
        dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener {
            save(binding.nameText.text.toString(), binding.visibleCheck.isChecked)
        }
        // The neutral button exists only when editing a non-primary list, which is why the call is
        // safe-called.
        dialog.getButton(Dialog.BUTTON_NEUTRAL)?.setOnClickListener { confirmDelete() }
        setValidation(dialog)
    }

    override fun onStop() {
        subscriptions.clear()
        super.onStop()
    }

    private fun setValidation(dialog: AlertDialog) {
        val button = dialog.getButton(Dialog.BUTTON_POSITIVE)
        // An existing list starts with a valid name; a new one waits for the validator.
        button.isEnabled = action == Action.EDIT
        // A primary list has no name field, so no validator is attached and the button keeps the
        // state set above.
        if (isPrimary) return
        // Each value from the validator enables or disables the button. The error text reports the
        // minimum length when the field is empty and the maximum length otherwise.
        subscriptions.add(
            binding.nameText.getValidatorSubjectWithError(
                AccountDetailsValidatorFactory.getValidator(AccountDetailsValidatorFactory.AccountDetailsValidationType.WISH_LIST_NAME),
                {
                    getString(
                        if (binding.nameText.text.isNullOrEmpty()) {
                            R.string.wish_list_name_error_min_length
                        } else {
                            R.string.wish_list_name_error_max_length
                        }
                    )
                }
            ).subscribe { button.isEnabled = it }
        )
    }

    private fun save(name: String, isPublic: Boolean) {
        // When offline, no request is sent and a toast is shown instead; the dialog stays open.
        if (ApplicationUtils.isConnected()) {
            viewModel.saveWishList(action, summary, name, isPublic, followUp)
        } else {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    private fun confirmDelete() {
        if (!ApplicationUtils.isConnected()) {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
            return
        }
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.wish_list_form_remove_confirmation)
            .setPositiveButton(R.string.button_remove) { _, _ -> viewModel.deleteWishList(summary?.id ?: -1L) }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }

    /**
     * Hides the inputs and disables every button, so a second request can't start while one is
     * running.
     */
    private fun loading() {
        binding.viewLoading.root.visibility = View.VISIBLE
        binding.viewError.root.visibility = View.GONE
        binding.nameTextLayout.visibility = View.GONE
        binding.visibleCheck.visibility = View.GONE
        setButtonsEnabled(false)
    }

    /**
     * Restores the inputs after a failed request. The name field comes back only for a non-primary
     * list, with the message shown as its error.
     */
    private fun reset(error: String) {
        binding.viewLoading.root.visibility = View.GONE
        binding.visibleCheck.visibility = View.VISIBLE
        setButtonsEnabled(true)
        if (isPrimary) {
            // Without a name field the error is shown on its own.
            binding.viewError.root.visibility = View.VISIBLE
            ViewUtils.showToast(activity, error, Toast.LENGTH_SHORT)
        } else {
            binding.nameTextLayout.visibility = View.VISIBLE
            binding.nameTextLayout.error = error
        }
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        (dialog as? AlertDialog)?.run {
            listOf(Dialog.BUTTON_POSITIVE, Dialog.BUTTON_NEUTRAL, Dialog.BUTTON_NEGATIVE).forEach {
                getButton(it)?.isEnabled = enabled
            }
        }
    }

    private fun onSuccess(event: WishListEvent) {
        // The same keys as the selector's choice: a move-to flow listens on the bottom sheet key.
        setFragmentResult(
            if (moveTo) {
                WishListSelectorFragment.WISH_LIST_BOTTOM_SHEET_RESULT_KEY
            } else {
                WishListSelectorFragment.WISH_LIST_FRAGMENT_RESULT_KEY
            },
            bundleOf(WishListSelectorFragment.WISH_LIST_EVENT to event)
        )
        // Dismisses the form once the result has been set.
        dismiss()
    }

    companion object {
        /**
         * Argument keys. The summary is spread over the id, name, type and public keys and rebuilt
         * in onCreate.
         */
        private const val ACTION = "ACTION"
        private const val WISH_LIST_ID = "WISH_LIST_ID"
        private const val WISH_LIST_NAME = "WISH_LIST_NAME"
        private const val WISH_LIST_TYPE = "WISH_LIST_TYPE"
        private const val WISH_LIST_PUBLIC = "WISH_LIST_PUBLIC"
        private const val WISH_LIST_FOLLOW_UP = "WISH_LIST_FOLLOW_UP"
        private const val WISH_LIST_MOVE_TO = "WISH_LIST_MOVE_TO"

        /**
         * ADD creates a list; EDIT edits [summary]. [followUp] asks the caller to add its pending
         * item to a created list; [moveTo] sends the result under the bottom sheet key.
         */
        fun newInstance(
            action: Action,
            summary: WishListSummary? = null,
            followUp: Boolean,
            moveTo: Boolean
        ): WishListFormDialogFragment = WishListFormDialogFragment().withArguments(
            ACTION to action,
            WISH_LIST_ID to summary?.id,
            WISH_LIST_NAME to summary?.name,
            WISH_LIST_TYPE to summary?.type,
            WISH_LIST_PUBLIC to summary?.isPublic,
            WISH_LIST_FOLLOW_UP to followUp,
            WISH_LIST_MOVE_TO to moveTo
        )

        /**
         * As an enum, Action can be stored in the arguments and read back through getSerializable.
         */
        enum class Action {
            ADD, EDIT
        }
    }
}
