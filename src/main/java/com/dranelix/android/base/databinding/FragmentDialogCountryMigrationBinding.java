/*
 * Holds the spinner, description text and title text of the fragment_dialog_country_migration
 * layout, with a LinearLayout as root. The inflate overloads build the tree and defer to bind.
 * bind checks that each of the three ids resolves below the root before building the binding, and
 * if one does not, it throws a NullPointerException naming it.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class FragmentDialogCountryMigrationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Spinner fragmentCountryMigrationCountries;

  public final TextView fragmentCountryMigrationDescription;

  public final TextView fragmentCountryMigrationTitle;

  private FragmentDialogCountryMigrationBinding(LinearLayout rootView,
      Spinner fragmentCountryMigrationCountries, TextView fragmentCountryMigrationDescription,
      TextView fragmentCountryMigrationTitle) {
    this.rootView = rootView;
    this.fragmentCountryMigrationCountries = fragmentCountryMigrationCountries;
    this.fragmentCountryMigrationDescription = fragmentCountryMigrationDescription;
    this.fragmentCountryMigrationTitle = fragmentCountryMigrationTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDialogCountryMigrationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDialogCountryMigrationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_country_migration, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly; the
    // one-argument overload always passes false, so it never reaches this call with null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDialogCountryMigrationBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_country_migration_countries;
      Spinner fragmentCountryMigrationCountries = rootView.findViewById(id);
      if (fragmentCountryMigrationCountries == null) {
        // Breaking out skips the remaining lookups: if the spinner is missing, id still holds its
        // constant, so the message names fragment_country_migration_countries and the two text
        // views are never searched for.
        break missingId;
      }

      id = R.id.fragment_country_migration_description;
      TextView fragmentCountryMigrationDescription = rootView.findViewById(id);
      if (fragmentCountryMigrationDescription == null) {
        break missingId;
      }

      id = R.id.fragment_country_migration_title;
      TextView fragmentCountryMigrationTitle = rootView.findViewById(id);
      if (fragmentCountryMigrationTitle == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException, after all three lookups
      // have already passed.
      return new FragmentDialogCountryMigrationBinding((LinearLayout) rootView,
          fragmentCountryMigrationCountries, fragmentCountryMigrationDescription,
          fragmentCountryMigrationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
