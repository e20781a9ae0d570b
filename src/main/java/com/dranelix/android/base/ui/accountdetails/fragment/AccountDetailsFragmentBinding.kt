/*
 * Implements the (View) -> FragmentAccountDetailsBinding function type by delegating to
 * FragmentAccountDetailsBinding::bind, turning a root View into its binding.
 */
package com.dranelix.android.base.ui.accountdetails.fragment

import android.view.View
import com.dranelix.android.base.databinding.FragmentAccountDetailsBinding

private class AccountDetailsFragmentBinding :
    (View) -> FragmentAccountDetailsBinding by FragmentAccountDetailsBinding::bind
