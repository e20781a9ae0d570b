/*
 * Drives the checkout list screen: setupViews puts a CheckoutAdapter on the given RecyclerView,
 * sends row clicks to the fragment by view type, and starts listening for the store country and
 * the current user. Each edit (shipping address, shipping method, payment method, billing address)
 * records the edited row's view type in itemRefreshing and subscribes an observer to a newly
 * created flow. When the reply arrives, the new Bag is stored on the fragment and only that row or
 * range is redrawn, and itemRefreshing goes back to -1 on a bag, a null or an error. The customer
 * care email and phone come from the country and are used by the contact actions, which open an
 * intent or copy the value to the clipboard instead. Factory holds the injected dependencies and
 * builds one presenter per fragment.
 */
package com.dranelix.android.apps.ui.presenter.checkout

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.Toast

import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.dranelix.android.apps.core.database.room.entity.Country
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAdapter
import com.dranelix.android.base.ui.adapter.checkout.CheckoutConfirmationAdapter
import com.dranelix.android.base.ui.flow.bag.BagOrderMessagesFlow
import com.dranelix.android.base.ui.flow.base.UiSafeObserver
import com.dranelix.android.apps.ui.flow.checkout.AddPaymentMethodFlow
import com.dranelix.android.apps.ui.flow.checkout.GetCheckoutFlow
import com.dranelix.android.apps.ui.flow.checkout.UpdatePaymentMethodFlow
import com.dranelix.android.apps.ui.flow.checkout.UpdateShippingAddressFlow
import com.dranelix.android.apps.ui.flow.checkout.UpdateShippingMethodFlow
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.flow.state.UserChangedStateFlow
import com.dranelix.android.base.ui.fragment.checkout.CheckoutFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.persistence.database.room.repository.CountryRepository
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.core.L
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.core.RxUtils
import com.dranelix.android.base.utils.ViewUtils
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.Checkout
import com.obrario.wcs.user.model.User

import javax.inject.Inject

import rx.Observer

/**
 * Takes the fragment plus one factory per server operation; isConnected and subscriptions, used
 * below, come from the inherited BasePresenter.
 */
