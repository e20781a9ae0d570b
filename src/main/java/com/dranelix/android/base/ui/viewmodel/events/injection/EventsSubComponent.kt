/*
 * A per-fragment Dagger subcomponent built from EventsModule; its one member-injection method
 * fills an EventsFragment's @Inject fields.
 */
package com.dranelix.android.base.ui.viewmodel.events.injection

import com.dranelix.android.base.ui.fragment.event.EventsFragment
import com.dranelix.android.base.zlayer.core.injection.PerFragment

import dagger.Subcomponent

@PerFragment
@Subcomponent(modules = [EventsModule::class])
interface EventsSubComponent {

    fun inject(fragment: EventsFragment)
}
