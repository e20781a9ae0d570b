/*
 * Shows CMS text in a bottom sheet, loading either a page through a CoreMediaLiveData created for
 * each view or a component through CoreMediaViewModel, chosen by the request type stored in the
 * arguments. Both paths pass each Resource update to show, which toggles the progress view and the
 * title and fills the text view with an error message, the joined item texts, or nothing while
 * loading. Injection happens in onCreate, before onViewCreated needs the view model factory.
 */
package com.dranelix.android.base.ui.fragment.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.livedata.CoreMediaLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.viewmodel.coremedia.CoreMediaViewModel
import com.dranelix.android.base.ui.viewmodel.coremedia.CoreMediaViewModelFactory
import com.dranelix.android.base.utils.CoreMediaUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obrario.sdk.coremedia.model.ArticleItem
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.YNAPTeaser
import javax.inject.Inject

/**
 * A CMS text in a bottom sheet: a whole page by its page key, or one component by its key.
 */
class CoreMediaBottomSheetFragment : BottomSheetDialogFragment() {

    enum class CoreMediaRequestType { GET_PAGE, GET_COMPONENT }

    @Inject
    lateinit var coreMediaViewModelFactory: CoreMediaViewModelFactory

    /**
     * requireArguments throws when there is no arguments bundle; a missing key becomes the empty
     * string rather than null.
     */
    private val key: String
        get() = requireArguments().getString(ARG_KEY).orEmpty()

    /**
     * A missing or unreadable request type falls back to GET_PAGE.
     */
    private val requestType: CoreMediaRequestType
        get() = requireArguments().getSerializable(ARG_REQUEST_TYPE) as? CoreMediaRequestType ?: CoreMediaRequestType.GET_PAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NapApplication.getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_core_media_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (requestType) {
            CoreMediaRequestType.GET_COMPONENT -> {
                // Because the view model is scoped to this fragment, it survives view recreation
                // and keeps a component that has already loaded.
                val viewModel = ViewModelProvider(this, coreMediaViewModelFactory)[CoreMediaViewModel::class.java]
                viewModel.component.observe(viewLifecycleOwner) { resource ->
                    show(view, resource, null, resource.data.orEmpty().flatMap { it.items })
                }
                // Loads only when no value is held yet, so after the view is recreated the
                // observer above receives the held value and load is not called again.
                if (viewModel.component.value == null) viewModel.load(key)
            }
            CoreMediaRequestType.GET_PAGE -> {
                // A new LiveData is created for each view, so, unlike the component path, every
                // view creation loads the page again.
                val page = CoreMediaLiveData()
                page.observe(viewLifecycleOwner) { resource ->
                    show(view, resource, resource.data?.title, resource.data?.mainItems.orEmpty())
                }
                page.loadData(key)
            }
        }
    }

    private fun show(view: View, resource: Resource<*>, title: String?, items: List<ContentItem>) {
        // Each `!!` throws if the layout lacks that view.
        view.findViewById<View>(R.id.core_media_bottom_sheet_progress)!!.visibility =
            if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        val titleView = view.findViewById<TextView>(R.id.core_media_bottom_sheet_title)!!
        titleView.text = title.orEmpty()
        // A blank or null title, which the component path always passes, hides the title view.
        titleView.visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id.core_media_bottom_sheet_text)!!.text = when (resource.status) {
            // Uses the error's message, or the generic loading-error string when the error or its
            // message is null.
            Resource.Status.ERROR -> resource.error?.message ?: getString(R.string.error_loading_data_top)
            // Items go through CoreMediaUtils.mapContentItems, blank texts are dropped, and the
            // rest are joined by a blank line. For example, a teaser titled "A" with text "B" and
            // an article with only the title "C" give "A\nB\n\nC".
            Resource.Status.SUCCESS -> CoreMediaUtils.mapContentItems(items).map { textOf(it) }.filter { it.isNotBlank() }.joinToString("\n\n")
            else -> ""
        }
    }

    /** The item's title and its text (the plain form when the CMS sends one). */
    private fun textOf(item: ContentItem): String = when (item) {
        is YNAPTeaser -> listOf(item.title, item.teaserTextPlain.ifBlank { item.teaserText })
        is ArticleItem -> listOf(item.title, item.teaserText)
        else -> listOf(item.title)
    }.filter { it.isNotBlank() }.joinToString("\n")

    companion object {
        private const val ARG_KEY = "CORE_MEDIA_KEY"
        private const val ARG_REQUEST_TYPE = "CORE_MEDIA_REQUEST_TYPE"

        // JvmOverloads gives Java callers a one-argument newInstance that defaults to GET_PAGE.
        @JvmStatic
        @JvmOverloads
        fun newInstance(key: String, requestType: CoreMediaRequestType = CoreMediaRequestType.GET_PAGE): CoreMediaBottomSheetFragment =
            CoreMediaBottomSheetFragment().apply {
                // The enum is stored as a Serializable, which requestType reads back with a safe
                // cast.
                arguments = bundleOf(ARG_KEY to key, ARG_REQUEST_TYPE to requestType)
            }
    }
}
