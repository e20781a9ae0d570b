/*
 * Orders SortKeyHolder objects by their key using ComparisonUtils.compare. Objects of any other
 * type throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class ValueComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonUtils.compare(((SortKeyHolder) obj).key, ((SortKeyHolder) obj2).key);
    }
}
