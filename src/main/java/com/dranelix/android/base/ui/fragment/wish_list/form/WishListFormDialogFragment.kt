/*
 * Shows a dialog for adding or editing a wish list, with a name field, a public checkbox and a row
 * of buttons, and for removing a non-primary list after a confirmation step. The action and the
 * wish list are read in onCreate from saved state or the arguments set by newInstance. The view is
 * inflated once in onCreateDialog and returned again from onCreateView, so the binding works on
 * the dialog's content. Button clicks call the view model, whose state drives the loading view,
 * the error reset, or success, which passes the event to the target fragment's handler and
 * dismisses. Name validation is subscribed in onStart and cleared in onStop, and it keeps
 * nameValid and the positive button's enabled state in step.
 */
package com.dranelix.android.base.ui.fragment.wish_list.form

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentDialogWishListFormBinding
import com.dranelix.android.base.ui.fragment.wish_list.WishListEvent
import com.dranelix.android.base.ui.fragment.wish_list.interfaces.WishListMultipleHandler
import com.dranelix.android.base.core.validation.factory.AccountDetailsValidatorFactory
import com.dranelix.android.base.ui.view.getValidatorSubjectWithError
import com.dranelix.android.base.ui.viewmodel.wishlist.form.WishListFormState
import com.dranelix.android.base.ui.viewmodel.wishlist.form.WishListFormViewModel
import com.dranelix.android.base.ui.viewmodel.wishlist.form.WishListFormViewModelFactory
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.getComponentProvider
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.android.base.zlayer.core.view.ViewComponent
import com.dranelix.core.viewBinding
import com.obrario.sdk.wishlist.model.WishList
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class WishListFormDialogFragment : DialogFragment(), ViewComponent {
    /**
     * Set in onAttach from the target fragment and used by onSuccess; the cast throws if the
     * target does not implement WishListMultipleHandler.
     */
    private lateinit var multipleHandler: WishListMultipleHandler

    /**
     * Stays ADD when neither the arguments nor the saved state carry an action.
     */
    private var action: Action = Action.ADD
    private var wishList: WishList? = null
    private var rootView: View? = null
    /**
     * Holds the validator's last result, so updateButtons can restore the Update button's enabled
     * state after a reset.
     */
    private var nameValid = true

    /**
     * Holds the validation subscription; it is cleared in onStop and added again in onStart, so
     * each start has exactly one.
     */
    private val subscriptions = CompositeSubscription()

    private val viewModel: WishListFormViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: WishListFormViewModelFactory

    override val layoutRes: Int = R.layout.fragment_dialog_wish_list_form

    private val binding by viewBinding(FragmentDialogWishListFormBinding::bind)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before viewModel can be
        // read.
        getComponentProvider().inject(this)

        super.onAttach(context)

        targetFragment.let {
            multipleHandler = it as WishListMultipleHandler
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the saved values win; on first creation the arguments from newInstance
        // are used.
        setVariablesByBundle(savedInstanceState ?: requireArguments())
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the AlertDialog hosts the view; the same instance is
        // returned from onCreateView.
        rootView = LayoutInflater.from(context).inflate(layoutRes, null)

        return AlertDialog.Builder(requireContext())
                .run {
                    setView(rootView)
                    create()
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = rootView

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Written under the same keys that setVariablesByBundle reads back.
        outState.putSerializable(ACTION, action)
        outState.putSerializable(WISH_LIST, wishList)
    }

    override fun onStart() {
        super.onStart()

        // Validation starts in onStart because onStop clears the subscriptions; starting it only
        // once elsewhere would leave no validation after a stop and start.
        setValidation()
    }

    override fun onStop() {
        subscriptions.clear()

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeState()
        setup()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Reads the same keys as onCreate, so the restored values replace any others.
        savedInstanceState?.let { setVariablesByBundle(it) }
    }

    /**
     * An Error shows its message on the name field and restores the form, a Success hands the
     * event on and closes, and Loading hides the inputs.
     */
    override fun observeState() = viewModel.state.observe(viewLifecycleOwner, Observer { state ->
        when (state) {
            is WishListFormState.Error -> reset(state.message)
            is WishListFormState.Success -> onSuccess(state.event)
            WishListFormState.Loading -> loading()
        }
    })

    override fun setup() {
        // orFalse treats a null wish list, as in ADD, as not primary, so the name field is shown.
        if (wishList?.primary.orFalse()) {
            //We are editing or deleting primary list and we can't change the name
            binding.nameTextLayout.visibility = View.GONE
        } else {
            binding.nameTextLayout.run {
                visibility = View.VISIBLE
                isErrorEnabled = true
            }

            binding.nameText.setWrapper(binding.nameTextLayout)
            binding.nameText.setText(wishList?.name)
        }

        binding.visibleCheck.isChecked = wishList?.isPublic.orFalse()

        updateButtons()
    }

    /**
     * Saves the wish list
     */
    private fun save(name: String, isPublic: Boolean) {
        // Offline, only a toast is shown; the view model is not called and the dialog keeps its
        // current state.
        if (ApplicationUtils.isConnected()) {
            viewModel.saveWishList(action, wishList?.wishListId, name, isPublic)
        } else {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Shows the delete confirmation
     */
    private fun delete() {
        // Only switches to the confirmation view; the request is sent from the Remove button that
        // updateButtons(true) sets up.
        if (ApplicationUtils.isConnected()) {
            binding.confirmationDescription.visibility = View.VISIBLE
            binding.nameTextLayout.visibility = View.GONE
            binding.visibleCheck.visibility = View.GONE

            updateButtons(true)
        } else {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Reset the Loading state
     */
    private fun reset(error: String? = null) {
        // A Cancel in the confirmation view calls this with no error, so the name layout gets a
        // null error.
        binding.viewLoading.root.visibility = View.GONE

        if (wishList?.primary.orFalse()) {
            binding.nameTextLayout.visibility = View.GONE
        } else {
            binding.nameTextLayout.run {
                visibility = View.VISIBLE
                setError(error)
            }
        }

        binding.visibleCheck.visibility = View.VISIBLE
        binding.confirmationDescription.visibility = View.GONE

        updateButtons()
    }

    private fun loading() {
        binding.viewLoading.root.visibility = View.VISIBLE
        binding.nameTextLayout.visibility = View.GONE
        binding.visibleCheck.visibility = View.GONE
        binding.confirmationDescription.visibility = View.GONE
        // The buttons are hidden too, so no second save or delete can be sent while a request
        // runs; reset or updateButtons show them again.
        binding.dialogButtons.root.visibility = View.GONE
    }

    /**
     * Validation of the dialog
     */
    private fun setValidation() {
        val button = binding.dialogButtons.viewDialogButtonsPositive
        // EDIT starts enabled because the existing name is assumed to pass; ADD starts disabled
        // until the validator emits true.
        nameValid = action == Action.EDIT
        button.isEnabled = nameValid

        subscriptions.add(binding.nameText
                .getValidatorSubjectWithError(AccountDetailsValidatorFactory.getValidator(AccountDetailsValidatorFactory.AccountDetailsValidationType.WISH_LIST_NAME),
                        {
                            getString(
                                    if (binding.nameText.text.isEmpty()) {
                                        R.string.wish_list_name_error_min_length
                                    } else {
                                        R.string.wish_list_name_error_max_length
                                    }
                            )
                        },
                        {
                            // While the button is disabled, the field is asked to validate itself
                            // when it is not empty; this lambda always returns false.
                            if (!button.isEnabled) {
                                binding.nameText.validateIfNotEmpty()
                            }

                            false
                        },
                        forceInvalid = false,
                        trackError = { viewModel.track(it) })
                .subscribe {
                    // Each emission updates both the stored flag and the button, so updateButtons
                    // can later reuse the flag.
                    nameValid = it
                    button.isEnabled = it
                }
        )
    }

    private fun onSuccess(event: WishListEvent) {
        // The handler gets the event before the dialog is dismissed.
        multipleHandler.onEvent(event)
        dismiss()
    }

    /**
     * Init the property's of the dialog
     */
    private fun setVariablesByBundle(bundle: Bundle) {
        // A missing or wrongly typed action keeps the current value, while a missing wish list
        // becomes null.
        action = bundle.getSerializable(ACTION) as? Action ?: action
        wishList = bundle.getSerializable(WISH_LIST) as? WishList
    }

    /**
     * Updates the dialog buttons
     */
    private fun updateButtons(showDeleteConfirm: Boolean = false) {
        binding.dialogButtons.root.visibility = View.VISIBLE

        val positiveButton = binding.dialogButtons.viewDialogButtonsPositive
        val middleButton = binding.dialogButtons.viewDialogButtonsNeutral

        when {
            // This branch is checked first, so the confirmation view takes precedence over the
            // action.
            showDeleteConfirm -> {
                positiveButton.run {
                    text = getString(R.string.button_remove)
                    visibility = View.VISIBLE
                    // Removing does not depend on the name typed.
                    isEnabled = true
                    // When wishList is null, -1L is passed to the view model as the id.
                    setOnClickListener { viewModel.deleteWishList(wishList?.wishListId ?: -1L) }
                }

                middleButton.run {
                    text = getString(R.string.button_cancel)
                    // Cancel leaves the confirmation view by restoring the form through reset,
                    // with no error.
                    setOnClickListener { reset() }
                    visibility = View.VISIBLE
                }
            }

            action == Action.EDIT -> {
                positiveButton.run {
                    text = getString(R.string.button_update)
                    visibility = View.VISIBLE
                    // Uses nameValid instead of true, so a name that failed validation keeps
                    // Update disabled after a reset.
                    isEnabled = nameValid
                    setOnClickListener { save(binding.nameText.text.toString(), binding.visibleCheck.isChecked) }
                }

                // Comparing with false hides Remove both for primary lists and when wishList is
                // null.
                if (wishList?.primary == false) {
                    middleButton.run {
                        text = getString(R.string.button_remove)
                        setOnClickListener { delete() }
                        visibility = View.VISIBLE
                    }
                } else {
                    middleButton.visibility = View.GONE
                }
            }

            else -> {
                // isEnabled is not set here, so Submit keeps the state last set by setValidation
                // or by the validator.
                positiveButton.run {
                    text = getString(R.string.button_submit)
                    visibility = View.VISIBLE
                    setOnClickListener { save(binding.nameText.text.toString(), binding.visibleCheck.isChecked) }
                }

                middleButton.visibility = View.GONE
            }
        }
    }

    companion object {

        const val WISH_LIST_FORM_FRAGMENT_TAG = "WISH_LIST_FORM_FRAGMENT_TAG"
        private const val ACTION = "ACTION"
        private const val WISH_LIST = "WISH_LIST"

        /**
         * Creates a new instance with arguments already configured for edit or create a new wish list
         * @param action
         * @param wishList
         */
        fun newInstance(action: Action, wishList: WishList? = null): WishListFormDialogFragment = WishListFormDialogFragment().withArguments(
                ACTION to action,
                WISH_LIST to wishList)

        /**
         * Enums are Serializable, so putSerializable can store the action in the arguments and in
         * the saved state.
         */
        enum class Action {
            ADD, EDIT
        }
    }
}
