/*
 * Shows UserSession items in a RecyclerView list. Each row's view holder gets the onDelete
 * callback so that the row can ask for its session to be removed. List updates are diffed by
 * session id.
 */
package com.dranelix.android.base.ui.account.usersessions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dranelix.android.base.databinding.ViewtagDebugUserSessionItemBinding
import com.obrario.sdk.user.model.UserSession

class DebugUserSessionsAdapter(private val onDelete: (String) -> Unit) : ListAdapter<UserSession, DebugUserSessionsViewHolder>(diffUtil) {

    override fun onBindViewHolder(holder: DebugUserSessionsViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugUserSessionsViewHolder {
        val binding = ViewtagDebugUserSessionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DebugUserSessionsViewHolder(binding, onDelete)
    }

    companion object {

        private val diffUtil = object : DiffUtil.ItemCallback<UserSession>() {

            override fun areContentsTheSame(oldItem: UserSession, newItem: UserSession): Boolean {
                // Only sessionId and status are compared. A session that changes other fields but
                // keeps its id and status is not rebound.
                return oldItem.sessionId == newItem.sessionId && oldItem.status == newItem.status
            }

            override fun areItemsTheSame(oldItem: UserSession, newItem: UserSession): Boolean {
                return oldItem.sessionId == newItem.sessionId
            }

        }
    }
}
