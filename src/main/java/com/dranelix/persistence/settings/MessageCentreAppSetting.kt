package com.dranelix.persistence.settings

import com.dranelix.api.client.core.persistence.KeyValueStore
import java.util.Date
import javax.inject.Inject

/**
 * What the user has seen of the message centre: when it was last opened, and whether campaigns
 * arrived since that the user has not looked at.
 */
class MessageCentreAppSetting @Inject constructor(store: KeyValueStore) :
    AppSetting<MessageCentreAppSetting.MessageCentre>(store, AppSetting.AppSettingKey.MESSAGE_CENTRE, MessageCentre::class.java, MessageCentre()) {

    data class MessageCentre(val hasUnseenCampaigns: Boolean = false, val lastSeenDate: Date? = null)

    @Synchronized
    override fun get(): MessageCentre = super.get() ?: MessageCentre()

    /** Keeps the last-seen date and sets whether unseen campaigns are waiting. */
    @Synchronized
    fun update(hasUnseenCampaigns: Boolean) = save(get().copy(hasUnseenCampaigns = hasUnseenCampaigns))

    @Synchronized
    fun hasNewCampaigns() = update(true)

    /** The message centre was opened now: everything in it counts as seen. */
    @Synchronized
    fun screenOpened() = save(MessageCentre(hasUnseenCampaigns = false, lastSeenDate = Date()))
}
