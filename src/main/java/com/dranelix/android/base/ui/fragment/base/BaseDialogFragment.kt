package com.dranelix.android.base.ui.fragment.base

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.api.client.core.exception.ApiException
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The app's dialogs: a presenter made by the subclass's factory in [init], the layout of
 * [getLayoutId] inflated and bound by [onCreateView], progress shown through [showProgress] and
 * [hideProgress].
 */
abstract class BaseDialogFragment<F : Fragment, P : BasePresenter<F>, BF : BasePresenter.PresenterFactory<F, P>> :
    DialogFragment(), DialogState, CoroutineScope {

    @Inject
    lateinit var appTracker: TrackerFacade

    @Inject
    lateinit var languageOldAppSetting: LanguageOldAppSetting

    lateinit var presenter: P

    protected var unbinder: Unbinder? = null

    private var job: Job? = null
    /**
     * Before onCreate assigns job, each access builds a new SupervisorJob, so coroutines launched
     * then share no parent and are not cancelled together.
     */
    override val coroutineContext: CoroutineContext
        get() = job?.plus(Dispatchers.Main) ?: SupervisorJob().plus(Dispatchers.Main)

    lateinit var alertDialog: AlertDialog
    open val screenName: ScreenNames?
        get() = null
    open val pageType: PageTypes?
        get() = null
    @JvmField
    protected var sendAnalytics = true

    /** Null for a dialog without a presenter; such a dialog does not call [init]. */
    protected open fun getPresenterFactory(): BF? = null

    /** 0: no layout, the dialog builds its content itself. */
    @LayoutRes
    protected open fun getLayoutId(): Int = 0

    abstract fun showProgress()

    /** Empty by default: dialogs whose other states replace the progress view need no hide step. */
    open fun hideProgress() {}

    @Suppress("UNCHECKED_CAST")
    protected fun init() {
        presenter = getPresenterFactory()!!.create(this as F)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (getLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        val rootView = inflater.inflate(getLayoutId(), container, false)
        unbinder = ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        unbinder = null
    }

    private var elevationScrollListener: RecyclerView.OnScrollListener? = null

    /** The title casts a shadow while the list is scrolled away from its top. */
    protected fun setElevationHandling(recyclerView: RecyclerView, titleView: View) {
        clearOnElevationHandling(recyclerView)
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.canScrollVertically(-1)) {
                    ViewUtils.addElevationOnView(titleView)
                } else {
                    ViewUtils.removeElevationOnView(titleView)
                }
            }
        }
        elevationScrollListener = listener
        recyclerView.addOnScrollListener(listener)
    }

    protected fun clearOnElevationHandling(recyclerView: RecyclerView) {
        elevationScrollListener?.let { recyclerView.removeOnScrollListener(it) }
        elevationScrollListener = null
    }

    /**
     * When the content overflows the scroll view: the title casts a shadow once scrolled away from
     * the top, the buttons while the content's end is not reached.
     */
    protected fun setElevationHandling(scrollView: NestedScrollView, titleView: View, buttonsView: View) {
        val content = if (scrollView.childCount > 0) scrollView.getChildAt(0) else null
        if (scrollView.height < (content?.height ?: 0) + scrollView.paddingTop + scrollView.paddingBottom) {
            ViewUtils.removeElevationOnView(titleView)
            ViewUtils.addElevationOnView(buttonsView)
            scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                if (scrollY > 0) ViewUtils.addElevationOnView(titleView) else ViewUtils.removeElevationOnView(titleView)
                if ((content?.bottom ?: 0) <= scrollView.height + scrollY) {
                    ViewUtils.removeElevationOnView(buttonsView)
                } else {
                    ViewUtils.addElevationOnView(buttonsView)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppThemeLight)
        job = SupervisorJob()
    }

    override fun onDestroy() {
        job?.cancel()
        super.onDestroy()
        // Restores cancelability and releases the orientation lock even if progress was still
        // running. A form without an alert dialog (the address form) never started progress.
        if (::alertDialog.isInitialized) onProgressFinish()
    }

    protected fun onProgressFinish() {
        alertDialog.setCanceledOnTouchOutside(true)
        alertDialog.setCancelable(true)
        // Orientation is left alone when there is no activity or it is finishing.
        activity?.takeIf {
            it.isFinishing.not()
        }?.run {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Locks orientation to the current landscape or portrait sensor mode and blocks cancelling
     * while progress runs; onProgressFinish undoes both.
     */
    protected fun onProgressStart() {
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(false)
        activity?.takeIf {
            it.isFinishing.not()
        }?.run {
            requestedOrientation =
                if (this@BaseDialogFragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        sendAnalytics = false
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendAnalytics = false
    }

    open fun setResultListener(resultListener: OnResultListener) {
        // No-op by default
    }

    open fun setResultNewListener(resultListener: OnResultNewListener?) {
        // No-op by default
    }

    open fun setResultOldListener(resultListener: OnResultOldListener) {
        // No-op by default
    }

    /**
     * Told how a dialog's request ended, with the request's exception on failure.
     */
    interface OnResultNewListener {
        fun onSuccess()
        fun onError(exception: ApiNewException)
    }

    /**
     * Told how a legacy dialog's request ended, with the legacy client's exception on failure.
     */
    interface OnResultOldListener {
        fun onSuccess()
        fun onError(exception: ApiException)
    }

}
