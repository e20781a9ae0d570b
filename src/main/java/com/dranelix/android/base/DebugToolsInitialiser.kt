package com.dranelix.android.base

import leakcanary.LeakCanary

/** Debug tools the debug options switch on and off at run time. */
object DebugToolsInitialiser {

    /**
     * LeakCanary watches and dumps the heap only while [enabled] (the saved LeakCanarySetting);
     * its launcher icon follows the same switch.
     */
    @JvmStatic
    fun initLeakCanary(enabled: Boolean) {
        LeakCanary.config = LeakCanary.config.copy(dumpHeap = enabled)
        LeakCanary.showLeakDisplayActivityLauncherIcon(enabled)
    }
}
