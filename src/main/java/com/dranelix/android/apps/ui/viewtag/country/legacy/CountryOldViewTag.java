/*
 * Same single-line country label as the Room-based tag, but fed by the ORMLite Country pojo and
 * leaving the TextView's font as it is: the text is the display name for the pojo's ISO code, or
 * that name, a space and a caller-given ISO string.
 */
package com.dranelix.android.apps.ui.viewtag.country.legacy;

import android.content.Context;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.database.ormlite.pojo.Country;
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag;
import com.dranelix.android.base.utils.StringUtils;

public class CountryOldViewTag extends PojoViewTag<Country> {

    private TextView textView;

    public CountryOldViewTag(Context context) {
        super(context);
        textView =  (TextView) getView(R.id.country_name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewtag_country;
    }

    @Override
    public void populate(Country country) {
        textView.setText(StringUtils.getDisplayCountryName(country.getCountryIso()));
    }

    public void populate(Country country, String countryIso) {
        textView.setText(StringUtils.getDisplayCountryName(country.getCountryIso()) + " " + countryIso);
    }

}
