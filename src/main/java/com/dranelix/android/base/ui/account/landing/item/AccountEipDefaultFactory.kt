/*
 * Decides which loyalty and EIP rows appear on the account landing screen for a given section
 * type, and delegates building them to AccountDefaultModelMapper. Each call first checks the
 * loyalty pages toggle and the brand, then reads the has_eip resource, the session state and the
 * per-country loyalty toggle before choosing a branch, so results follow session changes between
 * calls.
 */
package com.dranelix.android.base.ui.account.landing.item

import javax.inject.Inject
import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.account.landing.adapter.SectionViewType
import com.dranelix.android.base.ui.account.landing.model.AccountDefault
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.persistence.session.AppSessionStore

class AccountEipDefaultFactory @Inject constructor(
    private val appSessionStore: AppSessionStore,
    private val brand: Brand,
    private val mapper: AccountDefaultModelMapper,
) : ItemFactory<Any?, Any?> {

    fun create(context: Context, type: SectionViewType, countryIso: String): AccountDefault? {
        // Outer gate: with the loyalty pages toggle off, or when brand.isTon() is true, every type
        // yields null.
        return if (FeatureToggleUtils.showLoyaltyPages() && !brand.isTon()) {
            // EIP counts as enabled only when both the has_eip resource and the session say so.
            val hasEipEnabled = context.resources.getBoolean(R.bool.has_eip) && appSessionStore.isEip()
            val isLoyaltyUser = appSessionStore.isLoyaltyUser()
            val shouldShowLoyaltyProgramme = FeatureToggleUtils.showLoyaltyProgramme(countryIso)

            when(type) {
                SectionViewType.EipDiscover -> {
                    // Discover is shown only to users with no EIP, no loyalty membership and no
                    // country loyalty programme; a loyalty user in a programme country gets
                    // LoyaltyProgramme instead, and an EIP user gets Benefits and Preview.
                    if (!hasEipEnabled && !isLoyaltyUser && !shouldShowLoyaltyProgramme) {
                        mapper.getEipSection(type, showDebugFlag = ApplicationUtils.isDebug())
                    } else {
                        null
                    }
                }
                SectionViewType.EipBenefits -> {
                    if (hasEipEnabled) {
                        // When the country has a loyalty programme, the benefits row takes the
                        // loyalty programme title.
                        mapper.getEipSection(type, isLoyaltyOnly = shouldShowLoyaltyProgramme, showDebugFlag = ApplicationUtils.isDebug())
                    } else {
                        null
                    }
                }
                SectionViewType.EipPreview -> {
                    if (hasEipEnabled) {
                        mapper.getEipSection(type, showDebugFlag = ApplicationUtils.isDebug())
                    } else {
                        null
                    }
                }
                SectionViewType.LoyaltyProgramme -> {
                    if (isLoyaltyUser && shouldShowLoyaltyProgramme) {
                        // Built through the generic get, so unlike the EIP rows its debug flag is
                        // left at false.
                        mapper.get(SectionViewType.LoyaltyProgramme)
                    } else {
                        null
                    }
                }
                else -> { null }
            }
        } else {
            //if feature toggle is off or brand is TON
            null
        }
    }
}
