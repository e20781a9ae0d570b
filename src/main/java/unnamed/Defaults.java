/*
 * Publishes the shared DefaultsProvider instance as the interface constant DEFAULT.
 */
package unnamed;

public interface Defaults {
    DefaultsProvider DEFAULT = DefaultsProvider.INSTANCE;
}
