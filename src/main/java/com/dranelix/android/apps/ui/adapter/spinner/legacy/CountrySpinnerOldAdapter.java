/*
 * Spinner adapter over a caller-owned list of Country records. Each record is shown as a country
 * display name obtained from its ISO code, in both the closed spinner and the drop-down. Count and
 * item lookups read the list directly, because the ArrayAdapter super constructor is given no
 * items.
 */
package com.dranelix.android.apps.ui.adapter.spinner.legacy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dranelix.android.apps.core.database.ormlite.pojo.Country;
import com.dranelix.android.base.utils.StringUtils;

import java.util.List;

public class CountrySpinnerOldAdapter extends ArrayAdapter<Country> {

    private Context context;
    private int resource;
    private List<Country> countryList;

    public CountrySpinnerOldAdapter(Context context, int resource, List<Country> countryList) {
        super(context, resource);
        this.context = context;
        this.resource = resource;
        this.countryList = countryList;
    }

    @Override
    public int getCount() {
        return countryList.size();
    }

    @Override
    public Country getItem(int position) {
        return countryList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The caller's layout is inflated only when no recycled view exists. Its root must be the
        // text1 TextView, since that view is what gets returned.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(resource, parent, false);
        }

        Country country = getItem(position);
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(StringUtils.getDisplayCountryName(country.getCountryIso()));

        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // The drop-down always uses the platform drop-down layout and ignores the resource passed
        // to the constructor.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }

        Country country = getItem(position);
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(StringUtils.getDisplayCountryName(country.getCountryIso()));

        return textView;
    }
}
