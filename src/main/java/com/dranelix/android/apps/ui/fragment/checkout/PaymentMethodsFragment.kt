/*
 * Lets the user choose or add a payment method during checkout. The Bag arrives through the
 * arguments or saved state under CheckoutFragment.BAG and is handed, with the recycler view, to
 * the presenter once the view exists. The shared-element enter transition keeps the list rows
 * hidden and then fades them in. Tapping the FAB or the add-card view opens CardEditDialogFragment
 * with this fragment as its target. The result returns through onAddCardSuccess or onAddCardError,
 * and on success the card details are copied onto the hosting CheckoutActivity before navigating
 * back.
 */
package com.dranelix.android.apps.ui.fragment.checkout

import android.content.Context
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.RecyclerView
import android.transition.TransitionSet
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.activity.CheckoutActivity
import com.dranelix.android.apps.ui.fragment.account.CardEditDialogFragment
import com.dranelix.android.apps.ui.fragment.base.BaseFragment
import com.dranelix.android.apps.ui.presenter.checkout.PaymentMethodsPresenter
import com.dranelix.android.apps.ui.presenter.checkout.PaymentMethodsPresenter.Factory
import com.dranelix.android.apps.ui.view.BrandButton
import com.dranelix.android.apps.utils.ApplicationUtils
import com.dranelix.android.apps.utils.OnCheckoutAddCardListener
import com.dranelix.android.apps.utils.TransitionUtils
import com.dranelix.android.apps.utils.ViewType
import com.dranelix.android.apps.utils.ViewUtils
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import javax.inject.Inject

class PaymentMethodsFragment : BaseFragment<PaymentMethodsFragment, PaymentMethodsPresenter, Factory>(), OnCheckoutAddCardListener {

    @Inject
    lateinit var internalPresenterFactory: Factory

    /**
     * Set in onCreate or onRestoreState and has no default, so reading it before either runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bag: Bag

    @BindView(R.id.payment_methods_recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.payment_methods_recycler_view_wrapper)
    lateinit var recyclerViewWrapper: View

    @BindView(R.id.view_error)
    lateinit var emptyView: View

    @BindView(com.dranelix.R.id.view_error_text_top)
    lateinit var errorTopText: TextView

    @BindView(com.dranelix.R.id.view_error_text_bottom)
    lateinit var errorBottomText: TextView

    @BindView(com.dranelix.R.id.view_error_button_bottom)
    lateinit var errorBottomButton: BrandButton

    @BindView(R.id.view_loading)
    lateinit var progressBar: View

    @BindView(R.id.payment_methods_fab)
    lateinit var addPaymentMethodFab: FloatingActionButton

    override fun getPresenterFactory(): Factory {
        return internalPresenterFactory
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_methods
    }

    override fun getViewType(): ViewType? {
        return null
    }

    override fun getTitle(): String? {
        return getString(R.string.checkout_payment_methods_title)
    }

    override fun hideToolbarShadowByDefault(): Boolean? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NapApplication.getComponent().inject(this)
        init()

        // Saved state is preferred over the arguments from newInstance; both store the Bag under
        // the same key, so one read serves either source.
        val bundle = savedInstanceState ?: arguments
        if (bundle != null) {
            bag = bundle.getSerializable(CheckoutFragment.BAG) as Bag
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The enter transition is postponed around the presenter call, so it starts only after
        // setPaymentMethods has returned.
        postponeEnterTransition()

        presenter.setPaymentMethods(recyclerView, bag)

        startPostponedEnterTransition()
    }

    override fun onAttach(context: Context?) {
        // The as? cast gives null when the shared-element enter transition is not a TransitionSet.
        // The two lambdas read recyclerView, which is bound after onAttach, so they must not run
        // before the view is created.
        super.onAttach(context)

        //Setting up shared element enter transition behaviour
        TransitionUtils.setTransitionActions(sharedElementEnterTransition as? TransitionSet, {
            //Setting up enter transition behaviour
            TransitionUtils.setAlphaOnChildViews(recyclerView, 0f)
        }) { //Fade in views after transition
            TransitionUtils.fadeInChildViews(recyclerView)
        }
    }

    override fun onSaveState(outState: Bundle) {
        outState.putSerializable(CheckoutFragment.BAG, bag)

        super.onSaveState(outState)
    }

    override fun onRestoreState(outState: Bundle) {
        super.onRestoreState(outState)

        // Unlike onCreate, this read is guarded by containsKey, so a bundle without a Bag leaves
        // the current value in place.
        if (outState.containsKey(CheckoutFragment.BAG)) {
            bag = outState.getSerializable(CheckoutFragment.BAG) as Bag
        }
    }

    override fun onAddCardSuccess(cardToken: String, brand: String, saveCard: Boolean, primary: Boolean) {
        // The host must be a CheckoutActivity, or this cast throws ClassCastException.
        val checkoutActivity = activity as CheckoutActivity
        // For example, token "" sets nothing on the activity. Token "tok" with saveCard false and
        // primary true sets the method, token and brand, but primary is ignored, because it is
        // only applied when saveCard is true.
        if (cardToken.isNotEmpty()) {
            checkoutActivity.setPaymentMethod(PaymentMethod.CREDIT_CARD)
            checkoutActivity.setApiToken(cardToken)
            checkoutActivity.setBrand(brand)
            if (saveCard) {
                checkoutActivity.setSaveCard(true)
                if (primary) {
                    checkoutActivity.setPrimary(true)
                }
            }
        }

        // Runs on every success call, with or without a token, so this screen is always left
        // afterwards.
        checkoutActivity.onBackPressed()
    }

    override fun onAddCardError() {
        // view!! throws if this callback arrives after the fragment's view has been destroyed.
        ApplicationUtils.showSnackbar(view!!, getString(R.string.account_error))
    }

    override fun connectionError() {
        ViewUtils.showToast(context, R.string.error_check_connection, 0)
    }

    @OnClick(R.id.payment_methods_fab, R.id.payment_methods_add_card)
    fun onCardAddClick() {
        // When the presenter reports no connection, the click does nothing.
        if (presenter.isConnected) {
            val fragmentManager = activity?.supportFragmentManager
            val transaction = fragmentManager?.beginTransaction()

            //Launch add card fragment
            val dialogFragment = CardEditDialogFragment.newInstance()
            val dialogBundle = Bundle()
            dialogBundle.putInt(CardEditDialogFragment.SECTION, 1)
            dialogFragment.arguments = dialogBundle
            // With this fragment as target (request code 0), the dialog can reach it through
            // getTargetFragment, which is how the OnCheckoutAddCardListener callbacks can get back
            // here.
            dialogFragment.setTargetFragment(this, 0)
            dialogFragment.show(transaction, CardEditDialogFragment.CARD_ADD_DIALOG_FRAGMENT_TAG)
        }
    }

    companion object {

        const val PAYMENT_METHODS_FRAGMENT_TAG = "PAYMENT_METHODS_FRAGMENT_TAG"

        fun newInstance(bag: Bag): PaymentMethodsFragment {
            val args = Bundle()
            // This is the same key that onCreate and onRestoreState read, and that onSaveState
            // writes.
            args.putSerializable(CheckoutFragment.BAG, bag)
            val fragment = PaymentMethodsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
