/*
 * Loads the message-centre campaigns from Swrve and publishes them as Resource states on a flow:
 * loading first, then either success with the list or error. Removing or showing a campaign, and
 * reconnecting, all reload the list without the open-page tracking, so only an explicit open is
 * reported. After a successful load the unseen count for analytics is taken from
 * messageCentreAppSetting before screenOpened() is called. Every per-message analytics event is
 * labelled through getCampaignName.
 */
package com.dranelix.android.base.ui.messageCentre.viewModel

import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.Swrve
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.factories.FlowFactory
import com.dranelix.domain.common.Resource
import com.dranelix.persistence.settings.MessageCentreAppSetting
import com.swrve.sdk.messaging.SwrveBaseCampaign
import com.swrve.sdk.messaging.SwrveCampaignState
import com.swrve.sdk.messaging.SwrveInAppCampaign
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class MessageCentreCampaignsViewModel @Inject constructor(
  private val messageCentreAppSetting: MessageCentreAppSetting,
  private val trackerFacade: TrackerFacade
) : BaseViewModel() {

    /**
     * Only this class emits into this backing flow; the public getCampaigns property exposes it to
     * consumers as a plain read-only Flow.
     */
    private val _getCampaigns = FlowFactory.singleEvent<Resource<List<SwrveBaseCampaign>?>>()
    val getCampaigns: Flow<Resource<List<SwrveBaseCampaign>?>>
        get() = _getCampaigns

    /**
     * shouldTrackEvent is false for every internal reload (reconnect, remove, show), so open-page
     * and open-error events are sent only for the default call.
     */
    fun getCampaigns(shouldTrackEvent: Boolean = true) {
        viewModelScope.launch {
            _getCampaigns.emit(Resource.loading())
            Swrve.getMessageCenterCampaigns(
                { campaigns ->
                    viewModelScope.launch {
                        // The callback runs outside any coroutine, so emitting needs a fresh
                        // launch in viewModelScope. The list is sorted newest first by download date only
                        // for the UI; the unseen count below ignores order.
                        _getCampaigns.emit(Resource.success(campaigns.sortedByDescending { it.downloadDate }))
                        if (shouldTrackEvent) {
                            trackOpenPageEvent(campaigns)
                        }
                        // This runs on every success, tracked or not, and always after
                        // trackOpenPageEvent, so the unseen count reads the lastSeenDate stored
                        // before this call.
                        messageCentreAppSetting.screenOpened()
                    }
                },
                { e ->
                    viewModelScope.launch {
                        // The error state carries no data; the exception message goes only to
                        // analytics, sent as an empty string when it is null.
                        _getCampaigns.emit(Resource.error(null))
                        if (shouldTrackEvent) {
                            trackOpenPageErrorEvent(e.localizedMessage ?: "")
                        }
                    }
                }
            )
        }
    }

    override fun reloadOnReconnect() {
        getCampaigns(shouldTrackEvent = false)
    }

    /**
     * Only a success callback is passed, so if removal fails the list is not reloaded and no
     * delete event is sent.
     */
    fun removeCampaign(campaign: SwrveBaseCampaign) {
        viewModelScope.launch {
            Swrve.removeMessageCenterCampaign(
                campaign,
                {
                    getCampaigns(shouldTrackEvent = false)
                    trackDeleteMessageEvent(campaign)
                },
            )
        }
    }

    fun showCampaign(campaign: SwrveBaseCampaign) {
        viewModelScope.launch {
            Swrve.showMessageCenterCampaign(campaign)
            // The campaign is marked seen before the reload, so the reloaded list shows its new
            // status; getCampaigns launches its own coroutine, so tracking below does not wait for
            // it.
            Swrve.markMessageCenterCampaignAsSeen(campaign)
            getCampaigns(shouldTrackEvent = false)
            trackSelectMessageEvent(campaign)
        }
    }

    /**
     * Swipe tracking only reports analytics; it neither removes nor reloads campaigns.
     */
    fun trackSwipeEvent(campaign: SwrveBaseCampaign) {
        trackerFacade.trackEvent(
            AnalyticsEvent.MessageCentreSwipeMessageEvent(
                messageName = campaign.getCampaignName(),
                campaignID = campaign.id
            )
        )
    }

    fun trackCancelSwipeEvent(campaign: SwrveBaseCampaign) {
        trackerFacade.trackEvent(
            AnalyticsEvent.MessageCentreCancelSwipeMessageEvent(
                messageName = campaign.getCampaignName(),
                campaignID = campaign.id
            )
        )
    }

    /**
     * Uses message.name when the campaign is a SwrveInAppCampaign and that value is not blank, otherwise the subject.
     */
    private fun SwrveBaseCampaign.getCampaignName() =
        if (this is SwrveInAppCampaign && message.name
                .isNotNullOrBlank()
        ) message.name else subject

    /**
     * With lastSeenDate set, only Unseen campaigns downloaded strictly after it count. For
     * example, three Unseen campaigns with one downloaded after lastSeenDate give 1; with no
     * lastSeenDate the same list gives 3.
     */
    private fun getUnseenMessagesNumber(campaigns: List<SwrveBaseCampaign>): Int {
        val messageCentre = messageCentreAppSetting.get()
        return if (messageCentre.lastSeenDate != null) campaigns.filter {
            it.downloadDate
                .after(messageCentre.lastSeenDate) && it.status == SwrveCampaignState.Status.Unseen
        }.size 
          else campaigns.filter {
            it.status == SwrveCampaignState.Status.Unseen
        }.size
    }

    private fun trackOpenPageErrorEvent(message: String) {
        trackerFacade.trackEvent(AnalyticsEvent.MessageCentreErrorOpeningPageEvent(message))
    }

    /**
     * The event carries the unseen count, not the number of campaigns loaded.
     */
    private fun trackOpenPageEvent(campaigns: List<SwrveBaseCampaign>) {
        trackerFacade.trackEvent(AnalyticsEvent.MessageCentreOpenPageEvent(getUnseenMessagesNumber(campaigns)))
    }

    private fun trackDeleteMessageEvent(campaign: SwrveBaseCampaign) {
        trackerFacade.trackEvent(
            AnalyticsEvent.MessageCentreDeleteMessageEvent(
                messageName = campaign.getCampaignName(),
                campaignID = campaign.id
            )
        )
    }

    private fun trackSelectMessageEvent(campaign: SwrveBaseCampaign) {
        trackerFacade.trackEvent(
            AnalyticsEvent.MessageCentreSelectMessageEvent(
                messageName = campaign.getCampaignName(),
                campaignID = campaign.id
            )
        )
    }

}
