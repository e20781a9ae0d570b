// Stand-in for the Places compatibility library (not served by any registry): only the members the app uses.
package com.google.android.libraries.places.compat;

import com.google.android.gms.common.data.AbstractDataBuffer;

/** The predictions of one autocomplete query, as a data buffer; the stand-in's hold none. */
public class AutocompletePredictionBufferResponse extends AbstractDataBuffer<AutocompletePrediction> {

    public AutocompletePredictionBufferResponse() {
        super(null);
    }

    @Override
    public AutocompletePrediction get(int position) {
        throw new IndexOutOfBoundsException("position " + position + " of " + getCount());
    }
}
