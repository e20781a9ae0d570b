/*
 * Adapts FragmentProductListOldBinding::bind into an object that can be used wherever a
 * View-to-binding function is expected.
 */
package com.dranelix.android.base.ui.fragment.product_list

import android.view.View

import com.dranelix.android.base.databinding.FragmentProductListOldBinding


private object BindProductListOldBinding : Function1<@ParameterName(name = "view") View, FragmentProductListOldBinding> by FragmentProductListOldBinding::bind
