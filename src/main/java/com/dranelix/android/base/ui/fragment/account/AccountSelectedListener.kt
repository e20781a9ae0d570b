/*
 * On an item click, puts into the password field the password stored for whatever text the email
 * field now holds.
 */
package com.dranelix.android.base.ui.fragment.account

import android.view.View
import android.widget.AdapterView
import com.dranelix.android.base.databinding.ViewRegisterAndLoginBinding

class AccountSelectedListener(private val binding: ViewRegisterAndLoginBinding, private val accounts: Map<String, String>) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        with(binding) {
            // An email not found in the map sets the password to empty text.
            password.setText(accounts[email.text.toString()] ?: "")
        }
    }
}
