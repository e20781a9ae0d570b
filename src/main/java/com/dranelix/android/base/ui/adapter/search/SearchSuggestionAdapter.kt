/*
 * Shows search suggestions as rows. Visual search entries get their own view type and holder, and
 * all other entries are drawn by SearchAutoSuggestsItemViewHolder. Search history is loaded from
 * SearchRepository once at construction and decides which rows get the history icon and a clear
 * button. The query given to setQuery drives both the title highlighting and the five-row cap.
 * Clearing a row removes it from the cached list, notifies the RecyclerView and asks the
 * repository to drop it.
 */
package com.dranelix.android.base.ui.adapter.search

import javax.inject.Inject

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.base.BaseRecyclerAdapter
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.ui.repository.SearchRepository
import com.dranelix.android.base.ui.viewtag.search.SearchAutoSuggestsItemViewHolder
import com.dranelix.android.base.ui.viewtag.search.SearchVisualItemViewHolder
import com.dranelix.android.base.utils.CategoryUtils
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.VisualSearchListener
import com.dranelix.android.base.utils.extensions.StringExtensions
import com.dranelix.android.base.utils.extensions.orZero
import com.obrario.sdk.search.model.SuggestionDefault
import com.obrario.sdk.search.model.SuggestionVisualSearch
import com.obrario.sdk.search.model.Suggestion
import com.obrario.sdk.search.model.SuggestionCategory
import com.obrario.sdk.search.model.SuggestionDesigner
import com.obrario.sdk.search.model.SuggestionProduct

