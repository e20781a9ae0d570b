/*
 * Runs an address form displayed in a RecyclerView. It first gets a country list, either from its
 * cached field or from the repository LiveData, and builds an AddressFormAdapter from it. It then
 * gives the adapter per-country field definitions and an AddressBuilder, filled from an existing
 * Address or from the default country. The adapter calls back into the presenter when the country
 * changes, on autocomplete, on submit and when it needs to scroll. On submit, doValidation picks
 * the update flow or the add flow, and the confirmation button shows a loading state until the
 * success or error handler clears it. prepareRecyclerView must run first, because every path to
 * the view goes through the recyclerView field it sets.
 */
package com.dranelix.android.base.ui.presenter.account

import javax.inject.Inject

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables
import com.dranelix.android.base.ui.adapter.account.AddressFormAdapter
import com.dranelix.android.base.ui.adapter.account.AddressValidationState
import com.dranelix.android.base.ui.flow.account.AccountAddAddressFlow
import com.dranelix.android.base.ui.flow.account.AccountUpdateAddressFlow
import com.dranelix.android.base.ui.flow.base.UiSafeObserver
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.account.AddressFormFragment
import com.dranelix.android.base.ui.livedata.addressfields.AddressFieldsLiveData
import com.dranelix.android.base.ui.model.pojo.AddressBuilder
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.utils.AppUtils
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.core.L
import com.dranelix.core.RxUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.database.room.repository.CountriesRepository
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.obrario.configuration.addressvalidation.pojo.CountryAddressFields
import com.obrario.sdk.account.address.model.Address

/**
 * Connects the fragment to the add and update address flows. It holds the form's recycler view and
 * its cached, sorted country list between calls.
 */
