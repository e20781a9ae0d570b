/*
 * Shows the message-centre campaigns in a list and wires taps, swipes and loading to
 * MessageCentreCampaignsViewModel. The list changes only when the view model's campaigns stream
 * emits a success. A swipe asks the view model to remove the campaign, and a tap asks it to show
 * one. A swipe is tracked as done in onSwiped, or as cancelled in clearView when onSwiped did not
 * run first.
 */
package com.dranelix.android.base.ui.messageCentre

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagMessageCentreCampaignItemBinding
import com.dranelix.android.base.ui.messageCentre.viewModel.MessageCentreCampaignsViewModel
import com.dranelix.android.base.ui.viewtag.messageCentre.MessageCentreCampaignsViewHolder
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.swrve.sdk.messaging.SwrveBaseCampaign
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * The message centre, opened from the account tab: Swrve's message-centre campaigns, newest first;
 * a tapped campaign is shown and marked seen; a swiped one is deleted.
 */
@AndroidEntryPoint
class MessageCentreFragment : Hilt_MessageCentreFragment<MessageCentreCampaignsViewModel>() {

    private val viewModel: MessageCentreCampaignsViewModel by viewModels()

    /**
     * Built when the fragment is constructed; the lambda reads the lazy viewModel only when a row
     * is tapped.
     */
    private val adapter = CampaignsAdapter { viewModel.showCampaign(it) }

    override val layoutRes: Int
        get() = R.layout.fragment_message_centre

    override fun getTitle(): String = getString(R.string.message_centre_title)

    override fun setup() {
        super.setup()
        // requireView throws unless the view exists, so setup has to run after the layout is
        // inflated.
        requireView().requireViewById<RecyclerView>(R.id.message_centre_recycler_view).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            // A campaign swiped away is deleted from Swrve's message centre, which then lists the rest;
            // a swipe let go before it goes through puts the row back and is tracked as cancelled.
            ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
                private var swiping: RecyclerView.ViewHolder? = null

                override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

                override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                    super.onSelectedChanged(viewHolder, actionState)
                    // Remembers the holder being swiped, so clearView can tell a finished swipe
                    // from one that was let go.
                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) swiping = viewHolder
                }

                override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                    super.clearView(recyclerView, viewHolder)
                    // getOrNull returns null for NO_POSITION or for a position past a list that
                    // changed meanwhile, so nothing is tracked then.
                    if (swiping == viewHolder) adapter.campaigns.getOrNull(viewHolder.bindingAdapterPosition)?.let(viewModel::trackCancelSwipeEvent)
                    swiping = null
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // Cleared first, so a later clearView for this holder does not also track the
                    // swipe as cancelled.
                    swiping = null
                    val campaign = adapter.campaigns[viewHolder.bindingAdapterPosition]
                    viewModel.trackSwipeEvent(campaign)
                    viewModel.removeCampaign(campaign)
                }
            }).attachToRecyclerView(it)
        }
    }

    override fun observeState() {
        super.observeState()
        // The campaigns come as single events: the screen listens before it asks for them.
        viewLifecycleOwner.launchWithRepeat {
            // UNDISPATCHED runs the collector at once, up to its first suspension, so it is
            // subscribed before getCampaigns() on the next line delivers its result.
            launch(start = CoroutineStart.UNDISPATCHED) {
                // Failures leave the current rows as they are; a success with null data clears the
                // list.
                viewModel.getCampaigns.collect { if (it.isSuccess) adapter.campaigns = it.data.orEmpty() }
            }
            viewModel.getCampaigns()
        }
    }

    private class CampaignsAdapter(
        private val onItemClick: (campaign: SwrveBaseCampaign) -> Unit
    ) : RecyclerView.Adapter<MessageCentreCampaignsViewHolder>() {

        /**
         * Swipe positions index into this list, so it must be the same list the rows were bound
         * from.
         */
        var campaigns: List<SwrveBaseCampaign> = emptyList()
            set(value) {
                field = value
                // Rebinds every row, since no per-item differences are worked out.
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MessageCentreCampaignsViewHolder(
            ViewtagMessageCentreCampaignItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), onItemClick)

        override fun onBindViewHolder(holder: MessageCentreCampaignsViewHolder, position: Int) = holder.bind(campaigns[position])

        override fun getItemCount(): Int = campaigns.size
    }

    companion object {
        const val MESSAGE_CENTRE_FRAGMENT_TAG = "MESSAGE_CENTRE_FRAGMENT_TAG"

        fun newInstance() = MessageCentreFragment()
    }
}
