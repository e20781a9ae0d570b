/*
 * Contract for anything that can hand view holders a listener typed to SectionEvents.
 */
package com.dranelix.android.apps.ui.base.viewholder;

import com.dranelix.android.apps.ui.fragment.product_details.refactor.state.SectionEvents;

public interface ViewHolderEventsListenerProvider {

    ViewHolderListener<SectionEvents> provideListener();
}
