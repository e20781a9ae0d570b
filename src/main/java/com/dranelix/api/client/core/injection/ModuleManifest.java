/*
 * Base class for lists of injection modules. Each one holds an optional overridable module class,
 * which InjectionGraph uses as the root graph, and supplies its own module array.
 * getAppendedModules lets a manifest build on another manifest's modules.
 */
package com.dranelix.api.client.core.injection;

import com.google.common.collect.ObjectArrays;

public abstract class ModuleManifest {

    private Class overridableModuleClass;

    /**
     * With this constructor the overridable module stays null.
     */
    public ModuleManifest() {
    }

    public ModuleManifest(Class overridableModuleClass) {
        this.overridableModuleClass = overridableModuleClass;
    }

    public Class getOverridableModule() {
        return overridableModuleClass;
    }

    public abstract Class[] getModules();

    public Class[] getAppendedModules(Class[] modules, Class ... appendModules) {
        // Returns a new array with the given modules first and the appended ones after them, in
        // their given order.
        return ObjectArrays.concat(modules, appendModules, Class.class);
    }

}
