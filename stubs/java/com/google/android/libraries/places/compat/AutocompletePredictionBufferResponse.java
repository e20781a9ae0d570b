// Stand-in for the Places compatibility library (not served by any registry): only the members the app uses.
package com.google.android.libraries.places.compat;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

/** The predictions of one autocomplete query, as a data buffer. */
public class AutocompletePredictionBufferResponse extends AbstractDataBuffer<AutocompletePrediction> {

    public AutocompletePredictionBufferResponse(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public AutocompletePrediction get(int position) {
        throw new IndexOutOfBoundsException("position " + position + " of " + getCount());
    }
}
