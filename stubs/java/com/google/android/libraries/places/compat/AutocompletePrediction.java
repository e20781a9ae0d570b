// Stand-in for the Places compatibility library (not served by any registry): only the members the app uses.
package com.google.android.libraries.places.compat;

import android.text.style.CharacterStyle;

import com.google.android.gms.common.data.Freezable;

/** One suggested place for the text typed so far. */
public interface AutocompletePrediction extends Freezable<AutocompletePrediction> {

    String getPlaceId();

    /** The place's name, the parts matching the query in the given style (plain when null). */
    CharSequence getPrimaryText(CharacterStyle matchStyle);

    /** The rest of the place's description (town, region, country). */
    CharSequence getSecondaryText(CharacterStyle matchStyle);
}
