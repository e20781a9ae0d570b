/*
 * Drives the address form's list. setData must run first: it stores the builder, lays out the rows
 * and resets errors and validation. Until then the list has no rows. Binding reads the current
 * AddressBuilder. Each spinner, checkbox and text listener replaces it with an updated copy. Text
 * rows report their validity to addressValidationState under their view type. The callbacks set
 * through updateCallbacks carry the builder out when the country changes or the button is tapped.
 */
package com.dranelix.android.base.ui.adapter.account

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables
import com.dranelix.android.base.databinding.ViewtagAddressFormButtonBinding
import com.dranelix.android.base.databinding.ViewtagAddressFormCheckboxBinding
import com.dranelix.android.base.ui.model.pojo.AddressBuilder
import com.dranelix.android.base.ui.view.factory.ValidatorFactory
import com.dranelix.android.base.ui.view.factory.ValidatorFactory.Address.AddressValidationType
import com.dranelix.android.base.ui.viewtag.account.AddressFormEditTextViewHolder
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.obrario.configuration.addressvalidation.pojo.AddressField
import com.obrario.configuration.addressvalidation.pojo.AddressFieldType
import com.obrario.configuration.addressvalidation.pojo.CountryAddressFields
import java.util.Locale

/**
 * The rows of the address form: the country, the fields the chosen country's address rules list
 * (in a fixed order), the default shipping/billing boxes for a signed-in user, at checkout the box
 * that keeps the address in the address book, and the confirmation button. The row's view type
 * names its field, so an API error on a field is shown on its row (notifyItemChangedByViewType).
 * Every edit makes a new AddressBuilder (it is immutable); the button hands the current one on.
 */
