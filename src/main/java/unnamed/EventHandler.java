/*
 * Base type whose handleEvent does nothing unless a subclass overrides it.
 */
package unnamed;

public class EventHandler {
    public void handleEvent(EventSource source, int i, int i2) {
    }
}
