package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore
import com.dranelix.persistence.models.MessageCentre
import java.util.Date
import javax.inject.Inject

/** The message centre's seen state; an empty one until something is saved. */
class MessageCentreAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<MessageCentre>(store, AppSetting.AppSettingKey.MESSAGE_CENTRE, MessageCentre::class.java, MessageCentre()) {

    @Synchronized
    override fun get(): MessageCentre = super.get() ?: MessageCentre()

    /** Sets whether campaigns wait unseen; the last opening stays as it was. */
    @Synchronized
    fun update(hasUnseenCampaigns: Boolean) {
        save(get().copy(hasUnseenCampaigns = hasUnseenCampaigns))
    }

    /** Campaigns newer than the last opening arrived. */
    fun hasNewCampaigns() = update(true)

    /** The user opened the message centre now: nothing waits unseen any more. */
    @Synchronized
    fun screenOpened() {
        save(MessageCentre(hasUnseenCampaigns = false, lastSeenDate = Date()))
    }
}
