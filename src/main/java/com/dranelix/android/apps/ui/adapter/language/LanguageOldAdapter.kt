/*
 * Shows a fixed list of languages as dialog item rows and marks the row whose display name matches
 * the selected language. Both the list and the selection are set in the constructor and cannot be
 * changed afterwards. Callers map a clicked position back to its Language through getLanguage.
 */
package com.dranelix.android.apps.ui.adapter.language

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dranelix.android.apps.R
import com.dranelix.android.base.databinding.ViewtagDialogItemBinding
import com.dranelix.android.base.ui.viewtag.environment.DialogItemViewHolder
import com.dranelix.api.client.core.env.Language

class LanguageOldAdapter(private val languages: List<Language>, private val selectedLanguage: String) : RecyclerView.Adapter<DialogItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.viewtag_dialog_item, parent, false)
        return DialogItemViewHolder(ViewtagDialogItemBinding.bind(itemView))
    }

    override fun onBindViewHolder(holder: DialogItemViewHolder, position: Int) {
        val language = getLanguage(position)
        val displayName = language.displayName
        // The match ignores case, so a selectedLanguage of "english" marks the "English" row.
        holder.onBind(displayName, displayName.equals(selectedLanguage, true))
    }

    override fun getItemCount(): Int = languages.size

    fun getLanguage(position: Int): Language = languages[position]
}
