// Stand-in for the Qualtrics Digital SDK (no registry serves it).
package com.qualtrics.digital;

import java.util.Map;

public interface IQualtricsProjectEvaluationCallback {
    /** The targeting result of each intercept of the project, by intercept id. */
    void onProjectEvaluated(Map<String, TargetingResult> results);
}
