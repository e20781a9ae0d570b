/*
 * Binds a debug row in which each flag card is tied to one fixed language tag. A tap passes that
 * tag, as a one-element LocaleListCompat, to AppCompatDelegate.setApplicationLocales. Binding does
 * nothing beyond wiring these click listeners.
 */
package com.dranelix.android.base.ui.account.landing.viewholder

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.dranelix.android.base.databinding.ViewtagAccountDebugLocaleBinding
import com.dranelix.android.base.ui.account.landing.model.AccountDebugLocale
import com.dranelix.android.base.ui.account.landing.model.SectionEvents
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.api.client.core.env.Brand

/**
 * Debug row of flags: tapping one switches the app to that flag's language (the app's own
 * per-app language setting), so translations can be checked without changing the device.
 */
class AccountDebugLocaleViewHolder(
    override val binding: ViewtagAccountDebugLocaleBinding,
    override val handler: ViewHolderListener<SectionEvents>,
    private val brand: Brand,
) : BaseListItemInputViewHolder<AccountDebugLocale, SectionEvents>(binding, handler) {

    /**
     * The input is not read: the listeners are the same on every bind, so rebinding only replaces
     * them.
     */
    override fun bind(input: AccountDebugLocale) {
        with(binding) {
            // Maps each flag view to its language tag. Adding a language needs both a card in the
            // layout and an entry here, e.g. flagCardViewFR opens the app in "fr-FR".
            mapOf(
                flagCardViewGB to "en-GB", flagCardViewUS to "en-US", flagCardViewFR to "fr-FR",
                flagCardViewDE to "de-DE", flagCardViewIT to "it-IT", flagCardViewJA to "ja-JP",
                flagCardViewKO to "ko-KR", flagCardViewZH to "zh-CN", flagCardViewAR to "ar-AE",
                flagCardViewPT to "pt-BR",
            ).forEach { (flag, languageTag) ->
                flag.setOnClickListener { AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageTag)) }
            }
        }
    }
}
