/*
 * Shows a fixed list of environment names in a RecyclerView, one inflated dialog item per name,
 * and hands the tapped name to onItemClick.
 */
package com.dranelix.android.base.ui.adapter.environment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.databinding.ViewtagDialogItemBinding
import com.dranelix.android.base.ui.viewtag.environment.DialogItemViewHolder

class EnvironmentAdapter(
    private val environments: List<String>,
    private val currentEnvironment: String,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<DialogItemViewHolder>() {

    override fun getItemCount() = environments.size

    override fun onBindViewHolder(holder: DialogItemViewHolder, position: Int) {
        environments[position].let { environment ->
            holder.itemView.setOnClickListener { onItemClick(environment) }
            // The flag given to onBind is true only for the name equal to currentEnvironment
            // ignoring case, so "QA" matches "qa".
            holder.onBind(environment, environment.equals(currentEnvironment, true))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): DialogItemViewHolder {
        val binding = ViewtagDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DialogItemViewHolder(binding)
    }
}
