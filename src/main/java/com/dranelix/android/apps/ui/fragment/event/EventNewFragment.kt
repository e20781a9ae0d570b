/*
 * Shows events in a grid RecyclerView whose column count comes from a resource, and switches
 * between progress, error and list states as the presenter reports them. The presenter comes from
 * an injected factory. onCreate injects before calling init(). onViewCreated sets up the grid and
 * hands it to the presenter, then restores existing items or loads fresh ones. The first visible
 * item is saved and restored with the state, and onLoaded scrolls back to it once items exist.
 */
package com.dranelix.android.apps.ui.fragment.event

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.dranelix.R
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.base.ui.fragment.base.BaseFragment
import com.dranelix.android.apps.ui.presenter.event.EventNewPresenter
import com.dranelix.android.base.ui.view.BrandButton
import com.dranelix.android.base.ui.view.EventItemSpacingDecoration
import com.dranelix.android.base.utils.RecyclerViewPositionHelper
import com.dranelix.android.base.utils.ViewType

import javax.inject.Inject

class EventNewFragment : BaseFragment<EventNewFragment, EventNewPresenter, EventNewPresenter.Factory>() {

    companion object {
        /**
         * Bundle key for the first visible item position, used in both onSaveState and
         * onRestoreState.
         */
        private val EVENT_POSITION = "EVENT_POSITION"

        fun newInstance() : EventNewFragment = EventNewFragment()
    }

    @BindView(com.dranelix.android.apps.R.id.fragment_event_recycler_view) lateinit var eventsRecyclerView : RecyclerView
    @BindView(com.dranelix.android.apps.R.id.view_error) lateinit var errorView: View
    @BindView(R.id.view_error_text_bottom) lateinit var errorTextView: TextView
    @BindView(R.id.view_error_button_bottom) lateinit var refreshButton: BrandButton
    @BindView(com.dranelix.android.apps.R.id.progress_bar_wrapper) lateinit var progressBar : View
    @Inject lateinit var internalPresenterFactory: EventNewPresenter.Factory

    /**
     * First visible adapter position from the last save or restore; onLoaded scrolls only when
     * this is above 0.
     */
    private var position = 0

    override fun getPresenterFactory() = internalPresenterFactory
    override fun getLayoutId() = com.dranelix.android.apps.R.layout.fragment_new_event
    override fun getViewType()= ViewType.FEATURED
    override fun getTitle() : String? =  null

    /**
     * Returns false for a top-level fragment and null when nested inside a parent fragment, so the
     * result is a Boolean? rather than a plain flag.
     */
    override fun hideToolbarShadowByDefault() = if (parentFragment == null) false else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before init() so internalPresenterFactory is set before anything calls
        // getPresenterFactory; reading the lateinit field earlier would throw.
        NapApplication.getComponent().inject(this)
        
        init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One column count feeds both the layout manager and the spacing decoration, so the
        // spacing matches the grid.
        val columns = resources.getInteger(com.dranelix.android.apps.R.integer.promo_list_columns)
        eventsRecyclerView.layoutManager = GridLayoutManager(view.context, columns)
        eventsRecyclerView.addItemDecoration(EventItemSpacingDecoration(view.context, columns, false))

        // The presenter must get the RecyclerView before the item count check and the restore or
        // refresh call.
        presenter.prepareView(eventsRecyclerView)

        // A presenter that already holds items is restored without reloading; one with 0 items
        // triggers a refresh.
        when (presenter.getItemCount() > 0) {
            true-> presenter.restoreView()
            else-> presenter.refreshView()
        }
    }

    override fun onLoaded(hasItems: Boolean) {
        super.onLoaded(hasItems)
        progressBar.visibility = View.GONE
        // An empty result and a failed load both show the error view, but only onLoadingError adds
        // the retry button.
        errorView.visibility = if (!hasItems) View.VISIBLE else View.GONE

        // Scrolling waits until items exist, so a saved position such as 12 is applied only after
        // data arrives.
        if (hasItems && position > 0) {
            eventsRecyclerView.scrollToPosition(position)
        }
    }

    override fun onLoading() {
        super.onLoading()

        errorView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    override fun onLoadingError() {
        super.onLoadingError()

        progressBar.visibility = View.GONE
        errorView.visibility = View.VISIBLE

        showRetryButton(refreshButton, errorTextView)
    }

    override fun onSaveState(outState: Bundle) {
        super.onSaveState(outState)

        // The position is read at save time and kept in the field as well as the bundle, so
        // onLoaded in this same instance can use it.
        position = RecyclerViewPositionHelper(eventsRecyclerView).findFirstVisibleItemPosition()
        outState.putInt(EVENT_POSITION, position)
    }

    override fun onRestoreState(outState: Bundle) {
        super.onRestoreState(outState)

        // getInt returns 0 when the key is absent, which onLoaded treats as no scroll.
        position = outState.getInt(EVENT_POSITION)
    }
}