class AddressFormPresenter(
        fragment: AddressFormFragment,
        connectivityStateFlow: ConnectivityStateFlow,
        private val countriesRepository: CountriesRepository,
        private val countryNewAppSetting: CountryNewAppSetting,
        private val addAddressFlowFactory: AccountAddAddressFlow.Factory,
        private val updateAddressFlowFactory: AccountUpdateAddressFlow.Factory
) : BasePresenter<AddressFormFragment>(fragment, connectivityStateFlow) {

    companion object {
        /**
         * ISO code used only by getCountry as the fallback when the requested country has no field
         * definitions.
         */
        private const val DEFAULT_COUNTRY = "GB"
    }

    /**
     * Both observers are built once and reused for every submission. Each submit wraps one in a
     * fresh UiSafeObserver for a new flow, and both send errors to onAddressError.
     */
    private val addAddressObserver = RxUtils.getObserver<String>({ onAddAddressReceived(it) }, { onAddressError(it) })
    private val updateAddressObserver = RxUtils.getObserver<String>({ onUpdateAddressReceived(it) }, { onAddressError(it) })
    /**
     * Used only to sort countries by their localized display name. When LanguageUtils has no
     * language, the app's supported language for the fragment's context is used instead.
     */
    private val languageIso: String = LanguageUtils.getInstance().languageIso
            ?: AppUtils.getSupportedLanguageIso(fragment.requireContext())
    /**
     * Read in prepareRecyclerView, so field definitions that arrive before the country list are
     * still applied once the adapter exists.
     */
    val addressFieldsLiveData = AddressFieldsLiveData()
    /**
     * Shared with each adapter created here. Its isValid LiveData decides whether the confirmation
     * button is enabled.
     */
    private val addressValidationState = AddressValidationState()
    /**
     * Stays null until the first non-empty repository emission. After that, later
     * prepareRecyclerView calls build the adapter straight away without observing the repository.
     */
    private var countryList: List<CountryEntity>? = null
    /**
     * Set only by prepareRecyclerView. Before that, every method that reads it does nothing.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * A null first name, last name or first address line is sent as an empty string, and email is
     * always null. The subscription is added before publishing, so the observer is attached before
     * the payload goes out.
     */
    private fun addAddress(addressBuilder: AddressBuilder) {
        val safeObserver = UiSafeObserver(addAddressObserver, fragment)
        val flow = addAddressFlowFactory.create()

        subscriptions.add(
            flow.subscribe(safeObserver)
        )

        addressBuilder.apply {
            flow.publish(
                AccountAddAddressFlow.NewAddress(
                    personTitle,
                    firstName ?: "",
                    lastName ?: "",
                    email = null,
                    country = country,
                    addressLine1 = addressLineOne ?: "",
                    addressLine2 = addressLineTwo,
                    city = city,
                    state = state,
                    zipCode = zipCode,
                    phone1 = phone1,
                    phone2 = phone2,
                    primaryShipping = primaryShipping,
                    primaryBilling = primaryBilling,
                    isTransient = isTransient,
                    pronunciationFirstName = pronunciationFirstName,
                    pronunciationLastName = pronunciationLastName,
                    district = district,
                    pccc = pccc
                )
            )
        }
    }

    /**
     * A null builder does nothing and shows no loading state. An address with an id that is not
     * transient is updated, while a transient one with an id is added as new. The loading spinner
     * starts after the request is published.
     */
    internal fun doValidation(addressBuilder: AddressBuilder?) {
        addressBuilder?.let {
            if (addressBuilder.addressId != null && !addressBuilder.isTransient) {
                updateAddress(it)
            } else {
                addAddress(it)
            }
            showLoadingButton(true)
        }
    }

    /**
     * Tries an exact ISO match first, then the DEFAULT_COUNTRY entry, and only then returns null.
     * For example, a null countryIso matches no entry and gets the default's fields.
     */
    private fun getCountry(fieldList: List<CountryAddressFields>, countryIso: String?): CountryAddressFields? =
            fieldList.firstOrNull { it.countryIso == countryIso }
                    ?: fieldList.firstOrNull { it.countryIso == DEFAULT_COUNTRY }

    /**
     * A null or empty argument falls back to the stored setting. Here it is only called without an
     * argument, so it always returns the setting.
     */
    private fun getDefaultCountry(country: String? = null): String {
        return country.takeIf { !it.isNullOrEmpty() } ?: countryNewAppSetting.get()
    }

    /**
     * Null until an AddressFormAdapter has been attached by prepareRecyclerView.
     */
    private fun getSelectedCountryIso(): String? {
        return (recyclerView?.adapter as? AddressFormAdapter)?.currentCountryIso
    }

    /**
     * Works only when the dialog window has a focused view, because that view's window token is
     * needed to hide the input.
     */
    private fun hideKeyboard() {
        fragment.dialog?.window?.currentFocus?.let {
            val inputMethodManager = fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Passes the new address id and the currently selected country ISO on as postCode. If the
     * fragment is no longer active, nothing happens, including clearing the loading state.
     */
    private fun onAddAddressReceived(address: String) {
        if (fragment.isActive()) {
            fragment.onSuccess(isUpdate = false, addressId = address, postCode = getSelectedCountryIso())
            showLoadingButton(false)
        }
    }

    /**
     * Unlike getCountry, this has no default fallback. If the builder's country has no field
     * definitions, the adapter keeps its current data.
     */
    internal fun onAddressAutoComplete(recyclerView: RecyclerView, addressBuilder: AddressBuilder, fieldList: List<CountryAddressFields>) {
        hideKeyboard()
        fieldList.firstOrNull { addressBuilder.country == it.countryIso }
                ?.let { (recyclerView.adapter as AddressFormAdapter).setData(it, addressBuilder) }
    }

    /**
     * Errors that are not ApiNewException are only logged. Field errors refresh the adapter item
     * of view type 2, 3 or 4 with the server message. Any other API error, except an expired
     * session, shows a generic toast. The loading state is cleared in every case.
     */
    private fun onAddressError(throwable: Throwable) {
        L.e(this, throwable)
        (throwable as? ApiNewException)?.let {
            val adapter = (recyclerView?.adapter) as? AddressFormAdapter
            when (it.errorType) {
                ApiError.ADDRESS_FIRST_NAME     -> adapter?.notifyItemChangedByViewType(2, it.message)
                ApiError.ADDRESS_LAST_NAME      -> adapter?.notifyItemChangedByViewType(3, it.message)
                ApiError.ADDRESS_LINE, ApiError.ADDRESS_PRIMARY_SHIPPING -> adapter?.notifyItemChangedByViewType(4, it.message)
                ApiError.EXPIRED_SESSION        -> {
                } // no toast for an expired session
                else                            -> ViewUtils.showToast(fragment.context, R.string.address_error_unknown, 0)
            }
        }
        showLoadingButton(false)
    }

    /**
     * Looks up the new country's field definitions by the selected entity's ISO. A country with no
     * definitions leaves the form as it is.
     */
    internal fun onCountryChange(recyclerView: RecyclerView, country: CountryEntity, addressBuilder: AddressBuilder, fieldList: List<CountryAddressFields>) {
        hideKeyboard()
        fieldList.firstOrNull { country.countryIso == it.countryIso }
                ?.let { (recyclerView.adapter as AddressFormAdapter).setData(it, addressBuilder) }
    }

    /**
     * Checks isRemoving instead of isActive, and reports no postCode, unlike the add path.
     */
    private fun onUpdateAddressReceived(addressId: String) {
        if (fragment != null && !fragment.isRemoving) {
            fragment.onSuccess(isUpdate = true, addressId = addressId)
            showLoadingButton(false)
        }
    }

    /**
     * Every call adds another validation observer, tied to the view lifecycle, and replaces the
     * adapter. The new adapter takes its default country from the stored setting and gets the
     * current login state.
     */
    internal fun setRecyclerViewAdapter(recyclerView: RecyclerView, countryList: List<CountryEntity>,
                                        atCheckout: Boolean, editAddress: Boolean, observables: CountryOldObservables,
                                        allowDifferentCountry: Boolean) {
        // A null validity value counts as invalid, so the button is disabled.
        addressValidationState.isValid().observe(fragment.viewLifecycleOwner) {
            (recyclerView.adapter as? AddressFormAdapter)?.confirmationButton?.isEnabled = it.orFalse()
        }
        val defaultCountryIso = countryNewAppSetting.get()
        val isLoggedIn = LoginUtils.isUserAuthenticated()
        recyclerView.adapter = AddressFormAdapter(countryList, defaultCountryIso, observables, isLoggedIn, atCheckout, editAddress, addressValidationState, allowDifferentCountry = allowDifferentCountry)
    }

    /**
     * Does nothing while no AddressFormAdapter is attached.
     */
    private fun showLoadingButton(loadingVisible: Boolean) {
        (recyclerView?.adapter as? AddressFormAdapter)?.confirmationButton?.showLoading(loadingVisible)
    }

    /**
     * doValidation already checks for a non-null id, so this let always runs from that path.
     * isTransient is not part of the edited payload.
     */
    private fun updateAddress(addressBuilder: AddressBuilder) {
        addressBuilder.addressId?.let {
            val safeObserver = UiSafeObserver(updateAddressObserver, fragment)
            val flow = updateAddressFlowFactory.create()

            subscriptions.add(
                flow.subscribe(safeObserver)
            )

            addressBuilder.apply {
                flow.publish(
                    AccountUpdateAddressFlow.EditedAddress(
                        it,
                        personTitle,
                        firstName ?: "",
                        lastName ?: "",
                        email = null,
                        country = country,
                        addressLine1 = addressLineOne ?: "",
                        addressLine2 = addressLineTwo,
                        city = city,
                        state = state,
                        zipCode = zipCode,
                        phone1 = phone1,
                        phone2 = phone2,
                        primaryShipping = primaryShipping,
                        primaryBilling = primaryBilling,
                        pronunciationFirstName = pronunciationFirstName,
                        pronunciationLastName = pronunciationLastName,
                        district = district,
                        pccc = pccc
                    )
                )
            }
        }
    }

    /**
     * Returns null until the adapter exists.
     */
    fun getConfirmationButton(): View? {
        return (recyclerView?.adapter as? AddressFormAdapter)?.confirmationButton
    }

    /**
     * Item animations are turned off on the list. The fragment, not its view, is the lifecycle
     * owner of the repository observer.
     */
    fun prepareRecyclerView(recyclerView: RecyclerView, atCheckout: Boolean, editAddress: Boolean, countryOldObservables: CountryOldObservables, allowDifferentCountry: Boolean) {
        this.recyclerView = recyclerView
        recyclerView.itemAnimator = null
        if (countryList != null) {
            setRecyclerViewAdapter(recyclerView, countryList!!, atCheckout, editAddress, countryOldObservables, allowDifferentCountry)
        } else {
            countriesRepository.pojoLiveData.observe(fragment, androidx.lifecycle.Observer {
                when {
                    // Only the first non-empty emission builds the adapter. After that the adapter
                    // is non-null, so later emissions are ignored.
                    recyclerView.adapter == null && !it.isNullOrEmpty() -> {
                        // Sorted by display name in languageIso, so the country order follows the
                        // UI language.
                        countryList = it.sortedBy { item -> CountryUtils.getCountryDisplayName(item, languageIso) }
                        setRecyclerViewAdapter(recyclerView, countryList.orEmpty(), atCheckout, editAddress, countryOldObservables, allowDifferentCountry)
                        // Applies field definitions that arrived before the countries, using the
                        // fragment's current address.
                        addressFieldsLiveData.value?.data?.let { updateAdapter(fragment.address, it) }
                    }
                }
            })
        }
    }

    fun updateAdapter(address: Address?, fieldList: List<CountryAddressFields>) {
        // When there is no address, an empty builder is made: the country comes from the setting
        // and the primary shipping, primary billing and transient flags are false. For an existing
        // address, a single address line gives an empty second line, and only the first
        // pronunciation entry is used.
        val addressBuilder = address?.let {
            AddressBuilder(
                    addressId = it.id,
                    personTitle = it.personTitle,
                    _firstName = it.firstName,
                    _lastName = it.lastName,
                    _addressLineOne = it.addressLine[0] as String,
                    _addressLineTwo = if (it.addressLine.size > 1) it.addressLine[1] as String else "",
                    _city = it.city,
                    _state = it.state,
                    country = it.country,
                    _zipCode = it.zipCode,
                    _phone1 = it.phone1,
                    _phone2 = it.phone2,
                    _pronunciationFirstName = it.pronunciations?.getOrNull(0)?.firstName.orEmpty(),
                    _pronunciationLastName = it.pronunciations?.getOrNull(0)?.lastName.orEmpty(),
                    primaryShipping = it.primaryShipping,
                    primaryBilling = it.primaryBilling,
                    isTransient = it.transient,
                    _pccc = it.pccc,
                    _district = it.district
            )
        } ?: AddressBuilder(null, null, null, null, null, null, null, null, getDefaultCountry(),
                null, null, null, null, null, false, false, false, null, null)

        // Before prepareRecyclerView, or while the adapter is still waiting for countries, neither
        // data nor callbacks are applied; fields already loaded are handed on once the countries arrive.
        recyclerView?.also {
            (it.adapter as? AddressFormAdapter)?.apply {
                // If neither the address's country nor DEFAULT_COUNTRY has fields, setData is
                // skipped but the callbacks below are still installed.
                getCountry(fieldList, addressBuilder.country)?.let { countryFields ->
                    setData(countryFields, addressBuilder)
                }

                // The callbacks capture this call's recycler view and fieldList. Calling
                // updateAdapter again with new fields replaces them, so country changes then look
                // up the newer list.
                updateCallbacks(
                    { country, builder -> onCountryChange(it, country, builder, fieldList) },
                    { builder -> onAddressAutoComplete(it, builder, fieldList) },
                    { builder -> doValidation(builder) },
                    { requestedPosition ->
                        val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(fragment.context) {
                            // SNAP_TO_START scrolls until the requested item's top lines up with
                            // the list's top, rather than just bringing it into view.
                            override fun getVerticalSnapPreference(): Int {
                                return SNAP_TO_START
                            }
                        }
                        smoothScroller.targetPosition = requestedPosition
                        // Reads the presenter's current recyclerView field rather than the
                        // captured one, and does nothing without a layout manager.
                        this@AddressFormPresenter.recyclerView?.layoutManager?.startSmoothScroll(smoothScroller)
                    }
                )
            }
        }
    }

    /**
     * Holds the injected dependencies and passes connectivityStateFlow to the base factory, which
     * hands it to each presenter.
     */
    class Factory @Inject constructor(
        connectivityStateFlow: ConnectivityStateFlow,
        private val countriesRepository: CountriesRepository,
        private val countryNewAppSetting: CountryNewAppSetting,
        private val addAddressFlowFactory: AccountAddAddressFlow.Factory,
        private val updateAddressFlowFactory: AccountUpdateAddressFlow.Factory
    ) : BasePresenter.Factory<AddressFormFragment, AddressFormPresenter>(connectivityStateFlow) {
        /**
         * Builds a new presenter each time, so country cache, observers and validation state are
         * never shared between fragments.
         */
        override fun create(fragment: AddressFormFragment): AddressFormPresenter {
            return AddressFormPresenter(
                fragment = fragment,
                connectivityStateFlow = connectivityStateFlow,
                countriesRepository = countriesRepository,
                countryNewAppSetting = countryNewAppSetting,
                addAddressFlowFactory = addAddressFlowFactory,
                updateAddressFlowFactory = updateAddressFlowFactory
            )
        }
    }
}
