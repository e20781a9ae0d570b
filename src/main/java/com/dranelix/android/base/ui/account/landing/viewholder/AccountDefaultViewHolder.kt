/*
 * Binds one AccountDefault row of the account landing list into a shared navigation-item layout
 * and turns taps, switch toggles and long presses into SectionEvents passed to the handler. bind
 * first picks a content mode: a drawable-only image mode that hides the text, border, indicator
 * and start icon, or a text mode that shows title, subtitle, start icon and indicator. It then
 * picks the end area: a switch when showToggled is non-null, otherwise an end icon. Because views
 * are recycled, each branch sets visibility both ways, and listeners are replaced on every bind so
 * they capture the current input.
 */
package com.dranelix.android.base.ui.account.landing.viewholder

import androidx.core.view.isVisible
import com.dranelix.android.base.databinding.ViewtagNavigationItemBinding
import com.dranelix.android.base.ui.account.landing.adapter.SectionViewType
import com.dranelix.android.base.ui.account.landing.model.AccountDefault
import com.dranelix.android.base.ui.account.landing.model.AccountDetailsLongClick
import com.dranelix.android.base.ui.account.landing.model.AddressesLongClick
import com.dranelix.android.base.ui.account.landing.model.CPRALongClick
import com.dranelix.android.base.ui.account.landing.model.EmailPreferencesLongClick
import com.dranelix.android.base.ui.account.landing.model.GDPRLongClick
import com.dranelix.android.base.ui.account.landing.model.HandleNotificationSwitchClick
import com.dranelix.android.base.ui.account.landing.model.MyOrdersLongClick
import com.dranelix.android.base.ui.account.landing.model.NotificationLongClick
import com.dranelix.android.base.ui.account.landing.model.OpenAccountDetails
import com.dranelix.android.base.ui.account.landing.model.OpenAddresses
import com.dranelix.android.base.ui.account.landing.model.OpenCPRA
import com.dranelix.android.base.ui.account.landing.model.OpenChangeApproxPrice
import com.dranelix.android.base.ui.account.landing.model.OpenChangeCountry
import com.dranelix.android.base.ui.account.landing.model.OpenChangeLanguage
import com.dranelix.android.base.ui.account.landing.model.OpenEipBenefits
import com.dranelix.android.base.ui.account.landing.model.OpenEipDiscover
import com.dranelix.android.base.ui.account.landing.model.OpenEipPreview
import com.dranelix.android.base.ui.account.landing.model.OpenEmailPreferences
import com.dranelix.android.base.ui.account.landing.model.OpenFeedback
import com.dranelix.android.base.ui.account.landing.model.OpenForgottenPassword
import com.dranelix.android.base.ui.account.landing.model.OpenGuestCreateReturn
import com.dranelix.android.base.ui.account.landing.model.OpenGuestOrderTracking
import com.dranelix.android.base.ui.account.landing.model.OpenHelp
import com.dranelix.android.base.ui.account.landing.model.OpenLoyaltyProgramme
import com.dranelix.android.base.ui.account.landing.model.OpenMessageCentre
import com.dranelix.android.base.ui.account.landing.model.OpenMyOrders
import com.dranelix.android.base.ui.account.landing.model.OpenNotificationSettings
import com.dranelix.android.base.ui.account.landing.model.OpenOtherApp
import com.dranelix.android.base.ui.account.landing.model.OpenPeoplePlanet
import com.dranelix.android.base.ui.account.landing.model.OpenPrivacySettings
import com.dranelix.android.base.ui.account.landing.model.OpenReflaunt
import com.dranelix.android.base.ui.account.landing.model.OpenReservations
import com.dranelix.android.base.ui.account.landing.model.OpenStaff
import com.dranelix.android.base.ui.account.landing.model.OpenStoreCredit
import com.dranelix.android.base.ui.account.landing.model.OpenTrackingConsents
import com.dranelix.android.base.ui.account.landing.model.OpenWallet
import com.dranelix.android.base.ui.account.landing.model.PrivacySettingsLongClick
import com.dranelix.android.base.ui.account.landing.model.ReservationsLongClick
import com.dranelix.android.base.ui.account.landing.model.SectionEvents
import com.dranelix.android.base.ui.account.landing.model.SignOutClick
import com.dranelix.android.base.ui.account.landing.model.StoreCreditLongClick
import com.dranelix.android.base.ui.account.landing.model.WalletLongClick
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.extensions.loadCountryFlagInto
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.resources.StringResource
import com.dranelix.core.resources.toStringOrEmpty
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * isDebug is fixed at construction and only changes which row types map to an event on a long
 * press.
 */
