package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Answers SDK (no registry serves it): keeps the events logged in this process
 * and sends nothing.
 */
public class Answers {

    private static final Answers INSTANCE = new Answers();

    private final List<AnswersEvent<?>> events = new ArrayList<>();

    /**
     * Here an instance is always ready, with no Fabric setup first, which the SDK needs before its
     * kit can be had.
     */
    public static Answers getInstance() {
        return INSTANCE;
    }

    public List<AnswersEvent<?>> getLoggedEvents() {
        return events;
    }

    private synchronized void log(AnswersEvent<?> event) {
        events.add(event);
    }

    public void logAddToCart(AddToCartEvent event) { log(event); }

    public void logContentView(ContentViewEvent event) { log(event); }

    public void logCustom(CustomEvent event) { log(event); }

    public void logLogin(LoginEvent event) { log(event); }

    public void logPurchase(PurchaseEvent event) { log(event); }

    public void logSearch(SearchEvent event) { log(event); }

    public void logShare(ShareEvent event) { log(event); }

    public void logSignUp(SignUpEvent event) { log(event); }

    public void logStartCheckout(StartCheckoutEvent event) { log(event); }
}
