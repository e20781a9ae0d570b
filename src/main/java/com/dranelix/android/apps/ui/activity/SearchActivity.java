/*
 * Hosts the search screen and returns what the user picked to the activity that started it. The
 * Companion starts it for a result with request code 1234, and the main fragment is built from
 * camera, gallery and page-type extras. The menu's search view feeds typed and submitted text to a
 * lazily created view model. The screen ends through openItemClickFragment or
 * openSearchResultNewFragment with RESULT_OK, through cancelSearch with RESULT_CANCELED, or
 * through an up press with RESULT_FIRST_USER, each time with an Intent carrying the result.
 */
package com.dranelix.android.apps.ui.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.activity.base.OnUpPressInterceptListener;
import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.apps.ui.search.fragment.SearchFragment;
import com.dranelix.android.apps.ui.search.viewmodel.SearchActivityViewModel;
import com.dranelix.android.apps.ui.view.YnapNonIconifiedSearchView;
import com.obrario.wcs.search.pojo.Suggestion;
import com.obrario.wcs.search.pojo.SuggestionProduct;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class SearchActivity extends Hilt_SearchActivity implements SearchView.OnQueryTextListener, OnUpPressInterceptListener {

    public static final Companion Companion;

    public static final String SEARCH_NAME = "SEARCH_NAME";

    public static final String SEARCH_TERM = "SEARCH_TERM";

    public static final String SUGGESTION = "SUGGESTION";

    public static final String SEARCH_ID = "SEARCH_ID";

    public static final String SEARCH_PIDS = "SEARCH_PIDS";

    public static final String PAGE_TYPE = "PAGE_TYPE";

    public static final String SEARCH_ACTIVITY_GALLERY_EXTRA_KEY = "SEARCH_ACTIVITY_GALLERY_EXTRA_KEY";

    public static final String SEARCH_ACTIVITY_CAMERA_EXTRA_KEY = "SEARCH_ACTIVITY_CAMERA_EXTRA_KEY";

    public static final int SEARCH_ACTIVITY_REQUEST_CODE = 1234;

    /**
     * Creates the view model on first access, kept in this activity's ViewModelStore and built
     * with its default factory and creation extras.
     */
    private final Lazy viewModelDelegate;

    /**
     * Set in onCreateOptionsMenu and null until the menu exists, which is why onDestroy and
     * onNewIntent check it.
     */
    private YnapNonIconifiedSearchView searchView;

    private final SearchActivityViewModel getViewModel() {
    return (SearchActivityViewModel) viewModelDelegate.getValue();
}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routes up presses to onUpPressIntercept, which ends the screen with RESULT_FIRST_USER.
        setOnUpPressIntercept(this);
        // Makes the wrapper and the action bar container transparent so content behind them shows
        // through.
        getBaseBinding().baseWrapper.setBackgroundColor(this.getColor(android.R.color.transparent));
        getBaseBinding().activityBaseActionBarContainer.setBackgroundColor(this.getColor(android.R.color.transparent));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.menu_item_search);
        // The searchable configuration is looked up for this activity's own component, so it comes
        // from this class's searchable declaration in the manifest.
        SearchManager searchManager = (SearchManager) this.getSystemService(SEARCH_SERVICE);
        ComponentName componentName = new ComponentName(this, SearchActivity.class);
        View actionView = searchMenuItem.getActionView();
        this.searchView = (YnapNonIconifiedSearchView) actionView;
        SearchableInfo searchableInfo = searchManager.getSearchableInfo(componentName);
        // The view receives this activity, which implements the query text listener, and a clear
        // callback; as a Kotlin Function0 the callback must return Unit.INSTANCE.
        this.searchView.setup(searchableInfo, this, () -> {
            getViewModel().trackClearSearch(getCurrentFragmentTitle());
            return Unit.INSTANCE;
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YnapNonIconifiedSearchView searchView = this.searchView;
        // searchView is still null if the menu was never created, in which case listener removal
        // is skipped.
        if (searchView != null) {
            searchView.removeListeners();
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles an ACTION_SEARCH delivered to this running instance; the text is under the
        // SearchManager.QUERY key, and setQuery with submit true fills the view and submits it.
        if ("android.intent.action.SEARCH".equals(intent.getAction())) {
            String query = intent.getStringExtra("query");
            YnapNonIconifiedSearchView searchView = this.searchView;
            if (searchView != null) {
                searchView.setQuery(query, true);
            }

            // Tracked even when the view does not exist yet and the query could not be shown.
            this.getViewModel().trackVoiceSearch(query);
        }

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        this.getViewModel().onQueryTextSubmit(query);
        // Returning true marks the submit as handled, so SearchView does not run its own default
        // search action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        this.getViewModel().onQueryTextChange(newText);
        return true;
    }

    public void openItemClickFragment(Suggestion item) {
        Intent intent = new Intent();
        // Products use their short description as the result name and other suggestions use
        // getName; in both cases the whole suggestion is returned as well.
        if (item instanceof SuggestionProduct) {
            intent.putExtra("SEARCH_NAME", ((SuggestionProduct)item).getShortDescription());
        } else {
            intent.putExtra("SEARCH_NAME", item.getName());
        }

        intent.putExtra("SUGGESTION", item);
        // -1 is RESULT_OK.
        this.setResult(-1, intent);
        this.finish();
    }

    public void openSearchResultNewFragment(String query) {
        Intent intent = new Intent();
        intent.putExtra("SEARCH_NAME", query);
        // Free-text search sends the query as both name and term, whereas a picked suggestion
        // sends SUGGESTION in place of SEARCH_TERM.
        intent.putExtra("SEARCH_TERM", query);
        this.setResult(-1, intent);
        this.finish();
    }

    public void cancelSearch() {
        // 0 is RESULT_CANCELED; an empty Intent is still returned rather than null.
        int resultCode = 0;
        Intent data = new Intent();
        this.setResult(resultCode, data);
        this.finish();
    }

    @Override
    public boolean onUpPressIntercept() {
        // 1 is RESULT_FIRST_USER, so the caller can tell an up press apart from a cancel, which
        // returns 0.
        int resultCode = 1;
        Intent data = new Intent();
        this.setResult(resultCode, data);
        this.finish();
        return false;
    }

    @Override
    public AbstractBaseFragment getMainFragment() {
        // Both flags default to false, and PAGE_TYPE is null if the launcher did not set it;
        // Companion.startNewInstance always sets it.
        boolean openCamera = this.getIntent().getBooleanExtra(SEARCH_ACTIVITY_CAMERA_EXTRA_KEY, false);
        boolean openGallery = this.getIntent().getBooleanExtra(SEARCH_ACTIVITY_GALLERY_EXTRA_KEY, false);
        return SearchFragment.Companion.newInstance(openCamera, openGallery, this.getIntent().getStringExtra("PAGE_TYPE"));
    }

    public SearchActivity() {
        // The factory thunk is built first and passed along with the store and extras thunks; the
        // null extras producer means the activity's default creation extras are used.
        final Function0 viewModelFactoryThunk = new SearchActivityViewModelFactoryThunk(this);
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SearchActivityViewModel.class),
                new SearchActivityViewModelStoreThunk(this), viewModelFactoryThunk,
                new SearchActivityViewModelExtrasThunk(null, this));
    }

    public static final class Companion {

        /**
         * Starts the activity for a result with SEARCH_ACTIVITY_REQUEST_CODE, so the caller's
         * result handler can match the returned data to this screen.
         */
        public final void startNewInstance(Activity context, String pageType) {
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtra("PAGE_TYPE", pageType);
            context.startActivityForResult(intent, SearchActivity.SEARCH_ACTIVITY_REQUEST_CODE);
        }

        private Companion() {
        }

    }

    static {
        // The single Companion instance, created when the class loads.
        Companion = new Companion();
    }


}
