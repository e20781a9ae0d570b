/*
 * Only instantiable through the int constructor, which ignores its argument.
 */
package unnamed;

public final class UtilityHolder {
    public UtilityHolder(int i) {
        this();
    }

    private UtilityHolder() {
    }
}
