package com.dranelix.android.base.ui.account.usersessions

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagDebugUserSessionItemBinding
import com.obrario.sdk.user.model.UserSession

/** One open session: its status, the client that opened it and when; the remove icon ends it. */
class DebugUserSessionsViewHolder(
    private val binding: ViewtagDebugUserSessionItemBinding,
    private val onDelete: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(session: UserSession) {
        binding.sessionStatus.text = session.status
        binding.sessionUserAgent.text = session.userAgent.orEmpty()
        binding.sessionCreatedTime.text = session.createdTime.orEmpty()
        binding.sessionLastAccessTime.text = session.lastAccessTime.orEmpty()
        binding.removeIconWrapper.setOnClickListener { onDelete(session.sessionId) }
    }
}