class AddressFormAdapter(
    private val countryList: List<CountryEntity>,
    private val defaultCountryIso: String,
    private val observables: CountryOldObservables,
    private val isLoggedIn: Boolean,
    private val atCheckout: Boolean,
    private val editAddress: Boolean,
    private val addressValidationState: AddressValidationState,
    private val allowDifferentCountry: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view type numbers are used in three ways. They are the keys of errors and of
     * addressValidationState. Their numeric order also sets the order of the field rows, because
     * setData sorts by it. Renumbering them reorders the form.
     */
    companion object {
        const val VIEW_TYPE_COUNTRY = 0
        const val VIEW_TYPE_PERSON_TITLE = 1
        const val VIEW_TYPE_FIRST_NAME = 2
        const val VIEW_TYPE_LAST_NAME = 3
        const val VIEW_TYPE_ADDRESS_LINE_1 = 4
        const val VIEW_TYPE_ADDRESS_LINE_2 = 5
        const val VIEW_TYPE_CITY = 6
        const val VIEW_TYPE_STATE = 7
        const val VIEW_TYPE_ZIP_CODE = 8
        const val VIEW_TYPE_PHONE = 9
        const val VIEW_TYPE_PRIMARY_SHIPPING = 10
        const val VIEW_TYPE_PRIMARY_BILLING = 11
        const val VIEW_TYPE_SAVE_TO_ACCOUNT = 12
        const val VIEW_TYPE_BUTTON = 13

        /**
         * A field type missing from this map gets no row, since setData drops it with mapNotNull.
         */
        private val FIELD_VIEW_TYPES = mapOf(
            AddressFieldType.PERSON_TITLE to VIEW_TYPE_PERSON_TITLE,
            AddressFieldType.FIRST_NAME to VIEW_TYPE_FIRST_NAME,
            AddressFieldType.LAST_NAME to VIEW_TYPE_LAST_NAME,
            AddressFieldType.ADDRESS_LINE_1 to VIEW_TYPE_ADDRESS_LINE_1,
            AddressFieldType.ADDRESS_LINE_2 to VIEW_TYPE_ADDRESS_LINE_2,
            AddressFieldType.CITY to VIEW_TYPE_CITY,
            AddressFieldType.PROVINCE to VIEW_TYPE_STATE,
            AddressFieldType.ZIP to VIEW_TYPE_ZIP_CODE,
            AddressFieldType.PHONE to VIEW_TYPE_PHONE
        )
    }

    /**
     * field is null for the country, checkbox and button rows. It is set only for rows built from
     * the country's address fields.
     */
    private class Row(val viewType: Int, val field: AddressField? = null)

    /**
     * The spinner is created in code rather than inflated. One holder class serves both the
     * country and the title rows.
     */
    private class SpinnerViewHolder(val spinner: Spinner) : RecyclerView.ViewHolder(spinner)

    private class CheckboxViewHolder(val binding: ViewtagAddressFormCheckboxBinding) : RecyclerView.ViewHolder(binding.root)

    private class ButtonViewHolder(val binding: ViewtagAddressFormButtonBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rebuilt by setData. Positions in the list are adapter positions.
     */
    private var rows: List<Row> = emptyList()
    /**
     * Null until setData. While null, getItemCount is 0 and the listeners do nothing.
     */
    private var addressBuilder: AddressBuilder? = null
    /**
     * API error messages, keyed by view type. Only text rows display them, in bindEditText.
     */
    private val errors = mutableMapOf<Int, String?>()

    /**
     * Null until updateCallbacks. The invoke calls use ?., so events before then are ignored.
     */
    private var onCountryChange: ((CountryEntity, AddressBuilder) -> Unit)? = null
    private var onAddressAutoComplete: ((AddressBuilder) -> Unit)? = null
    private var onValidation: ((AddressBuilder) -> Unit)? = null
    private var onScrollRequest: ((Int) -> Unit)? = null

    /**
     * The button view from the last bind of the button row. Null until that row is bound.
     */
    var confirmationButton: ActionButton? = null
        private set

    /**
     * Falls back to defaultCountryIso when there is no builder or the builder has no country.
     */
    val currentCountryIso: String?
        get() = addressBuilder?.country ?: defaultCountryIso

    fun updateCallbacks(
        onCountryChange: (CountryEntity, AddressBuilder) -> Unit,
        onAddressAutoComplete: (AddressBuilder) -> Unit,
        onValidation: (AddressBuilder) -> Unit,
        onScrollRequest: (Int) -> Unit
    ) {
        // All four callbacks are replaced together. A later call overrides every earlier one.
        this.onCountryChange = onCountryChange
        this.onAddressAutoComplete = onAddressAutoComplete
        this.onValidation = onValidation
        this.onScrollRequest = onScrollRequest
    }

    /** Lays the form out for the country's fields and fills it from the builder. */
    fun setData(countryAddressFields: CountryAddressFields, addressBuilder: AddressBuilder) {
        // A guest's address can't go to an address book: it is for this order only.
        this.addressBuilder = if (isLoggedIn) addressBuilder else addressBuilder.isTransient(true)
        // Entries from the previous layout are dropped so they cannot apply to the new rows.
        // clear() also sets the form invalid until rows report.
        errors.clear()
        addressValidationState.clear()
        // Rows follow the view type order, not the order of the configuration. For example, fields
        // listed as ZIP, CITY, FIRST_NAME give rows FIRST_NAME (2), CITY (6), ZIP (8).
        val fieldRows = countryAddressFields.fields
            .mapNotNull { field -> FIELD_VIEW_TYPES[field.type]?.let { Row(it, field) } }
            .sortedBy { it.viewType }
        // Guests get no checkboxes. At checkout, a new address or an edited transient one also
        // gets the save box. Any other signed-in case gets only the two default boxes.
        val checkboxRows = when {
            !isLoggedIn -> emptyList()
            atCheckout && (!editAddress || addressBuilder.isTransient) ->
                listOf(Row(VIEW_TYPE_SAVE_TO_ACCOUNT), Row(VIEW_TYPE_PRIMARY_SHIPPING), Row(VIEW_TYPE_PRIMARY_BILLING))
            else -> listOf(Row(VIEW_TYPE_PRIMARY_SHIPPING), Row(VIEW_TYPE_PRIMARY_BILLING))
        }
        // For example, three fields at checkout for a signed-in user adding an address give 1 + 3
        // + 3 + 1 = 8 rows.
        rows = listOf(Row(VIEW_TYPE_COUNTRY)) + fieldRows + checkboxRows + Row(VIEW_TYPE_BUTTON)
        // Rows without a rule to check start out valid; the text rows report on binding.
        rows.filter { it.field == null || it.viewType == VIEW_TYPE_PERSON_TITLE }
            .forEach { addressValidationState.setFieldValid(it.viewType, true) }
        // The whole row set may differ from the last layout, so every position is invalidated.
        notifyDataSetChanged()
    }

    /** Shows the API's message on the row of that field (or clears it with null) and scrolls to it. */
    fun notifyItemChangedByViewType(viewType: Int, message: String?) {
        val position = rows.indexOfFirst { it.viewType == viewType }
        // The current country has no row for this field. The message is neither stored nor shown.
        if (position < 0) return
        errors[viewType] = message
        notifyItemChanged(position)
        // Asks the screen to scroll to the adapter position of the row just updated.
        onScrollRequest?.invoke(position)
    }

    override fun getItemCount(): Int = if (addressBuilder == null) 0 else rows.size

    override fun getItemViewType(position: Int): Int = rows[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Country and title share this holder type. onBindViewHolder tells them apart by the
            // row's view type.
            VIEW_TYPE_COUNTRY, VIEW_TYPE_PERSON_TITLE -> SpinnerViewHolder(Spinner(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
            VIEW_TYPE_PRIMARY_SHIPPING, VIEW_TYPE_PRIMARY_BILLING, VIEW_TYPE_SAVE_TO_ACCOUNT ->
                CheckboxViewHolder(ViewtagAddressFormCheckboxBinding.inflate(inflater, parent, false))
            VIEW_TYPE_BUTTON -> ButtonViewHolder(ViewtagAddressFormButtonBinding.inflate(inflater, parent, false))
            else -> AddressFormEditTextViewHolder(inflater.inflate(R.layout.viewtag_address_form_edit_text, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        when (holder) {
            is SpinnerViewHolder -> if (row.viewType == VIEW_TYPE_COUNTRY) bindCountry(holder.spinner) else bindPersonTitle(holder.spinner, row.field)
            is CheckboxViewHolder -> bindCheckbox(holder.binding, row.viewType)
            is ButtonViewHolder -> bindButton(holder.binding)
            is AddressFormEditTextViewHolder -> bindEditText(holder, row)
        }
    }

    private fun bindCountry(spinner: Spinner) {
        // Names are shown in the app's language when LanguageUtils has one, otherwise in the
        // device language.
        val languageIso = LanguageUtils.getInstance().languageIso ?: Locale.getDefault().language
        // The listener is detached while the adapter and selection are restored. Otherwise
        // rebinding could report the restored selection as a user choice.
        spinner.onItemSelectedListener = null
        spinner.adapter = ArrayAdapter(spinner.context, android.R.layout.simple_spinner_dropdown_item,
            countryList.map { CountryUtils.getCountryDisplayName(it, languageIso) })
        spinner.contentDescription = spinner.context.getString(R.string.address_form_country)
        // A country missing from countryList gives index -1, coerced to 0. The first country is
        // then shown, but the builder's country is left as it was.
        spinner.setSelection(countryList.indexOfFirst { it.countryIso == currentCountryIso }.coerceAtLeast(0), false)
        spinner.isEnabled = allowDifferentCountry
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val country = countryList.getOrNull(position) ?: return
                val builder = addressBuilder ?: return
                // Reselecting the current country does nothing. A different one sends a copy of
                // the builder with the new ISO. This listener does not replace addressBuilder; the
                // form takes on the new country when setData is called with it.
                if (country.countryIso != builder.country) {
                    onCountryChange?.invoke(country, builder.country(country.countryIso))
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    private fun bindPersonTitle(spinner: Spinner, field: AddressField?) {
        // A null field or a field without values gives an empty spinner.
        val titles = field?.values.orEmpty().map { it.name }
        spinner.onItemSelectedListener = null
        spinner.adapter = ArrayAdapter(spinner.context, android.R.layout.simple_spinner_dropdown_item, titles)
        spinner.contentDescription = spinner.context.getString(R.string.address_form_title)
        // A title not in the list, or none at all, shows the first entry. The builder keeps its
        // own title until the user picks one.
        spinner.setSelection(titles.indexOf(addressBuilder?.personTitle).coerceAtLeast(0), false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The title row was marked valid in setData, so choosing a title does not report
                // validity.
                titles.getOrNull(position)?.let { title -> addressBuilder = addressBuilder?.personTitle(title) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    private fun bindCheckbox(binding: ViewtagAddressFormCheckboxBinding, viewType: Int) {
        val checkbox = binding.addressFormCheckbox
        // With no builder the checkbox is left unbound.
        val builder = addressBuilder ?: return
        // Detached before isChecked is set, so restoring the model's state does not write back
        // into the builder.
        checkbox.setOnCheckedChangeListener(null)
        // At checkout the default boxes only apply to an address kept in the address book.
        val saved = !builder.isTransient
        when (viewType) {
            VIEW_TYPE_SAVE_TO_ACCOUNT -> {
                checkbox.setText(R.string.address_form_save_to_account)
                checkbox.isChecked = saved
            }
            VIEW_TYPE_PRIMARY_SHIPPING -> {
                checkbox.setText(R.string.address_form_primary_shipping)
                // While the address is transient, the default boxes show unchecked and cannot be
                // changed, whatever flags the builder holds.
                checkbox.isChecked = saved && builder.primaryShipping
                checkbox.isEnabled = saved
            }
            else -> {
                checkbox.setText(R.string.address_form_primary_billing)
                checkbox.isChecked = saved && builder.primaryBilling
                checkbox.isEnabled = saved
            }
        }
        checkbox.setOnCheckedChangeListener { _, isChecked ->
            val current = addressBuilder ?: return@setOnCheckedChangeListener
            addressBuilder = when (viewType) {
                // Unchecking the save box makes the address transient and clears both defaults.
                // For example, shipping true and billing true become transient, false and false.
                // Checking it again leaves the defaults false.
                VIEW_TYPE_SAVE_TO_ACCOUNT -> current.isTransient(!isChecked).let {
                    if (isChecked) it else it.primaryShipping(false).primaryBilling(false)
                }
                VIEW_TYPE_PRIMARY_SHIPPING -> current.primaryShipping(isChecked)
                else -> current.primaryBilling(isChecked)
            }
            // The default boxes are rebound so their enabled and checked state follows the save
            // box.
            if (viewType == VIEW_TYPE_SAVE_TO_ACCOUNT) {
                rows.forEachIndexed { index, row ->
                    if (row.viewType == VIEW_TYPE_PRIMARY_SHIPPING || row.viewType == VIEW_TYPE_PRIMARY_BILLING) notifyItemChanged(index)
                }
            }
        }
    }

    private fun bindButton(binding: ViewtagAddressFormButtonBinding) {
        val button = binding.buttonConfirmation
        // Exposed because enabled is set only here, at bind time. Later validity changes do not
        // rebind this row.
        confirmationButton = button
        button.showAction(if (editAddress) R.string.address_form_update else R.string.address_form_add)
        // A value not set yet, such as right after clear, counts as invalid.
        button.isEnabled = addressValidationState.isValid().value == true
        // The current builder goes to onValidation. Nothing happens if there is no builder or
        // callback.
        button.setOnClickListener { addressBuilder?.let { builder -> onValidation?.invoke(builder) } }
    }

    private fun bindEditText(holder: AddressFormEditTextViewHolder, row: Row) {
        val editText = holder.addressFormEditText
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        val field = row.field
        // Only a row without a field gets no validator, and report then counts it as valid.
        val validator = field?.let {
            ValidatorFactory.AddressRegex.getValidator(validationType(row.viewType, it.mandatory), it.regex, it.minLength, it.maxLength, it.mandatory)
        }
        val attributes = EditTextAttributes(
            editTextHint = editText.context.getString(hintRes(row.viewType)),
            editTextInputType = inputType(row.viewType),
            editTextImeOption = EditorInfo.IME_ACTION_NEXT,
            addressValue = addressBuilder?.let { valueOf(it, row.viewType) }
        )
        // The country is passed as a function, so the holder reads currentCountryIso when it needs
        // it rather than when bound.
        holder.onBind(attributes, validator, { addressValidationState.setFieldValid(row.viewType, it) },
            { currentCountryIso }, field?.mandatory ?: false)
        // Applied after onBind, so a stored API error is shown on a rebound row.
        errors[row.viewType]?.let { holder.bindErrorMessage(it) }

        val report = { text: String ->
            addressValidationState.setFieldValid(row.viewType, validator == null || ValidatorFactory.validateField(text, validator))
        }
        // Reports the text already in the field, so this row has an answer before any typing. The
        // watcher is attached only afterwards, so text set during onBind does not write into the
        // builder.
        report(editText.text?.toString().orEmpty())
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                // Each keystroke replaces the builder with a copy holding the new text.
                addressBuilder = addressBuilder?.let { withValue(it, row.viewType, text) }
                // The API error is dropped on the first edit, so a later rebind no longer shows
                // it.
                errors.remove(row.viewType)
                report(text)
            }
        }
        // The tag keeps the watcher so the next bind of this holder can remove it.
        editText.tag = watcher
        editText.addTextChangedListener(watcher)
    }

    private fun validationType(viewType: Int, mandatory: Boolean): AddressValidationType = when (viewType) {
        VIEW_TYPE_FIRST_NAME -> AddressValidationType.FIRST_NAME
        VIEW_TYPE_LAST_NAME -> AddressValidationType.LAST_NAME
        VIEW_TYPE_ADDRESS_LINE_1 -> if (mandatory) AddressValidationType.ADDRESS_LINE else AddressValidationType.ADDRESS_LINE_OPTIONAL
        VIEW_TYPE_ADDRESS_LINE_2 -> AddressValidationType.ADDRESS_LINE_OPTIONAL
        VIEW_TYPE_CITY -> if (mandatory) AddressValidationType.CITY else AddressValidationType.CITY_OPTIONAL
        VIEW_TYPE_STATE -> if (mandatory) AddressValidationType.STATE else AddressValidationType.STATE_OPTIONAL
        VIEW_TYPE_ZIP_CODE -> if (mandatory) AddressValidationType.ZIP_CODE else AddressValidationType.ZIP_CODE_OPTIONAL
        else -> AddressValidationType.PHONE_NUMBER
    }

    /**
     * Any view type not listed gets the phone hint.
     */
    private fun hintRes(viewType: Int): Int = when (viewType) {
        VIEW_TYPE_FIRST_NAME -> R.string.address_form_first_name
        VIEW_TYPE_LAST_NAME -> R.string.address_form_last_name
        VIEW_TYPE_ADDRESS_LINE_1 -> R.string.address_form_address_line_1
        VIEW_TYPE_ADDRESS_LINE_2 -> R.string.address_form_address_line_2
        VIEW_TYPE_CITY -> R.string.address_form_city
        VIEW_TYPE_STATE -> R.string.address_form_state
        VIEW_TYPE_ZIP_CODE -> R.string.address_form_zip_code
        else -> R.string.address_form_phone
    }

    /**
     * Names and address rows capitalise words. ZIP capitalises every character. Phone uses the
     * phone keypad.
     */
    private fun inputType(viewType: Int): Int = when (viewType) {
        VIEW_TYPE_FIRST_NAME, VIEW_TYPE_LAST_NAME -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        VIEW_TYPE_ZIP_CODE -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        VIEW_TYPE_PHONE -> InputType.TYPE_CLASS_PHONE
        else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS or InputType.TYPE_TEXT_FLAG_CAP_WORDS
    }

    /**
     * Non-text view types have no value and give null.
     */
    private fun valueOf(builder: AddressBuilder, viewType: Int): String? = when (viewType) {
        VIEW_TYPE_FIRST_NAME -> builder.firstName
        VIEW_TYPE_LAST_NAME -> builder.lastName
        VIEW_TYPE_ADDRESS_LINE_1 -> builder.addressLineOne
        VIEW_TYPE_ADDRESS_LINE_2 -> builder.addressLineTwo
        VIEW_TYPE_CITY -> builder.city
        VIEW_TYPE_STATE -> builder.state
        VIEW_TYPE_ZIP_CODE -> builder.zipCode
        VIEW_TYPE_PHONE -> builder.phone1
        else -> null
    }

    /**
     * Non-text view types return the builder unchanged.
     */
    private fun withValue(builder: AddressBuilder, viewType: Int, text: String): AddressBuilder = when (viewType) {
        VIEW_TYPE_FIRST_NAME -> builder.firstName(text)
        VIEW_TYPE_LAST_NAME -> builder.lastName(text)
        VIEW_TYPE_ADDRESS_LINE_1 -> builder.addressLineOne(text)
        VIEW_TYPE_ADDRESS_LINE_2 -> builder.addressLineTwo(text)
        VIEW_TYPE_CITY -> builder.city(text)
        VIEW_TYPE_STATE -> builder.state(text)
        VIEW_TYPE_ZIP_CODE -> builder.zipCode(text)
        VIEW_TYPE_PHONE -> builder.phone1(text)
        else -> builder
    }
}
