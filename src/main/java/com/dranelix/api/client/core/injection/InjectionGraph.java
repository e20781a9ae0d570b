/*
 * Wraps a Dagger object graph made from a manifest: a root graph from its overridable module,
 * extended with the manifest's modules.
 */
package com.dranelix.api.client.core.injection;

import dagger.ObjectGraph;

public final class InjectionGraph {

    private ObjectGraph objectGraph;

    public InjectionGraph(ModuleManifest moduleManifest) {
        // The overridable module is the root, and every listed module is added on top of it.
        objectGraph = ObjectGraph.create(moduleManifest.getOverridableModule()).plus(moduleManifest.getModules());
    }

    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    public void inject(Object object) {
        objectGraph.inject(object);
    }

    public void addModule(Class module) {
        // plus returns a new graph, so any graph fetched earlier through getObjectGraph does not
        // include the added module.
        objectGraph = objectGraph.plus(module);
    }
}
