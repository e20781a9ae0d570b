package com.dranelix.android.apps.ui.model.pojo;

import com.dranelix.api.client.lad.pojo.designer.Designer;

/**
 * Small class to wrap a designer and jaro distance difference;
 * to store data ready for calculation
 *
 */
public class DesignerOldJaroDistance {
    private Designer designer;
    /**
     * Both values are set only in the constructor and have no setters, so a pair never changes
     * once built.
     */
    private double jaroDistance;

    public DesignerOldJaroDistance(Designer designer, double jaroDistance) {
        this.designer = designer;
        this.jaroDistance = jaroDistance;
    }

    public double getJaroDistance() {
        return jaroDistance;
    }

    public Designer getDesigner() {
        return designer;
    }
}
