package com.dranelix.android.base.ui.flow.injection

import dagger.Module

/**
 * The flavour's own ui flows. This flavour adds none: every flow comes from FlowModule.
 */
@Module
class FlavourFlowModule
