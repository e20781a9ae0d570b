/*
 * Supplies every ButtonState as a preview value, with Default placed first rather than in enum
 * order, and names each value by its constant.
 */
package com.dranelix.android.apps.designsystem.atoms.button;

import unnamed.PreviewValueProvider;
import unnamed.SequenceAccess;
import unnamed.SequenceBuilders;
import unnamed.ValueSequence;

public final class ButtonStateProvider implements PreviewValueProvider {
    public static final int $stable = 8;
    private final ValueSequence values = SequenceBuilders.of(new ButtonState[]{ButtonState.Default, ButtonState.Loading,
            ButtonState.Success, ButtonState.Error, ButtonState.Disabled});

    @Override
    public ValueSequence getValues() {
        return this.values;
    }

    @Override
    public int getCount() {
        return PreviewValueProvider.super.getCount();
    }

    /**
     * Looks the state up by its position in the same sequence, so index 0 gives "Default" and
     * index 4 gives "Disabled"; the cast relies on every element being a ButtonState.
     */
    public String getDisplayName(int index) {
        return ((ButtonState) SequenceAccess.elementAt(getValues(), index)).name();
    }
}
