/*
 * Binds the account landing header row. bind picks a header drawable, then shows either a greeting
 * with an optional badge for a signed-in user or a welcome prompt with sign-in and register
 * buttons, and finally shows or hides an environment label. Button taps go to the handler as
 * OpenSignIn or OpenRegister events. Each auth branch also sets the views the other branch
 * changes, so a recycled row does not keep state from its previous input.
 */
package com.dranelix.android.base.ui.account.landing.viewholder

import android.content.Context
import android.view.View
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagAccountAuthenticationBinding
import com.dranelix.android.base.ui.account.landing.model.AccountAuthentication
import com.dranelix.android.base.ui.account.landing.model.OpenRegister
import com.dranelix.android.base.ui.account.landing.model.OpenSignIn
import com.dranelix.android.base.ui.account.landing.model.SectionEvents
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.ui.extension.fadeInAnimation
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.domain.utils.isMen
import com.dranelix.persistence.settings.CatalogAppSetting
import dagger.hilt.android.internal.managers.ViewComponentManager

class AccountAuthenticationViewHolder(
        override val binding: ViewtagAccountAuthenticationBinding,
        override val handler: ViewHolderListener<SectionEvents>,
        private val brand: Brand,
        private val catalog: CatalogAppSetting?) : BaseListItemInputViewHolder<AccountAuthentication, SectionEvents>(binding) {

    /**
     * The header image is bound before the auth branch and does not depend on the input. The
     * environment label is bound last.
     */
    override fun bind(input: AccountAuthentication) {
        bindHeaderImage()

        if (input.isUserAuthenticated) {
            bindSignOutView(input)
        } else {
            bindSignInView()
        }

        bindDebugEnvironmentMessage(input)
    }

    private fun bindDebugEnvironmentMessage(authentication: AccountAuthentication) {
        // A null or empty environment hides the label, so a reused row does not keep text from an
        // earlier bind.
        if (authentication.environment.isNotNullOrEmpty()) {
            binding.headerEnvironment.visibility = View.VISIBLE
            binding.headerEnvironment.text =  authentication.environment
        } else {
            binding.headerEnvironment.visibility = View.GONE
        }
    }

    private fun bindHeaderImage() {
        // The men header drawable is used only when the brand is Ton and the catalog setting's
        // value passes isMen. Every other case uses the default drawable.
        val headerImage = if (brand.isTon && catalog?.get().isMen()) {
            R.drawable.nav_drawer_image_men
        } else {
            R.drawable.nav_drawer_image
        }
        // The tag holds the resource id, as a string, of the drawable last set on this view. When
        // the chosen id matches it, the method returns early, so a rebind does not reload the same
        // image.
        if (binding.headerImageView.tag != null &&
                binding.headerImageView.tag.toString() == headerImage.toString()) {
            return
        }
        binding.headerImageView.setImageResource(headerImage)
        binding.headerImageView.tag = headerImage.toString()
    }

    private fun bindSignInView() {
        binding.welcomeMessage.text = itemView.context.getString(R.string.account_message)

        // The badge is hidden here because the signed-in branch may have shown it on this recycled
        // view.
        binding.viewAccountSignInRegister.fadeInAnimation()
        binding.userBadge.visibility = View.GONE

        // Listeners are set again on every bind and replace the earlier ones.
        binding.signInButton.setOnClickListener {
            handler.handle(OpenSignIn)
        }

        binding.registerButton.setOnClickListener {
            handler.handle(OpenRegister)
        }
    }

    private fun bindSignOutView(authentication: AccountAuthentication) {
        binding.viewAccountSignInRegister.visibility = View.GONE
        // For MRP outside Korean and Japanese, the greeting uses title and last name on a new
        // line. A null title still leaves the space, so the line starts with a space before the
        // last name.
        if (authentication.brand == Brand.MRP && !authentication.languageIso.equals(KOREAN_LANGUAGE_ISO, ignoreCase = true) && !authentication.languageIso.equals(JAPANESE_LANGUAGE_ISO, ignoreCase = true)) {
            val title = authentication.personTitle ?: ""
            val lastName = authentication.personLastName ?: ""
            binding.welcomeMessage.text = itemView.context.getString(R.string.navigation_drawer_welcome, "\n$title $lastName")
        } else {
            // Other brands and languages greet by first name, and a null first name becomes an
            // empty string.
            binding.welcomeMessage.text = itemView.context.getString(R.string.navigation_drawer_welcome, authentication.personFirstName ?: "")
        }
        if (authentication.userBadge != null) {
            // Hilt wraps fragment contexts; resolve the drawable from the underlying context
            val context: Context = itemView.context.let {
                if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it
            }
            // userBadge is a drawable resource id, loaded through the unwrapped context.
            binding.userBadge.setImageDrawable(context.getDrawable(authentication.userBadge))
            binding.userBadge.visibility = View.VISIBLE
        } else {
            binding.userBadge.visibility = View.GONE
        }
    }

    /**
     * The language codes are compared ignoring case, so "JA" or "Ko" also select the first-name
     * greeting.
     */
    private companion object {
        @Deprecated("hotfix for mrp release")
        const val JAPANESE_LANGUAGE_ISO = "ja"

        @Deprecated("hotfix for mrp release")
        const val KOREAN_LANGUAGE_ISO = "ko"
    }
}
