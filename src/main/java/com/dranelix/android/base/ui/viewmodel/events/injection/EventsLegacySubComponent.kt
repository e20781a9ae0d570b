/*
 * A per-fragment Dagger subcomponent built from EventsLegacyModule; its one member-injection
 * method fills an EventsLegacyFragment's @Inject fields.
 */
package com.dranelix.android.base.ui.viewmodel.events.injection

import com.dranelix.android.base.ui.fragment.event.legacy.EventsLegacyFragment
import com.dranelix.android.base.zlayer.core.injection.PerFragment

import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [EventsLegacyModule::class])
interface EventsLegacySubComponent {

    fun inject(fragment: EventsLegacyFragment)
}
