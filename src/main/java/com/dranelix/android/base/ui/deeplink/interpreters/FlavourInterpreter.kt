package com.dranelix.android.base.ui.deeplink.interpreters

import com.dranelix.android.base.deeplinking.FlavourFragmentFactory
import com.dranelix.android.base.deeplinking.FlavourPatterns

/**
 * The flavour's own links: web-view actions, help sections, campaigns and Porter.
 */
object FlavourInterpreter : PatternInterpreter({ FlavourPatterns.INSTANCE.get() }, FlavourFragmentFactory)
