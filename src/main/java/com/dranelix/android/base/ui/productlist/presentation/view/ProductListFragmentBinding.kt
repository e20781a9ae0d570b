/*
 * Exposes FragmentProductListBinding::bind as a function from View to binding, produced on each
 * read.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import android.view.View
import com.dranelix.android.base.databinding.FragmentProductListBinding

val productListFragmentBinding : (View) -> FragmentProductListBinding
    get() = FragmentProductListBinding::bind