class CheckoutPresenter(fragment: CheckoutFragment,
                        uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                        connectivityStateFlow: ConnectivityStateFlow,
                        private val bagFlowFactory: BagOrderMessagesFlow.Factory,
                        private val updateShippingAddressFlowFactory: UpdateShippingAddressFlow.Factory,
                        private val updateShippingMethodsFlowFactory: UpdateShippingMethodFlow.Factory,
                        private val addPaymentMethodFlowFactory: AddPaymentMethodFlow.Factory,
                        private val updatePaymentMethodFlowFactory: UpdatePaymentMethodFlow.Factory,
                        private val getCheckoutFlowFactory: GetCheckoutFlow.Factory,
                        private val countryNewAppSetting: CountryNewAppSetting,
                        private val languageNewAppSetting: LanguageNewAppSetting,
                        private val countryRepositoryFactory: CountryRepository.Factory,
                        private val userChangedStateFlow: UserChangedStateFlow) : BasePresenter<CheckoutFragment>(fragment, uncaughtExceptionHandler, connectivityStateFlow) {

    /**
     * Set only in setupViews, and every callback below reads its adapter, so setupViews must run
     * before any click or update reply; otherwise the lateinit access throws.
     */
    private lateinit var checkoutRecyclerView: RecyclerView
    /**
     * Filled from the observed country in getCountry; it stays null until the country arrives or
     * when the country has none, and then the matching contact click does nothing.
     */
    private var customerCareEmail: String? = null
    private var customerCarePhone: String? = null
    /**
     * View type of the row waiting for a server reply (5 to 8, set by the update methods). The
     * adapter reads it through a lambda, and onItemClick uses it to ignore clicks on that row;
     * each reply or error callback sets it to -1.
     */
    private var itemRefreshing: Int = 0
    /**
     * Last non-null user seen on the user-changed stream.
     */
    private var user: User? = null

    /**
     * Falls back to an empty string when no country is stored.
     */
    private fun getCurrentCountry() = countryNewAppSetting.get().orEmpty()

    private fun getCurrentLanguage() = languageNewAppSetting.get()?.iso.orEmpty()

    /**
     * The adapter gets itemRefreshing as a lambda, so it sees the current value on every read
     * rather than one taken here. It also gets onCompleteOrder as its completion callback.
     */
    fun setupViews(checkoutRecyclerView: RecyclerView, bag: Bag) {
        this.checkoutRecyclerView = checkoutRecyclerView

        val countryIso = getCurrentCountry()
        checkoutRecyclerView.adapter = CheckoutAdapter(bag, countryIso, { itemRefreshing }, { cvv: String?, orderId: String? -> this.onCompleteOrder(cvv, orderId) })
        RecyclerItemClick.add(checkoutRecyclerView).setOnItemClickListener(object : RecyclerItemClick.OnItemClickListener {
            override fun onItemClicked(recyclerView: RecyclerView, position: Int, view: View) {
                onItemClick(position, view)
            }
        })
        checkoutRecyclerView.layoutManager = LinearLayoutManager(fragment.activity)
        // The country and user observers start only after the adapter and layout manager are in
        // place.
        getCountry()
        loadData()
    }

    /**
     * Example: while itemRefreshing is 6, a click on a type 6 row is dropped, but a type 7 row
     * still opens payment selection if CheckoutAdapter allows it for the current bag. A null view
     * type (no adapter) matches no branch, so nothing happens.
     */
    private fun onItemClick(position: Int, view: View) {
        Log.v("CHECKOUT", "Checkout Adapter OnItemClick")
        val itemViewType = checkoutRecyclerView.adapter?.getItemViewType(position)
        if (position >= 0 && (itemViewType == null || itemViewType != itemRefreshing)) {
            when (itemViewType) {
                2 -> clearOrderMessages()
                3 -> fragment.onWrapperItemsClick(view)
                4 -> fragment.onWrapperGiftClick(view)
                5 -> fragment.onWrapperAddressShippingClick(view)
                // Types 6 to 8 react only when the matching CheckoutAdapter check passes for the
                // fragment's current bag.
                6 -> if (CheckoutAdapter.isShippingMethodEnabled(fragment.bag)) fragment.onWrapperMethodShippingClick(view)
                7 -> if (CheckoutAdapter.isPaymentMethodEnabled(fragment.bag)) fragment.onWrapperMethodPaymentClick(view)
                8 -> if (CheckoutAdapter.isBillingAddressEnabled(fragment.bag)) fragment.onWrapperAddressBillingClick(view)
            }
        }
    }

    /**
     * When offline, nothing happens: no progress bar is shown and no request is made. Otherwise
     * the reply goes to bagObserver.
     */
    private fun clearOrderMessages() {
        if (isConnected) {
            showProgressBar()
            subscriptions.add(bagFlowFactory.create(true).subscribe(bagObserver, fragment))
        }
    }

    /**
     * Both outcomes hide the progress bar that clearOrderMessages showed before the request.
     */
    private val bagObserver: Observer<Bag> = RxUtils.getObserver(this::onBagReceived, this::onBagError)

    private fun onBagReceived(bag: Bag) {
        hideProgressBar()
        // The fragment's bag is updated first so later enable checks and order completion read the
        // new state; then the whole list is rebuilt from it.
        fragment.bag = bag
        (checkoutRecyclerView.adapter as CheckoutAdapter).setItems(bag)
    }

    private fun onBagError(throwable: Throwable) {
        hideProgressBar()
        L.e(this, throwable, "Clear Order Messages Error")
    }

    /**
     * When the activity is null or is not a BaseActionBarActivity, the as? cast yields null and no
     * indicator is shown.
     */
    private fun showProgressBar() {
        (fragment.activity as? BaseActionBarActivity)?.let { it.showProgressBar() }
    }

    private fun hideProgressBar() {
        (fragment.activity as? BaseActionBarActivity)?.let { it.hideProgressBar() }
    }

    /**
     * Marks the shipping address row (type 5) as refreshing before the request, so clicks on it
     * are ignored until a reply arrives.
     */
    fun updateShippingAddress(addressId: String) {
        this.itemRefreshing = 5
        val updateShippingAddressFlow = updateShippingAddressFlowFactory.create(addressId)
        subscriptions.add(updateShippingAddressFlow.subscribe(updateShippingAddressObserver, fragment))
    }

    private val updateShippingAddressObserver: Observer<Bag> = RxUtils.getObserver(this::onShippingAddressReceived, this::onShippingAddressError)

    /**
     * A non-null bag replaces the fragment's bag and refreshes five rows starting at the shipping
     * address position. A null bag redraws that same range with itemRefreshing already reset and
     * shows the generic unknown-error toast.
     */
    private fun onShippingAddressReceived(bag: Bag?) {
        itemRefreshing = -1
        val adapter = checkoutRecyclerView.adapter as CheckoutAdapter
        if (bag != null) {
            fragment.bag = bag
            adapter.setItemsInRange(bag, adapter.shippingAddressPosition, 5)
        } else {
            adapter.notifyItemRangeChanged(adapter.shippingAddressPosition, 5)
            Toast.makeText(fragment.context, fragment.context?.getString(R.string.checkout_get_bag_error_unknown), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the message carried by the exception and rebinds the rows from the shipping address
     * position after itemRefreshing is reset.
     */
    private fun onShippingAddressError(throwable: Throwable) {
        itemRefreshing = -1
        L.e(this, throwable)
        Toast.makeText(fragment.context, (throwable as ApiNewException).message, Toast.LENGTH_SHORT).show()
        val adapter = checkoutRecyclerView.adapter as CheckoutAdapter
        adapter.notifyItemRangeChanged(adapter.shippingAddressPosition, 3)
    }

    /**
     * The observer, wrapped in UiSafeObserver with the fragment, is attached before the request is
     * published, so the reply already has a subscriber waiting.
     */
    fun updateShippingMethod(shippingMethodId: String) {
        this.itemRefreshing = 6
        val updateShippingMethodFlow = updateShippingMethodsFlowFactory.create()
        subscriptions.add(updateShippingMethodFlow.subscribe(UiSafeObserver(updateShippingMethodObserver, fragment)))
        updateShippingMethodFlow.publish(UpdateShippingMethodFlow.UpdateShippingMethod(shippingMethodId))
    }

    private val updateShippingMethodObserver: Observer<Bag> = RxUtils.getObserver(this::onShippingMethodReceived, this::onShippingMethodError)

    /**
     * Same pattern as the shipping address reply, but only the single shipping method row is
     * replaced or redrawn.
     */
    private fun onShippingMethodReceived(bag: Bag?) {
        itemRefreshing = -1
        val adapter = checkoutRecyclerView.adapter as CheckoutAdapter
        if (bag != null) {
            fragment.bag = bag
            adapter.setItem(bag, adapter.shippingMethodPosition)
        } else {
            adapter.notifyItemChanged(adapter.shippingMethodPosition)
            Toast.makeText(fragment.context, fragment.context?.getString(R.string.checkout_get_bag_error_unknown), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Unlike the payment and billing failures, this one shows the exception's own message.
     */
    private fun onShippingMethodError(throwable: Throwable) {
        itemRefreshing = -1
        L.e(this, throwable)
        Toast.makeText(fragment.context, (throwable as ApiNewException).message, Toast.LENGTH_SHORT).show()
        val adapter = checkoutRecyclerView.adapter as CheckoutAdapter
        adapter.notifyItemChanged(adapter.shippingMethodPosition)
    }

    /**
     * Thanks to the defaults, callers can pass only the method; the token, brand, save and primary
     * flags and billing id go into the published request as given.
     */
    fun addPaymentMethod(paymentMethod: PaymentMethod, apiToken: String? = null, brand: String? = null, saveCard: Boolean = false, primary: Boolean = false, billingAddressId: String? = null) {
        this.itemRefreshing = 7
        val addPaymentMethodFlow = addPaymentMethodFlowFactory.create()
        subscriptions.add(addPaymentMethodFlow.subscribe(UiSafeObserver(paymentMethodObserver, fragment)))
        addPaymentMethodFlow.publish(AddPaymentMethodFlow.AddPaymentMethod(paymentMethod, apiToken, brand, saveCard, primary, billingAddressId))
    }

    /**
     * Shares paymentMethodObserver with addPaymentMethod, so replies from both go through the same
     * payment row handling; the billing address is passed as null here.
     */
    fun updatePaymentMethod(apiToken: String, paymentMethod: String) {
        this.itemRefreshing = 7
        val updatePaymentMethodFlow = updatePaymentMethodFlowFactory.create()
        subscriptions.add(updatePaymentMethodFlow.subscribe(UiSafeObserver(paymentMethodObserver, fragment)))
        updatePaymentMethodFlow.publish(UpdatePaymentMethodFlow.UpdatePaymentMethod(apiToken, paymentMethod, null))
    }

    private val paymentMethodObserver: Observer<Bag> = RxUtils.getObserver(this::onPaymentMethodReceived, this::onPaymentMethodError)

    /**
     * Replaces or redraws only the payment method row, as the shipping method reply does for its
     * row.
     */
    private fun onPaymentMethodReceived(bag: Bag?) {
        itemRefreshing = -1
        val adapter = checkoutRecyclerView.adapter as CheckoutAdapter
        if (bag != null) {
            fragment.bag = bag
            adapter.setItem(bag, adapter.paymentMethodPosition)
        } else {
            adapter.notifyItemChanged(adapter.paymentMethodPosition)
            Toast.makeText(fragment.context, fragment.context?.getString(R.string.checkout_get_bag_error_unknown), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * For both add and update failures, shows the generic unknown-error text rather than the
     * exception's message.
     */
    private fun onPaymentMethodError(throwable: Throwable) {
        itemRefreshing = -1
        L.e(this, throwable)
        Toast.makeText(fragment.context, fragment.context?.getString(R.string.checkout_get_bag_error_unknown), Toast.LENGTH_SHORT).show()
        val adapter = checkoutRecyclerView.adapter as CheckoutAdapter
        adapter.notifyItemChanged(adapter.paymentMethodPosition)
    }

    /**
     * Reuses the payment method update flow with a null token and the billing address id, and
     * marks row type 8. Replies go to their own observer, so only the billing address row is
     * touched.
     */
    fun updateBillingAddress(billingAddressId: String, paymentMethod: String) {
        itemRefreshing = 8
        val updatePaymentMethodFlow = updatePaymentMethodFlowFactory.create()
        subscriptions.add(updatePaymentMethodFlow.subscribe(UiSafeObserver(updateBillingAddressObserver, fragment)))
        updatePaymentMethodFlow.publish(UpdatePaymentMethodFlow.UpdatePaymentMethod(null, paymentMethod, billingAddressId))
    }

    private val updateBillingAddressObserver: Observer<Bag> = RxUtils.getObserver(this::onBillingAddressReceived, this::onBillingAddressError)

    /**
     * Replaces or redraws only the billing address row; a null bag also shows the generic error
     * toast.
     */
    private fun onBillingAddressReceived(bag: Bag?) {
        itemRefreshing = -1
        val adapter = checkoutRecyclerView.adapter as CheckoutAdapter
        if (bag != null) {
            fragment.bag = bag
            adapter.setItem(bag, adapter.billingAddressPosition)
        } else {
            adapter.notifyItemChanged(adapter.billingAddressPosition)
            Toast.makeText(fragment.context, fragment.context?.getString(R.string.checkout_get_bag_error_unknown), Toast.LENGTH_SHORT).show()
        }
    }

    private fun onBillingAddressError(throwable: Throwable) {
        itemRefreshing = -1
        L.e(this, throwable)
        Toast.makeText(fragment.context, fragment.context?.getString(R.string.checkout_get_bag_error_unknown), Toast.LENGTH_SHORT).show()
        val adapter = checkoutRecyclerView.adapter as CheckoutAdapter
        adapter.notifyItemChanged(adapter.billingAddressPosition)
    }

    /**
     * Called by the adapter; checkout progress is turned on first. Example: if the first payment
     * instruction is CREDIT_CARD and cvv is null, the fragment's CVV dialog opens instead. A
     * credit card with a cvv, or any other method, goes to completeCheckout with the cvv as given.
     */
    private fun onCompleteOrder(cvv: String?, orderId: String?) {
        Log.v("CHECKOUT", "Complete Order")
        setCheckoutProgress(true)
        val bag = fragment.bag
        if (bag != null) {
            val placement = (bag.paymentInstruction[0] as PaymentInstruction).paymentMethod
            if (placement == PaymentMethod.CREDIT_CARD && cvv == null) {
                fragment.openCvvDialog()
            } else {
                completeCheckout(cvv)
            }
        } else {
            Log.e("CHECKOUT", "onCompleteOrder bag not found")
        }
    }

    fun completeCheckout(cvv: String?) {
    }

    private fun onOrderCompleted(checkout: Checkout) {
        Log.v("CHECKOUT", "Order Complete!! Order id: " + checkout.orderId)
        setCheckoutProgress(false)
        RecyclerItemClick.remove(checkoutRecyclerView)
        checkoutRecyclerView.adapter = CheckoutConfirmationAdapter(checkout, customerCareEmail, customerCarePhone, user, { customerCareEmailClick() }, { customerCarePhoneClick() })
    }

    private val completeOrderObserver: Observer<Checkout> = RxUtils.getObserver(this::onOrderCompleted, this::onOrderError)

    private fun onOrderError(throwable: Throwable) {
        setCheckoutProgress(false)
        Log.e("BUREK", "BUREK onOrderError - " + throwable)
    }

    /**
     * Passes the flag to the CheckoutAdapter currently on the list.
     */
    fun setCheckoutProgress(showProgress: Boolean) {
        (checkoutRecyclerView.adapter as CheckoutAdapter).setCheckoutProgress(showProgress)
    }

    /**
     * Observes the country LiveData with the fragment as lifecycle owner, so updates stop once the
     * fragment is destroyed. A null country clears both contact fields.
     */
    private fun getCountry() {
        countryRepositoryFactory.create().pojoLiveData.observe(fragment, androidx.lifecycle.Observer<Country> { country ->
            customerCareEmail = country?.customerCareEmail
            customerCarePhone = country?.customerCarePhone
        })
    }

    /**
     * The user stream subscription is bound to the fragment and kept with the other subscriptions.
     */
    private fun loadData() {
        subscriptions.add(userChangedStateFlow.subscribe(userChangedObserver, fragment))
    }

    private val userChangedObserver: Observer<User> = RxUtils.getObserver(this::onUserChanged)

    /**
     * A null emission is ignored, so the previous user is kept.
     */
    private fun onUserChanged(user: User?) {
        if (user != null) {
            this.user = user
        }
    }

    /**
     * Opens an ACTION_VIEW intent for the prefix resource plus the email. If no app handles it,
     * the address is copied to the clipboard under the email-us label and a toast confirms the
     * copy.
     */
    private fun customerCareEmailClick() {
        customerCareEmail?.let { email ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(fragment.getString(R.string.mailto_prefix) + email)
            try {
                fragment.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val clipboard = fragment.activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val ClipBoardClip = ClipData.newPlainText(fragment.getString(R.string.email_us), email)
                clipboard.primaryClip = ClipBoardClip
                ViewUtils.showToast(fragment.activity, R.string.email_copied, Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * Dials only when ApplicationUtils reports that the device can make calls; ACTION_DIAL opens
     * the dialer with the number filled in rather than placing the call. Otherwise the number is
     * copied to the clipboard and a toast confirms it.
     */
    private fun customerCarePhoneClick() {
        customerCarePhone?.let { phone ->
            if (ApplicationUtils.canMakePhoneCalls()) {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse(fragment.getString(R.string.tel_prefix) + phone)
                fragment.startActivity(intent)
            } else {
                val clipboard = fragment.activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(fragment.getString(R.string.customer_care_number), phone)
                clipboard.primaryClip = clip
                ViewUtils.showToast(fragment.activity, R.string.phone_number_copied, Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * Injected holder of the presenter's dependencies; uncaughtExceptionHandler and
     * connectivityStateFlow go to the base factory, and create reads them from there.
     */
    class Factory @Inject constructor(uncaughtExceptionHandler: Thread.UncaughtExceptionHandler, connectivityStateFlow: ConnectivityStateFlow,
                                      private val bagFlowFactory: BagOrderMessagesFlow.Factory,
                                      private val updateShippingAddressFlowFactory: UpdateShippingAddressFlow.Factory,
                                      private val updateShippingMethodsFlowFactory: UpdateShippingMethodFlow.Factory,
                                      private val addPaymentMethodFlowFactory: AddPaymentMethodFlow.Factory,
                                      private val updatePaymentMethodFlowFactory: UpdatePaymentMethodFlow.Factory,
                                      private val getCheckoutFlowFactory: GetCheckoutFlow.Factory,
                                      private val countryNewAppSetting: CountryNewAppSetting,
                                      private val languageNewAppSetting: LanguageNewAppSetting,
                                      private val countryRepositoryFactory: CountryRepository.Factory,
                                      private val userChangedStateFlow: UserChangedStateFlow) : BasePresenter.Factory<CheckoutFragment, CheckoutPresenter>(uncaughtExceptionHandler, connectivityStateFlow) {

        /**
         * Builds a new presenter for the given fragment, passing every held dependency to it.
         */
        override fun create(fragment: CheckoutFragment): CheckoutPresenter {
            return CheckoutPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow, bagFlowFactory, updateShippingAddressFlowFactory, updateShippingMethodsFlowFactory,
                    addPaymentMethodFlowFactory, updatePaymentMethodFlowFactory, getCheckoutFlowFactory, countryNewAppSetting, languageNewAppSetting, countryRepositoryFactory,
                    userChangedStateFlow)
        }
    }

}
