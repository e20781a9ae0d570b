/*
 * Shows the consents a user still has to give as a list of switches and reports through allChecked
 * whether every mandatory one is on. setData narrows the incoming consents to required fields that
 * are not yet granted, seeds checkedFields from them and reports once. Binding a row links its
 * switch to checkedFields, and each toggle reports again. checkAllMandatoryConsents turns on every
 * mandatory field in one step, and row positions index the filtered field map in its iteration
 * order.
 */
package com.dranelix.android.base.ui.adapter.consent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.settings.FlavourConsents
import com.dranelix.android.base.ui.viewtag.consent.UserConsentViewHolder
import com.dranelix.android.base.utils.extensions.isConsentGranted
import com.obrario.gdpr.pojo.Schema
import com.obrario.gdpr.pojo.UserConsents

class UserConsentAdapter(private val allChecked: (Boolean) -> Unit, private val onReadMoreClicked: (String) -> Unit) : RecyclerView.Adapter<UserConsentViewHolder>() {

    companion object {
        private const val PARAM_TRUE_VALUE = "true"
    }

    private var userConsents: UserConsents? = null
    val checkedFields = mutableMapOf<String, Boolean>()

    /**
     * A field is mandatory when its format equals "true", ignoring case. A mandatory key with no
     * entry in checkedFields does not count as unchecked. With no mandatory fields the result is
     * true, and with no data set yet it is false.
     */
    private fun checkFields() {
        val isAllMandatoryConsentsChecked = userConsents?.preferencesSchema?.fields
                ?.filter { it.value.format?.equals(PARAM_TRUE_VALUE, true) ?: false }
                ?.map { checkedFields[it.key] }
                ?.none { it == false }
                ?: false
        allChecked.invoke(isAllMandatoryConsentsChecked)
    }

    // Keeps the required consents that are not granted yet, skipping marketing at login when the flavour asks for it
    private fun filteredUserConsents(consents: UserConsents) = UserConsents(
            preferencesSchema = Schema(
                    fields = consents.preferencesSchema.fields
                            .filter { it.value.required == true }
                            .filterNot { FlavourConsents.filterMarketingAtLogin() && it.key.equals(FlavourConsents.marketingKey, ignoreCase = true) }
                            .filterNot { consents.preferencesSchema.isConsentGranted(it.value, consents.preferences[it.key]) }
            ),
            preferences = consents.preferences
    )

    /**
     * Relies on the field map giving the same iteration order here as in getItemCount, so that
     * positions line up with rows.
     */
    private fun getField(position: Int) = userConsents?.preferencesSchema?.fields?.toList()?.get(position)

    fun checkAllMandatoryConsents() {
        userConsents?.preferencesSchema?.fields
                ?.filter { it.value.format?.equals(PARAM_TRUE_VALUE, true) ?: false }
                ?.forEach { checkedFields.put(it.key, true) }
        this.notifyDataSetChanged()
        checkFields()
    }

    override fun getItemCount(): Int = userConsents?.preferencesSchema?.fields?.count() ?: 0

    fun setData(userConsents: UserConsents) {
        this.userConsents = filteredUserConsents(userConsents)
        this.checkedFields.clear()
        // Each kept key starts as granted or not according to the original schema and preferences.
        // The true fallback applies only if the filtered schema were absent.
        this.userConsents?.preferencesSchema?.fields?.keys?.forEach { key ->
            checkedFields.put(key, this.userConsents?.preferencesSchema?.let {
                it.isConsentGranted(userConsents.preferencesSchema.fields[key], userConsents.preferences[key])
            } ?: true)
        }
        checkFields()
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UserConsentViewHolder, position: Int) {
        val field = getField(position)
        val fieldTitle = field?.first
        val fieldInfo = field?.second
        // A row whose key has no entry in checkedFields is shown as off.
        val switchCheckedState = field?.first?.let { checkedFields[it] } ?: false
        holder.bindViewHolder(key = fieldTitle,
                field = fieldInfo,
                checked = switchCheckedState,
                checkedEvent = {
                    checkedFields[it.first] = it.second
                    checkFields()
                },
                onReadMoreClicked = { userConsentKey -> onReadMoreClicked.invoke(userConsentKey) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserConsentViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(com.dranelix.android.base.R.layout.view_consent_item, parent, false)
        return UserConsentViewHolder(v)
    }


}
