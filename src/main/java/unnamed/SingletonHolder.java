/*
 * Stateless class with one eagerly created instance and a private constructor.
 */
package unnamed;

public final class SingletonHolder {

    public static final SingletonHolder INSTANCE;

    private SingletonHolder() {
    }

    static {
        INSTANCE = new SingletonHolder();
    }
}
