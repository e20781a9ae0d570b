/*
 * Lists the consents a user still has to give and tracks which are ticked. setData keeps only
 * required fields not yet granted, seeds checkedFields for them and refreshes; each row's toggle
 * writes back into checkedFields. After every change checkFields reports through allChecked
 * whether each field whose format contains "true" is ticked.
 */
package com.dranelix.android.apps.ui.adapter.consent

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.viewtag.consent.UserConsentViewHolder
import com.dranelix.android.apps.utils.extensions.SchemaExtensions
import com.obrario.gdpr.pojo.Field
import com.obrario.gdpr.pojo.Preference
import com.obrario.gdpr.pojo.Schema
import com.obrario.gdpr.pojo.UserConsents

class UserConsentAdapter(private val allChecked: (Boolean) -> Unit, private val onReadMoreClicked: (String) -> Unit) :
    RecyclerView.Adapter<UserConsentViewHolder>() {

    companion object {
        /**
         * Matched case-insensitively within a field's format to mark it as mandatory.
         */
        private const val PARAM_TRUE_VALUE = "true"
    }

    private var userConsents: UserConsents? = null
    /**
     * Keyed by schema field key; a missing or null value is shown unchecked.
     */
    val checkedFields = mutableMapOf<String, Boolean?>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserConsentViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.view_consent_item, parent, false)
        return UserConsentViewHolder(view)
    }

    override fun onBindViewHolder(holder: UserConsentViewHolder, position: Int) {
        // The entry key is passed as the condition and its value as the field.
        getField(position).let {
            holder.bindViewHolder(
                condition = it?.first,
                field = it?.second,
                isChecked = checkedFields[it?.first] ?: false,
                onCheckedEvent = { checkEvent ->
                    checkedFields[checkEvent.first] = checkEvent.second
                    checkFields()
                }, onReadMoreClicked = {
                    onReadMoreClicked(it)
                }
            )
        }
    }

    override fun getItemCount(): Int {
        return userConsents?.schema?.fields?.size ?: 0
    }

    /**
     * Sets the relative [UserConsents] updating the check state and refreshing the data
     */
    fun setData(userConsents: UserConsents) {
        this.userConsents = filteredUserConsents(userConsents)

        // Cleared first so keys from earlier data cannot linger and affect checkFields.
        checkedFields.clear()
        // Each kept field is evaluated against the filtered schema, using the field definition and
        // preference from the unfiltered input; if the filtered data or its schema were null the
        // value would default to true.
        this.userConsents?.schema?.fields?.keys?.forEach { field ->
            val isConsentGranted =
                userConsents.takeIf { this.userConsents != null && this.userConsents?.schema != null }
                    ?.run {
                        SchemaExtensions.isConsentGranted(
                            schema = this@UserConsentAdapter.userConsents?.schema!!,
                            field = schema.fields[field],
                            condition = userConsents.preferences[field]
                        )
                    } ?: true
            checkedFields[field] = isConsentGranted
        }
        checkFields()
        notifyDataSetChanged()
    }

    /**
     * Checks all mandatory consent fields
     */
    fun checkAllMandatoryConsents() {
        // Only fields whose format mentions "true" are forced on; other entries keep their state.
        userConsents?.schema?.fields
            ?.filter { it.value.format?.contains(PARAM_TRUE_VALUE, ignoreCase = true) ?: false }
            ?.forEach { (key) ->
                checkedFields[key] = true
            }
        notifyDataSetChanged()
        checkFields()
    }

    /**
     * Creates a new instance of [UserConsents] filtered providing the non-granted required consents
     */
    private fun filteredUserConsents(userConsents: UserConsents): UserConsents {
        // Example: of three fields, one optional and two required with one already granted, only
        // the required ungranted field is kept; preferences pass through unchanged.
        return userConsents.schema.fields
            .filter { field ->
                field.value.required
            }.filterNot { field ->
                SchemaExtensions.isConsentGranted(
                    schema = userConsents.schema,
                    field = field.value,
                    condition = userConsents.preferences[field.key]
                )
            }.let { fields ->
                UserConsents(Schema(fields), userConsents.preferences)
            }
    }

    /**
     * Positions index the map's entries in its iteration order.
     */
    private fun getField(position: Int) = userConsents?.schema?.fields?.toList()?.get(position)

    /**
     * Checks all mandatory consent fields are checked and notifies [allChecked] boolean event
     */
    private fun checkFields() {
        val requiredFields = userConsents?.schema?.fields?.filter {
            it.value.format?.contains(PARAM_TRUE_VALUE, ignoreCase = true) ?: false
        }

        // True only when no mandatory field maps to false; a null entry does not count as
        // unchecked, no mandatory fields gives true, and no data gives false.
        allChecked(
            requiredFields?.mapValues { checkedFields[it.key] }
                ?.filter { entry -> entry.value == false }
                ?.isEmpty() ?: false)
    }
}
