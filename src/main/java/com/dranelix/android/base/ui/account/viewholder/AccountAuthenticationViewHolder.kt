/*
 * Renders the account header item, showing either a sign-out panel with a greeting or a
 * sign-in/register panel, depending on whether the user is authenticated. bind is the entry point:
 * it picks one of the two private panel binders and then sets the environment header separately.
 * Each panel binder hides the other panel, so only one is visible after a bind. Button taps are
 * forwarded to the handler as OpenSignIn, OpenRegister or SignOut events.
 */
package com.dranelix.android.base.ui.account.viewholder

import android.view.View
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagAccountAuthenticationLegacyBinding
import com.dranelix.android.base.ui.account.model.AccountAuthentication
import com.dranelix.android.base.ui.account.model.OpenRegister
import com.dranelix.android.base.ui.account.model.OpenSignIn
import com.dranelix.android.base.ui.account.model.SectionEvents
import com.dranelix.android.base.ui.account.model.SignOut
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.base.viewholder.ViewHolderViewComponent
import com.dranelix.android.base.utils.extensions.fadeInToVisible
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.api.client.core.env.Brand

class AccountAuthenticationViewHolder(
    override val binding: ViewtagAccountAuthenticationLegacyBinding,
    override val handler: ViewHolderListener<SectionEvents>
) : AccountViewHolder<AccountAuthentication, SectionEvents>(binding), ViewHolderViewComponent<AccountAuthentication> {

    /**
     * Shows the sign-in/register panel for a signed-out user. A view keeps only one click
     * listener, so rebinding a recycled holder replaces the old listeners rather than stacking
     * them.
     */
    private fun bindSIgnInView() {
        with(binding) {
            viewAccountSignOut.root.visibility = View.GONE
            viewAccountSignInRegister.root.fadeInToVisible()

            viewAccountSignInRegister.signInButton.setOnClickListener {
                handler.handle(OpenSignIn)
            }

            viewAccountSignInRegister.registerButton.setOnClickListener {
                handler.handle(OpenRegister)
            }
        }
    }

    private fun bindSignOutView(authentication: AccountAuthentication) {
        with(binding) {
            viewAccountSignOut.root.fadeInToVisible()
            viewAccountSignInRegister.root.visibility = View.GONE

            bindWelcomeMessage(authentication)

            viewAccountSignOut.signOut.setOnClickListener {
                handler.handle(SignOut)
            }
        }
    }

    private fun bindDebugEnvironmentMessage(authentication: AccountAuthentication) {
        with(binding) {

            // The header appears only when an environment string is present. Otherwise it is GONE,
            // so it takes up no space in the layout.
            if (authentication.environment.isNotNullOrEmpty()) {
                headerEnvironment.visibility = View.VISIBLE
                headerEnvironment.text = authentication.environment
            } else {
                headerEnvironment.visibility = View.GONE
            }

        }
    }

    private fun bindWelcomeMessage(authentication: AccountAuthentication) {

        with(binding) {
            // MRP users are greeted by title and last name on a new line; other brands use the
            // first name. Missing parts become empty strings, so "null" never appears. For
            // example, title "Dr" with no last name gives the argument "\nDr " with a trailing
            // space.
            if (authentication.brand == Brand.MRP) {
                val personTitle = authentication.personTitle ?: ""
                val personLastName = authentication.personLastName ?: ""

                viewAccountSignOut.welcomeMessage.text = itemView.context.getString(R.string.navigation_drawer_welcome, "\n" + personTitle + " " + personLastName)
            } else {
                val personFirstName = authentication.personFirstName ?: ""

                viewAccountSignOut.welcomeMessage.text = itemView.context.getString(R.string.navigation_drawer_welcome, personFirstName)
            }
        }
    }

    override fun bind(input: AccountAuthentication) {
        input.run {
            // The environment header is bound after the panel and regardless of authentication
            // state.
            if (isUserAuthenticated) bindSignOutView(this) else bindSIgnInView()
            bindDebugEnvironmentMessage(input)
        }
    }
}
