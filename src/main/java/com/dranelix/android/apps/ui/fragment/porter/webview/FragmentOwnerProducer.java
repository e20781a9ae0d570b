/*
 * Returns the fragment it was built with, letting PorterFilterFragment act as its own view-model
 * store owner.
 */
package com.dranelix.android.apps.ui.fragment.porter.webview;

import androidx.fragment.app.Fragment;

import unnamed.ej4;
import unnamed.xi3;

public final class FragmentOwnerProducer extends ej4 implements xi3 {
    final Fragment $this_viewModels;

    public FragmentOwnerProducer(Fragment $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
