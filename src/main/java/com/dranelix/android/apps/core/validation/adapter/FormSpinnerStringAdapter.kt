/*
 * Specialises the form spinner adapter for plain string items, where each item's text is also its
 * message.
 */
package com.dranelix.android.apps.core.validation.adapter

import android.content.Context

class FormSpinnerStringAdapter
(context: Context,
private val resource: Int,
items: List<String>,
defaultMessage:String = context.getString(R.string.form_error_invalid_generic),
hint: String?=null) : FormSpinnerAdapter<String>(
	context,
	resource,
	items,
	defaultMessage,
	hint, false, null
)
	{

    // A null item yields an empty string instead of null.
    override fun getItemMessage(index: Int): String = getItem(index) ?: ""

}
