/*
 * Hosts SearchFragment under a toolbar search view and hands the user's choice back to the caller
 * as an activity result. Typed text and submissions go from the search view to
 * SearchActivityViewModel. An ACTION_SEARCH intent delivered to onNewIntent fills the view and
 * submits it. Each public open method, and cancelSearch, builds a result intent from the companion
 * keys, sets a result code and finishes. startNewInstance launches the screen with
 * SEARCH_ACTIVITY_REQUEST_CODE, so the caller can match the reply in its result callback.
 */
package com.dranelix.android.base.ui.activity

import android.app.Activity
import android.app.SearchManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.OnUpPressInterceptListener
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.search.fragment.SearchFragment
import com.dranelix.android.base.ui.search.viewmodel.SearchActivityViewModel
import com.dranelix.android.base.ui.view.YnapNonIconifiedSearchView
import com.dranelix.api.client.search.pojo.AutoSuggestType
import com.obrario.sdk.search.model.Suggestion
import com.obrario.sdk.search.model.SuggestionProduct
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity(), SearchView.OnQueryTextListener, OnUpPressInterceptListener {
	/**
	 * Stays null until onCreateOptionsMenu inflates the menu, so earlier calls to onNewIntent or
	 * onDestroy skip it.
	 */
	private var searchView: YnapNonIconifiedSearchView? = null
	override fun getMainFragment(): AbstractBaseFragment {
		// Both flags default to false; startNewInstance sets neither, so launches through it show
		// no camera or gallery option.
		val showCameraOption = intent.getBooleanExtra(SEARCH_ACTIVITY_CAMERA_EXTRA_KEY, false)
		val showGalleryOption = intent.getBooleanExtra(SEARCH_ACTIVITY_GALLERY_EXTRA_KEY, false)
		return SearchFragment.newInstance(showCameraOption, showGalleryOption)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Routes up presses through onUpPressIntercept below.
		setOnUpPressIntercept(this)
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_search, menu)
		val searchMenuItem = menu.findItem(R.id.menu_item_search)
		val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
		val componentSearchActivity = ComponentName(this, SearchActivity::class.java)
		searchView = searchMenuItem.actionView as YnapNonIconifiedSearchView
		searchView?.let {
			// The searchable configuration is looked up for this same activity, so ACTION_SEARCH
			// intents come back to onNewIntent.
			val searchableInfo = searchManager.getSearchableInfo(componentSearchActivity)
			// This activity is passed as the query listener; the lambda records a clear event with
			// the current fragment title.
			it.setup(searchableInfo, this) { viewModel.trackClearSearch(currentFragmentTitle) }
		}
		return super.onCreateOptionsMenu(menu)
	}

	override fun onDestroy() {
		super.onDestroy()
		// A safe call, because the menu may never have been created.
		searchView?.removeListeners()
	}

	override fun onQueryTextChange(newText: String): Boolean {
		viewModel.onQueryTextChange(newText)
		// Returning true marks the change as handled, so SearchView takes no default action.
		return true
	}

	override fun onQueryTextSubmit(query: String): Boolean {
		viewModel.onQueryTextSubmit(query)
		return true
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		if (Intent.ACTION_SEARCH == intent.action) {
			val query = intent.getStringExtra(SearchManager.QUERY)
			// With submit set to true, the query goes through the same submit path as typed text;
			// query is null if the extra is absent.
			searchView?.setQuery(query, true)
			viewModel.trackVoiceSearch(query)
		}
	}

	override fun onUpPressIntercept(): Boolean {
		val resultIntent = Intent()
		// RESULT_FIRST_USER with an empty intent lets the caller tell an up press apart from
		// cancelSearch's RESULT_CANCELED.
		setResult(Activity.RESULT_FIRST_USER, resultIntent)
		finish()
		return false
	}

	fun openItemClickFragment(suggestion: Suggestion) {
		val returnIntent = Intent()
		// Products carry their short description as the name, and other suggestions show their
		// name. The whole suggestion is returned as well.
		if (suggestion is SuggestionProduct) {
			returnIntent.putExtra(SEARCH_NAME, suggestion.name)
		} else {
			returnIntent.putExtra(SEARCH_NAME, suggestion.name)
		}
		returnIntent.putExtra(SUGGESTION, suggestion)
		setResult(Activity.RESULT_OK, returnIntent)
		finish()
	}

	fun openSearchResultNewFragment(query: String?) {
		val returnIntent = Intent()
		// The same query is stored under both SEARCH_NAME and SEARCH_TERM; a null query stores
		// null extras.
		returnIntent.putExtra(SEARCH_NAME, query)
		returnIntent.putExtra(SEARCH_TERM, query)
		setResult(Activity.RESULT_OK, returnIntent)
		finish()
	}

	/** Legacy search: hands the picked suggestion (kind, name, id or product ids) back to the caller. */
	fun openSearchResultFragment(type: AutoSuggestType, name: String?, id: Int?, pids: List<Int>?) {
		val returnIntent = Intent()
		returnIntent.putExtra(SEARCH_NAME, name)
		returnIntent.putExtra(SEARCH_TYPE, type)
		// The id and product ids are added only when non-null, so the caller should check
		// hasExtra; the list is copied because the extra needs an ArrayList.
		id?.let { returnIntent.putExtra(SEARCH_ID, it) }
		pids?.let { returnIntent.putIntegerArrayListExtra(SEARCH_PIDS, ArrayList(it)) }
		setResult(Activity.RESULT_OK, returnIntent)
		finish()
	}

	fun cancelSearch() {
		setResult(RESULT_CANCELED, Intent())
		finish()
	}

	override fun onPause() {
		// Runs on every pause, before the superclass pause.
		viewModel.skipClearEventsCacheSetting()
		super.onPause()
	}

	/**
	 * Created lazily on first access and scoped to this activity; the first use comes from
	 * callbacks after onCreate.
	 */
	private val viewModel: SearchActivityViewModel by viewModels()

	companion object {
		const val SEARCH_ACTIVITY_CAMERA_EXTRA_KEY = "SEARCH_ACTIVITY_CAMERA_EXTRA_KEY"
		const val SEARCH_ACTIVITY_GALLERY_EXTRA_KEY = "SEARCH_ACTIVITY_GALLERY_EXTRA_KEY"
		const val SEARCH_ACTIVITY_REQUEST_CODE = 1234
		const val SEARCH_NAME = "SEARCH_NAME"
		const val SEARCH_TERM = "SEARCH_TERM"
		const val SEARCH_ID = "SEARCH_ID"
		const val SEARCH_PIDS = "SEARCH_PIDS"
		const val SEARCH_TYPE = "SEARCH_TYPE"
		const val SUGGESTION = "SUGGESTION"

		fun startNewInstance(callingActivity: Activity) {
			val starter = Intent(callingActivity, SearchActivity::class.java)
			// The result comes back to the caller's activity-result callback under this request
			// code.
			callingActivity.startActivityForResult(starter, SEARCH_ACTIVITY_REQUEST_CODE)
		}
	}
}
