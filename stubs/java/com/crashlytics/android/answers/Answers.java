package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Fabric Answers (no registry serves it): keeps the events logged, in order, and
 * sends nothing.
 */
public class Answers {

    private static final Answers INSTANCE = new Answers();

    private final List<Object> events = Collections.synchronizedList(new ArrayList<>());

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logContentView(ContentViewEvent event) {
        events.add(event);
    }

    public List<Object> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
