/*
 * onCreate sets up the view model, onViewCreated asks it for the initial data, and observeState
 * renders each event it emits. A loaded event rebuilds one switch per subscription and copies the
 * map into preferences, which the switches then edit in place. Save sends a snapshot of that map
 * back to the view model. Progress, the error text and the save button's visibility are all
 * toggled by these event handlers.
 */
package com.dranelix.android.base.ui.fragment.emailpreferences

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewmodel.emailpreferences.EmailPreferencesEvents
import com.dranelix.android.base.ui.viewmodel.emailpreferences.EmailPreferencesViewModel
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.persistence.session.AppSessionStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The user's email subscriptions, one switch each, saved together. A guest reaches the screen from
 * an email link that names the address and its key.
 */
@AndroidEntryPoint
class EmailPreferencesFragment : Hilt_EmailPreferencesFragment<EmailPreferencesViewModel>() {

    companion object {
        private const val ARG_EMAIL = "ARG_EMAIL"
        private const val ARG_KEY = "ARG_KEY"

        /**
         * Both default to empty strings, and onViewCreated reads a missing argument as empty too.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(email: String = "", key: String = ""): EmailPreferencesFragment =
            EmailPreferencesFragment().apply { arguments = bundleOf(ARG_EMAIL to email, ARG_KEY to key) }
    }

    /**
     * Read in onViewCreated to tell a guest from a signed-in user.
     */
    @Inject
    lateinit var sessionStore: AppSessionStore

    override val layoutRes: Int
        get() = R.layout.fragment_email_preferences

    /** The choices as shown, sent on save. */
    private val preferences = LinkedHashMap<String, Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init gets the class and the factory here, before onViewCreated first uses viewModel.
        init(EmailPreferencesViewModel::class.java, defaultViewModelProviderFactory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so coming back to a recreated view loads the data again. The
        // first argument is true for a guest.
        viewModel.getInitialData(
            !sessionStore.isUserAuthenticated(),
            arguments?.getString(ARG_EMAIL).orEmpty(),
            arguments?.getString(ARG_KEY).orEmpty()
        )
    }

    override fun setup() {
        requireView().findViewById<Button>(R.id.email_preferences_save)!!.setOnClickListener {
            // toMap copies, so switches flipped later don't change the map already handed over.
            viewModel.updateEmailPreferences(preferences.toMap())
        }
    }

    override fun observeState() {
        viewLifecycleOwner.launchWithRepeat {
            viewModel.state.collect { event ->
                when (event) {
                    is EmailPreferencesEvents.OnLoading -> showProgress(true)
                    is EmailPreferencesEvents.OnLoaded -> onLoaded(event.userSubscriptions)
                    is EmailPreferencesEvents.OnError -> onError(event.isUpdateError)
                    // The switches stay as they are; preferences already holds what was saved.
                    EmailPreferencesEvents.OnUpdated -> {
                        showProgress(false)
                        Toast.makeText(requireContext(), R.string.email_preferences_saved, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun onLoaded(subscriptions: Map<String, Boolean>) {
        showProgress(false)
        // Clearing first drops names the new load lacks: a load of {news: true, offers: false}
        // after {news: false, tips: true} leaves exactly news and offers, in the order the new map
        // gives them.
        preferences.clear()
        preferences.putAll(subscriptions)
        val list = requireView().findViewById<LinearLayout>(R.id.email_preferences_list)!!
        // Old switches go with their listeners, so stale names can't write into preferences again.
        list.removeAllViews()
        subscriptions.forEach { (name, subscribed) ->
            list.addView(SwitchCompat(requireContext()).apply {
                text = name
                isChecked = subscribed
                // Writes straight into preferences; nothing is sent until save is pressed.
                setOnCheckedChangeListener { _, checked -> preferences[name] = checked }
            })
        }
        requireView().findViewById<TextView>(R.id.email_preferences_error)!!.isVisible = false
        // An empty subscription map shows no switches and hides save.
        requireView().findViewById<Button>(R.id.email_preferences_save)!!.isVisible = subscriptions.isNotEmpty()
    }

    /** A failed save keeps the choices on screen; a failed load leaves only the error. */
    private fun onError(isUpdateError: Boolean) {
        showProgress(false)
        if (isUpdateError) {
            Toast.makeText(requireContext(), R.string.email_preferences_update_error, Toast.LENGTH_SHORT).show()
        } else {
            requireView().findViewById<TextView>(R.id.email_preferences_error)!!.isVisible = true
            // Save is hidden as well, so nothing can be sent after a failed load.
            requireView().findViewById<Button>(R.id.email_preferences_save)!!.isVisible = false
        }
    }

    private fun showProgress(show: Boolean) {
        // One progress view serves both loading and saving; every event except OnLoading hides it.
        requireView().findViewById<View>(R.id.email_preferences_progress)!!.isVisible = show
    }

    override fun getViewType(): ViewType = ViewType.ACCOUNT_EMAIL_PREFERENCES

    override fun getTitle(): String = getString(R.string.account_email_preferences)

    /**
     * The toolbar keeps a fixed title, doesn't collapse, and shows its shadow by default.
     */
    override fun supportCollapsingToolbar(): Boolean = false

    override fun hideToolbarShadowByDefault(): Boolean? = false
}
