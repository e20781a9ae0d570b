// Stand-in for the Qualtrics Digital SDK (no registry serves it): the members the app calls.
// It keeps the views registered and the properties set; with no survey service, evaluating the
// project answers that no intercept passed its targeting, so no survey is ever shown.
package com.qualtrics.digital;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Qualtrics {

    private static final Qualtrics INSTANCE = new Qualtrics();

    public final Properties properties = new Properties();

    private final List<String> viewVisits = new ArrayList<>();
    private boolean debugMode;

    private Qualtrics() {
    }

    public static Qualtrics instance() {
        return INSTANCE;
    }

    public synchronized void registerViewVisit(String viewName) {
        viewVisits.add(viewName);
    }

    public synchronized List<String> getViewVisits() {
        return new ArrayList<>(viewVisits);
    }

    public void enableDebugMode(boolean enable) {
        debugMode = enable;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void evaluateProject(IQualtricsProjectEvaluationCallback callback) {
        callback.onProjectEvaluated(Collections.<String, TargetingResult>emptyMap());
    }

    /** Shows the intercept's survey; false when there is none to show (always, here). */
    public boolean displayIntercept(Context context, String interceptId) {
        return false;
    }
}
