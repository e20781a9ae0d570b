/*
 * Exposes the generated binding's bind function as one shared function object for the fragment's
 * view.
 */
package com.dranelix.android.base.ui.fragment.event

import android.view.View

import com.dranelix.android.base.databinding.FragmentEventsBinding

internal object EventsFragmentBinding : (View) -> FragmentEventsBinding by FragmentEventsBinding::bind
