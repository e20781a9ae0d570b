/*
 * Shows Language entities in a spinner, labelling each with its display name in its own language,
 * found from its ISO code, and drawn in the primary typeface. The closed view and the drop-down
 * rows both read from the list passed to the constructor. The two lookup methods map an ISO code
 * or a locale back to a position for setting the selection.
 */
package com.dranelix.android.base.ui.adapter.spinner;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dranelix.android.base.utils.FontUtils;
import com.dranelix.android.base.utils.LanguageUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.persistence.database.room.entity.Language;

import java.util.List;

public class LanguagePreferredSpinnerAdapter extends ArrayAdapter<Language> {
    /**
     * Taken from FontUtils once, when the adapter is built, so later changes to that field do not
     * reach existing adapters.
     */
    private Typeface typeface = FontUtils.primaryTypeFace;

    private Context context;
    private int resource;
    private List<Language> languageList;

    public LanguagePreferredSpinnerAdapter(@NonNull Context context, int resource,
                                 @NonNull List<Language> objects) {
        // The languages are not passed to ArrayAdapter, so its internal list stays empty. getCount
        // and getItem are overridden to read languageList, which is the caller's own list rather
        // than a copy.
        super(context, resource);
        this.context = context;
        this.resource = resource;
        languageList = objects;
    }

    @Override
    public int getCount() {
        return languageList.size();
    }

    @NonNull
    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Drop-down rows use the platform's spinner drop-down layout, while getView uses the
            // layout resource given to the constructor; both layouts must contain a TextView with
            // id text1.
            convertView = layoutInflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }

        Language language = getItem(position);

        TextView textView = convertView.findViewById(android.R.id.text1);
        textView.setText(LanguageUtils.Companion.getLanguageDisplayNameInLanguage(language.getIso()));
        textView.setTypeface(typeface);

        return textView;
    }

    public int getPositionByIso(String iso) {
       // A null or empty code, or one that matches no entry, yields 0, so the first language is
       // selected. Matching ignores case, and the first match wins.
       if (StringUtils.isNullOrEmpty(iso)) {
           return 0;
       } else {
           for (Language language : languageList) {
               if (language.getIso().equalsIgnoreCase(iso)) {
                   return languageList.indexOf(language);
               }
           }

           return 0;
       }
    }

    public int getPositionByLocale(String locale) {
       // Follows the same rules as getPositionByIso, but compares each entry's locale.
       if (StringUtils.isNullOrEmpty(locale)) {
           return 0;
       } else {
           for (Language language : languageList) {
               if (language.getLocale().equalsIgnoreCase(locale)) {
                   return languageList.indexOf(language);
               }
           }

           return 0;
       }
    }

    @NonNull
    @Override
    public Language getItem(int position) {
        return languageList.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            convertView = layoutInflater.inflate(resource, parent, false);
        }

        Language language = getItem(position);

        TextView textView = convertView.findViewById(android.R.id.text1);
        textView.setText(LanguageUtils.Companion.getLanguageDisplayNameInLanguage(language.getIso()));
        textView.setTypeface(typeface);

        return textView;
    }
}
