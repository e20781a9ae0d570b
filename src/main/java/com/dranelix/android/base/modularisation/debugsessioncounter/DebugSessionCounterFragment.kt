package com.dranelix.android.base.modularisation.debugsessioncounter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.dranelix.android.base.R
import com.dranelix.persistence.settings.SessionCounterAppSetting
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Debug: shows how many sessions this device has started and lets that number be set, for the
 * screens that behave differently from a given session on. A blank or non-number entry is not saved.
 */
@AndroidEntryPoint
class DebugSessionCounterFragment : Hilt_DebugSessionCounterFragment() {

    @Inject
    lateinit var sessionCounterAppSetting: SessionCounterAppSetting

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dialog_debug_session_counter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = view.findViewById<EditText>(R.id.debug_session_counter_input)!!
        input.setText(sessionCounterAppSetting.get().toString())
        view.findViewById<Button>(R.id.debug_session_counter_save)!!.setOnClickListener {
            input.text.toString().trim().toIntOrNull()?.let { sessions ->
                sessionCounterAppSetting.save(sessions)
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance() = DebugSessionCounterFragment()
    }
}