class SearchSuggestionAdapter<OF : Fragment, P : BasePresenter<OF>> private constructor(
	private val searchRepository: SearchRepository,
	private val visualSearchListener: VisualSearchListener) : BaseRecyclerAdapter<Suggestion>() {

	/**
	 * Filled by the repository's history callbacks, and isRecentSearchSuggestion checks membership
	 * here.
	 */
	private var recentSuggestions: List<Suggestion> = listOf()
	/**
	 * Holds the upper-cased typed query, or empty when it is shorter than three characters. It is
	 * null until setQuery runs.
	 */
	private var query: String? = null

	init {
		searchRepository.loadHistory({ suggestions -> recentSuggestions = suggestions.orEmpty() })
	}

	fun setQuery(query: String?) {
		// For example, "dress" becomes "DRESS", while "ab" or null become "", which getItemCount
		// treats as no query.
		this.query = when {
			(query != null) && (query.length >= 3) -> query.toUpperCase()
			else -> ""
		}
	}

	/**
	 * Falls back to the upper-cased suggestion search term only when no query is set. Otherwise,
	 * or when that term is null, it returns the query itself.
	 */
	private fun getCorrectQuery(suggestionName: String?): String? = when {
		query.isNullOrEmpty() && suggestionName != null -> suggestionName.toUpperCase()
		else -> query
	}

	private fun getSuggestionName(suggestion: Suggestion): String {
		// A suggestion without a name throws here, so product, designer and default rows need a
		// name to bind.
		return suggestion.name?.toUpperCase() ?: throw KotlinNullPointerException()
	}

	private fun isRecentSearchSuggestion(suggestion: Suggestion?): Boolean {
		// A suggestion also counts as recent when it has a search term but no group position, even
		// if it is not in the loaded history.
		return suggestion != null && (recentSuggestions.contains(suggestion) ||
			(suggestion.groupPosition == null && suggestion.searchTerm != null)
			)
	}

	private fun getIconImageResource(suggestion: Suggestion): Int {
		return if (isRecentSearchSuggestion(suggestion)) R.drawable.ic_history else R.drawable.ic_search
	}

	private fun populateViewHolderTitle(view: TextView, suggestionQuery: String?, suggestionName: String?,
		shouldBoldBeginning: Boolean = true) {
		val correctQuery = getCorrectQuery(suggestionQuery)

		if (suggestionName != null && correctQuery != null && suggestionName.contains(correctQuery)) {
			// Bold range follows the query matched, the fallback search term when none is typed
			val initialIndex = suggestionName.indexOf(correctQuery)
			// For example, the name "RED DRESS" with the query "DRESS" bolds indices 4 to 9.
			val finalIndex = initialIndex + correctQuery.length
			view.text = StringUtils.getSpannableStringBold(suggestionName, initialIndex, finalIndex)
		} else {
			// When the name lacks the query, the formatted result string is shown with its first
			// characters bolded, as many as the query is long, but only if shouldBoldBeginning is
			// set. Otherwise the plain name is shown.
			val searchTitle = view.context.getString(R.string.search_auto_suggest_in_result, correctQuery, suggestionName)
			var title: CharSequence? = suggestionName
			if (shouldBoldBeginning) {
				title = StringUtils.getSpannableStringBold(searchTitle, 0, correctQuery?.length.orZero())
			}
			view.text = title
		}
	}

	// Without a query only the first 5 suggestions are shown
	override fun getItemCount() =
		super.getItemCount().let {
			// For example, eight suggestions show as five when the query is "" or null, and all
			// eight show after setQuery("DRESS").
			if (query.isNullOrEmpty() && (it > 5)) {
				5
			} else {
				it
			}
		}

	override fun getItemViewType(position: Int) =
		if (getItem(position) is SuggestionVisualSearch) VISUAL_SEARCH_ITEM else SEARCH_ITEM

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
		if (viewType == VISUAL_SEARCH_ITEM) {
			SearchVisualItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_search_visual_item, parent, false), visualSearchListener)
		} else {
			SearchAutoSuggestsItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_search_auto_suggest_item, parent, false))
		}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// Only SEARCH_ITEM rows are bound here, so visual search holders get no data from this
		// adapter.
		when (getItemViewType(position)) {
			SEARCH_ITEM -> {
				if (getPojo(position) is Suggestion) {
					val suggestion = getPojo(position) as? Suggestion

					suggestion?.let {
						// This is the suggestion's own search term, passed to
						// populateViewHolderTitle for its fallback highlight. It shadows the
						// adapter's query field.
						val query = suggestion.searchTerm

						when (suggestion) {
							is SuggestionCategory -> {
								with(holder as SearchAutoSuggestsItemViewHolder) {
									populateViewHolderTitle(itemTitle, query, CategoryUtils.getCategorySuggestionName(suggestion), false)
									setItemSubtitle(if (suggestion.seoURLKeyword.contains("/designers")) {
										R.string.search_auto_suggest_designer
									} else {
										R.string.search_auto_suggest_category
									})
									itemImage.visibility = View.GONE
									itemIcon.setImageResource(getIconImageResource(suggestion))
									itemIcon.visibility = View.VISIBLE
								}
							}
							is SuggestionDesigner -> {
								with(holder as SearchAutoSuggestsItemViewHolder) {
									populateViewHolderTitle(itemTitle, query, getSuggestionName(suggestion), false)
									setItemSubtitle(R.string.search_auto_suggest_designer)
									itemImage.visibility = View.GONE
									itemIcon.setImageResource(getIconImageResource(suggestion))
									itemIcon.visibility = View.VISIBLE
								}
							}
							is SuggestionProduct -> {
								with(holder as SearchAutoSuggestsItemViewHolder) {
									itemTitle.text = getSuggestionName(suggestion)
									setItemSubtitle(suggestion.identifier)
									itemIcon.visibility = View.GONE
									setImage(this, suggestion)
									itemImage.visibility = View.VISIBLE
								}
							}
							is SuggestionDefault -> {
								with(holder as SearchAutoSuggestsItemViewHolder) {
									populateViewHolderTitle(itemTitle, query, getSuggestionName(suggestion), true)
									setItemSubtitle(null)
									itemImage.visibility = View.GONE
									itemIcon.setImageResource(getIconImageResource(suggestion))
									itemIcon.visibility = View.VISIBLE
								}
							}
							// Visual search rows have their own view type (getItemViewType), never this one.
							is SuggestionVisualSearch -> Unit
						}

						with(holder as SearchAutoSuggestsItemViewHolder) {
							itemClear.visibility = if (isRecentSearchSuggestion(suggestion)) View.VISIBLE else View.GONE
							// The listener is set on every row, but the clear button is only
							// visible on recent suggestions.
							itemClear.setOnClickListener { removeSuggestionHistory(suggestion) }
						}
					}
				}
			}
		}
	}

	private fun removeSuggestionHistory(suggestion: Suggestion) {
		val indexOfItem = values.indexOf(suggestion)

		if (indexOfItem >= 0) {
			cachedItemList.removeAt(indexOfItem)
			notifyItemRemoved(indexOfItem)
			// Redraws up to five rows from the removed index so the rows that moved up are
			// rebound.
			notifyItemRangeChanged(indexOfItem, 5)
			searchRepository.remove(suggestion) {
				// The repository callback replaces the history list that drives the icons and
				// clear buttons.
				recentSuggestions = it
			}
		}
	}

	private fun setImage(holder: SearchAutoSuggestsItemViewHolder, suggestion: SuggestionProduct) {
		var formattedImageUrl: String? = null
		// A template URL is preferred, sized to the image view's current width and using the first
		// listed image view or IMAGE_VIEW_TYPE. A plain image URL is the fallback.
		if (StringExtensions.isNotNullOrEmpty(suggestion.imageTemplate)) {
			val imageViews: List<String> = suggestion.imageViews
			val imageTemplate: String? = suggestion.imageTemplate
			val imageWidth = holder.itemImage.width

			formattedImageUrl = ImageUtils.buildUrlFromImageTemplate(imageTemplate, imageWidth, imageViews.firstOrNull() ?: IMAGE_VIEW_TYPE)
		} else if (StringExtensions.isNotNullOrEmpty(suggestion.imageUrl)) {
			val imageUrl = suggestion.imageUrl!!

			formattedImageUrl = ImageUtils.buildUrl(imageUrl)
		}

		if (formattedImageUrl != null && formattedImageUrl.isNotEmpty()) {
			ImageUtils.loadInto(holder.itemImage, formattedImageUrl)
		} else {
			// Clearing the drawable stops a recycled row from keeping the previous product's
			// image.
			holder.itemImage.setImageDrawable(null)
		}
	}

	/**
	 * The adapter constructor is private, so instances come from this injectable factory, which
	 * supplies the repository while the caller supplies the visual search listener.
	 */
	class Factory @Inject constructor(private val searchRepository: SearchRepository) {
		fun <OF : Fragment, P : BasePresenter<OF>> create(visualSearchListener: VisualSearchListener) =
			SearchSuggestionAdapter<OF, P>(searchRepository, visualSearchListener)
	}

	companion object {
		private const val IMAGE_VIEW_TYPE = "in"
		private const val SEARCH_ITEM = 0
		private const val VISUAL_SEARCH_ITEM = 1
	}
}
