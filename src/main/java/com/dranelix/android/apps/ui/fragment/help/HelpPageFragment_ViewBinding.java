/*
 * Looks up the five views of a help page in an inflated layout and assigns them to the fragment's
 * fields, then nulls them on unbind so the fragment stops referencing the released layout.
 */
package com.dranelix.android.apps.ui.fragment.help;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.actinarium.aligned.TextView;
import com.dranelix.android.apps.R;

public class HelpPageFragment_ViewBinding implements Unbinder {
    private HelpPageFragment target;

    @UiThread
    public HelpPageFragment_ViewBinding(HelpPageFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing, and the typed lookups also throw if the view
        // has another class; the quoted field name appears in that error.
        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.help_content_html, "field 'contentTextView'", TextView.class);
        target.optionsSpinner = Utils.findRequiredViewAsType(source, R.id.help_options_spinner, "field 'optionsSpinner'", Spinner.class);
        target.optionEditText = Utils.findRequiredViewAsType(source, R.id.help_options_edit_text, "field 'optionEditText'", EditText.class);
        target.optionTextWrapper = Utils.findRequiredViewAsType(source, R.id.help_options_text_wrapper, "field 'optionTextWrapper'", TextInputLayout.class);
        // progressBar is declared only as View, so this lookup makes no class check.
        target.progressBar = Utils.findRequiredView(source, R.id.help_page_initial_progress_bar, "field 'progressBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first makes a repeated unbind fail at the check above rather
        // than null the fields a second time.
        this.target = null;

        target.contentTextView = null;
        target.optionsSpinner = null;
        target.optionEditText = null;
        target.optionTextWrapper = null;
        target.progressBar = null;
    }
}
