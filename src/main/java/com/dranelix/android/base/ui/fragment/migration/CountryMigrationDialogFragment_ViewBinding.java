/*
 * Binds the migration dialog's country spinner from its layout and clears it again on unbind.
 */
package com.dranelix.android.base.ui.fragment.migration;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.base.R;

public class CountryMigrationDialogFragment_ViewBinding implements Unbinder {
    private CountryMigrationDialogFragment target;

    @UiThread
    public CountryMigrationDialogFragment_ViewBinding(CountryMigrationDialogFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a Spinner, and the message names
        // countrySpinner.
        target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.fragment_country_migration_countries, "field 'countrySpinner'", Spinner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountryMigrationDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because the stored target is cleared first, a second unbind fails at the check above.
        this.target = null;

        target.countrySpinner = null;
    }
}
