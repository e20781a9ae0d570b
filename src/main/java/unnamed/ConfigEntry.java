/*
 * Holds a name, integer flags, a value string and a set.
 */
package unnamed;

import java.util.Set;

public final class ConfigEntry {
    public final int flags;
    public final String name;
    public final String value;
    public final Set values;

    /**
     * Arguments map as result to name, i to flags, text to value and set to values.
     */
    public ConfigEntry(String result, int i, String text, Set set) {
        this.flags = i;
        this.name = result;
        this.value = text;
        this.values = set;
    }
}
