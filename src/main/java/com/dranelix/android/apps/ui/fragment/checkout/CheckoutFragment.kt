/*
 * Shows the checkout screen for one Bag and hands the recycler view and bag to CheckoutPresenter
 * once the view exists. Choices made on other screens are left on CheckoutActivity. onResume reads
 * each one, compares it with the matching value the CheckoutAdapter companion helpers read from
 * the current bag, sends only changed values to the presenter, and then clears them on the
 * activity. Each section click handler opens a detail fragment with a shared-element transition.
 * The CVV dialog reports back through OnAddCvvListener to finish or cancel checkout, and the bag
 * is kept across recreation under the BAG key.
 */
package com.dranelix.android.apps.ui.fragment.checkout

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.transition.TransitionInflater
import android.util.Log
import android.view.View
import android.widget.Toast
import butterknife.BindView
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.activity.CheckoutActivity
import com.dranelix.android.apps.ui.activity.base.BaseActivity
import com.dranelix.android.apps.ui.adapter.checkout.CheckoutAdapter
import com.dranelix.android.apps.ui.fragment.base.BaseFragment
import com.dranelix.android.apps.ui.fragment.dialog.CvvDialogFragment
import com.dranelix.android.apps.ui.presenter.checkout.CheckoutPresenter
import com.dranelix.android.apps.utils.BagUtils
import com.dranelix.android.apps.utils.OnAddCvvListener
import com.dranelix.android.apps.utils.ViewType
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.address.request.addaddress.AddressType
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.wcs.wallet.model.WalletItem
import java.io.Serializable
import javax.inject.Inject

class CheckoutFragment : BaseFragment<CheckoutFragment, CheckoutPresenter, CheckoutPresenter.Factory>(), OnAddCvvListener {

    /**
     * Assigned in this class only by onRestoreState; onViewCreated and every section handler check
     * it for null before use.
     */
    var bag: Bag? = null

    @Inject lateinit var internalPresenterFactory: CheckoutPresenter.Factory

    @BindView(R.id.checkout_recycler_view) lateinit var recyclerView: RecyclerView

