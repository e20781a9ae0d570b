package com.dranelix.android.base.ui.viewtag.account

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagAccountCombinedNameBinding
import com.dranelix.android.base.ui.model.Resource
import com.obrario.wcs.user.model.User

/**
 * The account's name row: the user's name and email once loaded, a spinner while loading, the error view on failure. The
 * adapter hands the loaded user on as [email] only, so the name is read from it when no separate [name] comes.
 */
class CombinedAccountNameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ViewtagAccountCombinedNameBinding.bind(itemView)

    fun onBind(state: Int, email: User?, name: User?) = with(binding) {
        viewLoading.isVisible = state == Resource.Status.LOADING
        accountCombinedSectionErrorView.root.isVisible = state == Resource.Status.ERROR
        combinedAccountNameWrapper.isVisible = state == Resource.Status.SUCCESS
        combinedAccountName.text = (name ?: email).let { listOfNotNull(it?.firstName, it?.lastName) }.joinToString(" ").trim()
        combinedAccountEmail.text = email?.email.orEmpty()
    }
}
