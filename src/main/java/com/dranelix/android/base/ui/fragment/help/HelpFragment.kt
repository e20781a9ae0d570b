/*
 * Shows the help screen as a vertical list with one row per section that the view model provides.
 * onCreate takes a HelpViewModel from the application-wide Hilt component through an entry point
 * and gives init a factory that hands it out. onViewCreated then attaches an adapter over the view
 * model's sections. Each row gets its title from the view model and, when tapped, starts
 * WebViewActivity with that page in the WEB_VIEW_TYPE extra. Screen tracking runs on every resume.
 */
package com.dranelix.android.base.ui.fragment.help

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagHelpItemBinding
import com.dranelix.android.base.ui.activity.legacy.WebViewActivity
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.base.ui.viewmodel.help.HelpViewModel
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.core.resources.toString
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * The help screen ("useful information"): one row per help section; a row opens its page in the
 * web view.
 */
class HelpFragment : BaseViewModelFragment<HelpViewModel>() {

    /**
     * Lets this fragment read HelpViewModel from SingletonComponent by hand, because it has no
     * field injection of its own.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface HelpEntryPoint {
        fun helpViewModel(): HelpViewModel
    }

    @BindView(R.id.help_recycler_view)
    lateinit var recyclerView: RecyclerView

    override fun getLayoutId() = R.layout.fragment_help

    override fun getViewType(): ViewType = ViewType.HELP

    override fun getTitle(): String = getString(R.string.account_useful_information)

    override fun supportCollapsingToolbar(): Boolean = false

    /**
     * Returns false only when the fragment stands alone; when it sits inside a parent fragment,
     * the result is null instead.
     */
    override fun hideToolbarShadowByDefault(): Boolean? = if (parentFragment == null) false else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext needs the fragment to be attached, which is already the case by onCreate.
        val entryPoint = EntryPointAccessors.fromApplication(requireContext(), HelpEntryPoint::class.java)
        // The factory ignores modelClass and returns whatever the entry point gives. The unchecked
        // cast holds only because init asks for HelpViewModel.
        init(HelpViewModel::class.java, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = entryPoint.helpViewModel() as T
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter keeps the list it receives here and has no way to swap it, so sections are
        // read once per view.
        recyclerView.adapter = SectionsAdapter(viewModel.sections)
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, so coming back from the web view records the screen again.
        AnalyticsNewUtils.trackScreen(requireActivity(), this)
    }

    private fun openPage(page: WebPage) {
        startActivity(Intent(requireContext(), WebViewActivity::class.java).putExtra(WebViewActivity.WEB_VIEW_TYPE, page))
    }

    /**
     * Declared inner so that rows can reach viewModel for their titles and openPage for their
     * clicks.
     */
    private inner class SectionsAdapter(private val pages: List<WebPage.WebPageType>) :
        RecyclerView.Adapter<SectionsAdapter.Holder>() {

        inner class Holder(val binding: ViewtagHelpItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ViewtagHelpItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = pages.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val page = pages[position]
            // The view model's title for the page is turned into text using the row's own context.
            holder.binding.helpItemTitle.text = viewModel.getTitle(page).toString(holder.itemView.context)
            holder.binding.helpItem.setOnClickListener { openPage(page) }
        }
    }
}