class AccountDefaultViewHolder(
    override val binding: ViewtagNavigationItemBinding,
    override val handler: ViewHolderListener<SectionEvents>,
    private val isDebug: Boolean,
) : BaseListItemInputViewHolder<AccountDefault, SectionEvents>(binding) {

    /**
     * The image and text modes exclude each other, so each branch hides what the other shows. For
     * example, with drawable set and showToggled null, name, border, subname, indicator and icon
     * wrapper are hidden, the image is shown, the switch is hidden, and the end icon is bound from
     * iconEnd or iconEndUrl.
     */
    override fun bind(input: AccountDefault) {
        input.drawable?.let { drawable ->
            with(binding) {
                navigationItemName.isVisible = false
                navigationItemBorder.isVisible = false
                navigationItemSubname.isVisible = false
                navigationItemIndicator.isVisible = false
                navigationItemIconWrapper.isVisible = false
            }
            bindDrawable(drawable)
        } ?: run {
            binding.navigationShopOtherImage.isVisible = false
            bindTitle(input)
            bindSubtitle(input)
            bindIconStart(input)
            bindIconIndicator(input)
        }

        // bindSwitch must run before bindOnCheckedListener: it clears the old listener before
        // setting isChecked, so a recycled switch does not fire the previous row's listener. In
        // the reverse order, the new listener would also be cleared.
        input.showToggled?.let { showToggled ->
            binding.navigationItemIconEndWrapper.isVisible = false
            bindSwitch(showToggled)
            bindOnCheckedListener(input)
        } ?: run {
            binding.navigationItemSwitch.isVisible = false
            bindIconEnd(input)
        }
        // All three calls run on every bind, so no listener or description from an earlier row
        // survives on a recycled view.
        bindOnClickListener(input)
        bindOnLongClickListener(input)
        bindContentDescription(input)
    }

    private fun bindContentDescription(input: AccountDefault) {
        // A null contentDescription id sets the description to null, which clears any value from a
        // previous row.
        binding.navigationWrapper.contentDescription = input.contentDescription?.let {
            binding.root.context.getString(it)
        }
    }

    /**
     * Title pulled from a string resource, falling back to the plain title.
     */
    private fun bindTitle(input: AccountDefault) {
        binding.navigationItemName.apply {
            val titleResId = input.titleResId
            if (titleResId != null) {
                // The resource id wins over the plain title, and both pass through fromHtml so
                // markup in the text is rendered; a null or blank title hides the view.
                text = StringUtils.fromHtml(context.getString(titleResId))
                isVisible = true
            } else if (input.title.isNotNullOrBlank()) {
                text = StringUtils.fromHtml(input.title)
                isVisible = true
            } else {
                isVisible = false
            }
        }
    }

    private fun bindSubtitle(input: AccountDefault) {
        binding.apply {
            // Only a subtitle that differs from StringResource.EMPTY is shown, and the border is
            // always shown or hidden together with it.
            if (input.subTitle != StringResource.EMPTY) {
                // Hilt wraps fragment contexts; resolve strings against the underlying one
                val context = itemView.context.let {
                    if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it
                }
                navigationItemSubname.text = StringUtils.fromHtml(input.subTitle.toStringOrEmpty(context))
                navigationItemBorder.isVisible = true
                navigationItemSubname.isVisible = true
            } else {
                navigationItemBorder.isVisible = false
                navigationItemSubname.isVisible = false
            }
        }
    }

    private fun bindSwitch(showToggled: Boolean) {
        binding.navigationItemSwitch.apply {
            // Clearing the listener first keeps the programmatic isChecked change from raising an
            // event.
            setOnCheckedChangeListener(null)
            isChecked = showToggled
            isVisible = true
        }
    }

    private fun bindOnCheckedListener(input: AccountDefault) {
        // The checked value is ignored and the CompoundButton itself goes into the event. Only
        // NotificationToggle rows produce an event; for any other type the switch changes state
        // silently.
        binding.navigationItemSwitch.setOnCheckedChangeListener { compoundButton, _ ->
            val clickEvent =
                when (input.type) {
                    SectionViewType.NotificationToggle -> HandleNotificationSwitchClick(compoundButton)
                    else -> null
                }

            if (clickEvent != null) {
                handler.handle(clickEvent)
            }
        }
    }

    private fun bindDrawable(drawable: Int) {
        binding.navigationShopOtherImage.apply {
            setImageResource(drawable)
            isVisible = true
        }
    }

    /**
     * There are three cases in priority order. A resource icon shows the plain end icon and hides
     * the flag wrapper. Otherwise a non-blank URL loads a country flag into the flag view, hides
     * the plain icon and shows both wrappers. Otherwise the outer wrapper is hidden, which also
     * covers the inner views whatever state they were left in.
     */
    private fun bindIconEnd(input: AccountDefault) {
        binding.apply {
            val iconEndRes = input.iconEnd
            if (iconEndRes != null) {
                navigationItemIconEnd.setImageResource(iconEndRes)
                navigationItemIconEnd.isVisible = true
                navigationItemIconEndWrapper.isVisible = true
                navigationItemFlagIconEndWrapper.isVisible = false
            } else if (input.iconEndUrl.isNotNullOrBlank()) {
                navigationItemFlagIconEnd.loadCountryFlagInto(input.iconEndUrl)

                navigationItemIconEnd.isVisible = false
                navigationItemIconEndWrapper.isVisible = true
                navigationItemFlagIconEndWrapper.isVisible = true
            } else {
                navigationItemIconEndWrapper.isVisible = false
            }
        }
    }

    private fun bindIconStart(input: AccountDefault) {
        binding.apply {
            // A null icon hides the whole start-icon wrapper, not only the image.
            input.icon?.let {
                navigationItemIcon.setImageResource(it)
                navigationItemIconWrapper.isVisible = true
            } ?: run { navigationItemIconWrapper.isVisible = false }
        }
    }

    private fun bindIconIndicator(input: AccountDefault) {
        binding.navigationItemIndicator.apply {
            input.iconIndicator?.let {
                setImageResource(it)
                isVisible = true
            } ?: run { isVisible = false }
        }
    }

    /**
     * Most types map straight to a singleton event. Types not listed here produce no event, so the
     * tap does nothing.
     */
    private fun bindOnClickListener(input: AccountDefault) {
        binding.root.setOnClickListener {
            val clickEvent =
                when (input.type) {
                    SectionViewType.Addresses -> OpenAddresses
                    SectionViewType.AccountDetails -> OpenAccountDetails
                    SectionViewType.ChangeApproxPrice -> OpenChangeApproxPrice
                    SectionViewType.ChangeCountry -> OpenChangeCountry
                    SectionViewType.ChangeLanguage -> OpenChangeLanguage
                    SectionViewType.CPRA -> OpenCPRA
                    SectionViewType.EipBenefits -> OpenEipBenefits
                    SectionViewType.EipDiscover -> OpenEipDiscover
                    SectionViewType.EipPreview -> OpenEipPreview
                    SectionViewType.EmailPreferences -> OpenEmailPreferences
                    SectionViewType.Feedback -> OpenFeedback
                    SectionViewType.ForgottenPassword -> OpenForgottenPassword
                    SectionViewType.GuestCreateReturn -> OpenGuestCreateReturn
                    SectionViewType.GuestOrderTracking -> OpenGuestOrderTracking
                    SectionViewType.Help -> OpenHelp
                    // Both loyalty types open the same screen.
                    SectionViewType.LoyaltyProgramme, SectionViewType.LoyaltyTierExpansion -> OpenLoyaltyProgramme
                    SectionViewType.MessageCentre -> OpenMessageCentre
                    SectionViewType.NotificationSetting -> OpenNotificationSettings
                    // Tapping the row toggles the switch through performClick, which fires the
                    // listener from bindOnCheckedListener. That listener sends
                    // HandleNotificationSwitchClick, so this branch returns null to avoid a second
                    // event.
                    SectionViewType.NotificationToggle -> {
                        binding.navigationItemSwitch.performClick()
                        null
                    }
                    SectionViewType.Orders -> OpenMyOrders
                    SectionViewType.PeoplePlanet -> OpenPeoplePlanet
                    SectionViewType.PrivacySettings -> OpenPrivacySettings
                    SectionViewType.Reflaunt -> OpenReflaunt
                    SectionViewType.Reservations -> OpenReservations
                    SectionViewType.SignOut -> SignOutClick
                    // The subtitle text resolves to a string that is matched case-insensitively
                    // against Brand enum names. For example, a subtitle that differs from a Brand
                    // name only in case still selects that Brand. If no name matches, first throws
                    // NoSuchElementException.
                    SectionViewType.ShopOther -> {
                        val context = itemView.context.let {
                            if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it
                        }
                        val name = input.subTitle.toStringOrEmpty(context)
                        OpenOtherApp(Brand.values().first { it.name.equals(name, ignoreCase = true) })
                    }
                    SectionViewType.StoreCredit -> OpenStoreCredit
                    SectionViewType.Staff -> OpenStaff
                    SectionViewType.TrackingConsents -> OpenTrackingConsents
                    SectionViewType.Wallet -> OpenWallet
                    else -> null
                }

            clickEvent?.let {
                handler.handle(it)
            }
        }
    }

    /**
     * Both branches return true, so the press is consumed even when no event is mapped, and the
     * row's click does not also fire after a long press.
     */
    private fun bindOnLongClickListener(input: AccountDefault) {
        if (isDebug) {
            binding.root.setOnLongClickListener {
                val event =
                    when (input.type) {
                        SectionViewType.Addresses -> AddressesLongClick
                        SectionViewType.AccountDetails -> AccountDetailsLongClick
                        SectionViewType.CPRA -> CPRALongClick
                        SectionViewType.NotificationSetting -> NotificationLongClick
                        SectionViewType.EmailPreferences -> EmailPreferencesLongClick
                        SectionViewType.Orders -> MyOrdersLongClick
                        SectionViewType.PrivacySettings -> PrivacySettingsLongClick
                        SectionViewType.Reservations -> ReservationsLongClick
                        SectionViewType.Wallet -> WalletLongClick
                        SectionViewType.StoreCredit -> StoreCreditLongClick
                        // TrackingConsents raises GDPRLongClick, the same mapping as in the
                        // non-debug branch.
                        SectionViewType.TrackingConsents -> GDPRLongClick
                        else -> null
                    }
                event?.let { handler.handle(it) }
                true
            }
        } else {
            // Outside debug, only TrackingConsents and CPRA rows raise an event on a long press.
            binding.root.setOnLongClickListener {
                val event =
                    when (input.type) {
                        SectionViewType.TrackingConsents -> GDPRLongClick
                        SectionViewType.CPRA -> CPRALongClick
                        else -> null
                    }

                event?.let {
                    handler.handle(it)
                }
                true
            }
        }
    }
}
