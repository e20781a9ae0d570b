package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel;

import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents;

import java.util.HashMap;

import qc.SectionType;

/**
 * Gives access to cached SectionEvents, keyed by SectionType.
 */
public interface EventsStateStore<T> {
    HashMap<SectionType, SectionEvents> getCachedValues();
}
