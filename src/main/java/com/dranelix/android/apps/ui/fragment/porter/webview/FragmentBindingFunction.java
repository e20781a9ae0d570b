/*
 * Function object that turns a View into a FragmentPorterFiltersBinding by calling its static bind
 * method. A single shared INSTANCE is what PorterFilterFragment passes to its view-binding
 * delegate.
 */
package com.dranelix.android.apps.ui.fragment.porter.webview;

import android.view.View;

import com.dranelix.android.base.databinding.FragmentPorterFiltersBinding;

import unnamed.ak3;
import unnamed.zi3;

final class FragmentBindingFunction extends ak3 implements zi3 {
    public static final FragmentBindingFunction INSTANCE = new FragmentBindingFunction();

    public FragmentBindingFunction() {
        super(1, FragmentPorterFiltersBinding.class, "bind", "bind(Landroid/view/View;)Lcom/dranelix/android/apps/databinding/FragmentPorterFiltersBinding;", 0);
    }

    public final FragmentPorterFiltersBinding invoke(View p0) {
        return FragmentPorterFiltersBinding.bind(p0);
    }

    @Override
    public Object invoke(Object o) {
        // Untyped entry point that forwards to the typed invoke. An argument that is not a View
        // throws ClassCastException at the cast.
        return invoke((View) o);
    }
}
