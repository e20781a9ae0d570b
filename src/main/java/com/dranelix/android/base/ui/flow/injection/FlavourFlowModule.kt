package com.dranelix.android.base.ui.flow.injection

import com.dranelix.android.apps.core.rx.observable.api.HelpObservables
import com.dranelix.android.apps.ui.flow.help.HelpFlow
import dagger.Module
import dagger.Provides

/**
 * The flavour's own ui flows: the help centre's flow. Every other flow comes from FlowModule.
 */
@Module
class FlavourFlowModule {

    @Provides
    fun provideHelpFlow(helpObservables: HelpObservables): HelpFlow = HelpFlow(helpObservables)
}
