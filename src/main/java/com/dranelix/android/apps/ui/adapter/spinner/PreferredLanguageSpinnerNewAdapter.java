/*
 * Feeds a spinner from a caller-supplied list of Language entities and shows each entry's display
 * name, derived from its ISO code, in both the collapsed view and the drop-down rows. The list is
 * kept by reference and used for count and item lookup instead of ArrayAdapter's own storage,
 * which the super constructor leaves empty. Two lookup helpers map a locale string or an ISO code
 * back to a position so a caller can preselect an entry, falling back to the first row.
 */
package com.dranelix.android.apps.ui.adapter.spinner;

import android.content.Context;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dranelix.android.apps.core.database.room.entity.Language;
import com.dranelix.android.base.utils.StringUtils;

import java.util.List;

public class PreferredLanguageSpinnerNewAdapter extends ArrayAdapter<Language> {

    private Context context;
    private int resource;
    private List<Language> languageList;

    /**
     * The super constructor is given no objects, so getCount and getItem read languageList
     * instead. The list must not be null, and later changes the caller makes to it show up in this
     * adapter.
     */
    public PreferredLanguageSpinnerNewAdapter(@NonNull Context context, @LayoutRes int resource, List<Language> languageList) {
        super(context, resource);
        this.context = context;
        this.resource = resource;
        this.languageList = languageList;
    }

    @Override
    public int getCount() {
        return languageList.size();
    }

    @Nullable
    @Override
    public Language getItem(int position) {
        return languageList.get(position);
    }

    /**
     * Returns the index of the first language whose locale matches, ignoring case, so "FR_fr"
     * matches "fr_FR". A null or empty locale and a locale with no match both return 0, which a
     * caller cannot tell apart from a real match on the first row.
     */
    public int getPositionByLocale(String locale) {
        int position = 0;
        if (!StringUtils.isNullOrEmpty(locale)) {
            for (Language language : languageList) {
                if (language.getLocale().equalsIgnoreCase(locale)) {
                    position = languageList.indexOf(language);
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Works like getPositionByLocale but compares ISO codes. It returns 0 when the code is null,
     * empty or not found.
     */
    public int getPositionByIso(String iso) {
        int position = 0;
        if (!StringUtils.isNullOrEmpty(iso)) {
            for (Language language : languageList) {
                if (language.getIso().equalsIgnoreCase(iso)) {
                    position = languageList.indexOf(language);
                    break;
                }
            }
        }
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled view is reused when one is given. Otherwise the caller's layout is inflated,
        // and that layout must hold a TextView with id android.R.id.text1.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(resource, parent, false);
        }

        Language language = getItem(position);
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);

        // The label is built from the ISO code, not the locale, so two entries with the same ISO
        // code show the same text.
        textView.setText(StringUtils.getDisplayLanguageNameWithLocale(language.getIso()));

        // The TextView itself is returned as the row, so the caller's layout root must be the
        // text1 TextView.
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {

        // The drop-down row always uses the platform simple_spinner_dropdown_item layout, whatever
        // resource the adapter was given.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }

        Language language = getItem(position);
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);

        textView.setText(StringUtils.getDisplayLanguageNameWithLocale(language.getIso()));

        return textView;
    }
}