    override fun getPresenterFactory(): CheckoutPresenter.Factory {
        return internalPresenterFactory
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_checkout
    }
    override fun getViewType(): ViewType? {
        return null
    }
    override fun getTitle(): String? {
        return getString(R.string.purchase_path)
    }
    override fun hideToolbarShadowByDefault(): Boolean? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before init() so internalPresenterFactory, which getPresenterFactory
        // returns, is already assigned.
        NapApplication.getComponent().inject(this)
        init()
    }

    override fun onResume() {
        super.onResume()
        // The cast requires the host to be CheckoutActivity; any other host throws
        // ClassCastException here.
        val activity = activity as CheckoutActivity

        val newShippingAddress = activity.shippingAddressId
        val oldShippingAddress = CheckoutAdapter.Companion.getShippingAddress(bag)
        // Example: the activity holds "A2" and the bag's shipping address id is "A1", so the
        // update is sent and the field cleared; if both are "A1", nothing is sent and the value
        // stays on the activity.
        if (newShippingAddress != null && newShippingAddress != oldShippingAddress?.id) {
            presenter.updateShippingAddress(newShippingAddress)
            // clear it to ensure we don't keep using it
            activity.shippingAddressId = null
        }

        val newShippingMethod = activity.shippingMethodId
        val oldShippingMethod = CheckoutAdapter.Companion.getShippingMethodId(bag)
        // Same rule as the address: a null or unchanged method id sends no update and is not
        // cleared.
        if (newShippingMethod != null && newShippingMethod != oldShippingMethod) {
            presenter.updateShippingMethod(newShippingMethod)
            // clear it to ensure we don't keep using it
            activity.shippingMethodId = null
        }

        val newPaymentMethod = activity.paymentMethod
        val newApiToken = activity.apiToken
        val newBrand = activity.brand
        val newSaveCard = activity.saveCard
        val newPrimary = activity.primary
        val oldApiToken = CheckoutAdapter.Companion.getCardToken(bag)
        val oldPaymentMethod = CheckoutAdapter.Companion.getPaymentMethodId(bag)
        val newBillingAddress = activity.billingAddressId
        val oldBillingAddress = CheckoutAdapter.Companion.getBillingAddress(bag)

        // When a payment method is pending, all five payment fields below are cleared, even if
        // neither branch made a call, for example because the token matched.
        if (newPaymentMethod != null) {

            // on a card addition,
            // only process if this card has not been used before
            when (newPaymentMethod) {
                // A card needs both token and brand, and its token must differ from the bag's card
                // token; the billing id sent is the bag's current one, not newBillingAddress.
                PaymentMethod.CREDIT_CARD -> if (newApiToken != null && newBrand != null && newApiToken != oldApiToken) {
                    presenter.addPaymentMethod(
                        newPaymentMethod,
                        newApiToken,
                        newBrand,
                        newSaveCard,
                        newPrimary,
                        oldBillingAddress?.id
                    )
                }
                else -> if (newPaymentMethod.method != oldPaymentMethod) {
                    // Non-card methods are compared by their method value against the bag's
                    // payment method id and sent with no token or brand, with save and primary
                    // false.
                    presenter.addPaymentMethod(
                        newPaymentMethod,
                        null,
                        null,
                        false,
                        false,
                        oldBillingAddress?.id
                    )
                }
            }
            // clear payment method for the activity,
            // ensure we don't keep using it
            activity.apiToken = null
            activity.paymentMethod = null
            activity.brand = null
            activity.saveCard = false
            activity.primary = false
        }

        // oldPaymentMethod was read from the bag before any addPaymentMethod call above; when it
        // is null, the billing id is left on the activity for a later resume.
        if (newBillingAddress != null && oldPaymentMethod != null && newBillingAddress != oldBillingAddress?.id) {
            presenter.updateBillingAddress(newBillingAddress, oldPaymentMethod)
            // clear it to ensure we don't keep using it
            activity.billingAddressId = null
            // clear payment method for the activity,
            // ensure we don't keep using it
            activity.paymentMethod = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs only with a bag; without one the user sees only a toast and the list is
        // not set up.
        if (bag != null) {
            presenter.setupViews(recyclerView, bag!!)
            debugBagLogs()
        } else {
            Toast.makeText(context, "Bag is NULL", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Writes error-level log lines for each payment instruction's class name, each payment
     * information entry's method, and each saved card item's class name.
     */
    private fun debugBagLogs() {

        //DEBUGING
        for (orderPaymentInstruction in bag!!.paymentInstruction){
            Log.e("BUREK", "BUREK paymentInstruction - ${orderPaymentInstruction.javaClass.simpleName}")
        }


        // Destructuring takes each entry's first component as paymentMethod.
        for ((paymentMethod) in bag!!.paymentInformation){
            Log.e("BUREK", "BUREK usablePaymentInformation - " + paymentMethod.method)
        }


        // A null savedCardPayments is replaced by an empty list, so that loop logs nothing.
        for (walletItem in if (bag!!.savedCardPayments != null) bag!!.savedCardPayments!!.items else ArrayList<WalletItem>()){
            Log.e("BUREK", "BUREK wallet item - ${walletItem.javaClass.simpleName}")
        }
    }

    override fun onRestoreState(bundle: Bundle) {
        super.onRestoreState(bundle)
        // Requires the bundle to hold a Bag under BAG; a missing entry makes the non-null cast
        // throw.
        bag = bundle.getSerializable(BAG) as Bag
    }

    override fun onSaveState(outState: Bundle) {
        super.onSaveState(outState)
        // A null bag is stored as a null entry, which onRestoreState's non-null cast would then
        // reject.
        outState.putSerializable(BAG, bag as Serializable?)
    }

    //region FRAGMENT_TRANSITIONS
    fun onWrapperItemsClick(sharedElement: View) {
        Toast.makeText(context, "onWrapperItemsClick", Toast.LENGTH_SHORT).show()
        if (null != bag) {
            // The result of flattenOrderItems is cast to ArrayList, so it must actually be one.
            val newInstance = CheckoutItemsFragment.newInstance(BagUtils.getInstance().flattenOrderItems(bag!!.orderItems) as ArrayList<OrderItem>)
            setSharedElementTransition(newInstance)
            (activity as BaseActivity).newFragmentTransaction(
                newInstance, "CHECKOUT_ITEMS_FRAGMENT_TAG", false, true, sharedElement
            )
        }
    }

    fun onWrapperGiftClick(sharedElement: View) {
        Toast.makeText(context, "onWrapperGiftClick", Toast.LENGTH_SHORT).show()
    }

    fun onWrapperAddressShippingClick(sharedElement: View) {
        Toast.makeText(context, "onWrapperAddressShippingClick", Toast.LENGTH_SHORT).show()

        if (null != bag) {
            // Passes all the bag's addresses, the SHIPPING type and the bag's current shipping
            // address.
            val newInstance = CheckoutAddressesFragment.newInstance(bag!!.addresses as ArrayList<Address>, AddressType.SHIPPING, CheckoutAdapter.Companion.getShippingAddress(bag))
            setSharedElementTransition(newInstance)
            (activity as BaseActivity).newFragmentTransaction(
                newInstance, "CHECKOUT_SHIPPING_ADDRESSES_FRAGMENT_TAG", false, true, sharedElement
            )
        }
    }

    fun onWrapperMethodShippingClick(sharedElement: View) {
        Toast.makeText(context, "onWrapperMethodShippingClick", Toast.LENGTH_SHORT).show()

        if (bag != null && !bag!!.orderItems.isEmpty()) {
            // Only the first order item is read: its eleventh and thirteenth components give the
            // available methods and the selected method id; an empty item list opens nothing.
            val (_, _, _, _, _, _, _, _, _, _, availableShippingMethods, _, shippingMethodId) = bag!!.orderItems[0]
            val newInstance =
                ShippingMethodsFragment.newInstance(availableShippingMethods, shippingMethodId)

            setSharedElementTransition(newInstance)
            (activity as BaseActivity).newFragmentTransaction(
                newInstance, "SHIPPING_METHODS_FRAGMENT_TAG", false, true, sharedElement
            )
        }
    }

    fun onWrapperMethodPaymentClick(sharedElement: View) {
        Toast.makeText(context, "onWrapperMethodPaymentClick", Toast.LENGTH_SHORT).show()

        if (null != bag) {
            // The whole bag is handed over rather than selected fields.
            val newInstance = PaymentMethodsFragment.newInstance(bag!!)
            setSharedElementTransition(newInstance)
            (activity as BaseActivity).newFragmentTransaction(
                newInstance, "PAYMENT_METHODS_FRAGMENT_TAG", false, true, sharedElement
            )
        }
    }

    fun onWrapperAddressBillingClick(sharedElement: View) {
        Toast.makeText(context, "onWrapperAddressShippingClick", Toast.LENGTH_SHORT).show()

        if (null != bag) {
            // Same as the shipping handler but with the BILLING type and the bag's current billing
            // address.
            val newInstance = CheckoutAddressesFragment.newInstance(bag!!.addresses as ArrayList<Address>, AddressType.BILLING, CheckoutAdapter.Companion.getBillingAddress(bag))
            setSharedElementTransition(newInstance)
            (activity as BaseActivity).newFragmentTransaction(
                newInstance, "CHECKOUT_BILLING_ADDRESSES_FRAGMENT_TAG", false, true, sharedElement
            )
        }
    }

    /**
     * Must run before the transaction is committed so both transitions are in place when it
     * starts.
     */
    private fun setSharedElementTransition(myFragment: Fragment) {
        val inflater = TransitionInflater.from(activity)
        // This fragment's return transition and the new fragment's enter transition are built from
        // the same resource.
        sharedElementReturnTransition = inflater.inflateTransition(R.transition.shared_element_transition)
        myFragment.setSharedElementEnterTransition(inflater.inflateTransition(R.transition.shared_element_transition))
    }
    //endregion

    //region WALLET_CVV_DIALOG
    fun openCvvDialog() {
        // The dialog opens only when the bag yields a wallet item; otherwise the call does
        // nothing.
        val walletItem = CheckoutAdapter.Companion.getWalletItem(bag)
        if (walletItem != null) {
            // ft is null if the fragment has no activity at this point.
            val ft = activity
                ?.supportFragmentManager
                ?.beginTransaction()
            val newInstance = CvvDialogFragment.newInstance()
            val bundle = Bundle()
            // The wallet item goes to the dialog under WALLET_ITEM.
            bundle.putSerializable(WALLET_ITEM, walletItem as Serializable)
            newInstance.setArguments(bundle)
            // The target fragment with request code 0 links the dialog back to this fragment as
            // the OnAddCvvListener.
            newInstance.setTargetFragment(this, 0)
            newInstance.show(ft, "CVV_DIALOG_FRAGMENT_TAG")
        }
    }

    override fun onSuccess(cvv: String) {
        // The entered CVV goes straight to the presenter to finish checkout.
        presenter.completeCheckout(cvv)
    }

    override fun onCancel() {
        // Cancelling only turns off the checkout progress state; no order call is made.
        presenter.setCheckoutProgress(false)
    }
    //endregion

    companion object {

        private const val WALLET_ITEM = "WALLET_ITEM"

        @JvmField var BAG: String = "BAG"
        /**
         * The getter is public but only this class can reassign the tag.
         */
        var CHECKOUT_FRAGMENT_TAG: String = "CHECKOUT_FRAGMENT_TAG"
            private set

        fun newInstance(bag: Bag): CheckoutFragment {
            val bundle = Bundle()
            // The bag is placed in the arguments under the same BAG key that onSaveState and
            // onRestoreState use.
            bundle.putSerializable(BAG, bag)
            val newInstance = CheckoutFragment()
            newInstance.arguments = bundle
            return newInstance
        }
    }

}
