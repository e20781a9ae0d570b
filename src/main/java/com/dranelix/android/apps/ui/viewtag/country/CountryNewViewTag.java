/*
 * Shows a Room Country entity as one line of text: the display name that
 * StringUtils.getDisplayCountryName gives for the entity's ISO code, optionally followed by a
 * space and a second ISO string, with the custom font applied after each fill.
 */
package com.dranelix.android.apps.ui.viewtag.country;

import android.content.Context;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.database.room.entity.Country;
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewUtils;

public class CountryNewViewTag extends PojoViewTag<Country> {

    private TextView textView;

    public CountryNewViewTag(Context context) {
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
        ViewUtils.setTextViewCustomFont(textView);
    }

    /**
     * Appends the countryIso argument, not the entity's own code, so a caller can pair one
     * country's name with another code.
     */
    public void populate(Country country, String countryIso) {
        textView.setText(StringUtils.getDisplayCountryName(country.getCountryIso()) + " " + countryIso);
        ViewUtils.setTextViewCustomFont(textView);
    }

}
