/*
 * Offers the message centre row only after the initialisation setting reports true, passing the
 * mapper whether unseen campaigns exist.
 */
package com.dranelix.android.base.ui.account.landing.item

import javax.inject.Inject
import com.dranelix.android.base.ui.account.landing.model.AccountDefault
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.core.extensions.orFalse
import com.dranelix.persistence.settings.MessageCentreAppSetting
import com.dranelix.persistence.settings.SwrveInitializedAppSetting

class AccountMessageCentreFactory @Inject constructor(
    private val mapper: AccountDefaultModelMapper,
    private val messageCentreAppSetting: MessageCentreAppSetting,
    private val swrveInitializedAppSetting: SwrveInitializedAppSetting
) : ItemFactory<Any?, Any?> {

    /**
     * orFalse turns a null initialisation value into false, so an unknown state yields null. The
     * unseen-campaigns flag is read from messageCentreAppSetting only after the check passes.
     */
    fun create(): AccountDefault? =
        if (swrveInitializedAppSetting.get().orFalse())
            mapper.getMessageCentre(messageCentreAppSetting.get().hasUnseenCampaigns) else null
}
