/*
 * Holds two process-wide AtomicBoolean flags, both starting false, plus an eagerly created
 * instance; nothing here changes the flags.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagHolder {

    public static final FlagHolder INSTANCE;
    public static final AtomicBoolean initializedFlag;
    public static final AtomicBoolean readyFlag;

    private FlagHolder() {
    }

    static {
        final FlagHolder holder = new FlagHolder();
        INSTANCE = holder;
        initializedFlag = new AtomicBoolean(false);
        readyFlag = new AtomicBoolean(false);
    }
}
