/*
 * Helpers for ErrorRadioButtonGroup: a -1 no-selection constant and a function that lists the
 * group's child views.
 */
package com.dranelix.android.apps.ui.view;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionSizes;
import unnamed.IntIterator;
import unnamed.i84;
import com.dranelix.android.apps.ui.view.ErrorRadioButtonGroup;

public final class ErrorRadioButtonGroupKt {
    private static final int NO_SELECTION = -1;

    /**
     * Builds a new list on each call from getChildAt for every index the i84 iterable yields, so
     * views added later show up only in later calls.
     */
    static final List<View> children(ErrorRadioButtonGroup viewGroup) {
        Iterable childIndices = new i84(0, viewGroup.getChildCount(), 1);
        ArrayList<View> arrayList = new ArrayList<>(CollectionSizes.sizeOrDefault(childIndices, 10));
        Iterator it = childIndices.iterator();
        while (it.hasNext()) {
            arrayList.add(viewGroup.getChildAt(((IntIterator) it).nextInt()));
        }
        return arrayList;
    }
}
