package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Fabric Answers (no registry serves it): keeps the events the app logs, in order,
 * so they can be read back; nothing leaves the device.
 */
public class Answers {

    private static final Answers INSTANCE = new Answers();

    private final List<AnswersEvent<?>> events = new ArrayList<>();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public synchronized void logContentView(ContentViewEvent event) {
        events.add(event);
    }

    /** The events logged so far, oldest first. */
    public synchronized List<AnswersEvent<?>> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
